package com.allevan.lorroren.textstyle.subsystem;

import java.util.List;

/**
 * The text styles service of the theme (the styles of TextStyleConfiguration's themes), under the
 * name ThemeResources is built with. RecipeModule binds it with the text styles content recipe.
 */
public interface TextStyleRepository {
	/**
	 * The font names of the style the theme overrides at a path of JSON keys (such as
	 * tabBar.selected), else of the default set's preset (such as footnote.m); empty when the
	 * theme has neither.
	 */
	List<String> fonts(List<String> path, String preset);
}
