/*
 * Wires the schedule feature area into the dependency container. It binds the data source,
 * repositories, flow source, view models, favourite ids and a condition parser, and it registers
 * the list and detail screens as features. Every binding uses the PROVIDER scope and is keyed by
 * the bound class plus a qualifier. The qualifier is Unit.INSTANCE for the data source,
 * repositories and flow source. ViewModel bindings are told apart by their view model class,
 * favourite ids by the "MySchedule" name, and the condition parser by IsInMyScheduleCondition's
 * key.
 */
package com.allevan.event.scheduleItem;

import app.di.container.ComponentScope;
import app.di2.Assembly;
import androidx.lifecycle.ViewModel;
import app.bindings.MainBindings;
import app.bindings.ServiceBindings;
import app.conditions.JsonConditionParser;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;
import app.installation.ServiceHelper;
import favorites.MutableFavoriteIds;
import schedule.ScheduleRepository;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import app.di.bindings.BindingFactory2;
import app.di.bindings.BindingFactory3;
import app.schedule4.ScheduleItemDetailViewModel;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature;
import flows.FlowSource;
import items.ItemRepository;
import app.schedule.data.ScheduleDataSource;
import factories.DataSourceFactory;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import registry.AutomationHost;
import scope.ComponentContext;

public final class ScheduleItemModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext context) {
        // Dependency resolution is left to the Assembly default; only register adds bindings.
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(final AutomationHost assembler) {
        // The pass-through providers of the detail view model and the condition wait in
        // ScheduleItemModuleUnusedParts until their classes are in the build.
        final DataSourceFactory dataSourceFactory = new DataSourceFactory(4);
        // Unit.INSTANCE serves as the no-qualifier marker, so these bindings are looked up by
        // class alone.
        final Unit noQualifier = Unit.INSTANCE;
        final KClass<ScheduleDataSource> dataSourceClass = Reflection.getOrCreateKotlinClass(ScheduleDataSource.class);
        final ComponentScope provider = ComponentScope.PROVIDER;

        assembler.bind(
                dataSourceClass,
                provider,
                noQualifier,
                dataSourceFactory
        );

        // The schedule list ("Event.Schedule", the tab bar's first tab) and its view model, built by
        // BindingFactory2 kind 2.
        final BindingFactory2 listViewModelFactory = new BindingFactory2(2);
        final ScheduleListViewModelProvider listViewModelProvider = new ScheduleListViewModelProvider(listViewModelFactory);

        // Qualified by the view model class so that several ViewModel bindings can coexist; the
        // detail view model below uses its own class in the same way.
        assembler.bind(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                provider,
                ScheduleListViewModel.class,
                listViewModelProvider
        );

        // Reading these statics initializes ScheduleFeature and ScheduleFactory before the feature
        // is registered.
        ScheduleFeature.Companion.getClass();
        final FeatureKey scheduleKey = ScheduleFeature.defaultKey;
        final int scheduleFactoryIndex = ScheduleFactory.INDEX;
        final int scheduleProviderIndex = ScheduleFactory.INDEX;

        // The registered provider ignores its arguments and returns a new ScheduleFeature under
        // scheduleKey on each call.
        ServiceHelper.registerFeature(
                assembler,
                scheduleKey,
                new ScheduleProvider()
        );

        // The schedule item detail ("Event.ScheduleItemDetail") and its view model, built by
        // BindingFactory3 kind 3 from the item, its time slot and stage, and "MySchedule".
        assembler.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), provider, ScheduleItemDetailViewModel.class, new BindingFactory3(3));
        assembler.bind(Reflection.getOrCreateKotlinClass(ItemRepository.class), provider, noQualifier, new ItemRepositoryProvider());
        assembler.bind(Reflection.getOrCreateKotlinClass(FlowSource.class), provider, noQualifier, new TimeSlotFlowSourceProvider());

        ScheduleItemDetailFeature.Companion.getClass();
        final FeatureKey detailKey = ScheduleItemDetailFeature.defaultKey;
        final int detailFactoryIndex = ScheduleDetailFactory.INDEX;
        final int detailProviderIndex = ScheduleDetailFactory.INDEX;

        // Registered in the same way as the list feature, with a provider that builds a fresh
        // ScheduleItemDetailFeature on each call.
        ServiceHelper.registerFeature(
                assembler,
                detailKey,
                new ScheduleDetailProvider()
        );

        // The schedule items the "MySchedule" favourites filter.
        assembler.bind(Reflection.getOrCreateKotlinClass(ScheduleRepository.class), provider, noQualifier, new ScheduleRepositoryProvider());

        final ServiceBindings favoriteIdsFactory = new ServiceBindings(1);

        // The "MySchedule" string qualifier separates this favourites set from any other
        // MutableFavoriteIds binding, so lookups must use the same string.
        assembler.bind(
                Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class),
                provider,
                "MySchedule",
                favoriteIdsFactory
        );

        IsInMyScheduleCondition.Companion.getClass();
        final ConditionInfo.Key conditionKey = IsInMyScheduleCondition.conditionKey;
        // The condition key read from IsInMyScheduleCondition is the qualifier, so the parser is
        // found by that condition's key.
        assembler.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), provider, conditionKey, new MainBindings(1));
    }
}
