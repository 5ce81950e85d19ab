package widgetcollection

import com.allevan.lorroren.color.AppColors
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.color.TopBarColors
import com.allevan.lorroren.textstyle.subsystem.TopBarTextStyle
import statusbar.AdaptativeStatusBarController
import statusbar.DarkContentTextStatusBarControllerWithNearInvisibleToolbar
import statusbar.StatusBarController
import strings.localized
import typography.Typography

// WidgetCollectionFragment's theme parts: its top bar colours (com.allevan.lorroren.color.TopBarColors),
// its top bar's text style (TopBarTextStyle, Typography), its status bar controllers (statusbar.*)
// and KibaToolbar.setUp with TopBarData's buttons are not in the build; moved here, out of the
// build, until they come in.
internal class WidgetCollectionFragmentUnusedParts : WidgetCollectionFragment() {
    fun onViewCreatedParts() {
        // The toolbar is set up only when a top bar is configured; otherwise it is left
        // unconfigured.
        data.topBar?.let { binding.backCloseButtonToolbar.setUp(it, this) }
    }

    override val statusBarController: StatusBarController
        get() {
            // The dark-content controller is used only when a header is present and no top bar is
            // configured; every other combination falls back to the adaptive controller.
            return if (data.headerInfo != null && data.topBar == null) {
                DarkContentTextStatusBarControllerWithNearInvisibleToolbar(
                    fragment = this,
                    navigateBackButton = binding.navigateBackButton,
                    navigateCloseButton = binding.navigateCloseButton,
                    colors = TopBarColors(AppColors.current)
                )
            } else {
                AdaptativeStatusBarController(
                    fragment = this,
                    toolbar = binding.backCloseButtonToolbar,
                    topBarColors = TopBarColors(AppColors.current),
                    topBarTextStyle = TopBarTextStyle(Typography.current),
                    topBarTitle = data.topBar?.title?.let { localizationService.localized(it) },
                )
            }
        }

    override val statusBarStyle: DefaultColors.StatusBar?
        get() = AppColors.current.statusBar

}
