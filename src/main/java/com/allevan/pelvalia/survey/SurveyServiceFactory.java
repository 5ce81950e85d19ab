/*
 * Wraps SurveyService's two-argument constructor as a Function2 so dependency code can call it
 * through the one shared FACTORY instance. invoke casts its first argument to LocalStorageResolver
 * and its second to AttendeeService, rejects nulls, and returns a new SurveyService on each call.
 */
package com.allevan.pelvalia.survey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

import attendee.AttendeeService;

import surveys.SurveyService;

// Constructor reference to SurveyService, used as a two-argument factory
public final class SurveyServiceFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * The arity, owner and descriptor passed here only describe the reference; invoke builds the
     * object directly and reads none of them.
     */
    public static final SurveyServiceFactory FACTORY = new SurveyServiceFactory(2, SurveyService.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;)V", 0);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageResolver localStorage = (LocalStorageResolver) obj;
        AttendeeService attendeeService = (AttendeeService) obj2;
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        Intrinsics.checkNotNullParameter(attendeeService, "p1");
        return new SurveyService(localStorage, attendeeService);
    }

    public SurveyServiceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
