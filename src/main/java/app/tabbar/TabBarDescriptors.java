package app.tabbar;

import app.analytics.AnalyticsProvider;
import analytics.AnalyticsKey;
import app.enums.EnumSerializers;
import kotlin.jvm.functions.Function0;
import app.norritia.ProjectSwitchingFragment;
import app.reflect.ClassKey;
import kotlin.jvm.internal.Reflection;
import app.serialization.SealedClassSerializer;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction;
import com.allevan.lorroren.tabBar.TabBarData;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

/** Lazily created values, chosen by index. */
public final class TabBarDescriptors implements Function0 {

    /**
     * Selects which value get() builds; any index other than 0 to 4 falls through to the sealed
     * class serializer.
     */
    public final int index;

    public TabBarDescriptors(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so every call builds a new value.
        switch (this.index) {
            case 0:
                // The serial names "embedded" and "routing" are matched by position to
                // NavigationMode.values(), so both arrays need the same order and length.
                return EnumSerializers.create(
                    "com.allevan.lorroren.tabBar.TabBarData.NavigationMode",
                    TabBarData.NavigationMode.values(),
                    new String[]{"embedded", "routing"},
                    new Annotation[][]{null, null}
                );
            case 1:
                return new AnalyticsProvider("firebase");
            case 2:
                // The trailing space is part of the key string and is kept as written.
                return new AnalyticsKey("LorroRen_TabBar_currentTab ");
            case 3:
                return ProjectSwitchingFragment.getRouter();

            case 4:
                return ColorNode.Companion.defaultColors().config.value;

            default:
                // The subclass keys and serializers are paired by position, so both arrays must
                // list the six actions in the same order.
                return new SealedClassSerializer<>(
                    "com.allevan.lorroren.onboarding.pages.OnboardingPageAction",
                    Reflection.getOrCreateKotlinClass(OnboardingPageAction.class),
                    new ClassKey[]{
                        Reflection.getOrCreateKotlinClass(OnboardingPageAction.BluetoothPermission.class),
                        Reflection.getOrCreateKotlinClass(OnboardingPageAction.Complete.class),
                        Reflection.getOrCreateKotlinClass(OnboardingPageAction.Execute.class),
                        Reflection.getOrCreateKotlinClass(OnboardingPageAction.LocationPermission.class),
                        Reflection.getOrCreateKotlinClass(OnboardingPageAction.NotificationPermission.class),
                        Reflection.getOrCreateKotlinClass(OnboardingPageAction.Present.class)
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
