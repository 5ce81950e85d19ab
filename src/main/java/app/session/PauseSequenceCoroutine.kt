package app.session

/**
 * Waits for the running task of the session, if there is one, before finishing the pause
 */
internal suspend fun ConcreteSessionManager.pauseSequence() {
    logger.log("starting pause")
    // With no matching task this skips waiting and finishes immediately.
    findTask(false)?.handle?.join()
    logger.log("pause done")
}
