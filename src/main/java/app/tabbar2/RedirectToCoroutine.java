/*
 * Runs a tab-bar redirect as a one-shot coroutine body. It selects each menu item mapped to the
 * target tab, and when that tab's fragment accepts redirection hashes and lists the requested one,
 * it forwards the hash to that fragment. create copies the fragment, tab item and hash into a
 * fresh instance, and invoke builds one and runs it at once.
 */
package app.tabbar2;

import app.functions.TwoArgFunction;

import app.fragment.Fragment;

import app.coroutines.scope.CoroutineScope;

import app.collections.Intrinsics;

import android.view.MenuItem;

import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.tabBar.TabBarData;

import java.util.Map;

import app.redirection.RedirectionFragment;

import app.lang.Unit;
import app.lang.ResultKt;

import app.coroutines.Continuation;

import app.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.internal.CoroutineMetadata;
import app.coroutines.internal.SuspendLambda;

@CoroutineMetadata(c = "com.allevan.lorroren.tabBar.ui.TabBarFragment$redirectTo$2", f = "TabBarFragment.kt", l = {}, m = "invokeSuspend")
public final class RedirectToCoroutine extends SuspendLambda implements TwoArgFunction {
	public final TabBarFragment fragment;
	public final TabBarData.Item item;
	public final RedirectionHash hash;
	
	public RedirectToCoroutine(TabBarFragment tabBarFragment, TabBarData.Item item, RedirectionHash redirectionHash, Continuation<? super RedirectToCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.fragment = tabBarFragment;
		this.item = item;
		this.hash = redirectionHash;
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Runs the body at once with Unit as the resumed value. The body never suspends, so this
		// returns Unit.
		return ((RedirectToCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		TabBarData.Item item = this.item;
		RedirectionHash redirectionHash = this.hash;
		return (Continuation) new RedirectToCoroutine(this.fragment, item, redirectionHash, (Continuation) continuation);
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the value passed in is a failure result, before any menu state changes.
		ResultKt.throwOnFailure(obj);
		TabBarFragment tabBarFragment = this.fragment;
		// The loop doesn't stop at the first match: every menu item whose tab equals the target is
		// checked and selected, in the map's iteration order.
		for (Map.Entry<MenuItem, TabBarData.Item> next : tabBarFragment.menuItemMap.entrySet()) {
			MenuItem menuItem = next.getKey();
			if (Intrinsics.areEqual((TabBarData.Item) next.getValue(), this.item)) {
				menuItem.setChecked(true);
				Fragment selectedFragment = tabBarFragment.onMenuItemSelected(menuItem);
				if (selectedFragment instanceof RedirectionFragment) {
					RedirectionFragment redirectionFragment = (RedirectionFragment) selectedFragment;
					// A hash the fragment doesn't list is dropped, so the redirect then only
					// switches tabs.
					if (redirectionFragment.getRedirectionHashes().contains(this.hash)) {
						redirectionFragment.onRedirectionHash(this.hash);
					}
				}
			}
		}
		return Unit.INSTANCE;
	}
}
