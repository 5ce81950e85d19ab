/*
 * Adds error and two-button dialogs to the Router contract and gives Java callers static bridges.
 * RouteHandler implements every method, and each bridge forwards straight to the instance it is
 * given.
 */
package com.allevan.lorroren.navigation.route

import androidx.fragment.app.Fragment

/**
 * The router as screens use it: besides routes, it shows error messages and two-button dialogs.
 */
@JvmDefaultWithoutCompatibility
interface RouteNavigator : Router {
    fun showError(title: String, message: String)

    fun showDialog(
        title: String?,
        text: String,
        buttonPositive: String?,
        buttonPositiveAction: (() -> Any?)?,
        buttonNegative: String?,
        buttonNegativeAction: (() -> Any?)?,
    )

    /**
     * Entry points for Java callers that leave the optional arguments out; the mask marks them as
     * the Kotlin compiler does.
     */
    object DefaultImpls {
        // Both the flag and the mask are ignored; the call is always navigate(route, origin).
        @JvmStatic
        fun navigate(navigator: RouteNavigator, route: Route, origin: Fragment, unused: Boolean, mask: Int) =
            navigator.navigate(route, origin)

        // The mask is ignored and onDismiss is never passed on, so it takes its default of null.
        @JvmStatic
        fun showAlert(
            navigator: RouteNavigator,
            title: String?,
            message: String,
            positiveAction: String,
            negativeAction: String?,
            onPositive: (() -> Any?)?,
            mask: Int,
        ) = navigator.showAlert(title, message, positiveAction, negativeAction, onPositive)
    }
}
