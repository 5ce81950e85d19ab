/*
 * Loader whose get builds one of six unrelated values, chosen by the index fixed at construction.
 * The values are the NavigationMode enum serializer, an analytics provider, an analytics key, the
 * project switching router, the default color config value and the OnboardingPageAction sealed
 * serializer. Indexes 0 to 4 are matched exactly; every other index, including negatives, gets the
 * sealed serializer.
 */
package app.tabbar;

import app.analytics.AnalyticsProvider;
import app.analyticskeys.AnalyticsKey;
import app.enums.EnumSerializers;
import app.functions.Loader;
import app.norritia.ProjectSwitchingFragment;
import app.reflect.ClassKey;
import app.collections.Reflection;
import app.serialization.SealedClassSerializer;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction;
import com.allevan.lorroren.tabBar.TabBarData;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

/** Lazily created values, chosen by index. */
public final class TabBarDescriptors implements Loader {

    public final int index;

    public TabBarDescriptors(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // Serial names and the null annotation rows are matched by position to
                // NavigationMode.values(). The first constant is written as "embedded" and the
                // second as "routing", so reordering the enum changes the mapping.
                return EnumSerializers.create(
                    "com.allevan.lorroren.tabBar.TabBarData.NavigationMode",
                    TabBarData.NavigationMode.values(),
                    new String[]{"embedded", "routing"},
                    new Annotation[][]{null, null}
                );
            case 1:
                return new AnalyticsProvider("firebase");
            case 2:
                // Cases 0, 1, 2 and the default create a new object on every call. Cases 3 and 4
                // return whatever the called code returns.
                return new AnalyticsKey("LorroRen_TabBar_currentTab ");
            case 3:
                return ProjectSwitchingFragment.getRouter();

            case 4:
                return ColorNode.Companion.defaultColors().config.value;

            default:
                // Class keys and serializers are parallel arrays: each serializer must belong to
                // the subclass at the same position. Add or reorder subclasses in both arrays
                // together.
                return new SealedClassSerializer<>(
                    "com.allevan.lorroren.onboarding.pages.OnboardingPageAction",
                    Reflection.a.b(OnboardingPageAction.class),
                    new ClassKey[]{
                        Reflection.a.b(OnboardingPageAction.BluetoothPermission.class),
                        Reflection.a.b(OnboardingPageAction.Complete.class),
                        Reflection.a.b(OnboardingPageAction.Execute.class),
                        Reflection.a.b(OnboardingPageAction.LocationPermission.class),
                        Reflection.a.b(OnboardingPageAction.NotificationPermission.class),
                        Reflection.a.b(OnboardingPageAction.Present.class)
                    },
                    new KSerializer[]{
                        OnboardingPageAction.BluetoothPermission.$serializer.INSTANCE,
                        OnboardingPageAction.Complete.$serializer.INSTANCE,
                        OnboardingPageAction.Execute.$serializer.INSTANCE,
                        OnboardingPageAction.LocationPermission.$serializer.INSTANCE,
                        OnboardingPageAction.NotificationPermission.$serializer.INSTANCE,
                        OnboardingPageAction.Present.$serializer.INSTANCE
                    },
                    new Annotation[0]
                );
        }
    }
}
