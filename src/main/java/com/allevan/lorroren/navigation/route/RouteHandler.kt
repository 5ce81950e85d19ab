/*
 * Turns each navigation request into a fragment transaction, an activity start, a command run or a
 * dialog. Link requests go through the deep link resolver and then through the same route
 * dispatch. Push and present share one helper that finds a NavigationController by walking up the
 * origin's parent fragments and replaces content in that controller's child fragment manager. The
 * only shared state is the weakly held current activity: lifecycle callbacks registered at
 * construction update it and the alert methods read it, so alerts can use only activities resumed
 * after this object exists.
 */
package com.allevan.lorroren.navigation.route

import android.app.Activity
import app.commands.CommandHandler
import app.di.get
import di.AppComponent
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.lorroren.ColorResolver
import com.allevan.lorroren.navigation.NavigationController
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import features.FeatureResolver
import logging.Logger
import logging.error
import navigation.DeepLinkResolver
import ui.BottomSheetContainerFragment
import ui.ScreenMetrics
import java.lang.ref.WeakReference

/**
 * The app's router: a pushed feature goes on the stack of the nearest navigation controller
 * around the origin, a presented one on the outermost, or into a bottom sheet
 * (BottomSheetContainerFragment, in the theme's background colour) over the activity when its screen
 * gives its height (ScreenMetrics); links are resolved to routes first;
 * external routes open the url; commands run through the command handler. Alerts show over the activity in front.
 */
class RouteHandler(
    private val context: Context,
    private val featureResolver: FeatureResolver,
    private val deepLinkResolver: DeepLinkResolver,
    private val logger: Logger,
) : Navigator, NavigationRouter, RouteRegistry {
    /**
     * Held weakly so this reference alone does not keep a finished activity in memory; it is not
     * cleared on pause or destroy, only replaced by the next resume.
     */
    private var currentActivity = WeakReference<Activity>(null)

    /**
     * Registered once at construction; if the application context is not an Application, nothing
     * is registered and every alert is only logged.
     */
    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                // Each resume replaces the reference, so the activity resumed most recently
                // receives the alerts.
                override fun onActivityResumed(activity: Activity) { currentActivity = WeakReference(activity) }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
    }

    /**
     * Dispatches on the route's kind; Push honours the route's own addToBackStack on the nearest
     * controller, and Execute looks CommandHandler up from AppComponent on every call instead of
     * holding one.
     */
    override fun navigate(route: Route, origin: Fragment) {
        when (route) {
            is Route.Push -> push(origin, route.feature, route.addToBackStack, outermost = false)
            is Route.Present -> present(origin, route.feature)
            is Route.External -> origin.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route.url)))
            is Route.Execute -> AppComponent.koin().get<CommandHandler>().execute(route.command, origin)
        }
    }

    /**
     * Resolves with a null payload; the error is logged only when the resolver returns null,
     * because navigate returns Unit, which is never null.
     */
    override fun openLink(origin: Fragment, link: String) {
        deepLinkResolver.resolveRoute(link, null)?.let { navigate(it, origin) }
            ?: logger.error("No route for link $link")
    }

    /**
     * Same flow as openLink, except that the payload reaches the resolver; Router's Java bridge
     * passes an empty map here.
     */
    override fun navigate(routeLink: String, origin: Fragment, payload: Map<String, String>) {
        deepLinkResolver.resolveRoute(routeLink, payload)?.let { navigate(it, origin) }
            ?: logger.error("No route for link $routeLink")
    }

    /**
     * Only PRESENT presents; PUSH and any other number push onto the nearest controller with a
     * back stack entry, so presentation 2, for example, also pushes.
     */
    override fun navigate(origin: Fragment, feature: FeatureInfo, presentation: Int) {
        if (presentation == PRESENT) present(origin, feature) else push(origin, feature, addToBackStack = true, outermost = false)
    }

    private fun push(origin: Fragment, feature: FeatureInfo, addToBackStack: Boolean, outermost: Boolean, fragment: Fragment? = null) {
        // Starts with the origin itself, so an origin that is a NavigationController is its own
        // nearest controller; the sequence is lazy, so firstOrNull stops at the nearest one while
        // lastOrNull walks to the top fragment.
        val controllers = generateSequence(origin) { it.parentFragment }.filter { it is NavigationController<*> }
        // When no fragment in the chain is a controller, the request is logged and dropped without
        // navigating.
        val controller = (if (outermost) controllers.lastOrNull() else controllers.firstOrNull())
            ?: return logger.error("No navigation controller around ${origin.javaClass.name}")
        // The controller's root view is the container; requireView throws if the controller's view
        // has not been created yet.
        val container = controller.requireView()
        // A replace transaction needs a container id, so a view without one gets a generated id,
        // which stays on the view for later pushes.
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val transaction = controller.childFragmentManager.beginTransaction()
            .replace(container.id, fragment ?: featureResolver.resolve(feature))
        // With the entry, back undoes this replace and shows the previous fragment again; without
        // it, the replaced fragment is gone for good.
        if (addToBackStack) transaction.addToBackStack(feature.key.toString())
        // commit only schedules the transaction, so the new fragment is not in place when this
        // method returns.
        transaction.commit()
    }

    private fun present(origin: Fragment, feature: FeatureInfo) {
        // Resolved once up front: the fragment's type picks the presentation, and the same
        // instance is handed to push, so the feature is never resolved twice.
        val fragment = featureResolver.resolve(feature)
        // A fragment that does not implement ScreenMetrics is pushed onto the outermost controller
        // with a back stack entry instead of going into a sheet.
        if (fragment !is ScreenMetrics) return push(origin, feature, addToBackStack = true, outermost = true, fragment)
        val sheet = BottomSheetContainerFragment()
        // The background colour is read from the theme current at this moment and stored in the
        // arguments, so a later theme change does not reach this sheet.
        sheet.arguments = bundleOf(BottomSheetContainerFragment.EXTRA_BACKGROUND_COLOR to ColorResolver.Theme.current.background)
        // The sheet goes on the activity's manager, not on a controller's, so it covers the whole
        // activity.
        val manager = origin.requireActivity().supportFragmentManager
        // The feature goes into the sheet's container once the sheet is attached (its child
        // manager exists from then on).
        manager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(fragmentManager: FragmentManager, attached: Fragment) {
                // Attachments of other fragments to the same manager are skipped; the listener
                // waits for this sheet.
                if (attached !== sheet) return
                // Removed before the feature is added, so the listener fires once and does not
                // stay registered on the manager.
                fragmentManager.removeFragmentOnAttachListener(this)
                sheet.childFragmentManager.beginTransaction().replace(sheet.containerId, fragment).commit()
            }
        })
        // show adds the sheet under the feature key as its tag, and that add triggers the attach
        // listener, which is why the listener has to be registered before this call.
        sheet.show(manager, feature.key.toString())
    }

    override fun showAlert(
        title: String?,
        message: String,
        positiveAction: String,
        negativeAction: String?,
        onPositive: (() -> Any?)?,
        onDismiss: (() -> Any?)?,
    ) {
        // A dialog needs an activity; if none has resumed yet, or the last one has been collected,
        // the message is only logged.
        val activity = currentActivity.get() ?: return logger.error("No activity to show \"$message\"")
        // When negativeAction is given, its button has no listener and only dismisses; onDismiss
        // runs on every dismissal, including the one after the positive button.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(positiveAction) { _, _ -> onPositive?.invoke() }
            .apply { if (negativeAction != null) setNegativeButton(negativeAction, null) }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    /**
     * The OK label comes from the injected context's resources.
     */
    override fun showError(title: String, message: String) =
        showAlert(title, message, activityString(android.R.string.ok))

    override fun showDialog(
        title: String?,
        text: String,
        buttonPositive: String?,
        buttonPositiveAction: (() -> Any?)?,
        buttonNegative: String?,
        buttonNegativeAction: (() -> Any?)?,
    ) {
        // Same guard as showAlert: without a current activity the text is only logged.
        val activity = currentActivity.get() ?: return logger.error("No activity to show \"$text\"")
        // Unlike showAlert, this dialog takes no dismiss callback, and its positive label falls
        // back to OK when null.
        AlertDialog.Builder(activity).setTitle(title).setMessage(text)
            .setPositiveButton(buttonPositive ?: activityString(android.R.string.ok)) { _, _ -> buttonPositiveAction?.invoke() }
            .setNegativeButton(buttonNegative) { _, _ -> buttonNegativeAction?.invoke() }
            .show()
    }

    /**
     * Reads from the injected context, not from the current activity.
     */
    private fun activityString(id: Int) = context.getString(id)

    companion object {
        // navigate(origin, feature, presentation): the feature is pushed unless presented
        const val PUSH = 0
        // The value ConcreteOnboardingPageActionHandler passes, so onboarding actions present
        // their features.
        const val PRESENT = 1
    }
}
