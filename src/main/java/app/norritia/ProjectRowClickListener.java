/*
 * When a project row is tapped, a selection event is dispatched through the app component, and the
 * adapter's highlight moves from the previously selected project row to the tapped one. The old
 * position is found from the stored tag before that tag is overwritten, and the two rows are
 * notified one at a time so only they rebind.
 */
package app.norritia;

import kotlin.jvm.internal.Intrinsics;
import di.AppComponent;
import actions.ActionDispatcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public final class ProjectRowClickListener implements View.OnClickListener
{
    /**
     * Adapter whose selection state is read and updated; it also receives both change
     * notifications.
     */
    public final ProjectListAdapter owner;
    public final ProjectListAdapter.ProjectItem project;

    public ProjectRowClickListener(ProjectListAdapter owner, ProjectListAdapter.ProjectItem project)
    {
        this.owner = owner;
        this.project = project;
    }

    @Override
    public final void onClick(View view)
    {
        ProjectListAdapter this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProjectListAdapter.ProjectItem project = this.project;
        Intrinsics.checkNotNullParameter(project, "$project");

        ActionDispatcher.dispatch(AppComponent.get(), new ProjectListAdapter.ProjectSelectedEvent(project));

        ProjectListAdapter.SelectionState selection = this$0.selection;
        String selectedTag = selection.getSelectedTag();
        int index = -1;
        Iterator<ProjectListAdapter.ListItem> it = selection.getItems().iterator();
        int counter = 0;
        // Position of the previously selected project row, or -1 if none
        while (it.hasNext()) {
            ProjectListAdapter.ListItem value = it.next();
            // Items that are not projects are compared as a null tag.
            if (Intrinsics.areEqual(selectedTag, value instanceof ProjectListAdapter.ProjectItem ? ((ProjectListAdapter.ProjectItem) value).tag : null)) {
                index = counter;
                break;
            }
            counter++;
        }
        int oldIndex = index;

        RecyclerView.Adapter adapter = this$0;

        // The old row is notified with the tapped project as payload, while the stored tag still
        // names the old selection.
        adapter.notifyItemRangeChanged(oldIndex, 1, project);

        // indexOf relies on the items' equals; only after this lookup does the stored tag switch
        // to the tapped project.
        int i = selection.getItems().indexOf(project);
        selection.setSelectedTag(project.tag);

        adapter.notifyItemRangeChanged(i, 1, null);
    }
}
