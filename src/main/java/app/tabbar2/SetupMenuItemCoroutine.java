/*
 * Coroutine body that puts an image result's drawable onto one menu item as its icon. create makes
 * a fresh instance bound to the same menu item and stores the incoming ImageResult in state, and
 * invokeSuspend reads it back, so each call works on its own result.
 */
package app.tabbar2;

import app.functions.TwoArgFunction;

import android.view.MenuItem;

import app.image.ImageResult;

import app.lang.Unit;
import app.lang.ResultKt;

import app.coroutines.Continuation;

import app.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.internal.CoroutineMetadata;
import app.coroutines.internal.SuspendLambda;

@CoroutineMetadata(c = "com.allevan.lorroren.tabBar.ui.TabBarFragment$setupMenuItem$1", f = "TabBarFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupMenuItemCoroutine extends SuspendLambda implements TwoArgFunction {
	// Holds the ImageResult given to create. It is cast back without a check, so a value of
	// another type fails with a ClassCastException.
	public Object state;
	
	public final MenuItem menuItem;
	
	public SetupMenuItemCoroutine(MenuItem menuItem, Continuation<? super SetupMenuItemCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.menuItem = menuItem;
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((SetupMenuItemCoroutine) create((ImageResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		SetupMenuItemCoroutine setupMenuItemCoroutine = new SetupMenuItemCoroutine(this.menuItem, (Continuation) continuation);
		setupMenuItemCoroutine.state = obj;
		return (Continuation) setupMenuItemCoroutine;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure value is rethrown before the icon is touched.
		ResultKt.throwOnFailure(obj);
		this.menuItem.setIcon(((ImageResult) this.state).drawable);
		return Unit.INSTANCE;
	}
}
