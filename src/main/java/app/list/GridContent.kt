/*
 * Renders rows as a fixed-column vertical grid, drawing list items as outlined cards and widget
 * rows through their own content, each with the grid mode's vertical padding. The grid state is
 * also hooked to setupScrollToTopWhenInsertAtTop, which tracks scroll activity across list changes
 * and can animate back to the first item when a new list arrives.
 */
package app.list

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.schedule.compose.DrawDot
import app.list.viewmodel.ListRow
import app.list.viewmodel.ListRow.ListItem
import app.list.viewmodel.ListRow.WidgetItem
import com.allevan.lorroren.list.initializer.ListMode

@Composable
fun GridContent(
    grid: ListMode.Grid,
    listItems: List<ListRow>,
    listState: LazyGridState = rememberLazyGridState(),
    onItemClick: (Any) -> Unit = {},
    onItemLongClick: (ListItem) -> Unit = {}
) {
    // Its effects are keyed to listItems, so passing a list not equal to the previous one
    // relaunches them.
    listState.setupScrollToTopWhenInsertAtTop(listItems)

    // Column count comes from grid.columns, the 16dp side padding is remembered once, and cells
    // sit 8dp apart horizontally.
    LazyVerticalGrid(
        columns = GridCells.Fixed(grid.columns),
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = remember { PaddingValues(horizontal = 16.dp) },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each row becomes its own single-cell grid item, so widgets and list items share the same
        // column flow.
        for (item in listItems) {
            // Vertical padding (top, bottom) applied to each cell
            val itemPadding: Pair<Int, Int> = grid.itemPadding
            when (item) {
                is ListItem -> item {
                    OutlinedListItem(
                        modifier = Modifier.padding(
                            top = itemPadding.first.dp,
                            bottom = itemPadding.second.dp
                        ),
                        it = item,
                        onClickCallback = onItemClick,
                        onLongClickCallback = onItemLongClick
                    )
                }

                is WidgetItem -> item {
                    // In inspection mode, a dot drawn from the padding values is shown instead of
                    // the live widget content.
                    if (LocalInspectionMode.current) {
                        DrawDot(itemPadding.first, itemPadding.second)
                    } else {
                        // The widget content is measured through PaddedLayoutMeasure(16) before
                        // the vertical padding is applied.
                        item.widget.component.Content(
                            modifier = Modifier
                                .layout(PaddedLayoutMeasure(16))
                                .padding(
                                    top = itemPadding.first.dp,
                                    bottom = itemPadding.second.dp
                                )
                        )
                    }
                }
            }
        }
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun LazyGridState.setupScrollToTopWhenInsertAtTop(scrollList: Collection<*>) {
    // Saved across recreation, so the last recorded scroll flag survives a configuration change.
    val changedState = rememberSaveable { mutableStateOf(false) }
    // Holds the latest observed value; the saved state keeps the previous one
    var changed = !isScrollInProgress
    LaunchedEffect(scrollList) {
        // snapshotFlow emits whenever isScrollInProgress changes; each emission shifts the
        // previous local value into the saved state and stores the new one locally.
        snapshotFlow { isScrollInProgress }.collect {
            changedState.value = changed
            changed = it
        }
    }
    LaunchedEffect(scrollList) {
        // Scrolls to the top only when the local value is false and the saved one is true;
        // animateScrollToItem(0) suspends until the animation ends.
        if (changed.not() && changedState.value) {
            this@setupScrollToTopWhenInsertAtTop.animateScrollToItem(0)
        }
    }
}
