/*
 * Applies an image load result to an ImageView as a coroutine body. create copies the view, tag,
 * hide flag and transform into a new instance that also holds the result, and invoke runs that
 * instance at once through t. t tags the view, may hide it, and sets the drawable returned by
 * transform. The body has no suspension point, so each call finishes in one pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.image.ImageResult;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.allevan.lorroren.ui.UIBindsKt$setImageFrom$2", f = "UIBinds.kt", l = {}, m = "invokeSuspend")
public final class ImageLoadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set only by create; t casts it to ImageResult, so an instance built directly sees null here.
    public Object result;
    public final ImageView imageView;
    public final String tag;
    public final boolean hideWhenEmpty;
    public final Function1<ImageResult, Drawable> transform;

    public ImageLoadSuspendLambda(ImageView imageView, String tag, boolean hideWhenEmpty, Function1<? super ImageResult, ? extends Drawable> transform, Continuation<? super ImageLoadSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.imageView = imageView;
        this.tag = tag;
        this.hideWhenEmpty = hideWhenEmpty;
        this.transform = (Function1<ImageResult, Drawable>) transform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each result separate; the Unit passed is the resume value
        // that throwOnFailure checks.
        return ((ImageLoadSuspendLambda) (Object) create((ImageResult) obj, (Continuation) obj2)).t(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object imageResult, Continuation<?> continuation) {
        ImageLoadSuspendLambda imageLoadSuspendLambda = new ImageLoadSuspendLambda(this.imageView, this.tag, this.hideWhenEmpty, this.transform, (Continuation) continuation);
        imageLoadSuspendLambda.result = imageResult;
        return (Continuation<Unit>) (Continuation) imageLoadSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return t(obj);
    }

    // the body's name in the tree; SuspendLambda runs it as invokeSuspend
    public final Object t(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed as the resume value is rethrown here, before the view is changed.
        ResultKt.throwOnFailure(obj);
        ImageResult imageResult = (ImageResult) this.result;
        // Only loaded and placeholder results store the tag; String.valueOf turns a null tag into
        // the text "null".
        if ((imageResult instanceof ImageResult.LoadedImage) || (imageResult instanceof ImageResult.PlaceholderImage)) {
            this.imageView.setTag(String.valueOf(this.tag));
        }
        // 8 is View.GONE; this code only hides the view and never makes it visible again.
        if ((imageResult instanceof ImageResult.PlaceholderImage) && this.hideWhenEmpty) {
            this.imageView.setVisibility(8);
        }
        // transform receives every result kind, so it must handle any ImageResult, and a null
        // drawable clears the image.
        this.imageView.setImageDrawable(this.transform.invoke(imageResult));
        return Unit.INSTANCE;
    }
}
