/*
 * Combines one QR code value and one first name into a BarcodeViewData for the event pass screen,
 * replacing a missing value with an empty string.
 */
package app.eventpass;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.pelvalia.eventpass.EventPassViewModel$getBarcodeData$1", f = "EventPassViewModel.kt", l = {}, m = "invokeSuspend")
public final class BarcodeDataLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public String userFirstName;
    public String barcodeValue;

    public BarcodeDataLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object continuation) {
        // Each call builds a fresh instance, so two combined emissions never share the argument
        // fields. The first argument becomes the barcode value and the second the first name.
        final BarcodeDataLambda barcodeDataLambda = new BarcodeDataLambda(3, (Continuation) continuation);
        barcodeDataLambda.barcodeValue = (String) obj1;
        barcodeDataLambda.userFirstName = (String) obj2;
        return barcodeDataLambda.resumeWithResult(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return resumeWithResult(result);
    }

    public final Object resumeWithResult(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any view data is built.
        ResultKt.throwOnFailure(result);
        String string = barcodeValue;
        String string2 = userFirstName;
        // Nulls become "" because BarcodeViewData.hashCode calls hashCode on both fields directly
        // and would throw on null.
        if (string == null)
            string = "";

        if (string2 == null)
            string2 = "";

        return new BarcodeViewModel.BarcodeViewData(string, string2);
    }
}
