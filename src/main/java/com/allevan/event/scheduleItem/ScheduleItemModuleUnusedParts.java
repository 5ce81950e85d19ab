package com.allevan.event.scheduleItem;

import Cc.I_2;
import Cc.J_2;
import androidx.lifecycle.S_2;
import app.di2.Assembly;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import app.conditions.JsonConditionParser;
import app.di.container.ComponentScope;
import datasource.ScheduleDataSource;
import definition.AutomationHost;
import factories.DataSourceFactory;
import factories.DetailViewModelFactory;
import favorites.MutableFavoriteIds;
import injection.ComponentContext;
import app.installation.ServiceHelper;
import oc.E_2;
import providers.ConditionFactory;
import providers.FavoriteIdsFactory;
import app.schedule4.ScheduleItemDetailViewModel;

// ScheduleItemModule's registrations whose classes are not in the build (the detail view model's
// pass-through provider over factories.DetailViewModelFactory, and the My Schedule condition's
// provider, which passes on to the condition factory); moved here, out of the build, until they
// come in. (The schedule feature's, the list view model's, the item detail feature's, the
// "MySchedule" favourites' and the condition's key went back; the module binds the detail view
// model with its factory, BindingFactory3 kind 3, and the condition with its factory, MainBindings
// kind 1.)
final class ScheduleItemModuleUnusedParts {
    public final void initialize(ComponentContext context) {
        Assembly.DefaultImpls.initialize(context);
    }

    static void register(final AutomationHost assembler) {
        final E_2 noQualifier = E_2.a;
        final J_2 reflection = I_2.a;
        final ComponentScope provider = ComponentScope.PROVIDER;

        final DetailViewModelFactory detailViewModelFactory = new DetailViewModelFactory(3);
        final ScheduleViewModelProvider detailViewModelProvider = new ScheduleViewModelProvider(detailViewModelFactory);

        assembler.bind(
                reflection.b(S_2.class),
                provider,
                ScheduleItemDetailViewModel.class,
                detailViewModelProvider
        );

        final ConditionInfo.Key conditionKey = IsInMyScheduleCondition.conditionKey;
        final ConditionFactory conditionFactory = new ConditionFactory(1);
        final MyScheduleConditionProvider conditionProvider = new MyScheduleConditionProvider(conditionFactory);

        assembler.bind(
                reflection.b(JsonConditionParser.class),
                provider,
                conditionKey,
                conditionProvider
        );
    }
}
