/*
 * Builds suppliers that compute a value once and then return it. memoize chooses the wrapper: an
 * already-memoizing delegate comes back as it is, a serializable one gets a wrapper that keeps the
 * delegate and recomputes after deserialization, and any other gets a wrapper that drops the
 * delegate after its first successful call. Both wrappers check a volatile initialized flag before
 * and inside a lock, so later reads skip the lock.
 */
package app.functional;

import app.ui.nav.Equality;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class Suppliers {
    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        // Wrapping a memoizing supplier again would only add a second lock and flag, so it is
        // returned unchanged.
        if (delegate instanceof MemoizingSupplier || delegate instanceof SerializableMemoizingSupplier) {
            return delegate;
        }

        if (delegate instanceof Serializable) {
            return new SerializableMemoizingSupplier<>(delegate);
        }

        MemoizingSupplier<T> memoizingSupplier = new MemoizingSupplier<>();
        memoizingSupplier.delegate = delegate;
        return memoizingSupplier;
    }

    public static final class SupplierOfInstance<T> implements Supplier<T>, Serializable {
        public final T value;

        public SupplierOfInstance(T instance) {
            value = instance;
        }

        public T get() {
            return value;
        }

        public boolean equals(Object obj) {
            if (obj instanceof SupplierOfInstance) {
                SupplierOfInstance<?> other = (SupplierOfInstance<?>) obj;
                return Equality.equal(value, other.value);
            }
            return false;
        }

        public int hashCode() {
            // Hashing a one-element array gives 31 plus the value's hash, or 31 for a null value.
            return Arrays.hashCode(new Object[]{value});
        }

        public String toString() {
            return "Suppliers.ofInstance(" + value + ")";
        }
    }

    public static final class MemoizingSupplier<T> implements Supplier<T> {
        public volatile Supplier<T> delegate;
        public T value;
        public volatile boolean initialized;

        @Override
        public T get() {
            // A 2-field variant of Double Checked Locking.
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        T t = Objects.requireNonNull(delegate).get();
                        value = t;
                        // value is written before the volatile flag, so a thread that reads
                        // initialized as true also sees value. If delegate.get throws, the flag
                        // stays false and the next call tries again. A null result is cached like
                        // any other, since the flag, not the value, marks completion.
                        initialized = true;
                        // Release the delegate to GC.
                        delegate = null;
                        return t;
                    }
                }
            }
            return value;
        }

        @Override
        public String toString() {
            Object delegate = this.delegate;
            if (delegate == null) {
                delegate = "<supplier that returned " + value + ">";
            }
            return "Suppliers.memoize(" + delegate + ")";
        }
    }


    public static final class SerializableMemoizingSupplier<T> implements Supplier<T>, Serializable {
        public final Supplier<T> delegate;
        /**
         * Because these fields are transient, a deserialized copy starts uninitialized and calls
         * the kept delegate again on its first get.
         */
        public transient volatile boolean initialized;
        // "value" does not need to be volatile; visibility piggy-backs
        // on volatile read of "initialized".
        public transient T value;

        public SerializableMemoizingSupplier(Supplier<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T get() {
            // A 2-field variant of Double Checked Locking.
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        T t = delegate.get();
                        value = t;
                        initialized = true;
                        return t;
                    }
                }
            }
            return value;
        }

        @Override
        public String toString() {
            Object delegate = initialized ? "<supplier that returned " + value + ">" : this.delegate;
            return "Suppliers.memoize(" + delegate + ")";
        }
    }

}
