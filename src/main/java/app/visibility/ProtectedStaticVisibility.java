/*
 * Describes a protected-static visibility, counted as public API, that supplies only its display
 * name and its normalized form, Protected; any comparison is inherited rather than defined here.
 */
package app.visibility;

import app.descriptors.DeclarationVisibility;
import app.descriptors.StandardVisibilities;

public final class ProtectedStaticVisibility extends DeclarationVisibility {
    public static final ProtectedStaticVisibility instance = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String debugVisibility, boolean isPublicAPI) {
        super(debugVisibility, isPublicAPI);
    }

    @Override // DeclarationVisibility
    public final String getDisplayName() {
        return "protected/*protected static*/";
    }

    /**
     * Normalizes to the same Protected instance as the other visibilities here.
     */
    @Override // DeclarationVisibility
    public final DeclarationVisibility normalize() {
        return StandardVisibilities.Protected.instance;
    }
}
