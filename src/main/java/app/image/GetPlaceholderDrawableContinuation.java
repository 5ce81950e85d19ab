/*
 * Carries the suspended state of getPlaceholderDrawable: the fields keep the owner, the receiver,
 * the asset, the resumption value and the step label, and invokeSuspend resumes by calling the
 * static getPlaceholderDrawable with the stored service and this object.
 */
package app.image;

import com.allevan.core.asset.recipe.Asset;

import app.coroutines.Continuation;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines.internal.CoroutineMetadata;

@CoroutineMetadata(c = "com.allevan.lorroren.imageservice.ConcreteImageService", f = "ConcreteImageService.kt", l = {76}, m = "getPlaceholderDrawable")
public final class GetPlaceholderDrawableContinuation extends ContinuationImpl {
	public ConcreteImageService owner;
	public Object result;
	public int label;
	public ConcreteImageService receiver;
	public Asset asset;
	
	public final ConcreteImageService imageService;
	
	public GetPlaceholderDrawableContinuation(ConcreteImageService imageService, Continuation<? super GetPlaceholderDrawableContinuation> continuation) {
		super((Continuation) continuation);
		this.imageService = imageService;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label and leaves the step number in the lower bits unchanged.
		this.label |= Integer.MIN_VALUE;
		return ConcreteImageService.getPlaceholderDrawable(this.imageService, this);
	}
}
