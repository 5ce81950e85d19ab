/*
 * Holds the state of a tag picker. The selected tag starts as the project tag provider's current
 * tag and changes only through setSelectedTag. items must be assigned before getItems is read;
 * otherwise getItems throws.
 */
package selection;

import androidx.lifecycle.ViewModel;

import java.util.List;

import norritia.NorriTiaContract;

import app.content3.ProjectTagProvider;

import kotlin.jvm.internal.Intrinsics;

import app.timezone.TimeZoneProvider;

public final class TagSelectionViewModel extends ViewModel implements NorriTiaContract.TagSelection {
    public List<? extends NorriTiaContract.TagItem> items;
    public final ProjectTagProvider projectTagProvider;
    public final TimeZoneProvider timezoneProvider;
    public String selectedTag;

    public TagSelectionViewModel(ProjectTagProvider tagProvider, TimeZoneProvider timezoneProvider) {
        Intrinsics.checkNotNullParameter(tagProvider, "projectTagProvider");
        Intrinsics.checkNotNullParameter(timezoneProvider, "timezoneProvider");
        this.projectTagProvider = tagProvider;
        this.timezoneProvider = timezoneProvider;
        // The provider's tag is read only here; setSelectedTag later replaces just this field.
        this.selectedTag = tagProvider.getTag();
    }

    @Override
    public final List<NorriTiaContract.TagItem> getItems() {
        List<? extends NorriTiaContract.TagItem> list = this.items;
        if (list != null) {
            return (List<NorriTiaContract.TagItem>) list;
        }
        // This call always throws, so the following throw null is never reached; it exists only to
        // end the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    @Override
    public final String getSelectedTag() {
        return this.selectedTag;
    }

    @Override
    public final void setSelectedTag(String tag) {
        this.selectedTag = tag;
    }
}
