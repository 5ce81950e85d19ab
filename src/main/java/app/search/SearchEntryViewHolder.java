/*
 * Base view holder for search rows. It keeps the row's binding and gives the binding's root to
 * DisposableViewHolder, whose disposables hold the work started by each bind. SubtitleViewHolder
 * implements bind by casting itself to the adapter's TitleSubtitleViewHolder, so any other
 * subclass would fail that cast.
 */
package app.search;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.SearchEntryItemBinding;
import ui2.ViewExtensionsKt;
import app.ui.binding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.allevan.lorroren.search.logic.SearchEntry;

import widgets.DisposableViewHolder;

public abstract class SearchEntryViewHolder extends DisposableViewHolder {
    public final ViewBinding binding;

    public SearchEntryViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        View view = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        this.binding = viewBinding;
    }

    public abstract void bind(SearchEntry.ViewData viewData);

    public static abstract class SubtitleViewHolder<D extends SearchEntry.ViewData> extends SearchEntryViewHolder {
        public SubtitleViewHolder(ViewBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public final void bind(SearchEntry.ViewData viewData) {
            SearchEntryAdapter.TitleSubtitleViewHolder holder = (SearchEntryAdapter.TitleSubtitleViewHolder) this;
            SearchEntry.ViewData.TitleSubtitle titleSubtitle = (SearchEntry.ViewData.TitleSubtitle) viewData;
            SearchEntryItemBinding itemBinding = holder.binding2;
            FrameLayout root = itemBinding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            SearchEntryAdapter adapter = holder.adapter();
            // The debounced handler sends this entry to the adapter's onItemClick; 1000 is the
            // debounce value handed to setDebouncedOnClickListener.
            ViewExtensionsKt.setDebouncedOnClickListener(root, 1000, new SearchClickHandler(0, adapter, titleSubtitle));
            itemBinding.searchItemTitle.setText(titleSubtitle.title);
            Intrinsics.checkNotNullExpressionValue(itemBinding.searchItemSubtitle, "searchItemSubtitle");
            ViewBindings.setTextOrHide(itemBinding.searchItemSubtitle, titleSubtitle.subtitle);
            AppCompatImageView appCompatImageView = itemBinding.searchItemImage;
            // Setting a fixed resource first replaces the previous entry's picture while the new
            // image loads.
            appCompatImageView.setImageResource(17170445);
            // The load runs in the adapter's scope, and its handle goes into disposables so the
            // adapter's onViewRecycled can dispose it.
            this.disposables.add(ViewBindings.loadImageWithDefaults(appCompatImageView, titleSubtitle.image, adapter.scope, false, false, null, 60));
        }
    }
}
