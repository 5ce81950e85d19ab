/*
 * Zero-argument factory whose caseIndex selects one of nine unrelated computations over thisRef,
 * each casting thisRef to the type its case expects. The results include page ids from fragment
 * layout data, a content key, a filtering snapshot, a font size, a list UI client, a resolved
 * colour, a polymorphic serial descriptor, or the running of a stored function. Indices 0 to 7 are
 * explicit, and any other index runs the stored function. A thisRef of the wrong type for its
 * index fails with ClassCastException.
 */
package app.onboarding;

import app.content3.ContentRepository;
import app.installation.ContentKeys;
import app.installation.InstallationInfo;
import app.pageid.PageIdProvider;
import app.norritia.NorriTiaFragment;
import ui.DataFragment;

import callbacks.ScreenCallback;

import app.lorroren.ColorResolver;

import com.allevan.core.content.manager.Content;
import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.list.viewmodel.ListReducer;
import com.allevan.lorroren.lists.ListViewModel;
import com.allevan.lorroren.multiproject.NorriTiaLayoutData;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;
import com.allevan.lorroren.textstyle.subsystem.TextStyles;
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginOnboardingLayoutData;

import component.ComponentLookup;

import container.DependencyContainer;

import core.AppComponent;

import filtered.FilteredListFragment;

import java.util.ArrayList;

import kotlinbase.NoWhenBranchMatchedException;
import kotlinbase.Unit;

import kotlinfunctions.Function0;

import app.collections.Intrinsics;

import kotlinreflect.KClass;
import kotlinreflect.KProperty;

import kotlinx.serialization.descriptors.SerialDescriptor;

import listfragment.BaseListFragment;

import listscreen.ListScreenFragment;

import pc.o_2;

import serialdescriptors.ContextDescriptor;
import serialdescriptors.PolymorphicKind;
import serialdescriptors.SerialDescriptorImpl;
import serialdescriptors.SerialDescriptorsKt;

import serializers.PolymorphicSerializer;

import timelinecolors.TimelineColors;

public final class ResourceFactory implements Function0 {
    public final int caseIndex;
    public final Object thisRef;

    public ResourceFactory(Object obj, int i) {
        this.caseIndex = i;
        this.thisRef = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                CalrerelLoginFragment.Companion companion = CalrerelLoginFragment.Companion;
                DataFragment fragment = (CalrerelLoginFragment) this.thisRef;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Assumes the fragment's layout data is login onboarding data; the page id is
                // returned as is, with no fallback.
                return ((CalrerelLoginOnboardingLayoutData) fragment.getLayoutData()).onboardingPage.pageId;
            }
            case 1: {
                InstallationInfo info = (InstallationInfo) this.thisRef;
                Intrinsics.checkNotNullParameter(info, "this$0");
                Object[] objArr = new Object[0];
                // Resolves the content repository with an empty argument array and asks it for its
                // default content.
                Content content = ((ContentRepository) ComponentLookup.resolve(info.contentRepository, objArr)).getDefault();
                if (content != null) {
                    String key = ContentKeys.buildKey(content);
                    if (key != null) {
                        return key;
                    }
                }
                // Fallback when there is no default content or no key can be built from it.
                return "unavailable";
            }
            case 2: {
                int defaultIndex = FilteredListFragment.defaultIndex;
                BaseListFragment listFragment = (FilteredListFragment) this.thisRef;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                ListViewModel.SavedFiltering savedFiltering = listFragment.savedFiltering;
                // Falls back to DEFAULT when no filtering was saved or the saved filtering has no
                // mode, so the array passed on always holds a mode next to the selected filters.
                FilteringHandler.Mode mode = savedFiltering != null ? savedFiltering.mode : null;
                if (mode == null) {
                    mode = FilteringHandler.Mode.DEFAULT;
                }
                return o_2.n(new Object[]{mode, listFragment.selectedFilters()});
            }
            case 3: {
                TextStyles.Style style = (TextStyles.Style) this.thisRef;
                Intrinsics.checkNotNullParameter(style, "this$0");
                // Sizes depend on the enum's declaration order, so reordering the TextStyles.Style
                // constants changes every size below.
                int ordinal = style.ordinal();
                // Font size for each text style
                float size = 18.0F;
                // Ordinals 4 and 9 keep the 18 set above, and any ordinal above 17 throws, so a
                // new style constant needs a branch here. For example, ordinal 8 gives 12 and
                // ordinal 15 gives 14.
                switch (ordinal) {
                    case 0:
                        size = 34.0F;
                        break;
                    case 1:
                        size = 28.0F;
                        break;
                    case 2:
                        size = 24.0F;
                        break;
                    case 3:
                        size = 20.0F;
                        break;
                    case 4:
                    case 9:
                        break;
                    case 5:
                    case 8:
                    case 13:
                        size = 12.0F;
                        break;
                    case 6:
                    case 10:
                        size = 16.0F;
                        break;
                    case 7:
                    case 11:
                        size = 15.0F;
                        break;
                    case 12:
                    case 14:
                    case 15:
                        size = 14.0F;
                        break;
                    case 16:
                    case 17:
                        size = 10.0F;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Returned as a boxed Float, since invoke returns Object.
                return size;
            }
            case 4: {
                KProperty<Object>[] properties = ListScreenFragment.delegatedProperties;
                ListScreenFragment screenFragment = (ListScreenFragment) this.thisRef;
                Intrinsics.checkNotNullParameter(screenFragment, "this$0");
                // Builds a new UiClient on every call, wrapping a ScreenCallback made from the
                // fragment and the value 2.
                return new ListReducer.UiClient(new ScreenCallback(screenFragment, 2));
            }
            case 5: {
                Intrinsics.checkNotNullParameter((TimelineViewHolder) this.thisRef, "this$0");
                ColorNode colorNode = TimelineColors.INSTANCE.cell.colors;
                colorNode.getClass();
                DependencyContainer container = AppComponent.scope();
                // Path to the title colour inside the timeline cell colour node; the default title
                // text colour is passed to the resolver alongside it.
                ArrayList buildPath = colorNode.buildPath("title");
                ColorNode.Companion.getClass();
                return ColorResolver.resolveColor(container, buildPath, ColorNode.Companion.defaultColors().text.title);
            }
            case 6: {
                KProperty<Object>[] properties = NorriTiaFragment.delegatedProperties;
                NorriTiaFragment switcherFragment = (NorriTiaFragment) this.thisRef;
                Intrinsics.checkNotNullParameter(switcherFragment, "this$0");
                OnboardingPageLayoutData page = ((NorriTiaLayoutData) switcherFragment.getLayoutData()).onboardingPage;
                // Returns the onboarding page id. If the layout data has no page, or the page has
                // no id, it throws the missing-page-id error built for this fragment.
                if (page != null) {
                    String str = page.pageId;
                    if (str != null) {
                        return str;
                    }
                }
                throw PageIdProvider.DefaultImpls.missingPageIdException(switcherFragment);
            }
            case 7: {
                PolymorphicSerializer serializer = (PolymorphicSerializer) this.thisRef;
                Intrinsics.checkNotNullParameter(serializer, "this$0");
                // Builds an open polymorphic descriptor with no element descriptors, its contents
                // supplied by an IndexedLambda over this serializer. It then ties that descriptor
                // to the serializer's base class as context.
                SerialDescriptorImpl descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new IndexedLambda(serializer, 3));
                KClass baseClass = serializer.baseClass;
                Intrinsics.checkNotNullParameter(baseClass, "context");
                return new ContextDescriptor(descriptor, baseClass);
            }
            default: {
                // Any index other than 0 to 7 lands here. thisRef must be a function, which runs
                // once per call, and Unit is returned.
                Function0 function = (Function0) this.thisRef;
                Intrinsics.checkNotNullParameter(function, "$it");
                function.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
