/*
 * Picks the fragment's status bar controller from its layout data and takes the status bar style
 * from the current app colours. The controller getter builds a new controller each time it is
 * read, using the top bar colours of AppColors.current at that moment.
 */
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

// WidgetCollectionFragment's status bar parts: its status bar controllers (statusbar.*) with the
// top bar's colours and text style (TopBarTextStyle, Typography) and its status bar style (the
// base fragment's) are not in the build; moved here, out of the build, until they come in.
internal class WidgetCollectionFragmentUnusedParts : WidgetCollectionFragment() {
    override val statusBarController: StatusBarController
        get() {
            // The dark-content controller is used only when a header is present and no top bar is
            // configured; every other combination falls back to the adaptive controller.
            return if (data.headerInfo != null && data.topBar == null) {
                // Used when there is a header and no top bar. This controller gets the back and
                // close buttons and the top bar colours, but no title or text style.
                DarkContentTextStatusBarControllerWithNearInvisibleToolbar(
                    fragment = this,
                    navigateBackButton = binding.navigateBackButton,
                    navigateCloseButton = binding.navigateCloseButton,
                    colors = TopBarColors(AppColors.current)
                )
            } else {
                // Covers every other case, including a header together with a top bar. The toolbar
                // gets the top bar's localized title, or null when there is no top bar or no
                // title.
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
