/*
 * Declares four composition locals, each with a supplier used when no value is provided, and
 * provideValues, which provides the caller's values plus two theme-level values around some
 * content. provideValues follows the composer's restart-group flow: it derives dirty bits from
 * changed, skips its body when nothing changed and the composer allows, and otherwise provides the
 * values and runs the content. The restart scope gets a ProvidedValuesContent, so recomposition
 * calls provideValues again with the same arguments.
 */
package app.theme;

import functions.BindingFactory;
import functions.Loader;

import app.collections.Intrinsics;
import app.collections.SpreadBuilder;

import app.filtering.ConstantSupplier;
import app.filtering.SerializerSupplier;

import app.providers.ServiceProviderFactory;

import material.MaterialLocals;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.EqualityPolicy;
import runtime.LocalProvider;
import runtime.ProvidedValue;
import runtime.RestartScope;

import lambdas.ComposableLambdas;

import graphics.Color;

import java.util.ArrayList;
import java.util.List;

import lang.Unit;

import foundation.FoundationLocals;

public final class ProvidedValues {
    public static final CompositionLocalKey localConstants;
    public static final CompositionLocalKey localTextStyleFactory;
    public static final CompositionLocalKey localServiceProviders;
    public static final CompositionLocalKey localImageClient;

    /**
     * Ignores both arguments beyond null checks and always returns the default Color.
     */
    public static final class EmptyComposable implements BindingFactory {
        public static final EmptyComposable INSTANCE = new EmptyComposable();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            List it = (List) obj;
            Loader it2 = (Loader) obj2;
            Intrinsics.checkNotNullParameter(it, "<unused var>");
            Intrinsics.checkNotNullParameter(it2, "<unused var>");
            long value = Color.DEFAULT;
            return new Color(value);
        }
    }

    static {
        ConstantSupplier constantSupplier = new ConstantSupplier(1);
        EqualityPolicy policy = EqualityPolicy.DEFAULT;
        localConstants = new CompositionLocalKey(policy, constantSupplier);
        // SwitchFactory kind 0 supplies a TextStyleBodyFactory as this local's default.
        localTextStyleFactory = new CompositionLocalKey(policy, new SwitchFactory(0));
        localServiceProviders = new CompositionLocalKey(policy, new ServiceProviderFactory(4));
        localImageClient = new CompositionLocalKey(policy, new SerializerSupplier(1));
    }

    public static final void provideValues(final ProvidedValue<?>[] values, final BindingFactory<? super Composer, ? super Integer, Unit> bindingFactory, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(values, "values");
        ComposerImpl restartComposer = composer.startRestartGroup(-1931893121);
        int dirty;
        // When bits 4 to 6 of changed are zero, the content's state is unknown and is compared: 32
        // marks it changed and 16 marks it the same.
        if ((changed & 112) == 0) {
            dirty = (restartComposer.changed(bindingFactory) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        restartComposer.startMovableGroup(-1577758642, values.length);
        for (ProvidedValue<?> value : values) {
            // Any value whose instance changed sets bit 2.
            dirty |= restartComposer.changedInstance(value) ? 4 : 0;
        }
        restartComposer.endMovableGroup(false);
        // Unset value bits count as same (2); the mask 91 then equals 18 only when both values and
        // content are the same (2 + 16) with no other flags, e.g. changed = 0 and nothing changed
        // gives 16 | 2 = 18.
        if ((((dirty & 14) == 0 ? dirty | 2 : dirty) & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The caller's values come first, followed by the foundation local set to null and the
            // material local set to ThemeDefaults.VALUE.
            SpreadBuilder spreadBuilder = new SpreadBuilder(3);
            spreadBuilder.addSpread(values);
            spreadBuilder.add(FoundationLocals.local.provides(null));
            spreadBuilder.add(MaterialLocals.local.provides(ThemeDefaults.VALUE));
            ArrayList list = (ArrayList) spreadBuilder.list;
            LocalProvider.provide((ProvidedValue[]) list.toArray(new ProvidedValue[list.size()]), ComposableLambdas.composableLambda(646019903, new BindingFactory() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer innerComposer = (Composer) obj;
                    // Bits 0, 1 and 3 of the inner flags equal 2 only when nothing changed, so the
                    // content can be skipped.
                    if ((((Number) obj2).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Integer integer = 0;
                        // The content runs with changed flags of 0.
                        bindingFactory.invoke(innerComposer, integer);
                    }
                    return Unit.INSTANCE;
                }
            }, restartComposer), restartComposer, 56);
        }
        RestartScope scope = restartComposer.endRestartGroup();
        // With a restart scope present, its update block re-enters provideValues with the original
        // values, content and flags.
        if (scope != null) {
            scope.updateBlock = new ProvidedValuesContent(values, bindingFactory, changed);
        }
    }
}
