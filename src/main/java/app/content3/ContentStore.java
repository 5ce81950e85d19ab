package app.content3;

import kotlinx.coroutines.flow.Flow;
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

    /** The forced content, under the name the content manager reads it by. */
    default Content getCurrent() {
        return getCurrentContent();
    }

    /** The selected content, under the name the content manager reads it by. */
    default Content getDefault() {
        return getLatestContent();
    }

    /** The flow of the selected content, under the name the content manager reads it by. */
    @SuppressWarnings("unchecked")
    default Flow<Content> getContentFlow() {
        return (Flow<Content>) getRecipes();
    }
}
