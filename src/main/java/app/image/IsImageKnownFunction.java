package app.image;

import app.functions.OneArgFunction;

import app.collections.Intrinsics;

/**
 * Adapts ImageService.isImageKnown to a one-argument function value.
 */
public final class IsImageKnownFunction implements OneArgFunction {
	public final ImageService imageService;
	
	public IsImageKnownFunction(ImageService imageService) {
		this.imageService = imageService;
	}
	
	@Override
	public final Object invoke(Object obj) {
		String name = (String) obj;
		ImageService imageService = this.imageService;
		Intrinsics.checkNotNullParameter(imageService, "$imageService");
		// A null name fails here, before the service is called.
		Intrinsics.checkNotNullParameter(name, "it");
		return Boolean.valueOf(imageService.isImageKnown(name));
	}
}
