/*
 * Builds an ElvetixRouteResolver from a resolved DeepLinkResolver and RouteController.
 * RouteProvider calls INSTANCE, and ElvetixModule binds the result as ElvetixRoute.
 */
package com.allevan.pelvalia.elvetix;

import functions.BindingFactory;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import navigation.DeepLinkResolver;

import com.allevan.lorroren.navigation.route.RouteController;

import fanscancore.ElvetixRouteResolver;

/**
 * Function reference to the ElvetixRouteResolver constructor taking a link resolver and a route
 * controller, in that order.
 */
public final class ResolverRouteFactory extends FunctionReferenceImpl implements BindingFactory {
    /**
     * Arity 2 matches the two arguments that invoke casts; the descriptor string is metadata only.
     */
    public static final ResolverRouteFactory INSTANCE = new ResolverRouteFactory(2, ElvetixRouteResolver.class, "<init>", "<init>(Lcom/allevan/lorroren/links/resolver/LinkResolver;Lcom/allevan/lorroren/navigation/route/RouteController;)V", 0);

    @Override
    public final Object invoke(Object p0, Object p1) {
        DeepLinkResolver linkResolver = (DeepLinkResolver) p0;
        RouteController routeController = (RouteController) p1;
        Intrinsics.checkNotNullParameter(linkResolver, "p0");
        Intrinsics.checkNotNullParameter(routeController, "p1");
        return new ElvetixRouteResolver(linkResolver, routeController);
    }

    public ResolverRouteFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
