package app.visibility;

import app.builders.BuiltMap;

import kotlin.jvm.internal.Intrinsics;

import app.descriptors.DeclarationVisibility;
import app.descriptors.StandardVisibilities;

public final class ProtectedPackageVisibility extends DeclarationVisibility {
    public static final ProtectedPackageVisibility instance = new ProtectedPackageVisibility("protected_and_package", true);

    public ProtectedPackageVisibility(String debugVisibility, boolean isPublicAPI) {
        super(debugVisibility, isPublicAPI);
    }

    @Override // DeclarationVisibility
    public final Integer compareTo(DeclarationVisibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        if (Intrinsics.areEqual(this, visibility)) {
            return 0;
        }
        // Null, not a number, marks Internal as incomparable with this visibility, so callers must
        // handle a null result.
        if (visibility == StandardVisibilities.Internal.instance) {
            return null;
        }
        BuiltMap orderedVisibilities = StandardVisibilities.orderedVisibilities;
        // For example, against Private it returns 1; against Protected it falls through to -1.
        if (visibility == StandardVisibilities.Private.instance || visibility == StandardVisibilities.PrivateToThis.instance) {
            return 1;
        }
        return -1;
    }

    @Override // DeclarationVisibility
    public final String getDisplayName() {
        return "protected/*protected and package*/";
    }

    @Override // DeclarationVisibility
    public final DeclarationVisibility normalize() {
        return StandardVisibilities.Protected.instance;
    }
}
