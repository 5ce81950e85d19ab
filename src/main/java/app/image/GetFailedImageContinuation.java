/*
 * Holds the suspended state of getFailedImage between steps: the fields keep the owner, the float
 * scale, the asset, the resumption result and the step label, and invokeSuspend re-enters the
 * static getFailedImage with this object.
 */
package app.image;

import com.allevan.core.asset.recipe.Asset;

import app.coroutines.Continuation;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines.internal.CoroutineMetadata;

@CoroutineMetadata(c = "com.allevan.lorroren.imageservice.ConcreteImageService", f = "ConcreteImageService.kt", l = {94}, m = "getFailedImage")
public final class GetFailedImageContinuation extends ContinuationImpl {
	public ConcreteImageService owner;
	public Object result;
	public int label;
	public float scale;
	public Asset asset;
	
	public final ConcreteImageService imageService;
	
	public GetFailedImageContinuation(ConcreteImageService imageService, Continuation<? super GetFailedImageContinuation> continuation) {
		super((Continuation) continuation);
		this.imageService = imageService;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label and keeps its lower bits before this object is handed back.
		this.label |= Integer.MIN_VALUE;
		return ConcreteImageService.getFailedImage(this.imageService, 0.0f, this);
	}
}
