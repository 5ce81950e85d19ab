package app.ui.binding;

import static app.ui.binding.ViewBindings.loadImage;

import androidx.appcompat.widget.AppCompatImageView;
import app.filtering.FilterDispatchFunction;
import com.allevan.core.asset.recipe.Asset;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// ViewBindings.loadThumbnail, whose result handler is a FilterDispatchFunction (its kinds wait for
// the cards' list and the other owners R8 merged into it, out of the build); moved here, out of
// the build, until FilterDispatchFunction comes in. Its callers (the search entries, the card ad
// widget) are out of the build as well.
final class ViewBindingsUnusedParts {
    /**
     * Loads a thumbnail into the view unless the view already shows this source. When bit 0x20 of
     * defaultsMask is set, the handler passed in is replaced by an ImageStateToDrawableMapper.
     * Returns null when no load is started.
     */
    public static Job loadThumbnail(AppCompatImageView imageView, String source, CoroutineScope coroutineScope, FilterDispatchFunction filterDispatchFunction, int defaultsMask) {
        Job job;
        Asset.Format.Kind variant = Asset.Format.Kind.THUMBNAIL;
        Function1 onResult = filterDispatchFunction;
        // Bit 0x20 of the mask selects the default result handler
        if ((defaultsMask & 32) != 0) {
            onResult = new ImageStateToDrawableMapper();
        }
        Intrinsics.checkNotNullParameter(coroutineScope, "lifecycleScope");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Object tag = imageView.getTag();
        // Reloads only when the view does not already show this source
        if (tag == null || !Intrinsics.areEqual(imageView.getTag(), String.valueOf(source)) || imageView.getDrawable() == null) {
            // Clears the old drawable before loading, so a recycled view does not show the
            // previous image while the new one arrives.
            imageView.setImageDrawable(null);
            job = loadImage(imageView, source, coroutineScope, false, false, variant, onResult);
        } else {
            job = null;
        }
        return job;
    }
}
