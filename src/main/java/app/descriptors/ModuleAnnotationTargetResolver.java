/*
 * Resolves the type used for Java annotation targets in a module: it looks up the built-in target
 * annotation class across the module's dependencies, passes it with
 * JavaAnnotationNames.TARGET_CLASS to CompatHelper.findSingleSupertypeMember, and returns the
 * found class's default type.
 */
package app.descriptors;

import app.collections.Intrinsics;

import app.functions.OneArgFunction;

import app.types.SimpleType;

import app.declarations.ClassDescriptor;
import app.declarations.ModuleDescriptor;

import app.targets.AnnotationTarget;

import app.errors.ErrorTypeKind;
import app.errors.ErrorUtils;

import app.builtins.StandardNames;

import app.internal.util.CompatHelper;

import java.util.EnumSet;
import java.util.Map;

public final class ModuleAnnotationTargetResolver implements OneArgFunction {
    public static final ModuleAnnotationTargetResolver instance = new ModuleAnnotationTargetResolver();

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        // The argument must be a ModuleDescriptor; anything else fails with ClassCastException.
        ModuleDescriptor moduleDescriptor = (ModuleDescriptor) obj;
        Map<String, EnumSet<AnnotationTarget>> map = JavaAnnotationTargetMapper.map;
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        ClassDescriptor findSingleSupertypeMember = CompatHelper.findSingleSupertypeMember(JavaAnnotationNames.TARGET_CLASS, moduleDescriptor.getBuiltIns().findClassAcrossModuleDependencies(StandardNames.FqNames.target));
        SimpleType defaultType = findSingleSupertypeMember != null ? findSingleSupertypeMember.getDefaultType() : null;
        // Never returns null: when no class or default type is found, an error type of kind
        // UNMAPPED_ANNOTATION_TARGET_TYPE is returned instead.
        return defaultType == null ? ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE) : defaultType;
    }
}
