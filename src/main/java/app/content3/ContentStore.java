package app.content3;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.allevan.core.content.manager.Content;

import java.util.Set;

/**
 * Read and change access to the set of known contents and the one currently in use.
 */
public interface ContentStore {

    MutableStateFlow getRecipes();

    Content getCurrentContent();

    String getCurrentTag();

    MutableSharedFlow getTagProvider();

    Content getLatestContent();

    void refresh();

    /**
     * select and activate are separate steps, both given the content to act on.
     */
    void select(Content content);

    void activate(Content content);

    Set<Content> getContents();

    void remove(Content content);
}
