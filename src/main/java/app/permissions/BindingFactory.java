package app.permissions;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import registry.FactoryDefinition;
import scope.ComponentContext;
import app.zip.ZipProcessor;
import app.event.bindings.RoomEventDataProcessor;
import di.AppComponent;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import kotlin.Unit;
import com.allevan.lorroren.navigation.route.RouteNavigator;
import com.google.android.gms.internal.measurement.e0_2;
import di.ComponentProvider;
import app.installation.LocalStorageResolver;
import app.image.ImageClient;
import app.image.ImageDrawableFunction;
import app.image.ImageRatioFunction;
import app.image.ImageService;
import app.image.IsImageAvailableFunction;
import app.image.IsImageKnownFunction;

/**
 * One class serves several bindings. The kind given at construction selects which object p builds,
 * so each kind must match the binding it is registered for.
 */
public final class BindingFactory implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object definition) {
        // Kinds 0 (ModuleDefinition's permission manager), 2 (ImageComponentRegistrar's image
        // client), 3 (di2.AppModule's zip operations) and 6 (EventModule's event data processor)
        // are constructed in the build; the others are in BindingFactoryUnusedKinds.
        switch (kind) {
            case 2: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                ImageClient.ImageClientCompanion companion = ImageClient.Companion;
                ImageService imageService = (ImageService) e0_2.g(bindProvider.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // All four image functions wrap the same ImageService instance. Resolving it again
                // per function would break that sharing.
                Intrinsics.checkNotNullParameter(companion, "<this>");
                return new ImageClient(new ImageDrawableFunction(imageService), new IsImageKnownFunction(imageService), new IsImageAvailableFunction(imageService), new ImageRatioFunction(imageService));
            }
            case 0: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = (Context) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                RouteNavigator navigator = (RouteNavigator) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(RouteNavigator.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // Local storage is resolved lazily, so building the manager does not require the
                // storage binding to be ready yet.
                return new PermissionManager(context, navigator, new ComponentProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindSingleton, Unit.INSTANCE), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            }
            case 3: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ZipProcessor(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            }
            default: {
                ComponentContext bindProvider = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(it, "it");
                // Dependencies here come from the global app context rather than the receiver, so
                // a scoped override on the receiver is ignored.
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) e0_2.g(AppComponent.getContext().resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                Context context = (Context) e0_2.g(AppComponent.getContext().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                ComponentContext component = AppComponent.getContext();

                // The processor needs the scope bound under the "singleThreadScope" tag. If that
                // tag is renamed, resolution breaks.
                return new RoomEventDataProcessor(json, context, (CoroutineScope) e0_2.g(component.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(new Object[0]))));
            }
        }
    }
}
