package app.image;

import android.graphics.drawable.Drawable;

/**
 * Each subclass marks how the drawable should be treated. All of them carry a single drawable.
 */
public abstract class ImageResult {
	public final Drawable drawable;

	/** The drawable under the name the image handlers read it by. */
	public final Drawable data;
	
	public ImageResult(Drawable drawable) {
		this.drawable = drawable;
		this.data = drawable;
	}
	
	public static final class HiddenImageResult extends ImageResult {
		public HiddenImageResult(Drawable drawable) {
			super(drawable);
		}
	}
	
	public static final class PlaceholderImage extends ImageResult {
		public PlaceholderImage(Drawable drawable) {
			super(drawable);
		}
	}
	
	public static final class LoadedImage extends ImageResult {
		public LoadedImage(Drawable drawable) {
			super(drawable);
		}
	}
	
	public static final class ShownImageResult extends ImageResult {
		public ShownImageResult(Drawable drawable) {
			super(drawable);
		}
	}

	/** The placeholder shown while the image's file is being fetched (a shimmer, or none offline). */
	public static final class Loading extends ImageResult {
		public Loading(Drawable drawable) {
			super(drawable);
		}
	}

	/** Shown when the image could not be loaded: the content's failed image or a box of its ratio. */
	public static final class Fallback extends ImageResult {
		public Fallback(Drawable drawable) {
			super(drawable);
		}
	}
}
