package app.image;

import kotlinx.coroutines.flow.Flow;

import com.allevan.core.asset.recipe.Asset;

public interface ImageService {
	/**
	 * The meaning of the two flags is not stated here; ImageClient passes them through in the same
	 * order.
	 */
	Flow loadImageDrawable(String name, boolean firstFlag, boolean secondFlag, Asset.Format.Kind format);

	/** loadImageDrawable under the name the tab bar calls it by: the image's drawables as they load. */
	@SuppressWarnings("unchecked")
	default Flow<android.graphics.drawable.Drawable> loadDrawable(String name, boolean firstFlag, boolean secondFlag, Asset.Format.Kind format) {
		return (Flow<android.graphics.drawable.Drawable>) loadImageDrawable(name, firstFlag, secondFlag, format);
	}
	
	/**
	 * Can return null when no ratio is available.
	 */
	Float getImageRatio(String name, Asset.Format.Kind format);
	
	boolean isImageKnown(String name);
	
	boolean isImageAvailable(String name);
}
