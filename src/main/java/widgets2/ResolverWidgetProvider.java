/*
 * Serves widgets from a dependency container in which each Widget is bound under its widget key.
 * Every lookup resolves that binding with an empty parameter list and delegates to the widget.
 * createWidget, getWidgetView and getWidgetDetails each resolve one key and throw
 * WidgetNotFoundException when the resolved value is null. getWidgetKeys finds every Widget
 * binding, resolves each one and collects the key each widget reports.
 */
package widgets2;

import android.content.Context;

import app.di.container.BindingKey;

import kotlin.reflect.KClass;

import classqueries.ClassKeyQuery;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import scope.ComponentContext;

import registry.FactoryDefinition;

import java.util.ArrayList;

import model.SerializableModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import widgetdefs.Widget;

import widgetkit.WidgetErrors;
import widgetkit.WidgetView;

import widgetmodel.IndexedViewModel;

public final class ResolverWidgetProvider implements WidgetProvider {
    public final ComponentContext resolver;

    public ResolverWidgetProvider(ComponentContext resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.resolver = resolver;
    }

    @Override
    public final IndexedViewModel createWidget(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo, String screenName, Fragment origin) throws WidgetNotFoundException, WidgetErrors.LoadFailure, WidgetErrors.ParseFailure, WidgetErrors.ConfigFailure {
        Intrinsics.checkNotNullParameter(widgetInfo, "widgetInfo");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(origin, "origin");
        // resolve returns a holder whose value is null when nothing is bound under the key, which
        // leads to the throw below.
        Widget widget = (Widget) this.resolver.resolve(Reflection.getOrCreateKotlinClass(Widget.class), widgetInfo.key, new FactoryDefinition(new Object[0])).value;
        if (widget != null) {
            return widget.createViewModel(widgetInfo.params, screenName, origin);
        }
        throw new WidgetNotFoundException(widgetInfo.key);
    }

    @Override
    public final ArrayList getWidgetKeys() {
        KClass widgetClass = Reflection.getOrCreateKotlinClass(Widget.class);
        ClassKeyQuery query = new ClassKeyQuery(widgetClass, 1);
        ComponentContext componentContext = this.resolver;
        // The query asks the container for every binding of the Widget class, not for one key.
        Iterable bindings = componentContext.findBindings(query);
        ArrayList<Widget> widgets = new ArrayList<>();
        // Each binding is resolved by its own class and tag, so every matching binding yields one
        // list entry.
        for (BindingKey binding : (Iterable<BindingKey>) bindings) {
            KClass type = binding.klass;
            FactoryDefinition parameters = new FactoryDefinition(new Object[0]);
            widgets.add((Widget) e0_2.g(componentContext.resolve(type, binding.tag, parameters)));
        }
        // The initial capacity is widgets.size(), because widgets is a Collection; the default of
        // 10 does not apply here.
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(widgets, 10));
        for (Widget widget : widgets) {
            keys.add(widget.getKey());
        }
        return keys;
    }

    @Override
    public final WidgetView<?> getWidgetView(WidgetCollectionConfiguration.Instance.WidgetKey key, Context context) {
        // getWidgetView declares no checked exceptions, so the try block lets it throw
        // WidgetNotFoundException regardless.
        try {
            Widget widget = (Widget) this.resolver.resolve(Reflection.getOrCreateKotlinClass(Widget.class), key, new FactoryDefinition(new Object[0])).value;
            if (widget != null) {
                return widget.createView(context);
            }
            throw new WidgetNotFoundException(key);
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the outer throw exists only so the compiler sees the
            // block end. The caller receives the original throwable, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SerializableModel<?> getWidgetDetails(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo) throws WidgetNotFoundException, WidgetErrors.LoadFailure, WidgetErrors.ParseFailure, WidgetErrors.ConfigFailure {
        Widget widget = (Widget) this.resolver.resolve(Reflection.getOrCreateKotlinClass(Widget.class), widgetInfo.key, new FactoryDefinition(new Object[0])).value;
        if (widget != null) {
            return widget.createDetails(widgetInfo.params);
        }
        throw new WidgetNotFoundException(widgetInfo.key);
    }

    // Rethrows a checked throwable unchanged from a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at run time, and the throwable is rethrown
        // as it is.
        throw (T) thrown;
    }
}
