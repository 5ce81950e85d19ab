/*
 * Turns ImageService.getImageRatio into the two-argument function value for ImageClient, which
 * takes the image name and the format kind.
 */
package app.image;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.asset.recipe.Asset;

public final class ImageRatioFunction implements Function2 {
	public final ImageService imageService;
	
	public ImageRatioFunction(ImageService imageService) {
		this.imageService = imageService;
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2) {
		String name = (String) obj;
		Asset.Format.Kind format = (Asset.Format.Kind) obj2;
		ImageService imageService = this.imageService;
		Intrinsics.checkNotNullParameter(imageService, "$imageService");
		// Only the name is null-checked. A null format is passed straight through, and the boxed
		// Float result is returned as it comes.
		Intrinsics.checkNotNullParameter(name, "name");
		return imageService.getImageRatio(name, format);
	}
}
