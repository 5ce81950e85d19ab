/*
 * Loader whose kind picks what create returns: 0 a new TextStyleBodyFactory, 1 an AnalyticsKey for
 * "uri", 2 DefaultValues.DEFAULT, 3 the secondary colour value of the default colours, and any
 * other kind the ActionDispatcher for the app component. ProvidedValues uses kind 0 as the default
 * for its text style local.
 */
package app.theme;

import app.list.ListState;

import functions.Loader;

import support.AppComponent;

import reflect.StateProperty;

import defaults.DefaultValues;

import analytics.AnalyticsKey;

import com.allevan.lorroren.color.ColorNode;

import dispatch.ActionDispatcher;

public final class SwitchFactory implements Loader {
    public final int kind;

    public SwitchFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                return new TextStyleBodyFactory();
            case 1:
                return new AnalyticsKey("uri");
            case 2:
                {
                    StateProperty<Object>[] properties = ListState.delegatedProperties;
                    return DefaultValues.DEFAULT;
                }
            case 3:
                {
                    ColorNode.Companion.getClass();
                    return ColorNode.Defaults.defaultColors().secondary.value;
                }
            default:
                return ActionDispatcher.from(AppComponent.instance());
        }
    }
}
