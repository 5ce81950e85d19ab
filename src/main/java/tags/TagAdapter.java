/*
 * Shows a list of tags as card pills in a RecyclerView. Each holder is built once, with its
 * border, background and label colors resolved from the pill color scheme and a label text style
 * applied. Binding only replaces the label text with the tag name passed through a TextTranslator
 * that is resolved lazily from the app component scope. TagDiffCallback decides which rows change
 * when a new list is submitted.
 */
package tags;

import app.ui.viewbinding.MaterialCardTextBinding;

import di.AppComponent;

import strings.LocalizedStrings;

import scope.ComponentContext;

import app.lorroren.ColorResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.translation.TextTranslator;

import tagstyles.TagTextStyles;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.tags.DisplayableTag;
import com.allevan.lorroren.textstyle.subsystem.TextStyleCatalog;
import com.allevan.lorroren.textstyle.subsystem.TextStyleScheme;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.ActionDispatcher;

public final class TagAdapter extends ListAdapter {
    /**
     * Computed on the first getValue through TagTypefaceProvider and cast to TextTranslator on
     * every bind; a Kotlin lazy runs its initializer only once.
     */
    public final Lazy typeface;
    public final TagColorScheme tagColors;

    public TagAdapter(TagColorScheme tagColorScheme) {
        super(new TagDiffCallback());
        Intrinsics.checkNotNullParameter(tagColorScheme, "tagColor");
        this.tagColors = tagColorScheme;
        // Unit and the empty array are handed through to the component lookup as its second
        // argument and its factory arguments.
        this.typeface = LazyKt.lazy(new TagTypefaceProvider(AppComponent.scope(), Unit.INSTANCE, new Object[0]));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
        Object obj = getItem(i);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");
        DisplayableTag displayableTag = (DisplayableTag) obj;
        // Only the text changes per bind; colors and style stay as they were set when the holder
        // was created, because they do not depend on the tag.
        tagViewHolder.binding.titleText.setText(LocalizedStrings.translate((TextTranslator) this.typeface.getValue(), displayableTag.name));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without a parent and left unattached, so RecyclerView does the attaching; the
        // root view must be a MaterialCardView for the cast below.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427517, (ViewGroup) null, false);
        MaterialCardView materialCardView = (MaterialCardView) view;
        // The title view is required; if it is absent, the thrown error names that id's resource.
        AppCompatTextView appCompatTextView = (AppCompatTextView) LocalizedStrings.findChildViewById(view, 2131231616);
        if (appCompatTextView == null) {
            String resourceName = view.getResources().getResourceName(2131231616);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        MaterialCardTextBinding materialCardTextBinding = new MaterialCardTextBinding(materialCardView, materialCardView, appCompatTextView);
        TagColorScheme tagColorScheme = this.tagColors;
        ColorNode colorNode = tagColorScheme.pillScheme;
        colorNode.getClass();
        ComponentContext componentScope = AppComponent.scope();
        // Each color is resolved from a path built under the pill scheme, falling back to the
        // matching color of the default palette: "border" for the stroke, "background" for the
        // tint and "label" for the text.
        ArrayList borderPath = colorNode.buildPath("border");
        ColorNode.Companion.getClass();
        materialCardView.setStrokeColor(ColorResolver.resolveColor(componentScope, borderPath, ColorNode.Companion.defaultColors().border.colorInt));
        ColorNode colorNode2 = tagColorScheme.pillScheme;
        colorNode2.getClass();
        materialCardView.setBackgroundTintList(ColorStateList.valueOf(ColorResolver.resolveColor(AppComponent.scope(), colorNode2.buildPath("background"), ColorNode.Companion.defaultColors().background.colorInt)));
        appCompatTextView.setTextColor(ColorResolver.resolveColor(AppComponent.scope(), colorNode2.buildPath("label"), ColorNode.Companion.defaultColors().label.colorInt));
        TextStyleScheme textStyleScheme = TagTextStyles.scheme;
        textStyleScheme.getClass();
        // The label text style is taken from the shared tag text scheme under "label", with
        // headlineS passed alongside it.
        ActionDispatcher.applyTextStyle(appCompatTextView, textStyleScheme.style("label", TextStyleCatalog.Style.headlineS));
        return new TagViewHolder(materialCardTextBinding);
    }

    /**
     * Keeps the binding so that each bind can reach the title text without looking it up again.
     */
    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardTextBinding binding;

        public TagViewHolder(MaterialCardTextBinding materialCardTextBinding) {
            super(materialCardTextBinding.rootCard);
            this.binding = materialCardTextBinding;
        }
    }
}
