/*
 * Answers class and package lookups by loading classes through the ClassLoader given at
 * construction. findClass turns a ClassIdentifier into a binary class name and wraps any loaded
 * class in a ClassModel. findPackage builds a PackageModel for any name without checking that
 * classes exist there, and onPackageRequested only rejects a null name.
 */
package classloading;

import app.collections.Intrinsics;
import app.ui.nav.FlowKt;

import text.Strings;

import javamodel.ClassModel;
import javamodel.PackageModel;

import finders.JavaClassLookup;

import names.ClassIdentifier;
import names.QualifiedName;

public final class ClassFinder implements JavaClassLookup {
    public final ClassLoader classLoader;

    public ClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public final void onPackageRequested(QualifiedName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
    }

    @Override
    public final PackageModel findPackage(QualifiedName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return new PackageModel(fqName);
    }

    @Override
    public final ClassModel findClass(JavaClassLookup.Request request) {
        ClassIdentifier classId = request.classId;
        QualifiedName packageFqName = classId.packageName;
        // Binary names mark nested classes with '$', so package a.b with relative name Outer.Inner
        // becomes a.b.Outer$Inner, while a root package gives just Outer$Inner.
        String className = Strings.replace(classId.relativeName.asString(), '.', '$');
        if (!packageFqName.isRoot()) {
            className = packageFqName.asString() + "." + className;
        }
        Class<?> loadedClass = FlowKt.tryLoadClass(this.classLoader, className);
        if (loadedClass != null) {
            return new ClassModel(loadedClass);
        }
        // A class the loader cannot find yields null rather than an exception.
        return null;
    }
}
