/*
 * A no-op step: run returns immediately, so startup proceeds with no work done here.
 */
package tasks

/**
 * The step KibaApplication runs on the main thread once every module has resolved its
 * dependencies. The tree gives this step no body and no module binds one, so app.di2.AppModule
 * binds this class, whose step does nothing (the README names it).
 */
class StartupTask {
    fun run() {}
}
