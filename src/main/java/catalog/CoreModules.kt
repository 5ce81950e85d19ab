package catalog

import app.actions.ActionsAssembly
import app.commands.CommandsModule
import app.components.ComponentsAssembly
import app.content.ContentAssembly
import app.core.modules.CoreModule
import app.di.bindings.RootViewModule
import app.di2.Assembly
import app.eventpass.EventPassModule
import app.garririx.GarriRixRegistrar
import app.image.ImageComponentRegistrar
import app.layouts.LayoutsAssembly
import app.onboarding2.OnboardingModule
import app.navigation.NavigationAssembly
import app.permissions.ModuleDefinition
import app.sample.feature.SampleFeatureModule
import app.screens.ScreensAssembly
import app.setup.ModuleRegistrar
import app.tabbar.TabBarFeature
import app.theme2.RecipeModule
import app.ticketing.di.TicketingModule
import app.views.ViewsAssembly
import com.allevan.core.localization.LocalizationModule
import com.allevan.lorroren.editorial.EditorialModule
import com.allevan.lorroren.filtering.FilteringAssembly
import com.allevan.lorroren.fullscreenmedia.FullScreenMediaAssembly
import com.allevan.lorroren.inbox.InboxAssembly
import com.allevan.lorroren.search.SearchFeatureRegistrar
import links.LinksModule
import ui.fragment.ChildHostAssembly

/**
 * The app's top-level assemblies, loaded after di2.AppModule and before the feature modules.
 * Each joins the list once it is in the build: app.core.modules.CoreModule,
 * app.lorroren.LorroRenModule, app.modules.AppModule, app.event.bindings.EventModule,
 * app.maps.MapsModule, app.ticketing.di.TicketingModule, app.eventpass.EventPassModule,
 * app.setup.ModuleRegistrar and listmodule.ListViewModelModule. LocalizationModule binds the
 * content's localization, which no module in the tree installs.
 */
object CoreModules {
    val modules: List<Assembly> = listOf(
        CoreModule(), LocalizationModule(), EventPassModule(), ModuleRegistrar(), TicketingModule(),
        *lorroRenIncludes.toTypedArray(),
    )
}

/**
 * The modules LorroRenModule includes that are in the build, in its order. LorroRenModule cannot
 * come in until all its includes compile (see the README), so they join the app here meanwhile.
 */
private val lorroRenIncludes: List<Assembly>
    get() = listOf(
        GarriRixRegistrar(), ViewsAssembly(), RootViewModule(), TabBarFeature(), ChildHostAssembly(),
        SampleFeatureModule(), RecipeModule(), FullScreenMediaAssembly(), ModuleDefinition(), LinksModule(),
        OnboardingModule(), EditorialModule(), CommandsModule(), FilteringAssembly(), ImageComponentRegistrar(),
        SearchFeatureRegistrar(), InboxAssembly(), ContentAssembly(), ScreensAssembly(), ComponentsAssembly(),
        ActionsAssembly(), NavigationAssembly(), LayoutsAssembly(),
    )
