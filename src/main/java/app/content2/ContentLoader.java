package app.content2;

import com.allevan.core.content.manager.Content;

import kotlin.coroutines.Continuation;

public interface ContentLoader {
	/**
	 * Suspending load; the content arrives through the continuation when it does not complete at
	 * once.
	 */
	Object load(Continuation<? super Content> continuation);
}
