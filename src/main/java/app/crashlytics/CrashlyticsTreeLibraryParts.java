/*
 * Sends each log line to the crash core as a log task on the controller's background worker. When
 * a throwable is attached, it also sends an exception task on that worker. The delegate is looked
 * up from the app instance for the line and looked up again for the throwable. A missing delegate
 * throws NullPointerException on either lookup. The priority argument does not affect what is
 * sent.
 */
package app.crashlytics;

// Firebase Crashlytics internals that R8 inlined into CrashlyticsTree.log (FirebaseCrashlytics
// .getInstance().log(message) and recordException(throwable): the component lookup, the core's
// controller and its background worker), moved here out of the build; CrashlyticsTree calls the
// SDK instead.

import crashreporting.FragmentDelegate;

import kotlin.jvm.internal.Intrinsics;

import crashcore.BackgroundWorker;
import crashcore.CrashController;
import crashcore.CrashCore;
import crashcore.ExceptionWriteTask;
import crashcore.LogWriteTask;
import crashcore.WorkerTask;

import logs.LogPriority;

import logging.LogTree;

import components.AppInstance;

/**
 * Forwards log lines, and any attached throwable, to Crashlytics through its background worker.
 */
final class CrashlyticsTreeLibraryParts extends LogTree {
    @Override
    public final void log(LogPriority priority, String message, String detailedMessage, Throwable throwable) {
        // A null message fails here before anything is sent, even when a throwable is attached.
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentDelegate delegate = AppInstance.getInstance().get(FragmentDelegate.class);
        // Crashlytics must be registered before anything is logged through this tree; otherwise
        // every call throws.
        if (delegate == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // The detailed message is used as a prefix to the message; null means no prefix.
        String tag = detailedMessage != null ? detailedMessage : "";
        // For example, a detailedMessage of "net: " and a message of "timeout" give "net:
        // timeout".
        String message2 = tag.concat(message);
        CrashCore analyticsEvents = delegate.core;
        // Time stamps are relative to the core's start time, not wall-clock time.
        long currentTimeMillis = System.currentTimeMillis() - analyticsEvents.startTime;
        CrashController controller = analyticsEvents.controller;
        // getClass() only dereferences the controller, so a null controller throws here rather
        // than inside the task.
        controller.getClass();
        LogWriteTask logTask = new LogWriteTask(controller, currentTimeMillis, message2);
        BackgroundWorker worker = controller.worker;
        // The log task is submitted before the throwable is handled, so the line always goes to
        // the worker ahead of its exception.
        worker.submit(logTask);
        // The exception is recorded with the logging thread and an absolute timestamp, unlike the
        // log line.
        if (throwable != null) {
            // The delegate is looked up again instead of reusing delegate, so this path repeats
            // the null check.
            FragmentDelegate delegate2 = AppInstance.getInstance().get(FragmentDelegate.class);
            if (delegate2 == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashController controller2 = delegate2.core.controller;
            Thread currentThread = Thread.currentThread();
            controller2.getClass();
            ExceptionWriteTask exceptionTask = new ExceptionWriteTask(controller2, System.currentTimeMillis(), throwable, currentThread);
            BackgroundWorker worker2 = controller2.worker;
            worker2.getClass();
            // The exception task is wrapped in a WorkerTask before it is submitted, unlike the log
            // task, which is submitted as it is.
            worker2.submit(new WorkerTask(exceptionTask));
        }
    }
}
