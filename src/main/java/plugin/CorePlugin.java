package plugin;

import app.logging.LogHandler;

/**
 * A log handler that KibaApplication registers with the root graph's LogDispatcher at start.
 */
public interface CorePlugin extends LogHandler {
}
