/*
 * Loader whose id, fixed at construction, picks what load returns. Id 0 resolves a SessionService
 * from the current AppComponent with no parameters, passed through e0_2.g. Id 1 returns
 * StaticValues.DEFAULT, and id 2 the color of the default palette. Any other id returns
 * ActionDispatcher.dispatch on the current component. Nothing is cached, so each load repeats its
 * lookup.
 */
package app.setup;

import app.collections.Reflection;

import app.component.AppComponent;

import app.core.Unit;

import app.di.binding.FactoryDefinition;

import app.dispatch.ActionDispatcher;

import app.functions.Loader;

import app.session.SessionService;

import app.values.StaticValues;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.app.KibaApplication;
import com.allevan.lorroren.color.ColorNode;

import java.util.Arrays;

public final class SwitchProvider implements Loader {

    public final int id;

    public SwitchProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object load() {
        switch (this.id) {
            case 0: {
                int index = KibaApplication.INDEX_ZERO;
                return (SessionService) e0_2.g(AppComponent.current().resolve(Reflection.factory.getOrCreateKotlinClass(SessionService.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
            }
            case 1:
                return StaticValues.DEFAULT;
            case 2:
                ColorNode.Companion.getClass();
                return ColorNode.ColorNodeCompanion.defaultColors().palette.color;
            default:
                return ActionDispatcher.dispatch(AppComponent.current());
        }
    }
}
