/*
 * Wraps the no-argument InboxFeature constructor as a Function0 whose invoke returns a new feature
 * on each call.
 */
package com.allevan.lorroren.inbox;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class InboxFactory extends FunctionReferenceImpl implements Function0 {

	public static final int DEFAULT_ID;

	static {
		// DEFAULT_ID is set here and not in its declaration, so it is not a compile-time constant.
		// Reading it from another class makes this static block run first.
		DEFAULT_ID = 0;
		// Constructor reference to InboxFeature; the instance itself is not kept.
		new InboxFactory(0, InboxFeature.class, "<init>", "<init>()V", 0);
	}

	@Override
	public final Object invoke() {
		return new InboxFeature();
	}

	public InboxFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
