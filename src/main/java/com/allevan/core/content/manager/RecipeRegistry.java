/*
 * Keeps one static recipes list shared across the whole process, plus a nested Recipe type that
 * has no fields and whose text form is fixed.
 */
package com.allevan.core.content.manager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RecipeRegistry {
    public static final ArrayList recipes = new ArrayList<>();

    public static final class Recipe {
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Recipe)) {
                return false;
            }
            // Past the type check, this compares two null constants, so any two Recipe instances
            // are equal.
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            return "Recipe(key=null, enabled=false)";
        }
    }
}
