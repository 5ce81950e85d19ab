/*
 * Holds one three-argument constructor reference that turns a PerformerService, a
 * LocalizationService and a DeepLinkResolver into a new PerformersSearchProvider. The shared
 * INSTANCE is set in the static initializer. PerformersSearchProviderProvider resolves the three
 * values from its scope and passes them to merge in that order.
 */
package app.event.bindings;

import com.allevan.event.searchProvider.PerformersSearchProvider;

import functions.Merger;

import navigation.DeepLinkResolver;

import localization.LocalizationService;

import app.performers.PerformerService;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PerformersSearchProviderFactory extends FunctionReferenceImpl implements Merger {
    public static final PerformersSearchProviderFactory INSTANCE;

    /**
     * Each argument is cast before its null check, so swapping two of them fails with
     * ClassCastException and a null one fails in checkNotNullParameter with a
     * NullPointerException.
     */
    @Override
    public final Object merge(Object performerRepository, Object localizationService, Object linkResolver) {
        Intrinsics.checkNotNullParameter((PerformerService) performerRepository, "p0");
        Intrinsics.checkNotNullParameter((LocalizationService) localizationService, "p1");
        Intrinsics.checkNotNullParameter((DeepLinkResolver) linkResolver, "p2");
        return new PerformersSearchProvider((PerformerService) performerRepository, (LocalizationService) localizationService, (DeepLinkResolver) linkResolver);
    }

    public PerformersSearchProviderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        PerformersSearchProviderFactory producer;
        // Arity 3 matches merge's three parameters; the owner class, name and signature describe
        // the constructor this reference refers to.
        producer = new PerformersSearchProviderFactory(3, PerformersSearchProvider.class, "<init>", "<init>(Lcom/allevan/event/performers/data/repository/PerformerRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/lorroren/links/resolver/LinkResolver;)V", 0);
        INSTANCE = producer;
    }
}
