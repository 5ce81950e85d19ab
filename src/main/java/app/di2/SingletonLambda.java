package app.di2;

import app.context.ContextHolderImpl;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.ui.binding.ViewUtils;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function2 shared by two callbacks, chosen by kind: 0 builds the ContextHolder singleton from
 * an AppModule; any other value forwards touch events on a ConstraintLayout.
 */
public final class SingletonLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public SingletonLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                ComponentContext resolver = (ComponentContext) o1;
                FactoryDefinition it = (FactoryDefinition) o2;
                AppModule module = (AppModule) owner;
                Intrinsics.checkNotNullParameter(module, "this$0");
                Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Wraps the module's own context, not the application context used by the Context
                // binding.
                return new ContextHolderImpl(module.context);
            default:
                ConstraintLayout layout = (ConstraintLayout) this.owner;
                Intrinsics.checkNotNullParameter(layout, "$this_with");
                Intrinsics.checkNotNullParameter((View) o1, "<unused var>");
                Intrinsics.checkNotNullParameter((MotionEvent) o2, "event");
                ViewUtils.animateTouchFeedback(layout, (MotionEvent) o2);
                // Returns false so the event is not consumed and normal click handling still
                // happens.
                return false;
        }
    }
}
