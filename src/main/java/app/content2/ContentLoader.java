package app.content2;

import com.allevan.core.content.manager.Content;

import kotlin.coroutines.Continuation;

public interface ContentLoader {
	/**
	 * Suspending load; the content arrives through the continuation when it does not complete at
	 * once.
	 */
	Object load(Continuation<? super Content> continuation);

	/**
	 * The name the session manager initializes the content by: the same load.
	 */
	default Object initialize(Continuation<? super Content> continuation) {
		return load(continuation);
	}
}
