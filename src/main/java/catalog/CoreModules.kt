/*
 * Builds the assemblies once, when CoreModules is first accessed, and returns the same instances
 * on every read.
 */
package catalog

import app.core.modules.CoreModule
import app.di2.Assembly
import app.event.bindings.EventModule
import app.eventpass.EventPassModule
import app.lorroren.LorroRenModule
import app.maps.MapsModule
import app.modules.AppModule
import app.setup.ModuleRegistrar
import app.ticketing.di.TicketingModule
import com.allevan.core.localization.LocalizationModule
import listmodule.ListViewModelModule

/**
 * The app's top-level assemblies, loaded after di2.AppModule and before the feature modules.
 * Each joins the list once it is in the build: app.core.modules.CoreModule,
 * app.lorroren.LorroRenModule, app.modules.AppModule, app.event.bindings.EventModule,
 * app.maps.MapsModule, app.ticketing.di.TicketingModule, app.eventpass.EventPassModule,
 * app.setup.ModuleRegistrar and listmodule.ListViewModelModule. LocalizationModule binds the
 * content's localization, which no module in the tree installs.
 */
object CoreModules {
    /**
     * The list is read-only and keeps the order written here, the order every reader of modules
     * sees. LocalizationModule comes second, right after CoreModule.
     */
    val modules: List<Assembly> = listOf(
        CoreModule(), LocalizationModule(), EventModule(), EventPassModule(), ModuleRegistrar(),
        TicketingModule(), MapsModule(), LorroRenModule(), AppModule(), ListViewModelModule(),
    )
}

