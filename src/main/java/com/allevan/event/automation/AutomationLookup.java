/*
 * Finds an automation by key, then runs it under a coroutine continuation, yielding a Job.
 */
package com.allevan.event.automation;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

public interface AutomationLookup {
    Automation findAutomation(Automation.Key key);

    Object runAutomation(Automation automation, Continuation<? super Job> continuation);
}
