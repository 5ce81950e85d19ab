/*
 * Bundles four image-service operations as plain function values, so callers get a drawable flow,
 * a ratio and two name checks without holding the service itself. Each field is filled from one
 * adapter object built around an ImageService, and equality, hashing and the text form come from
 * those four values.
 */
package app.image;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.asset.recipe.Asset;

public final class ImageClient {
	public static final ImageClientCompanion Companion = new ImageClientCompanion();
	public final Function4<String, Boolean, Boolean, Asset.Format.Kind, Flow<ImageResult>> imageDrawable;
	public final Function1<String, Boolean> isImageKnown, isImageAvailable;
	public final Function2<String, Asset.Format.Kind, Float> imageRatio;
	
	public static final class ImageClientCompanion {}
	
	public ImageClient(ImageDrawableFunction imageDrawable, IsImageKnownFunction isImageKnown, IsImageAvailableFunction isImageAvailable, ImageRatioFunction imageRatio) {
		this.imageDrawable = imageDrawable;
		this.isImageKnown = isImageKnown;
		this.isImageAvailable = isImageAvailable;
		this.imageRatio = imageRatio;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ImageClient)) {
			return false;
		}
		ImageClient imageClient = (ImageClient) obj;
		Function4<String, Boolean, Boolean, Asset.Format.Kind, Flow<ImageResult>> drawableFunction = imageClient.imageDrawable;
		// Intrinsics.areEqual is null-safe. The shown adapter classes don't override equals, so
		// two clients match only when they hold the very same function objects.
		if (!Intrinsics.areEqual(this.imageDrawable, drawableFunction)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.isImageKnown, imageClient.isImageKnown)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.isImageAvailable, imageClient.isImageAvailable)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.imageRatio, imageClient.imageRatio)) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Combines the four hashes with the usual factor 31, as ((d*31 + k)*31 + a)*31 + r. Every
		// field is dereferenced, so all four must be non-null here.
		return this.imageRatio.hashCode() + ((this.isImageAvailable.hashCode() + ((this.isImageKnown.hashCode() + (this.imageDrawable.hashCode() * 31)) * 31)) * 31);
	}
	
	@Override
	public final String toString() {
		return "ImageClient(getImageDrawable=" + this.imageDrawable + ", isImageKnown=" + this.isImageKnown + ", isImageAvailable=" + this.isImageAvailable + ", getImageRatio=" + this.imageRatio + ')';
	}
}
