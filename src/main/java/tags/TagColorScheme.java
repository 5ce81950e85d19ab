/*
 * Adds a color node with the path segment "tags" under a given parent and creates one child node
 * with the segment "pill" under itself, so pill colors are looked up beneath the tags node.
 */
package tags;

import com.allevan.lorroren.color.ColorNode;

import kotlin.jvm.internal.Intrinsics;

public final class TagColorScheme extends ColorNode {
    public final PillColorScheme pillScheme;

    public TagColorScheme(ColorNode colorNode) {
        super(colorNode);
        Intrinsics.checkNotNullParameter(colorNode, "parent");
        this.pillScheme = new PillColorScheme(this);
    }

    @Override // com.allevan.lorroren.color.ColorNode
    public final String getPathSegment() {
        return "tags";
    }

    public static final class PillColorScheme extends ColorNode {
        public PillColorScheme(ColorNode colorNode) {
            super(colorNode);
        }

        @Override // com.allevan.lorroren.color.ColorNode
        public final String getPathSegment() {
            return "pill";
        }
    }
}
