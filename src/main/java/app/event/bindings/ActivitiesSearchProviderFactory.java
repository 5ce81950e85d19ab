/*
 * Holds one three-argument constructor reference that turns a ContentSource, a LocalizationService
 * and a DeepLinkResolver into a new ActivitiesSearchProvider. The shared INSTANCE is created in
 * the static initializer. ActivitiesSearchProviderProvider resolves the three dependencies from
 * its scope and passes them to merge in that order.
 */
package app.event.bindings;

import com.allevan.event.searchProvider.ActivitiesSearchProvider;

import functions.Merger;

import navigation.DeepLinkResolver;

import localization.LocalizationService;

import activity.ContentSource;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ActivitiesSearchProviderFactory extends FunctionReferenceImpl implements Merger {
    public static final ActivitiesSearchProviderFactory INSTANCE;

    /**
     * Arguments must come in the order content source, localization service, link resolver. Each
     * is cast before it is checked, so a wrong-typed or swapped argument fails with
     * ClassCastException, while a null one fails in checkNotNullParameter with a
     * NullPointerException.
     */
    @Override
    public final Object merge(Object activityRepository, Object localizationService, Object linkResolver) {
        Intrinsics.checkNotNullParameter((ContentSource) activityRepository, "p0");
        Intrinsics.checkNotNullParameter((LocalizationService) localizationService, "p1");
        Intrinsics.checkNotNullParameter((DeepLinkResolver) linkResolver, "p2");
        return new ActivitiesSearchProvider((ContentSource) activityRepository, (LocalizationService) localizationService, (DeepLinkResolver) linkResolver);
    }

    public ActivitiesSearchProviderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        ActivitiesSearchProviderFactory producer;
        // Arity 3 matches the three parameters of merge; the owner class, name and signature
        // describe the constructor this reference refers to.
        producer = new ActivitiesSearchProviderFactory(3, ActivitiesSearchProvider.class, "<init>", "<init>(Lcom/allevan/event/activity/data/repository/ActivityRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/lorroren/links/resolver/LinkResolver;)V", 0);
        INSTANCE = producer;
    }
}
