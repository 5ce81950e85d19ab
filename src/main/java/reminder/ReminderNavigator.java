/*
 * Opens the reminder screen for a feature key, either on request or only once per project.
 * showOnce reads a per-project Boolean flag from ProjectSettings. When the flag is unset and an
 * origin fragment is given, it calls showReminder, and it then sets the flag. showReminder
 * resolves the key to a FeatureInfo through the DeepLinkResolver and asks the Router to navigate
 * there.
 */
package reminder;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageResolver;

import kotlin.reflect.KProperty;

import androidx.fragment.app.Fragment;

import di.ComponentProvider;

import app.database.DatabaseFactory;

import app.settings.ProjectSettings;

import theme.Theme;

import com.allevan.lorroren.navigation.route.Router;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;

import navigation.DeepLinkResolver;

public final class ReminderNavigator implements ReminderNavigation {
    public final Router router;
    public final DeepLinkResolver featureInfos;
    public final ComponentProvider<LocalStorageResolver> stateProvider;

    public ReminderNavigator(Router router, DeepLinkResolver featureInfos, ComponentProvider<LocalStorageResolver> stateProvider) {
        this.router = router;
        this.featureInfos = featureInfos;
        this.stateProvider = stateProvider;
    }

    @Override
    public void showOnce(Fragment origin, String featureKey) {
        Object[] args = new Object[0];
        // The settings belong to the project of the LocalStorageResolver fetched from
        // stateProvider on each call.
        ProjectSettings appDatabase = DatabaseFactory.forProject(((LocalStorageResolver) ComponentProvider.get(this.stateProvider, args)).project);
        KProperty<Object>[] properties = ProjectSettings.PROPERTIES;
        KProperty<Object> property = properties[1];
        LocalStorageDelegate reminderFlags = appDatabase.reminderFlags;
        // The flag is set after the first call, so the reminder is shown at most once.
        if (!(Boolean) reminderFlags.getValue(appDatabase, property).state.getValue()) {
            if (origin != null) {
                showReminder(origin, featureKey);
            }
            // The flag is set even when origin is null, so a call without a fragment still uses up
            // the one showing.
            reminderFlags.getValue(appDatabase, properties[1]).set(Boolean.TRUE);
        }
    }

    @Override
    public void showReminder(Fragment origin, String featureKey) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        if (featureKey != null) {
            FeatureInfo resolveFeatureInfo = this.featureInfos.resolveFeatureInfo(featureKey, null);
            // A null featureKey or an unresolved key ends the call without navigating.
            if (resolveFeatureInfo != null) {
                int i = Theme.instance.navigation.presentation();
                this.router.navigate(origin, resolveFeatureInfo, i);
            }
        }
    }
}
