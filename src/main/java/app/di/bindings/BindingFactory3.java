package app.di.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import app.ui.binding.ArgsViewModelFactory;

import java.util.Arrays;
import app.content3.ProjectTagProvider;
import app.files.FileStore;
import com.google.android.gms.internal.measurement.e0_2;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * One factory class serves several bindings; the int passed at construction picks which object
 * invoke builds, so each case number is tied to the binding that registered it.
 */
public final class BindingFactory3 implements Function2 {
    /**
     * Chosen once in the constructor and never changed; the kinds whose owners are not in the build
     * wait in BindingFactory3UnusedKinds, and any other value falls through to the default branch.
     */
    public final int kind;

    public BindingFactory3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are the receiving component and its factory definition; each case checks
        // them for null before doing anything else.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((ComponentContext) obj, "$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition) obj2, "it");
                // Hands out the shared static state on every call rather than building a new
                // object.
                return SessionHolder.state;
            case 4:
                ComponentContext componentContext4 = (ComponentContext) obj;
                FactoryDefinition factoryDefinition4 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext4, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition4, "it");
                Object[] objArr11 = new Object[0];
                // The project tag picks the files subdirectory, so each project gets its own badge
                // folder.
                String tag = ((ProjectTagProvider) e0_2.g(componentContext4.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr11, 0))))).getTag();
                Object[] objArr12 = new Object[0];
                File filesSubdir = ((FileStore) e0_2.g(componentContext4.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr12, 0))))).getFilesSubdir(tag);
                // Returns a path string, not a File; for example a subdirectory "files/p1" gives
                // "files/p1/pelvalia/badges".
                return new File(filesSubdir, "pelvalia/badges").getPath();
            default:
                ComponentContext componentContext6 = (ComponentContext) obj;
                FactoryDefinition factoryDefinition6 = (FactoryDefinition) obj2;
                Intrinsics.checkNotNullParameter(componentContext6, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(factoryDefinition6, "params");
                Object[] args2 = factoryDefinition6.args;
                // Copies the caller's arguments so the factory keeps its own array, unaffected by
                // later changes to the definition's array.
                return new ArgsViewModelFactory(Arrays.copyOf(args2, args2.length));
        }
    }
}
