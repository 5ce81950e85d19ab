package app.content.service;

/**
 * The content service CoreModule binds (built per request as a ContentService); nothing in the
 * tree calls into it yet, so it declares no members.
 */
public interface ContentServiceApi {
}
