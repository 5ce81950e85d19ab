/*
 * Defines how widgets are looked up by key. It can build a widget's view model for a named screen
 * from a fragment, list every available widget key, build a widget's detail model, or create its
 * view for a context. The two methods taking a WidgetInfo declare WidgetNotFoundException and the
 * widget load, parse and config failures. getWidgetView declares no checked exceptions, and
 * getWidgetKeys returns a raw ArrayList.
 */
package widgets2;

import android.content.Context;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import java.util.ArrayList;

import model.SerializableModel;

import androidx.fragment.app.Fragment;

import widgetkit.WidgetErrors;
import widgetkit.WidgetView;

import widgetmodel.IndexedViewModel;

public interface WidgetProvider {
    IndexedViewModel createWidget(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo, String screenName, Fragment fragment) throws WidgetNotFoundException, WidgetErrors.LoadFailure, WidgetErrors.ParseFailure, WidgetErrors.ConfigFailure;

    ArrayList getWidgetKeys();

    SerializableModel<?> getWidgetDetails(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo) throws WidgetNotFoundException, WidgetErrors.LoadFailure, WidgetErrors.ParseFailure, WidgetErrors.ConfigFailure;

    WidgetView<?> getWidgetView(WidgetCollectionConfiguration.Instance.WidgetKey widgetKey, Context context);
}
