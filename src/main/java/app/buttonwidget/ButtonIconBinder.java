/*
 * Suspending lambda that takes an image-load result and shows it as the icon of one
 * MaterialButton. create builds a fresh instance for the same button and stores the incoming
 * ImageResult in result. invoke runs create and then invokeSuspend, which reads that stored value
 * rather than its own parameter, so create must run first. A present drawable is redrawn into a
 * bitmap whose longer side is 20 dp, keeping its aspect ratio.
 */
package app.buttonwidget;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

import androidx.core.graphics.drawable.DrawableKt;

import app.image.ImageResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ViewUtils;

// Sets the loaded image as the button's icon, scaled so its longer side is 20 dp; clears the icon when there is none.
@DebugMetadata(c = "com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout$bind$1$2", f = "ButtonWidgetLayout.kt", l = {}, m = "invokeSuspend")
public final class ButtonIconBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MaterialButton button;

    // Set only by create; holds the ImageResult that invokeSuspend turns into the icon.
    public Object result;

    public ButtonIconBinder(MaterialButton button, Continuation<? super ButtonIconBinder> continuation) {
        super(2, (Continuation) continuation);
        this.button = button;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ButtonIconBinder) (Object) create((ImageResult) p1, (Continuation<? super Unit>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ButtonIconBinder continuation = new ButtonIconBinder(button, (Continuation) completion);
        continuation.result = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resume value carries a failure, before any view is
        // touched.
        ResultKt.throwOnFailure(result);
        ImageResult it = (ImageResult) this.result;
        android.graphics.drawable.Drawable drawable = it.drawable;
        MaterialButton button = this.button;
        android.graphics.drawable.BitmapDrawable iconDrawable = null;
        if (drawable != null) {
            android.graphics.drawable.Drawable iconSource = drawable;
            Context context = button.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Pixel length that the longer side of the icon bitmap is given.
            int targetPx = ViewUtils.dpToPx((Number) 20);
            // Keeps the aspect ratio. With targetPx 60, a 40x80 source is taller and becomes
            // 30x60, and a 100x50 source becomes 60x30. A square source takes the second branch
            // and becomes 60x60.
            android.graphics.Bitmap scaleToFitHeight = iconSource.getIntrinsicHeight() > iconSource.getIntrinsicWidth() ? DrawableKt.toBitmap(iconSource, (int) ((float) iconSource.getIntrinsicWidth() / iconSource.getIntrinsicHeight() * targetPx), targetPx, null) : DrawableKt.toBitmap(iconSource, targetPx, (int) ((float) iconSource.getIntrinsicHeight() / iconSource.getIntrinsicWidth() * targetPx), null);
            iconDrawable = new android.graphics.drawable.BitmapDrawable(context.getResources(), scaleToFitHeight);
        }
        // When the result has no drawable, iconDrawable is still null here, so any earlier icon is
        // removed.
        button.setIcon(iconDrawable);
        return Unit.INSTANCE;
    }
}
