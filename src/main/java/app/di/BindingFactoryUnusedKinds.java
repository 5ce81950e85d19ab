/*
 * Builds one of three components for a kind number from the caller's ComponentContext: a location
 * source (0), an event schedule manager (4), or, for any other number, a content manager. Each
 * branch casts and null-checks both arguments. It then resolves its dependencies from that same
 * context with no parameters, using the Unit tag except for the two favourite-id sets. The
 * FactoryDefinition is checked but its contents are never read.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import Xd.D_2;
import Xd.Q_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.ConcreteContentManager;
import com.allevan.maps.locationdetail.LocationDetailFeature;
import app.conditions.JsonConditionParser;
import app.content3.ContentFileResolver;
import app.content3.ContentRecipeResolver;
import app.content3.ContentStore;
import app.content3.ProjectsCleaner;
import eventschedule.EventScheduleManager;
import favorites.MutableFavoriteIds;
import di.ComponentProvider;
import app.installation.LocalStorageResolver;
import location.LocationSourceImpl;
import logging.Logger;
import kotlin.Unit;
import app.region.RegionRouter;
import app.remotestate.RemoteStateDispatcher;
import schedule.ScheduleSource;
import registry.FactoryDefinition;
import scope.ComponentContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kinds R8 merged into app.di.BindingFactory that nothing in the tree constructs (the location
 * source, the event schedule manager and the content manager); CoreModule's kind 3,
 * AccountDeletionModule's kind 2, LocationDetailModule's kind 1 and EventModule's kind 5 are built.
 * Left out of the build.
 */
final class BindingFactoryUnusedKinds {
    /**
     * Only 0 and 4 are matched; every other value, for example 3 or -1, builds a
     * ConcreteContentManager, so an unknown kind is never rejected.
     */
    static Object p(int switchingField, Object component, Object definition) {
        // A wrong argument type throws ClassCastException at these casts; a null passes the cast
        // and is caught by the checks in the chosen branch.
        ComponentContext context = (ComponentContext) component;
        FactoryDefinition it = (FactoryDefinition) definition;

        switch (switchingField) {

            case 0:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // RegionRouter and RemoteStateDispatcher are resolved now, while
                // LocalStorageResolver is wrapped in a ComponentProvider tied to this context and
                // the Unit tag, to be resolved later through it.
                return new LocationSourceImpl(
                        (RegionRouter) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RegionRouter.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (RemoteStateDispatcher) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), context, Unit.INSTANCE));

            case 4:
                Intrinsics.checkNotNullParameter(context, "$this$bindAutomation");
                Intrinsics.checkNotNullParameter(it, "it");
                // Both sets come from MutableFavoriteIds, told apart only by tag. MyActivities
                // fills the first parameter and MySchedule the second, so the tags decide which
                // set each parameter gets.
                return new EventScheduleManager(
                        (MutableFavoriteIds) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(new Object[0]))),
                        (MutableFavoriteIds) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", new FactoryDefinition(new Object[0]))),
                        (ScheduleSource) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ScheduleSource.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));

            default:
                Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Java evaluates these arguments left to right, so the six dependencies are
                // resolved in constructor order and all before the manager is made.
                return new ConcreteContentManager(
                        (ContentFileResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentFileResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (ContentRecipeResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRecipeResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (ContentStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (CoreConfigurationHolder) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (ProjectsCleaner) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ProjectsCleaner.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));

        }
    }
}
