/*
 * Suspending operations that find a content's file and load or reload content against a set of
 * recipes, plus a plain clear; results come back through the continuation.
 */
package app.content3;

import app.content.recipe.ContentRecipe;

import com.allevan.core.content.manager.Content;

import java.io.File;
import java.util.Set;

import kotlin.coroutines.Continuation;

public interface ContentFileResolver {

    Object getFile(Content content, Continuation<? super File> continuation);

    Object loadContent(Content content, Set<? extends ContentRecipe> recipes, Continuation<? super Content> continuation);

    Object reloadContent(Content content, Set<? extends ContentRecipe> recipes, Continuation<? super Content> continuation);

    void clearContent(Content content);
}
