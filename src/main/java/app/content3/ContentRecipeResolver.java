/*
 * Operations over sets of contents and recipe keys: resolving a set or a single content for a tag,
 * resolving against a content configuration given the applied and current contents, and gathering
 * key strings, optionally per tag.
 */
package app.content3;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.recipe.CoreConfiguration;

import java.util.Set;

public interface ContentRecipeResolver {

    Set<Content> resolveContents(Set<Content> contents, Set<ContentRecipeKey> keys, String tag);

    Content resolveContent(Set<Content> contents, Set<ContentRecipeKey> keys, String tag, Content applied, Content current);

    Set<Content> resolveConfig(Set<Content> contents, Set<ContentRecipeKey> keys, Content applied, Content current, CoreConfiguration.ContentConfig config);

    Set<String> resolveKeys(String tag, Set<Content> contents);

    Set<String> collectKeys(Set<Content> contents);
}
