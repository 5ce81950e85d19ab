package app.visibility;

import app.builders.BuiltMap;

import kotlin.jvm.internal.Intrinsics;

import app.descriptors.DeclarationVisibility;
import app.descriptors.StandardVisibilities;

public final class PackageVisibility extends DeclarationVisibility {
    public static final PackageVisibility instance = new PackageVisibility("package", false);

    public PackageVisibility(String debugVisibility, boolean isPublicAPI) {
        super(debugVisibility, isPublicAPI);
    }

    /**
     * Returns 0 for this same instance, 1 when the other is Private or PrivateToThis, and -1 for
     * every other visibility; for example, compared with Protected it gives -1.
     */
    @Override // DeclarationVisibility
    public final Integer compareTo(DeclarationVisibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (this == visibility) {
            return 0;
        }
        BuiltMap orderedVisibilities = StandardVisibilities.orderedVisibilities;
        if (visibility == StandardVisibilities.Private.instance || visibility == StandardVisibilities.PrivateToThis.instance) {
            return 1;
        }
        return -1;
    }

    @Override // DeclarationVisibility
    public final String getDisplayName() {
        return "public/*package*/";
    }

    @Override // DeclarationVisibility
    public final DeclarationVisibility normalize() {
        return StandardVisibilities.Protected.instance;
    }
}
