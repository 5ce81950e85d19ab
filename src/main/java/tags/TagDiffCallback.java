/*
 * Tells DiffUtil how tag rows compare: two tags are the same row when their names match, and
 * unchanged when the whole objects are equal. For example, two tags both named "Jazz" that differ
 * in another field count as one row with new contents, so the row is rebound instead of removed
 * and re-added.
 */
package tags;

import androidx.recyclerview.widget.DiffUtil;

import com.allevan.lorroren.tags.DisplayableTag;

import kotlin.jvm.internal.Intrinsics;

public final class TagDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        DisplayableTag displayableTag = (DisplayableTag) obj;
        DisplayableTag displayableTag2 = (DisplayableTag) obj2;
        return Intrinsics.areEqual(displayableTag, displayableTag2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        DisplayableTag displayableTag = (DisplayableTag) obj;
        DisplayableTag displayableTag2 = (DisplayableTag) obj2;
        return Intrinsics.areEqual(displayableTag.name, displayableTag2.name);
    }
}
