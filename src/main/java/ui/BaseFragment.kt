/*
 * Base fragment that gives its root view an opaque, touch-consuming background laid out in the app
 * locale's direction, then styles the system bars. onCreateView uses the view inflated from
 * layoutRes, or else the root of getViewBinding(). onViewCreated paints that view, may color the
 * navigation bar and sets the status bar's light or dark mode. Subclasses steer this through the
 * open hooks.
 */
package ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.lorroren.color.ColorNode
import com.allevan.lorroren.color.DefaultColors
import di.AppComponent
import logging.Logger
import androidx.viewbinding.ViewBinding as a_2
import app.ui.nav.NavBarUtils
import statusbar.StatusBarController
import util.toColorInt

abstract class BaseFragment(@LayoutRes layoutRes: Int = 0) : Fragment(layoutRes) {

    /**
     * Lazy, so the default background color is read on the first call to getStatusBarColor and
     * then cached for the fragment's life; later changes to the default colors are not picked up.
     */
    val statusBarColorHolder = lazy { ColorNode.defaultColors().background.color.toColorInt() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        Logger.debug(
            AppComponent.get().logcatProvider,
            "Fragment created: ${this.describeFragment()}",
        )
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // Fragment inflates layoutRes only when it is non-zero, so with the default 0 the binding
        // root is used. If that is also null, no view exists and onViewCreated never runs.
        val view = super.onCreateView(inflater, container, bundle) ?: getViewBinding()?.root
        view?.layoutDirection = TextUtils.getLayoutDirectionFromLocale(AppComponent.get().locale)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // To prevent pass-through of touch to bottom views
        view.setBackgroundColor(ColorNode.defaultColors().background.color.toColorInt())
        view.setOnTouchListener(ConsumeTouchListener())


        if (NavBarUtils.getShouldColorNavigationBar(this)) {
            // A fragment hosted in a bottom sheet colors the dialog's window instead of the activity's
            val dialog = (parentFragment as? BottomSheetContainerFragment)?.dialog
            val window = if (dialog != null) dialog.window else activity?.window
            // The navigation bar takes getStatusBarColor(), so overriding that method recolors
            // both bars.
            NavBarUtils.updateNavigationBarAppearance(window, getStatusBarColor())
        }

        getStatusBarController()?.updateAppearance()
        (getStatusBarStyle() ?: ColorNode.defaultColors().statusBarStyle).let {
            activity?.window?.run {
                // e0_2.j() decides whether the style's background or foreground entry is read.
                // Dark clears the light-status-bar flag, giving light icons on black. Light sets
                // it, giving dark icons on white. Any other value leaves the window unchanged.
                when (if (e0_2.j()) it.background else it.foreground) {
                    DefaultColors.StatusBar.Style.Dark -> {
                        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        statusBarColor = Color.BLACK
                    }
                    DefaultColors.StatusBar.Style.Light -> {
                        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        statusBarColor = Color.WHITE
                    }
                    else -> {}
                }
            }
        }
    }

    open fun getStatusBarColor(): Int {
        return statusBarColorHolder.value
    }

    open fun getStatusBarStyle(): DefaultColors.StatusBar? = null

    open fun getStatusBarController(): StatusBarController? = null

    open fun getViewBinding(): a_2? = null

    companion object
}
