/*
 * Locates Kotlin class data for a metadata reader, both as built-ins metadata opened as a resource
 * stream and as classes loaded through the given ClassLoader and wrapped by
 * LoadedKotlinClass.Factory. Both class lookups build a name, call FlowKt.tryLoadClass and return
 * a Found result, or null when loading fails or the factory declines the class. The metadata
 * version arguments are null-checked but take no part in either lookup.
 */
package classloading;

import app.collections.Intrinsics;
import app.ui.nav.FlowKt;

import text.Strings;

import builtins.MetadataPaths;
import builtins.ResourceLoader;

import stdnames.BuiltInNames;

import id.JavaClassModel;

import metadata.MetadataVersion;

import names.ClassIdentifier;
import names.QualifiedName;

import java.io.InputStream;

import kotlinclasses.KotlinClassLookup;

public final class ClassMetadataFinder implements KotlinClassLookup {
    public final ClassLoader classLoader;
    public final ResourceLoader resourceLoader;

    public ClassMetadataFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.resourceLoader = new ResourceLoader();
    }

    @Override
    public final InputStream findBuiltInsData(QualifiedName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        // Only packages under the built-ins package have a metadata file here; any other package
        // returns null without touching the resource loader.
        if (!packageFqName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) {
            return null;
        }
        MetadataPaths.INSTANCE.getClass();
        // The resource path is derived from the package name by MetadataPaths and then opened by
        // the static ResourceLoader.load.
        String pathToBuiltInsMetaFile = MetadataPaths.pathFor(packageFqName);
        this.resourceLoader.getClass();
        return ResourceLoader.load(pathToBuiltInsMetaFile);
    }

    @Override
    public final KotlinClassLookup.Result.Found findByJavaClass(JavaClassModel javaClass, MetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        // The Java class's qualified name is loaded as it stands, with no '$' conversion for
        // nested classes; a null name yields null.
        QualifiedName packageName = javaClass.getFqName();
        if (packageName != null) {
            String className = packageName.asString();
            ClassLoader cl = this.classLoader;

            Class loadedClass = FlowKt.tryLoadClass(cl, className);
            if (loadedClass != null) {
                LoadedKotlinClass kotlinClass = LoadedKotlinClass.Factory.create(loadedClass);
                if (kotlinClass != null) {
                    return new KotlinClassLookup.Result.Found(kotlinClass);
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public final KotlinClassLookup.Result.Found findByClassId(ClassIdentifier classId, MetadataVersion jvmMetadataVersion) {
        LoadedKotlinClass kotlinClass;
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        // Same naming as ClassFinder.findClass: dots in the relative name become '$', then the
        // package is prefixed unless it is the root, e.g. a.b plus Outer.Inner gives
        // a.b.Outer$Inner.
        String className = Strings.replace(classId.relativeName.asString(), '.', '$');
        QualifiedName packageName = classId.packageName;
        if (!packageName.isRoot()) {
            className = packageName + "." + className;
        }
        ClassLoader cl = this.classLoader;

        Class loadedClass = FlowKt.tryLoadClass(cl, className);
        if (loadedClass == null) {
            return null;
        }
        // A class that loads but that the factory turns down still yields null, exactly like a
        // class that fails to load.
        kotlinClass = LoadedKotlinClass.Factory.create(loadedClass);
        if (kotlinClass != null) {
            return new KotlinClassLookup.Result.Found(kotlinClass);
        }
        return null;
    }
}
