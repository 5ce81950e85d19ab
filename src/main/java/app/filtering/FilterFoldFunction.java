package app.filtering;

import app.image.ImageResult;

/**
 * Mode-dispatched one-argument lambda; kind 2 gives an image result's drawable (the other kinds,
 * whose owners are not in the build, wait in FilterFoldFunctionUnusedKinds).
 */
public final class FilterFoldFunction implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public FilterFoldFunction(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            default:
                ImageResult it2 = (ImageResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                return it2.data;
        }
    }
}
