/*
 * Identifies a registration by its Kotlin class plus a tag, so one type can be bound several times
 * under different tags. Both parts must be non-null, and together they define equality, hashing
 * and the printed form.
 */
package app.di.container;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class BindingKey {
	public static final KeyCompanion Companion = new KeyCompanion();
	public final KClass<?> klass;
	public final Object tag;

	public BindingKey(KClass<?> klass, Object tag) {
		Intrinsics.checkNotNullParameter(klass, "klass");
		Intrinsics.checkNotNullParameter(tag, "tag");
		this.klass = klass;
		this.tag = tag;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof BindingKey)) {
			return false;
		}

		BindingKey otherKey = (BindingKey) other;
		KClass otherKlass = otherKey.klass;
		if (!Intrinsics.areEqual(this.klass, otherKlass)) {
			return false;
		}

		if (!Intrinsics.areEqual(this.tag, otherKey.tag)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// This cannot hit a null part because the constructor rejects nulls. For example, the same
		// class with tags "a" and "b" gives two distinct keys.
		return this.klass.hashCode() * 31 + this.tag.hashCode();
	}

	@Override
	public final String toString() {
		return "Key(klass=" + this.klass + ", tag=" + this.tag + ")";
	}

	public static final class KeyCompanion {
   	}
}
