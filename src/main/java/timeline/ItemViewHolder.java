/*
 * Wraps an ItemBinding for RecyclerView, passing its root view to the holder and keeping the
 * binding so its views stay reachable.
 */
package timeline;

import bindings.ItemBinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public final ItemBinding binding;

  public ItemViewHolder(@NonNull ItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
  }
}
