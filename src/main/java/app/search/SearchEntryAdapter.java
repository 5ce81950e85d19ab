/*
 * RecyclerView list adapter for search results. It diffs each submitted list with
 * SearchEntryDiffCallback, maps TitleSubtitle entries to view type 1, and inflates and styles a
 * card row for that type. Entries are bound through SearchEntryViewHolder, and a holder's
 * disposables are released when it is recycled. Holders read the click callback, coroutine scope
 * and strokeVisible flag from the enclosing adapter instance, so all rows share them.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import app.lorroren.ColorResolver;
import scope.ComponentContext;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.databinding.SearchEntryItemBinding;
import kotlin.jvm.functions.Function1;
import di.AppComponent;
import androidx.viewbinding.ViewBindings;
import app.theme.ThemeConfig;
import app.typography.TextViewStyler;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ColorScheme;
import com.allevan.lorroren.search.logic.SearchEntry;
import com.allevan.lorroren.textstyle.subsystem.TextStyleDefaults;
import com.allevan.lorroren.textstyle.subsystem.TextStyleProvider;

import java.util.ArrayList;

public final class SearchEntryAdapter extends ListAdapter {
    public static final SearchAdapterCompanion Companion = new SearchAdapterCompanion();
    /**
     * Receives the clicked entry from the SearchClickHandler that each bind installs on the row.
     */
    public final Function1<SearchEntry.ViewData, Unit> onItemClick;
    /**
     * Passed to every image load that bind starts.
     */
    public final CoroutineScope scope;
    /**
     * Read once when each holder is created: false hides the card, true shows it.
     */
    public final boolean strokeVisible;

    public static final class SearchAdapterCompanion {
    }

    /**
     * The callback parameter becomes onItemClick, and the lifecycle scope is kept as a plain
     * CoroutineScope.
     */
    public SearchEntryAdapter(boolean z, Function1 scheduleCallback, LifecycleCoroutineScope lifecycleScope) {
        super(new SearchEntryDiffCallback());
        this.strokeVisible = z;
        this.onItemClick = scheduleCallback;
        this.scope = lifecycleScope;
    }

    @Override
    public final int getItemViewType(int i) {
        // Any item that is not a TitleSubtitle throws NoWhenBranchMatchedException, so a list
        // holding other ViewData kinds fails as soon as RecyclerView asks for its view type.
        Object item = getItem(i);
        if (item instanceof SearchEntry.ViewData.TitleSubtitle) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        SearchEntryViewHolder searchEntryViewHolder = (SearchEntryViewHolder) viewHolder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        searchEntryViewHolder.bind((SearchEntry.ViewData) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // Only view type 1 is built; any other value throws IllegalArgumentException.
        if (i == 1) {
            View view = from.inflate(2131427507, viewGroup, false);
            // missingId is moved forward before each of the four child lookups, so when one
            // returns null the thrown message names that view. For example, if the card is found
            // but the image is not, missingId still holds the image's ID when control reaches the
            // throw.
            int missingId = 2131230885;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, 2131230885);
            if (card != null) {
                missingId = 2131231439;
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131231439);
                if (image != null) {
                    missingId = 2131231440;
                    MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131231440);
                    if (subtitleView != null) {
                        missingId = 2131231441;
                        MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131231441);
                        if (titleView != null) {
                            return new TitleSubtitleViewHolder(new SearchEntryItemBinding((FrameLayout) view, card, image, subtitleView, titleView));
                        }
                    }
                }
            }
            // getResourceName turns the numeric ID into its resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        throw new IllegalArgumentException("Unknown viewType");
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Disposes what the holder collected during bind, including the image load, before the
        // holder is reused.
        SearchEntryViewHolder holder = (SearchEntryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.disposeAll();
    }

    /**
     * Holder for view type 1. All colors, text styles and card visibility are set once in this
     * constructor, while the item's content is set on each bind inherited from SubtitleViewHolder.
     */
    public final class TitleSubtitleViewHolder extends SearchEntryViewHolder.SubtitleViewHolder<SearchEntry.ViewData.TitleSubtitle> {
        /**
         * Kept with its concrete binding type so bind can reach the title, subtitle, image and
         * card views.
         */
        public final SearchEntryItemBinding binding2;

        public TitleSubtitleViewHolder(SearchEntryItemBinding itemBinding) {
            super(itemBinding);
            this.binding2 = itemBinding;
            ColorScheme.Search.Item colors = ColorScheme.search.item;
            // The drawable's own color (-1, opaque white) is tinted by the color state list of the
            // scheme's background node.
            ColorDrawable colorDrawable = new ColorDrawable(-1);
            colorDrawable.setTintList(colors.background.toColorStateList());
            itemBinding.rootView.setBackground(colorDrawable);
            ComponentContext colorRepository = AppComponent.colorRepository();
            ArrayList nameKeys = colors.keysFor("name");
            // Each color is resolved from the repository with the scheme's keys for its role, and
            // a ColorNode default color is passed as the third argument.
            int titleColor = ColorResolver.resolve(colorRepository, nameKeys, ColorNode.Companion.getDefaultColors().text.primary);
            TextView title = itemBinding.searchItemTitle;
            title.setTextColor(titleColor);
            ThemeConfig.SearchTheme searchTheme = ThemeConfig.search;
            TextStyleProvider nameStyles = searchTheme.textStyles;
            // Text styles are fetched by role name, with a TextStyleDefaults style passed
            // alongside.
            TextViewStyler.applyStyle(title, nameStyles.get("name", TextStyleDefaults.Style.headlineM));
            int subtitleColor = ColorResolver.resolve(AppComponent.colorRepository(), colors.keysFor("subtitle"), ColorNode.Companion.getDefaultColors().text.tertiary);
            TextView subtitle = itemBinding.searchItemSubtitle;
            subtitle.setTextColor(subtitleColor);
            TextStyleProvider subtitleStyles = searchTheme.textStyles;
            TextViewStyler.applyStyle(subtitle, subtitleStyles.get("subtitle", TextStyleDefaults.Style.bodyXS));
            ColorNode border = colors.border;
            int strokeColor = ColorResolver.resolve(AppComponent.colorRepository(), border.keysFor("stroke"), ColorNode.Companion.getDefaultColors().border.colorInt);
            MaterialCardView card = itemBinding.searchItemCard;
            card.setStrokeColor(strokeColor);
            // 8 is View.GONE and 0 is View.VISIBLE, so a false flag takes the card out of the
            // layout entirely, not just out of sight.
            card.setVisibility(!SearchEntryAdapter.this.strokeVisible ? 8 : 0);
        }

        /**
         * Lets the shared bind in SubtitleViewHolder reach the enclosing adapter's callback and
         * scope.
         */
        SearchEntryAdapter adapter() {
            return SearchEntryAdapter.this;
        }
    }
}
