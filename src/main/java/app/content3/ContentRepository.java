/*
 * Content repository that reads the current, default, latest or named contents. It applies and
 * unapplies content through suspending calls, registers recipe listeners and exposes content as a
 * flow.
 */
package app.content3;

import kotlinx.coroutines.flow.Flow;

import app.content.recipe.ContentRecipe;

import com.allevan.core.content.manager.Content;

import java.util.Set;

import kotlin.coroutines.Continuation;

public interface ContentRepository {

    Content getCurrent();

    Object applyContent(Content newCurrent, boolean isNew, Continuation<? super Content> continuation);

    void addListener(ContentRecipe contentsRecipe);

    Content findContent(String name);

    Set<Content> findContents(String name);

    Content getDefault();

    Content getLatest();

    Object unapplyContent(Content content, boolean isNew, Continuation<? super Content> continuation);

    Flow<Content> getContentFlow();

    Set<String> getProjectKeys();
}
