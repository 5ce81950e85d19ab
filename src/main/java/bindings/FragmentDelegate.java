package bindings;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;
import registry.FactoryDefinition;
import app.eventpass.BarcodeViewModel;
import app.installation.LocalStorageResolver;
import com.google.android.gms.internal.measurement.e0_2;
import di.AppComponent;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.content2.ContentLoader;
import app.content3.ContentRepository;
import app.core.config.CoreConfigurationHolder;
import app.session.ConcreteSessionManager;
import com.allevan.lorroren.navigation.route.NavigationRouter;
import di.ComponentProvider;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import ota.OTAContentRepository;
import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;
import java.util.Arrays;
import com.allevan.maps.locationlist.LocationListViewModel;
import favorites.MutableFavoriteIds;
import widgets2.WidgetProvider;
import com.allevan.lorroren.filtering.FilteringHandler;
import app.translation.TextTranslator;
import app.maps3.MapsRepository;

/**
 * One shared factory class whose behaviour is picked by variant; each case builds one kind of
 * binding. The build has variant 0 (the cache store), 2 (CoreModule's session manager), 3 (LocationListModule's
 * view model), 5 (the event pass's BarcodeViewModel) and 7 (OnboardingModule's page completion condition); the others are in FragmentDelegateUnusedKinds.
 */
public final class FragmentDelegate implements BindingFactory {
    public final int variant;

    public FragmentDelegate(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object create(Object receiver, Object parameters) {
        switch (this.variant) {
            case 5: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindViewModel");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // Resolves LocalStorageResolver from the global AppComponent context rather than
                // the receiver, so a scoped receiver's own binding for it is not used here.
                return new BarcodeViewModel((LocalStorageResolver)e0_2.g(AppComponent.context().resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
            }
            case 2: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindSingleton");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // OTAContentRepository is handed over as a ComponentProvider, so it is looked up from
                // the receiver only when the session manager first asks for it, not while this
                // singleton is built.
                return new ConcreteSessionManager((CoreConfigurationHolder)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (ContentLoader)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ContentLoader.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (ContentRepository)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), new ComponentProvider<OTAContentRepository>(Reflection.getOrCreateKotlinClass(OTAContentRepository.class), (ComponentContext)receiver, Unit.INSTANCE), (NavigationRouter)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(NavigationRouter.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (CoroutineScope)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(new Object[0]))), (Logger)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
            }
            case 7: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindCondition");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                // LocalStorageResolver is wrapped in a ComponentProvider, so building the condition
                // does not resolve it right away.
                return new OnboardingPageCompletionCondition(new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), (ComponentContext)receiver, Unit.INSTANCE));
            }
            case 3: {
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindViewModel");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"params");
                // Only the FilteringHandler lookup receives the caller's parameters, copied into a
                // new array so the handler's definition does not share the caller's array; every
                // other dependency is resolved with an empty argument list.
                return new LocationListViewModel((MapsRepository)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (TextTranslator)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (FilteringHandler)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(((FactoryDefinition)parameters).args, ((FactoryDefinition)parameters).args.length)))), (WidgetProvider)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(WidgetProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))), (MutableFavoriteIds)e0_2.g(((ComponentContext)receiver).resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyLocations", new FactoryDefinition(new Object[0]))), AppComponent.context().locale());
            }
            default: {
                // The checked parameter names tell which bind call each case serves; they change
                // only the message shown if a null is passed.
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                return new LocationSource();
            }
        }
    }
}
