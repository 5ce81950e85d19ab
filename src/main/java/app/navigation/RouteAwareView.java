/*
 * Base for model-backed views that can navigate. A RouteController is looked up from the app
 * container on first use, not at construction. openRoute and openRouteLink hand a route or a
 * route-link string, together with the originating fragment, to that controller. navigateTo,
 * navigate and the (Fragment, String) openRoute overload only forward to these two.
 */
package app.navigation;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.navigation.route.RouteController;

import model.SerializableModel;

import views.ModelView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public abstract class RouteAwareView<T extends SerializableModel<T>> extends ModelView<T> {
	public final Lazy routeControllerLazy;

	public RouteAwareView(Context context, AttributeSet attributeSet, int i) {
		super(context, attributeSet, i);
		Intrinsics.checkNotNullParameter(context, "context");
		// The lazy holds off the lookup until getRouteController first reads it; later calls reuse
		// the same controller.
		this.routeControllerLazy = LazyKt.lazy(new RouteControllerInitializer(AppComponent.getContainer(), Unit.INSTANCE, new Object[0]));
	}

	private final RouteController getRouteController() {
		return (RouteController) this.routeControllerLazy.getValue();
	}

	public final void openRouteLink(Fragment fragment, String str) {
		Intrinsics.checkNotNullParameter(str, "routeLink");
		Intrinsics.checkNotNullParameter(fragment, "origin");
		getRouteController().handleRouteLink(fragment, str);
	}

	public final void openRoute(Route route, Fragment fragment) {
		Intrinsics.checkNotNullParameter(route, "route");
		Intrinsics.checkNotNullParameter(fragment, "origin");
		getRouteController().handleRoute(route, fragment);
	}

	// the name the full-width image's click listener calls openRoute by
	public final void navigateTo(Route route, Fragment fragment) {
		openRoute(route, fragment);
	}

	// the names the text-on-image and image-with-label widgets' tap actions call openRouteLink by
	public final void navigate(Fragment fragment, String str) {
		openRouteLink(fragment, str);
	}

	/**
	 * Despite its name, this overload takes a link string and goes to openRouteLink, not to the
	 * Route overload.
	 */
	public final void openRoute(Fragment fragment, String str) {
		openRouteLink(fragment, str);
	}
}
