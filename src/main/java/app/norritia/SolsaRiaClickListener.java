/*
 * When the view model's selected tag differs from the current project tag, the click first points
 * the fragment's page-id host at the onboarding page, if there is one. It then looks up the layout
 * project whose content project equals the selected tag. That project's name, dates, image,
 * project tag and OTA API URL are copied into ProjectSwitchingData, turned into JSON and presented
 * as the project-switching feature through the fragment's router. A click while the current
 * project is still selected does nothing.
 */
package app.norritia;

import kotlin.jvm.internal.Intrinsics;
import app.onboarding2.ProjectSwitchingFeature;
import app.pageid.PageIdProvider;
import selection.TagSelectionViewModel;

import android.view.View;


import com.allevan.lorroren.multiproject.NorriTiaLayoutData;
import com.allevan.lorroren.multiproject.ProjectSwitchingData;
import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.route.Navigator;
import com.allevan.lorroren.navigation.route.Route;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlinx.serialization.json.JsonElement;

public final class SolsaRiaClickListener implements View.OnClickListener
{
    /**
     * Fragment that supplies the view model, the layout data, the page-id host and the router.
     */
    public final NorriTiaFragment owner;

    public SolsaRiaClickListener(NorriTiaFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        NorriTiaFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TagSelectionViewModel value = this$0.getViewModel();
        // Only switch when a project other than the current one is selected
        if (!Intrinsics.areEqual(value.projectTagProvider.current(), value.selectedTag)) {
            OnboardingPageLayoutData pageLayoutData = ((NorriTiaLayoutData)this$0.getData2()).onboardingPageLayoutData;
            // The page step is skipped when the layout has no onboarding page data or the fragment
            // yields no page-id host; navigation still follows.
            if (pageLayoutData != null) {
                PageIdProvider.PageIdHost pageIdHost = PageIdProvider.PageIdProviderKt.toPageIdHost(this$0);
                if (pageIdHost != null) {
                    String pageId = pageLayoutData.pageId;
                    pageIdHost.setPage(pageId, true);
                }
            }
            // Linear search; if several projects share the tag, the first one wins.
            Iterator iterator = ((Iterable)((NorriTiaLayoutData)this$0.getData2()).projects).iterator();
            Object match = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                NorriTiaLayoutData.Project candidate = (NorriTiaLayoutData.Project)next;
                if (Intrinsics.areEqual(candidate.content.project, value.selectedTag)) {
                    match = next;
                    break;
                }
            }
            NorriTiaLayoutData.Project found = (NorriTiaLayoutData.Project)match;
            // If no project matches the selected tag, this throws, so the selected tag must come
            // from this layout's project list.
            if (found == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            NorriTiaLayoutData.Project project = found;
            NorriTiaLayoutData.Project.ProjectDate projectDate = project.date;
            // A missing date becomes a date object with null start and end, not a null date.
            String start = projectDate != null ? projectDate.start : null;
            NorriTiaLayoutData.Project.ProjectDate projectDate1 = project.date;
            String end = projectDate1 != null ? projectDate1.end : null;
            ProjectSwitchingData.Project.ProjectDate date = new ProjectSwitchingData.Project.ProjectDate(start, end);
            NorriTiaLayoutData.Project.Content content = project.content;
            String project1 = content.project;
            String otaApiUrl = content.otaApiUrl;
            ProjectSwitchingData.Project.Content newContent = new ProjectSwitchingData.Project.Content(project1, otaApiUrl);
            ProjectSwitchingData.Project.Content projectContent = newContent;
            String image = project.image;
            String name = project.getName();
            ProjectSwitchingData.Project project1Switching = new ProjectSwitchingData.Project(name, date, image, projectContent);
            ProjectSwitchingData.Analytics analytics = new ProjectSwitchingData.Analytics();
            // The analytics part is a default instance, and the third field is left null.
            ProjectSwitchingData data = new ProjectSwitchingData(project1Switching, analytics, null);
            ProjectSwitchingFeature.Companion.getClass();
            FeatureKey featureKey = ProjectSwitchingFeature.featureKey;
            // The payload travels as a JSON element paired with the project-switching feature key.
            JsonElement element = data.toJsonElement();
            FeatureInfo featureInfo = new FeatureInfo(featureKey, element, null);
            // Presented through the fragment's router, with the fragment itself passed to
            // navigate.
            Route.Present route = new Route.Present(featureInfo);
            ((Navigator)this$0.getRouter()).navigate(route, this$0);
        }
    }
}
