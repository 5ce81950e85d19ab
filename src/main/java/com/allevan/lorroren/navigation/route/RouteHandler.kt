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
import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.NavigationController
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import features.FeatureResolver
import logging.Logger
import logging.error
import navigation.DeepLinkResolver
import java.lang.ref.WeakReference

/**
 * The app's router: a pushed feature goes on the stack of the nearest navigation controller
 * around the origin, a presented one on the outermost; links are resolved to routes first;
 * external routes open the url; commands run through the command handler. Alerts show over the activity in front.
 */
class RouteHandler(
    private val context: Context,
    private val featureResolver: FeatureResolver,
    private val deepLinkResolver: DeepLinkResolver,
    private val logger: Logger,
) : Navigator, NavigationRouter, RouteRegistry {
    private var currentActivity = WeakReference<Activity>(null)

    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) { currentActivity = WeakReference(activity) }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
    }

    override fun navigate(route: Route, origin: Fragment) {
        when (route) {
            is Route.Push -> push(origin, route.feature, route.addToBackStack, outermost = false)
            is Route.Present -> push(origin, route.feature, addToBackStack = true, outermost = true)
            is Route.External -> origin.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route.url)))
            is Route.Execute -> AppComponent.koin().get<CommandHandler>().execute(route.command, origin)
        }
    }

    override fun openLink(origin: Fragment, link: String) {
        deepLinkResolver.resolveRoute(link, null)?.let { navigate(it, origin) }
            ?: logger.error("No route for link $link")
    }

    override fun navigate(routeLink: String, origin: Fragment, payload: Map<String, String>) {
        deepLinkResolver.resolveRoute(routeLink, payload)?.let { navigate(it, origin) }
            ?: logger.error("No route for link $routeLink")
    }

    override fun navigate(origin: Fragment, feature: FeatureInfo, presentation: Int) {
        push(origin, feature, addToBackStack = true, outermost = presentation == PRESENT)
    }

    private fun push(origin: Fragment, feature: FeatureInfo, addToBackStack: Boolean, outermost: Boolean) {
        val controllers = generateSequence(origin) { it.parentFragment }.filter { it is NavigationController<*> }
        val controller = (if (outermost) controllers.lastOrNull() else controllers.firstOrNull())
            ?: return logger.error("No navigation controller around ${origin.javaClass.name}")
        val container = controller.requireView()
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        val transaction = controller.childFragmentManager.beginTransaction()
            .replace(container.id, featureResolver.resolve(feature))
        if (addToBackStack) transaction.addToBackStack(feature.key.toString())
        transaction.commit()
    }

    override fun showAlert(
        title: String?,
        message: String,
        positiveAction: String,
        negativeAction: String?,
        onPositive: (() -> Any?)?,
        onDismiss: (() -> Any?)?,
    ) {
        val activity = currentActivity.get() ?: return logger.error("No activity to show \"$message\"")
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(positiveAction) { _, _ -> onPositive?.invoke() }
            .apply { if (negativeAction != null) setNegativeButton(negativeAction, null) }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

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
        val activity = currentActivity.get() ?: return logger.error("No activity to show \"$text\"")
        AlertDialog.Builder(activity).setTitle(title).setMessage(text)
            .setPositiveButton(buttonPositive ?: activityString(android.R.string.ok)) { _, _ -> buttonPositiveAction?.invoke() }
            .setNegativeButton(buttonNegative) { _, _ -> buttonNegativeAction?.invoke() }
            .show()
    }

    private fun activityString(id: Int) = context.getString(id)

    companion object {
        // navigate(origin, feature, presentation): the feature is pushed unless presented
        const val PUSH = 0
        const val PRESENT = 1
    }
}
