package settings

import deferredcommand.StateSource

/**
 * The app's settings. The deferred command service reads from them whether it may run its
 * commands now: DeferredCommandModule binds them to the app-enabled flow (iplocation.FlowProvider).
 */
interface AppSettings : StateSource
