package com.allevan.lorroren.textstyle.subsystem;

/**
 * The text styles service of the theme (the styles of TextStyleConfiguration's themes), under the
 * name ThemeResources is built with. Nothing in the build binds or reads it yet.
 */
public interface TextStyleRepository {
}
