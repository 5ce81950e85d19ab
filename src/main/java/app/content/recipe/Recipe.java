package app.content.recipe;

/**
 * A content recipe whose applied configuration can be dropped again.
 */
public interface Recipe extends ContentRecipe {
    /** Drops the configuration the recipe last applied. */
    void clear();
}
