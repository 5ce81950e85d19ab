/*
 * Runs an automation for a key only when the event's feature info lists that key in its automation
 * data, finding it through AutomationLookup and running it with the caller's continuation. The
 * result is the ReminderJobHandle from the run, or the suspension marker passed back unchanged if
 * the run suspends. It is null when feature info is null, the key is not listed, or no automation
 * is found.
 */
package com.allevan.event.automation;

import jobs.ReminderJobHandle;

import com.allevan.event.recipe.EventConfiguration;

import java.util.ArrayList;

import collections.CollectionSizes;

import coroutines.Continuation;

import suspension.CoroutineSingletons;

public final class AutomationResolver {
    public static final Object resolveAutomation(
            AutomationLookup lookup,
            EventConfiguration.EventFeatureInfo featureInfo,
            Automation.Key key,
            Continuation<? super ReminderJobHandle> continuation) {

        ReminderJobHandle result = null;
        if (featureInfo != null) {
            Iterable<EventConfiguration.AutomationData> automationData = featureInfo.automationData;
            // Capacity comes from CollectionSizes.sizeOrDefault with 10 as the fallback. The list
            // only gathers keys for the contains check, which compares with equals, so duplicate
            // keys change nothing.
            ArrayList<Automation.Key> automationKeys =
                    new ArrayList<>(CollectionSizes.sizeOrDefault(automationData, 10));
            for (EventConfiguration.AutomationData data : automationData) {
                automationKeys.add(data.key);
            }

            if (automationKeys.contains(key)) {
                Automation automation = lookup.findAutomation(key);
                if (automation != null) {
                    Object outcome = lookup.runAutomation(automation, continuation);
                    // the automation did not finish yet; hand the suspension marker back to the caller
                    if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return outcome;
                    }
                    result = (ReminderJobHandle) outcome;
                }
            }
        }
        return result;
    }
}
