/*
 * Wraps ImageService.isImageKnown as the one-argument function value that ImageClient stores.
 */
package app.image;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class IsImageKnownFunction implements Function1 {
	public final ImageService imageService;
	
	public IsImageKnownFunction(ImageService imageService) {
		this.imageService = imageService;
	}
	
	@Override
	public final Object invoke(Object obj) {
		String name = (String) obj;
		ImageService imageService = this.imageService;
		Intrinsics.checkNotNullParameter(imageService, "$imageService");
		Intrinsics.checkNotNullParameter(name, "it");
		// A null name fails the check above and is reported under the parameter name it. The
		// boolean answer is boxed because the return type is untyped.
		return Boolean.valueOf(imageService.isImageKnown(name));
	}
}
