/*
 * Configures the list of the user's activities: a ListInitializer subclass that returns fixed
 * keys, a screen name and analytics labels, plus the feature key under which the list is enabled.
 * Callers read these through the overridden getters, and nothing changes after construction.
 */
package activities;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.lorroren.list.initializer.ListInitializer;
import com.allevan.lorroren.list.initializer.ListLayoutData;
import com.allevan.lorroren.list.initializer.ListMode;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import features.EventFeatures;

public final class ActivitiesListProvider extends ListInitializer {
  public final String providerKey = "ListProvider.Activities";

  public final String screenName = "MyActivities";

  public final String idKey = "activityId";

  public final FeatureKey featureKey;

  public ActivitiesListProvider() {
    Intrinsics.checkNotNullParameter(EventFeatures.Companion, "<this>");
    // activitiesListFeature is a static field, so it is already set when any instance is built,
    // and every provider shares the same FeatureKey object.
    featureKey = activitiesListFeature;
  }

  @Override
  public FeatureKey getFeatureKey() {
    return featureKey;
  }

  @Override
  public ListLayoutData.Analytics getAnalytics(ListMode listMode, String screenName) {
    Intrinsics.checkNotNullParameter(listMode, "listMode");
    Intrinsics.checkNotNullParameter(screenName, "screenName");

    // Uses the screenName argument rather than the field, and ignores listMode, so the analytics
    // depend only on the caller's screen name.
    return new ListLayoutData.Analytics(screenName, "activities_list", "my_activities/add", "my_activities/remove");
  }

  @Override
  public String getScreenName() {
    return screenName;
  }

  @Override
  public String getProviderKey() {
    return providerKey;
  }

  @Override
  public String getIdKey() {
    return idKey;
  }

  public static final class Companion {
  }
  public static final Companion Companion = new Companion();
  public static final FeatureKey activitiesListFeature = new FeatureKey("Event.ActivitiesList", 2);
  // the name the event module registers its feature under
  public static final FeatureKey FEATURE_KEY = activitiesListFeature;

}
