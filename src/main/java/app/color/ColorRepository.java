/*
 * Only parseColor is declared, so any colour source can be bound under this type by implementing
 * that one lookup.
 */
package app.color;

import java.util.List;

/**
 * The colours service under the name the theme's readers (ColorResolver, ThemeResources) resolve
 * it by: the override colour at a path of JSON keys, or null when the theme sets none there.
 * RecipeModule binds its ColorsProvider under this type as well.
 */
public interface ColorRepository {
	Integer parseColor(List<String> list);
}
