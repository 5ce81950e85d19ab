package app.ui.binding;

import kotlin.jvm.functions.Function1;
import app.image.ImageResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * A function that accepts an {@link ImageResult} and returns its drawable.
 */
public final class ImageStateToDrawableMapper implements Function1 {
    /**
     * Returns the drawable carried by the result.
     */
    @Override
    public final Object invoke(Object argument) {
        ImageResult imageResult = (ImageResult) argument;
        Intrinsics.checkNotNullParameter(imageResult, "it");
        return imageResult.drawable;
    }
}
