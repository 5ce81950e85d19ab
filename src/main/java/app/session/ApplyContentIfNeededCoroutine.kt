/*
 * A session-manager extension: the first call runs the one-time initializer, and later calls fetch
 * the repository's latest content and apply it as non-initial content.
 */
package app.session

/**
 * Initializes content when needed, otherwise applies the latest available content
 */
internal suspend fun ConcreteSessionManager.applyContentIfNeeded() {
    if(needsInit){
        logger.log("Initializing content")
        initializer.initialize()
        logger.log("Finished initializing")
        // This is cleared only after initialize returns, so if it throws, the next call retries
        // initialization.
        needsInit = false
    }else{
        logger.log("Looking for content to apply")

        val content = contentRepository.getLatest()

        if (content == null) {
            logger.log("No content to apply")
        } else {
            val appliedContent = contentRepository.applyContent(content, isInitialContent = false)
            // A null result from applyContent is logged the same way as having no content.
            if (appliedContent == null) {
                logger.log("No content to apply")
            }
        }
    }
}
