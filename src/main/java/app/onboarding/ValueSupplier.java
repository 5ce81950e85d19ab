/*
 * Bundles five no-argument callbacks behind one Loader; the id passed to the constructor picks the
 * branch, and the captured target is cast to the type that branch needs. Case 0 chooses the first
 * onboarding step from project settings. Case 1 builds a database for the project resolved from a
 * module's scope. Case 2 resolves the subtitle color, and case 3 delegates to
 * ProjectSwitchingFragment.provideState. Every other id builds the filter state for an activities
 * list. Only case 0 returns Unit; the others return the value they compute.
 */
package app.onboarding;

import app.collections.Intrinsics;

import app.installation.UserInfo;
import app.installation.LocalStorageResolver;

import database.DatabaseFactory;

import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;
import com.allevan.lorroren.color.ColorProvider;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.lists.ListViewModel;

import java.util.Map;

import core.Unit;

import functions.Loader;

import config.ProjectConfig;

import projects.ProjectModule;

import injection.Injector;

import theme.Theme;

import components.AppComponent;

import app.lorroren.ColorResolver;

import app.norritia.ProjectSwitchingFragment;

import activities2.ActivitiesListFragment;

import lists.ListFactory;

public final class ValueSupplier implements Loader {
    public final int id;
    public final Object target;

    public ValueSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The id selects which of the bundled callbacks runs.
        switch (this.id) {
            case 0:
                OnboardingFragment.Companion companion = OnboardingFragment.Companion;
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
                // Resolves the project from the fragment's LocalStorageResolver, then reads that
                // project's config settings as a string map for the lookup below.
                Map<String, String> settings = ProjectConfig.forProject(((LocalStorageResolver) onboardingFragment.viewModel.getValue()).project).getConfig().settings.asMap();
                UserInfo userInfo = UserInfo.PELVALIA;
                // The project config decides the first step: without a "calrerel" setting the user
                // enters an email, otherwise the email-sent step is shown.
                if (settings.get("calrerel") == null) {
                    onboardingFragment.showStep(OnboardingFragment.OnboardingStep.ENTER_EMAIL);
                } else {
                    onboardingFragment.showStep(OnboardingFragment.OnboardingStep.EMAIL_SENT);
                }
                return Unit.INSTANCE;
            case 1:
                ProjectModule projectModule = (ProjectModule) this.target;
                Intrinsics.checkNotNullParameter(projectModule, "this$0");
                Object[] args = new Object[0];
                // Injector.get is called on the module's scope with an empty argument array, and
                // the database is created for the project of the resolved LocalStorageResolver.
                return DatabaseFactory.create(((LocalStorageResolver) Injector.get(projectModule.scope, args)).project);
            case 2:
                TimelineViewHolder timelineViewHolder = (TimelineViewHolder) this.target;
                Intrinsics.checkNotNullParameter(timelineViewHolder, "this$0");
                ColorProvider colors = Theme.shared.colors.provider;
                colors.getClass();
                // Resolves the "subtitle" colors against the app color context, passing the
                // default palette's fallback color as the third argument.
                return ColorResolver.resolveColor(AppComponent.getColorContext(), colors.getColors("subtitle"), ColorProvider.Companion.getDefault().palette.fallback);
            case 3:
                ProjectSwitchingFragment projectSwitchingFragment = (ProjectSwitchingFragment) this.target;
                return ProjectSwitchingFragment.provideState(projectSwitchingFragment);
            default:
                int i = ActivitiesListFragment.STABLE;
                ActivitiesListFragment activitiesListFragment = (ActivitiesListFragment) this.target;
                Intrinsics.checkNotNullParameter(activitiesListFragment, "this$0");
                ListViewModel.SavedFiltering savedFiltering = activitiesListFragment.savedFiltering;
                // A missing saved filtering and a null mode both fall back to DEFAULT below, so
                // the first element of the returned list is never null.
                FilteringHandler.Mode mode = savedFiltering != null ? savedFiltering.mode : null;
                if (mode == null) {
                    mode = FilteringHandler.Mode.DEFAULT;
                }
                // Returns a two-element list: the mode first, then the fragment's current filters.
                return ListFactory.listOf(new Object[]{mode, activitiesListFragment.getFilters()});
        }
    }
}
