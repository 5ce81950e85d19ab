/*
 * Iterable over the Assembly providers found by ServiceLoader, which uses the class loader that
 * loaded Assembly itself.
 */
package startup;

import app.di2.Assembly;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * The feature modules packaged with the app: every Assembly named in a
 * META-INF/services/app.di2.Assembly resource on the class path, each built once through its
 * no-argument constructor by java.util.ServiceLoader.
 */
public final class ModuleProvider implements Iterable<Assembly> {
    @Override
    public final Iterator<Assembly> iterator() {
        // Each call builds a new ServiceLoader, so every iteration creates its providers afresh,
        // lazily, as the iterator advances.
        return ServiceLoader.load(Assembly.class, Assembly.class.getClassLoader()).iterator();
    }
}
