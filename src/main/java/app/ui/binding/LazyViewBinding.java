/*
 * Lazily inflates a fragment's view binding on the first property read. It caches the binding
 * until the view lifecycle reports destroy, when onDestroy drops it so the next read inflates a
 * new one. getValue is the property-delegate getter, and the inflater function receives the
 * fragment's LayoutInflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LazyViewBinding implements DefaultLifecycleObserver {
    public ViewBinding binding;
    public final Function1<LayoutInflater, Object> inflater;
    public final Fragment fragment;

    public LazyViewBinding(Function1<? super LayoutInflater, Object> inflater, Fragment fragment) {
        this.inflater = (Function1<LayoutInflater, Object>) inflater;
        this.fragment = fragment;
    }

    public final Object getValue(KProperty property, Object thisRef) {
        // thisRef must be a Fragment; the cast throws for any other owner.
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        ViewBinding binding = this.binding;
        if (binding == null) {
            Fragment fragment = this.fragment;
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            binding = (ViewBinding) inflater.invoke(layoutInflater);
            // getViewLifecycleOwner throws when the fragment has no view, so reads belong between
            // view creation and destruction.
            Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
            // Cached only once the view lifecycle exists, so it can be cleared again
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                // Only a DESTROYED lifecycle fails the check; in that case nothing is cached and
                // every read inflates a fresh binding.
                fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
                this.binding = binding;
            }
        }
        return binding;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        binding = null;
    }
}
