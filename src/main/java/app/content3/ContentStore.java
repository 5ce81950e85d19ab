package app.content3;

import ae.b0_2;
import ae.l0_2;

import com.allevan.core.content.manager.Content;

import java.util.Set;

/**
 * Read and change access to the set of known contents and the one currently in use.
 */
public interface ContentStore {

    l0_2 getRecipes();

    Content getCurrentContent();

    String getCurrentTag();

    b0_2 getTagProvider();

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
