/*
 * Three-argument suspend lambda that turns an enabled flag and an IP location into the
 * restricted-area check for one condition. Each invoke call copies the condition and its data into
 * a fresh instance, stores the location on it and runs invokeSuspend at once. That returns the
 * outcome of IPLocationRestrictedAreaCondition.isInRestrictedArea directly and never suspends.
 */
package com.allevan.core.services.iplocation;

import functions.Merger;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.CoroutineMetadata;
import continuations.SuspendLambda;

import base.ResultKt;
import base.Unit;

@CoroutineMetadata(c = "com.allevan.core.services.iplocation.IPLocationRestrictedAreaCondition$checkWithFlow$2", f = "IPLocationRestrictedAreaCondition.kt", l = {}, m = "invokeSuspend")
public final class CheckWithFlowContinuation extends SuspendLambda implements Merger {
    // Set by invoke on the fresh copy just before invokeSuspend reads it; null until then.
    public IPLocation location;
    public final IPLocationRestrictedAreaCondition condition;
    public final IPLocationRestrictedAreaCondition.IPLocationRestrictedAreaConditionData conditionData;
    public CheckWithFlowContinuation(IPLocationRestrictedAreaCondition condition, IPLocationRestrictedAreaCondition.IPLocationRestrictedAreaConditionData conditionData, Continuation<? super CheckWithFlowContinuation> continuation) {
        // Arity 3 matches invoke's flag, location and continuation arguments.
        super(3, (Continuation) continuation);
        this.condition = condition;
        this.conditionData = conditionData;
    }

    @Override
    public final Object invoke(Object enabled, Object ipLocation, Object continuation) {
        ((Boolean) enabled).getClass();
        CheckWithFlowContinuation proxy = new CheckWithFlowContinuation(this.condition, this.conditionData, (Continuation) continuation);
        proxy.location = (IPLocation) ipLocation;
        return proxy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any check runs.
        ResultKt.throwOnFailure(result);
        IPLocation location = this.location;
        IPLocationRestrictedAreaCondition.Companion companion = IPLocationRestrictedAreaCondition.Companion;
        this.condition.getClass();
        return IPLocationRestrictedAreaCondition.isInRestrictedArea(location, this.conditionData);
    }

}
