package app.bindings2;

import app.cache.EmptyConfiguration;
import app.content3.ProjectTagProvider;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.installation.LocalStorage;
import app.installation.LocalStorageResolver;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * One factory per binding, picked by the int passed to the constructor. The kinds whose owners are
 * left out of the build wait in BindingModuleUnusedKinds; kind 8 builds the onboarding state
 * (RootViewModule), every other value the storage resolver.
 */
public final class BindingModule implements Function2 {
   public final int $arrayLength;

   /**
    * The value is fixed at construction, so each instance always builds the same kind of object.
    * The name is kept as is even though it selects a case rather than holding a length.
    */
   public BindingModule(int i) {
      this.$arrayLength = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      ComponentContext componentContext = (ComponentContext) obj;
      FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
      // Every case null-checks both arguments before use, so a null argument fails with the
      // binding's parameter name even in cases that ignore it.
      switch (this.$arrayLength) {
         case 8:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindSingleton");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            return new EmptyConfiguration();
         default:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            Object[] objArr3 = new Object[0];
            Unit unit2 = Unit.INSTANCE;
            KClass kotlinClass2 = Reflection.getOrCreateKotlinClass(ProjectTagProvider.class);
            // A tag from the project tag provider takes priority. Only when it returns null is the
            // content id from the run configuration used.
            String tag = ((ProjectTagProvider) e0_2.g(componentContext.resolve(kotlinClass2, unit2, new FactoryDefinition(Arrays.copyOf(objArr3, objArr3.length))))).getTag();
            if (tag == null) {
                Object[] objArr5 = new Object[0];
                // This second lookup runs only on the null branch, so the run configuration is
                // never resolved while a project tag exists.
                tag = ((RunConfiguration) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), unit2, new FactoryDefinition(Arrays.copyOf(objArr5, objArr5.length))))).getContent().project;
            }
            Object[] objArr6 = new Object[0];
            return new LocalStorageResolver(tag, (LocalStorage) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit2, new FactoryDefinition(Arrays.copyOf(objArr6, objArr6.length)))));
      }
   }
}
