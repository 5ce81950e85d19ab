/*
 * Registers two services with the dependency registry: a LocalStorageService feature and the
 * PermissionViewModel. Each registration is backed by a binding function that the container calls
 * with a component context. The binding fetches two dependencies from that context and passes them
 * to a constructor reference object, which null-checks them and builds the instance. Dependency
 * resolution uses the assembly's default behaviour.
 */
package app.services.registration;

import androidx.lifecycle.ViewModel;

import app.di2.Assembly;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import scope.ComponentContext;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import localization.LocalizationService;

import app.installation.LocalStorage;
import app.installation.ServiceHelper;

import permissions.PermissionManager;

import app.lorroren.BindProviderAdapter;

import registry.AutomationHost;
import registry.FactoryDefinition;

import app.di.container.ComponentScope;

import app.device.DeviceInfo;

import app.viewmodel.PermissionViewModel;

public final class ServicesModule implements Assembly {

    @Override
    public void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        FeatureKey featureKey = LocalStorageService.FEATURE_KEY;

        // The feature is registered under LocalStorageService.FEATURE_KEY, and
        // LocalStorageBindings is the function that builds the service for it.
        ServiceHelper.registerFeature(
                registrar,
                featureKey,
                new LocalStorageBindings()
        );

        // PermissionsBindings is cast to Function2 and wrapped in BindProviderAdapter, so the
        // registry receives the adapter rather than the binding itself.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                ComponentScope.PROVIDER,
                PermissionViewModel.class,
                new BindProviderAdapter((Function2) new PermissionsBindings())
        );
    }

    @Override
    public void resolveDependencies(ComponentContext ctx) {
        Assembly.Defaults.resolveDefault(ctx);
    }

    // Constructor reference to LocalStorageService.
    public static final class LocalStorageServiceReference extends FunctionReferenceImpl implements Function2 {
        /**
         * Arity 2 matches invoke's two arguments, and the name and descriptor identify the
         * constructor this reference points to. INSTANCE is the shared reference used by
         * LocalStorageBindings.
         */
        public static final LocalStorageServiceReference INSTANCE = new LocalStorageServiceReference(2, LocalStorageService.class, "<init>",
                "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/localization/service/LocalizationService;)V",
                0);

        @Override
        public final Object invoke(Object o, Object o1) {
            LocalStorage localStorage = (LocalStorage) o;
            LocalizationService localizationService = (LocalizationService) o1;
            // The names p0 and p1 label the arguments by position in any null-check error.
            Intrinsics.checkNotNullParameter(localStorage, "p0");
            Intrinsics.checkNotNullParameter(localizationService, "p1");
            // The two checked arguments go into the constructor with the localization service
            // first and local storage second.
            return new LocalStorageService(localizationService, localStorage);
        }

        public LocalStorageServiceReference(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    // Constructor reference to PermissionViewModel.
    public static final class PermissionViewModelReference extends FunctionReferenceImpl implements Function2 {
        /**
         * Follows the same pattern as the local storage reference: arity 2, for the permission
         * manager and device info arguments that invoke receives.
         */
        public static final PermissionViewModelReference INSTANCE = new PermissionViewModelReference(2, PermissionViewModel.class, "<init>",
                "<init>(Lcom/allevan/core/permissions/PermissionManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V",
                0);

        @Override
        public final Object invoke(Object o, Object o1) {
            PermissionManager permissionManager = (PermissionManager) o;
            DeviceInfo buildConfigProvider = (DeviceInfo) o1;
            Intrinsics.checkNotNullParameter(permissionManager, "p0");
            Intrinsics.checkNotNullParameter(buildConfigProvider, "p1");
            return new PermissionViewModel(permissionManager, buildConfigProvider);
        }

        public PermissionViewModelReference(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }

    public static final class LocalStorageBindings implements Function2 {
        @Override
        public final Object invoke(Object o, Object o1) {
            ComponentContext context = (ComponentContext) o;
            FactoryDefinition params = (FactoryDefinition) o1;
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(params, "it");
            // Each dependency is requested by its Kotlin class with Unit and an empty
            // FactoryDefinition, and the result passes through e0_2.g before use.
            LocalStorageServiceReference reference = LocalStorageServiceReference.INSTANCE;
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            // Local storage is resolved before the localization service, and both go to the
            // reference in that order to match invoke's parameters.
            Object localStorage = e0_2.g(context.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new FactoryDefinition(Arrays.copyOf(args, 0))));
            Object[] args1 = new Object[0];
            return reference.invoke(localStorage, e0_2.g(context.get(Reflection.getOrCreateKotlinClass(LocalizationService.class), unit, new FactoryDefinition(Arrays.copyOf(args1, 0)))));
        }
    }

    public static final class PermissionsBindings implements Function2 {
        @Override
        public final Object invoke(Object o, Object o1) {
            ComponentContext context = (ComponentContext) o;
            FactoryDefinition params = (FactoryDefinition) o1;
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(params, "it");
            PermissionViewModelReference reference = PermissionViewModelReference.INSTANCE;
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The permission manager is resolved first and device info second, matching the order
            // that PermissionViewModelReference.invoke expects.
            Object permissionManager = e0_2.g(context.get(Reflection.getOrCreateKotlinClass(PermissionManager.class), unit, new FactoryDefinition(Arrays.copyOf(args, 0))));
            Object[] args1 = new Object[0];
            return reference.invoke(permissionManager, e0_2.g(context.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), unit, new FactoryDefinition(Arrays.copyOf(args1, 0)))));
        }
    }
}
