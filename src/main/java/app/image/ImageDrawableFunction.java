/*
 * Adapts ImageService.loadImageDrawable to the four-argument function value that ImageClient
 * stores, unpacking the name, two flags and the format from untyped arguments.
 */
package app.image;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.asset.recipe.Asset;

public final class ImageDrawableFunction implements Function4 {
	public final ImageService imageService;
	
	public ImageDrawableFunction(ImageService imageService) {
		this.imageService = imageService;
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
		String name = (String) obj;
		// Unboxing throws a NullPointerException if either flag is null, and an argument of the
		// wrong type fails its cast with a ClassCastException.
		boolean firstFlag = ((Boolean) obj2).booleanValue();
		boolean secondFlag = ((Boolean) obj3).booleanValue();
		Asset.Format.Kind format = (Asset.Format.Kind) obj4;
		ImageService imageService = this.imageService;
		Intrinsics.checkNotNullParameter(imageService, "$imageService");
		return imageService.loadImageDrawable(name, firstFlag, secondFlag, format);
	}
}
