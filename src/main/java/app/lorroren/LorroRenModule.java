/*
 * Root assembly for the app's dependency graph. resolveDependencies defers to the Assembly
 * defaults. register includes each feature assembly into the registrar one call at a time, then
 * binds a few types directly: ArgsViewModelFactory, ThemeResources built by ModuleFactory,
 * BoundService, InboxNotificationsApi and CounterResolver.
 */
package app.lorroren;

import app.actions.ActionsAssembly;
import app.bindings.MainBindings;
import com.allevan.lorroren.counter.CounterResolver;
import app.bindings.ServiceBindings;
import app.commands.CommandsModule;
import app.components.ComponentsAssembly;
import app.content.ContentAssembly;
import app.di.bindings.BindingFactory3;
import app.di.bindings.RootViewModule;
import app.di.container.ComponentScope;
import registry.AutomationHost;
import scope.ComponentContext;
import app.di2.Assembly;
import app.image.ImageComponentRegistrar;
import app.inbox.InboxNotificationsApi;
import app.layouts.LayoutsAssembly;
import app.garririx.GarriRixRegistrar;
import app.navigation.NavigationAssembly;
import app.onboarding2.OnboardingModule;
import app.permissions.ModuleDefinition;
import app.sample.feature.SampleFeatureModule;
import app.screens.ScreensAssembly;
import app.services.BoundService;
import app.services.registration.ServicesModule;
import app.tabbar.TabBarFeature;
import app.theme.ThemeResources;
import app.theme2.RecipeModule;
import app.ui.binding.ArgsViewModelFactory;
import app.views.ViewsAssembly;

import appreview.AppReviewRegistrar;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.editorial.EditorialModule;
import com.allevan.lorroren.filtering.FilteringAssembly;
import com.allevan.lorroren.fullscreenmedia.FullScreenMediaAssembly;
import com.allevan.lorroren.inbox.InboxAssembly;
import com.allevan.lorroren.webview.WebViewAssembly;
import com.allevan.lorroren.interests.InterestsModule;
import com.allevan.lorroren.search.SearchFeatureRegistrar;
import com.allevan.lorroren.widgets.WidgetCollectionModule;

import links.LinksModule;

import kotlin.Unit;

import ui.fragment.ChildHostAssembly;

public final class LorroRenModule implements Assembly {
    @Override // app.di2.Assembly
    public final void resolveDependencies(ComponentContext componentContext) {
        // Nothing beyond the shared default resolution is done for this module.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override // app.di2.Assembly
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Each include gets a fresh assembly instance created at the call, so no instance is
        // shared between includes.
        registrar.include(new GarriRixRegistrar());
        registrar.include(new ViewsAssembly());
        registrar.include(new RootViewModule());
        registrar.include(new TabBarFeature());
        registrar.include(new ChildHostAssembly());
        registrar.include(new SampleFeatureModule());
        registrar.include(new ServicesModule());
        registrar.include(new RecipeModule());
        registrar.include(new WidgetCollectionModule());
        registrar.include(new FullScreenMediaAssembly());
        registrar.include(new ModuleDefinition());
        registrar.include(new LinksModule());
        registrar.include(new OnboardingModule());
        registrar.include(new EditorialModule());
        registrar.include(new WebViewAssembly());
        // Bound with PROVIDER scope and Unit.INSTANCE as the third argument, the same class and
        // Unit that ViewModelStoreProvider passes when it looks the factory up.
        registrar.bind(Reflection.getOrCreateKotlinClass(ArgsViewModelFactory.class), ComponentScope.PROVIDER, Unit.INSTANCE, new BindingFactory3(6));
        registrar.include(new CommandsModule());
        registrar.include(new FilteringAssembly());
        registrar.include(new ImageComponentRegistrar());
        registrar.include(new SearchFeatureRegistrar());
        registrar.include(new InboxAssembly());
        registrar.include(new ContentAssembly());
        registrar.include(new ScreensAssembly());
        registrar.include(new ComponentsAssembly());
        registrar.include(new AppReviewRegistrar());
        registrar.include(new ActionsAssembly());
        registrar.include(new NavigationAssembly());
        registrar.include(new LayoutsAssembly());
        registrar.include(new InterestsModule());
        RepositoryConstructorReference constructorReference = RepositoryConstructorReference.INSTANCE;
        RepositoryConstructorReference sameConstructorReference = RepositoryConstructorReference.INSTANCE;
        // ModuleFactory resolves ColorRepository, TextStyleRepository, LocalizationService and
        // ImageClient from the context and passes them, in that order, to the ThemeResources
        // constructor reference.
        registrar.bind(Reflection.getOrCreateKotlinClass(ThemeResources.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ModuleFactory());
        registrar.bind(Reflection.getOrCreateKotlinClass(BoundService.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ServiceBindings(6));
        // The inbox API is the only binding in this method that uses ComponentScope.SINGLETON;
        // every other direct binding here uses PROVIDER.
        registrar.bind(Reflection.getOrCreateKotlinClass(InboxNotificationsApi.class), ComponentScope.SINGLETON, Unit.INSTANCE, new MainBindings(4));
        // The counter resolver, by which the title counter widget finds the counter its params name.
        registrar.bind(Reflection.getOrCreateKotlinClass(CounterResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, new MainBindings(8));
    }
}
