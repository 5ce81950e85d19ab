/*
 * Wraps an image service as a one-argument function that takes a name and returns, boxed as a
 * Boolean, whether the service reports that image as available.
 */
package app.image;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts ImageService.isImageAvailable to a one-argument function value.
 */
public final class IsImageAvailableFunction implements Function1 {
	public final ImageService imageService;
	
	public IsImageAvailableFunction(ImageService imageService) {
		this.imageService = imageService;
	}
	
	@Override
	public final Object invoke(Object obj) {
		String name = (String) obj;
		ImageService imageService = this.imageService;
		// A null service or name fails here with the Kotlin null-check error rather than inside
		// isImageAvailable.
		Intrinsics.checkNotNullParameter(imageService, "$imageService");
		Intrinsics.checkNotNullParameter(name, "it");
		return Boolean.valueOf(imageService.isImageAvailable(name));
	}
}
