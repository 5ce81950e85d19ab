package app.image;

import kotlinx.coroutines.flow.Flow;

import com.allevan.core.asset.recipe.Asset;

public interface ImageService {
	/**
	 * The meaning of the two flags is not stated here; ImageClient passes them through in the same
	 * order.
	 */
	Flow loadImageDrawable(String name, boolean firstFlag, boolean secondFlag, Asset.Format.Kind format);
	
	/**
	 * Can return null when no ratio is available.
	 */
	Float getImageRatio(String name, Asset.Format.Kind format);
	
	boolean isImageKnown(String name);
	
	boolean isImageAvailable(String name);
}
