package app.di;

import Bc.p_2;

import Cc.I_2;
import Cc.n_2;

import Xd.D_2;
import Xd.Q_2;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.ConcreteContentManager;
import com.allevan.event.automation.ConcreteAutomationManager;
import com.allevan.maps.locationdetail.LocationDetailFeature;
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionInitializer;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.conditions.JsonConditionParser;
import app.core.config.CoreConfigurationHolder;
import app.content3.ContentFileResolver;
import app.content3.ContentRecipeResolver;
import app.content3.ContentStore;
import app.content3.ProjectsCleaner;
import definitions.FactoryDefinition;
import eventschedule.EventScheduleManager;
import favorites.MutableFavoriteIds;
import injection.ComponentContext;
import injection.ProviderFactory;
import app.installation.LocalStorageResolver;
import location.LocationSourceImpl;
import logging.Logger;

import oc.E_2;

import app.region.RegionRouter;
import app.remotestate.RemoteStateDispatcher;
import schedule.ScheduleSource;

/**
 * One factory class serves several bindings; switchingField, fixed at construction, picks which
 * object p() builds. Values 0 to 5 map to the cases below, and any other value builds the content
 * manager.
 */
public final class BindingFactory implements p_2 {

    public final int switchingField;

    public BindingFactory(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object p(Object component, Object definition) {
        ComponentContext context = (ComponentContext) component;
        FactoryDefinition it = (FactoryDefinition) definition;

        switch (switchingField) {

            case 0:
                n_2.e(context, "$this$bindSingleton");
                n_2.e(it, "it");
                return new LocationSourceImpl(
                        (RegionRouter) e0_2.g(context.resolve(I_2.a.b(RegionRouter.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        (RemoteStateDispatcher) e0_2.g(context.resolve(I_2.a.b(RemoteStateDispatcher.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        new ProviderFactory<LocalStorageResolver>(I_2.a.b(LocalStorageResolver.class), context, E_2.a));

            case 1:
                n_2.e(context, "$this$bindFeature");
                n_2.e(it, "it");
                return new LocationDetailFeature();

            case 2:
                n_2.e(context, "$this$bindFeature");
                n_2.e(it, "it");
                return new AccountDeletionInitializer(
                        (PelvaliaRegisteredCondition) e0_2.g(context.resolve(I_2.a.b(JsonConditionParser.class), PelvaliaRegisteredCondition.KEY, new FactoryDefinition(new Object[0]))),
                        (LocalStorageResolver) e0_2.g(context.resolve(I_2.a.b(LocalStorageResolver.class), E_2.a, new FactoryDefinition(new Object[0]))));

            case 3:
                n_2.e(context, "$this$bindSingleton");
                n_2.e(it, "it");
                return new CoreConfigurationHolder();

            case 4:
                n_2.e(context, "$this$bindAutomation");
                n_2.e(it, "it");
                return new EventScheduleManager(
                        (MutableFavoriteIds) e0_2.g(context.resolve(I_2.a.b(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(new Object[0]))),
                        (MutableFavoriteIds) e0_2.g(context.resolve(I_2.a.b(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0]))),
                        (ScheduleSource) e0_2.g(context.resolve(I_2.a.b(ScheduleSource.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        (Logger) e0_2.g(context.resolve(I_2.a.b(Logger.class), E_2.a, new FactoryDefinition(new Object[0]))));

            case 5:
                n_2.e(context, "$this$bindSingleton");
                n_2.e(it, "it");
                return new ConcreteAutomationManager(
                        context,
                        (Logger) e0_2.g(context.resolve(I_2.a.b(Logger.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        D_2.a(Q_2.b));

            default:
                n_2.e(context, "$this$bindSingleton");
                n_2.e(it, "it");
                return new ConcreteContentManager(
                        (ContentFileResolver) e0_2.g(context.resolve(I_2.a.b(ContentFileResolver.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        (ContentRecipeResolver) e0_2.g(context.resolve(I_2.a.b(ContentRecipeResolver.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        (ContentStore) e0_2.g(context.resolve(I_2.a.b(ContentStore.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        (CoreConfigurationHolder) e0_2.g(context.resolve(I_2.a.b(CoreConfigurationHolder.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        (ProjectsCleaner) e0_2.g(context.resolve(I_2.a.b(ProjectsCleaner.class), E_2.a, new FactoryDefinition(new Object[0]))),
                        (Logger) e0_2.g(context.resolve(I_2.a.b(Logger.class), E_2.a, new FactoryDefinition(new Object[0]))));

        }
    }
}
