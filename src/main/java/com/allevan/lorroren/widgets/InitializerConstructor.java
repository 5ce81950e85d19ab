/*
 * Three-argument Kotlin function reference: invoke casts its arguments to RouteController,
 * ContentRepository and ImageService, null-checks each, and constructs a RouteInitializer from
 * them. merge forwards to invoke unchanged, and InitializerWidgetFactory calls merge on the shared
 * INSTANCE.
 */
package com.allevan.lorroren.widgets;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import metrics.ContentRepository;
import kotlin.jvm.functions.Function3;
import com.allevan.lorroren.navigation.route.RouteController;
import com.allevan.lorroren.widgets.initializer.RouteInitializer;
import app.image.ImageService;

public final class InitializerConstructor extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches invoke's three parameters; invoke never reads the name or signature, so they
     * only describe the reference.
     */
    public static final InitializerConstructor INSTANCE = new InitializerConstructor(3, RouteInitializer.class, "<init>", "<init>(Lcom/allevan/lorroren/navigation/route/RouteController;Lcom/allevan/core/metrics/service/AggregateMetricsService;Lcom/allevan/lorroren/imageservice/ImageService;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All three casts run before any null check, so a wrongly typed argument fails with
        // ClassCastException first.
        RouteController routeController = (RouteController) obj;
        ContentRepository contentRepository = (ContentRepository) obj2;
        ImageService imageService = (ImageService) obj3;
        // Checks run in argument order, so with a null controller and a null repository the error
        // names p0.
        Intrinsics.checkNotNullParameter(routeController, "p0");
        Intrinsics.checkNotNullParameter(contentRepository, "p1");
        Intrinsics.checkNotNullParameter(imageService, "p2");
        return new RouteInitializer(routeController, contentRepository, imageService);
    }

    // the name the widget factory calls invoke by
    public final Object merge(Object obj, Object obj2, Object obj3) {
        // Arguments are forwarded in the same positions, so callers must pass controller,
        // repository, then image service.
        return invoke(obj, obj2, obj3);
    }

    /**
     * Passes the reference metadata to FunctionReferenceImpl unchanged.
     */
    public InitializerConstructor(int arity, Class clazz, String name, String signature, int flags) {
        super(arity, clazz, name, signature, flags);
    }
}
