/*
 * Computes one of seven values from a source object captured at construction, with kind choosing
 * the branch. Each branch casts the source to the type it expects, so kind and source must match
 * or a ClassCastException follows. Branches read fragment arguments, move onboarding to the email
 * step, build a screen destination, restore fragment layout data, or look up a dimension or a
 * colour. Nothing is cached, and every call to a() recomputes its value.
 */
package app.ui;

import Bc.a_2;

import Cc.n_2;

import Jc.k_2;

import android.os.Bundle;

import app.lorroren.ColorResolver;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;

import com.allevan.lorroren.color.ColorNode;

import com.allevan.lorroren.interests.InterestsLayoutData;

import com.allevan.lorroren.textstyle.subsystem.TextStyleHolder;

import context.ColorContext;

import core.AppComponent;

import data.KiboSerializable;

import destination.ScreenDestination;

import app.interests2.InterestsFragment;

import onboarding.Onboarding;

import app.registration.Screen;

import app.tabbar2.TabBarFragment;

import theme.Theme;

import ui.DataFragment;

import java.util.ArrayList;

import oc.E_2;

import pc.y_2;

public final class LazyValueProvider implements a_2 {

    /**
     * Any kind outside 0 to 5 takes the default branch, which resolves the subtitle colour for a
     * timeline view holder.
     */
    public final int kind;

    public final Object source;

    public LazyValueProvider(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    // Each kind computes a different value from the captured source object.
    @Override
    public final Object a() {
        Object source = this.source;
        switch (this.kind) {

            case 0:
                n_2.e((GeoMapFragment) source, "this$0");
                Bundle bundle = ((GeoMapFragment) source).A_3;
                String[] array;
                // A missing argument bundle and a missing "permissions" entry both yield an empty
                // array rather than null.
                if (bundle != null && (array = bundle.getStringArray("permissions")) != null) {
                    return array;
                }
                return new String[0];
            case 1:
                Onboarding.Step step = Onboarding.Step.ENTER_EMAIL;
                Onboarding.Companion companion = Onboarding.Companion;
                ((Onboarding) source).showStep(step);
                return E_2.a;
            case 2:
                k_2<Object>[] tabBarDelegates = TabBarFragment.delegates;
                n_2.e((TabBarFragment) source, "this$0");
                // getValue on colorTextStyle runs on each call, so the style reflects the holder's
                // current value.
                return ((TextStyleHolder) ((TabBarFragment) source).colorTextStyle.getValue()).style;
            case 3:
                k_2<Object>[] interestsDelegates = InterestsFragment.delegates;
                n_2.e((InterestsFragment) source, "this$0");

                Screen.ScreenCompanion screenCompanion = Screen.Companion;
                String analyticsName = ((InterestsLayoutData) ((DataFragment) source).getData2()).analytics.name;
                n_2.e(screenCompanion, "<this>");
                n_2.e(analyticsName, "name");
                // The analytics name of the layout data becomes the first argument; for example, a
                // name of "feed" gives new Screen("feed", "interests_picker").
                Screen screen = new Screen(analyticsName, "interests_picker");
                y_2 noParams = y_2.v;
                return new ScreenDestination(screen, noParams);
            case 4:
                n_2.e((DataFragment) source, "this$0");
                // Data already held by the fragment is returned directly; only when it is null
                // does this branch try to restore it from the layout data store.
                KiboSerializable kiboSerializable = ((DataFragment) source).data;
                if (kiboSerializable == null) {
                    Bundle storedArguments = ((DataFragment) source).A_3;
                    if (storedArguments != null) {
                        // Bundle.getInt returns 0 for an absent key, so arguments without this key
                        // still trigger a load with key 0.
                        int layoutDataKey = storedArguments.getInt("FragmentLayoutDataKeyArguments");

                        // The reference to restoreData is passed to load along with the key.
                        DataFragment.LoadDataReference loadDataReference = new DataFragment.LoadDataReference(1, (DataFragment) source, DataFragment.class, "restoreData", "restoreData(Ljava/lang/String;)Lcom/allevan/core/data/KiboSerializable;", 0);
                        kiboSerializable = DataFragment.getLayoutDataStore().load(layoutDataKey, loadDataReference);
                    } else {
                        kiboSerializable = null;
                    }
                    // Missing arguments and a load that finds nothing both end here; the message
                    // names the bundle and the fragment class so the fragment created without
                    // layout data can be identified.
                    if (kiboSerializable == null) {
                        Bundle reportedArguments = ((DataFragment) source).A_3;

                        Class<?> cls = ((DataFragment) source).getClass();
                        StringBuilder message = new StringBuilder("Arguments, ");
                        message.append(reportedArguments);
                        message.append(" from ");
                        message.append(cls);
                        throw new IllegalArgumentException(message.append(" should have an element at key: FragmentLayoutDataKeyArguments").toString());
                    }
                }
                return kiboSerializable;
            case 5:
                n_2.e((TimelineAdapter) source, "this$0");
                // Reads the vertical line width of the event feed in pixels from the host's
                // resources and boxes it as an Integer.
                return Integer.valueOf(((TimelineAdapter) source).host.F().getDimensionPixelSize(R.dimen.event_feed_vertical_line_width));
            default:
                n_2.e((TimelineViewHolder) source, "this$0");
                ColorNode colorNode = Theme.instance.colorTheme.root;
                colorNode.getClass();
                ColorContext colorContext = AppComponent.get();
                ArrayList buildPath = colorNode.buildPath("subtitle");
                ColorNode.Companion.getClass();
                // Builds the path to "subtitle" from the theme's root colour node and resolves it
                // in the app's colour context, passing the root colour of the companion's default
                // colours as the fallback.
                return ColorResolver.resolveColor(colorContext, buildPath, ColorNode.Companion.defaultColors().root.color);
        }
    }
}
