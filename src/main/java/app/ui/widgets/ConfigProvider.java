/*
 * Produces one of ten unrelated values picked by the fixed kind, running the chosen branch again
 * on every invoke. The values are an action dispatcher, a selected footnote text style, a schedule
 * provider, a serializer for the InterestsAction sealed type, an analytics key or event, a P_2, a
 * 16 dp size in pixels, a translation provider, or the default colour swatch.
 */
package app.ui.widgets;

import A.P_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import app.ui.binding.ViewUtils;

import app.list.ListSettings;

import app.tabbar2.TabBarFragment;

import app.norritia.NorriTiaFragment;

import app.schedule.ScheduleProvider;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.interests.viewmodel.InterestsAction;
import com.allevan.lorroren.textstyle.subsystem.TextStyleKeys;
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import dispatch.ActionDispatcher;

import theme.TextStyles;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;

import di.AppComponent;

public final class ConfigProvider implements Function0 {
    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 8 are explicit; any other value, negative ones included, returns the default
        // colour swatch.
        switch (this.kind) {
            case 0:
                return ActionDispatcher.dispatcherFor(AppComponent.component());
            case 1:
                // reading the property table makes sure TabBarFragment is initialized first
                KProperty<Object>[] stateProperties = TabBarFragment.properties;
                TextStyleSubsystem fonts = TextStyles.instance.fonts;
                // The style is looked up under the key "selected", with footnoteM passed as the
                // second argument.
                return fonts.get("selected", TextStyleKeys.Companion.footnoteM);
            case 2:
                return ScheduleProvider.create();
            case 3:
                // The sealed serializer is given empty subclass and serializer arrays, so it
                // registers no concrete subclasses of InterestsAction.
                return new SealedClassSerializer<>("com.allevan.lorroren.interests.viewmodel.InterestsAction", Reflection.getOrCreateKotlinClass(InterestsAction.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            case 4:
                return new AnalyticsKey("item_id");
            case 5:
                return new AnalyticsEvent("fan_scan/checkin_failure");
            case 6:
                // reading the property table makes sure ListSettings is initialized first
                KProperty<Object>[] stateProperties2 = ListSettings.properties;
                return new P_2(0, 0);
            case 7:
                // dpToPx is handed 16 as a dp count, and its pixel result is returned.
                return ViewUtils.dpToPx(16);
            case 8:
                return NorriTiaFragment.getTranslationProvider();
            default:
                return ColorNode.ColorNodeCompanion.defaultColors().swatch.value;
        }
    }
}
