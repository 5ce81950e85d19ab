/*
 * Two-argument function reference that casts its arguments to RouteController and
 * ContentRepository, null-checks both, and constructs a RouteMetricsWidget. FeedWidgetFactory
 * calls the shared INSTANCE with the two resolved services. It implements BindingFactory for its
 * two-parameter invoke, but WidgetCollectionModule registers FeedWidgetFactory for this widget,
 * not this class.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import metrics.ContentRepository;
import functions.BindingFactory;
import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.ui.RouteMetricsWidget;

public final class RouteMetricsWidgetConstructor extends FunctionReferenceImpl implements BindingFactory {
    /**
     * Arity 2 matches invoke's two parameters; invoke never reads the name or signature.
     */
    public static final RouteMetricsWidgetConstructor INSTANCE = new RouteMetricsWidgetConstructor(2, RouteMetricsWidget.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/route/RouteController;Lcom/allevan/core/metrics/service/AggregateMetricsService;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before either null check, so a wrongly typed argument fails with
        // ClassCastException first.
        RouteController routeController = (RouteController) obj;
        ContentRepository contentRepository = (ContentRepository) obj2;
        // Checked in argument order, so if both are null the error names p0.
        Intrinsics.checkNotNullParameter(routeController, "p0");
        Intrinsics.checkNotNullParameter(contentRepository, "p1");
        return new RouteMetricsWidget(routeController, contentRepository);
    }

    public RouteMetricsWidgetConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
