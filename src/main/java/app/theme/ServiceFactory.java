/*
 * Loader whose kind picks what create builds on each call: 0 a Handler on the main looper, 1 an
 * ExecutorConfig named "default", 2 a DeferredCommandKey, 3 a DefaultServicesStarter, 4 the
 * ActionDispatcher for the app component, and any other kind the primary colour value of the
 * default colours. Kinds 0 to 3 build a new object on every call.
 */
package app.theme;

import android.os.Handler;
import android.os.Looper;

import com.allevan.core.deferredcommand.DeferredCommandKey;
import com.allevan.core.services.manager.DefaultServicesStarter;
import com.allevan.core.services.manager.ServicesConfiguration;
import com.allevan.lorroren.color.ColorNode;

import dispatch.ActionDispatcher;

import executors.ExecutorConfig;

import functions.Loader;

import support.AppComponent;

public final class ServiceFactory implements Loader {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                return new Handler(Looper.getMainLooper());
            case 1:
                return new ExecutorConfig("default");
            case 2:
                return new DeferredCommandKey();
            case 3:
                {
                    ServicesConfiguration.Start.Companion companion = ServicesConfiguration.Start.Companion;
                    return new DefaultServicesStarter();
                }
            case 4:
                return ActionDispatcher.from(AppComponent.instance());
            default:
                ColorNode.Companion.getClass();
                return ColorNode.Defaults.defaultColors().primary.value;
        }
    }
}
