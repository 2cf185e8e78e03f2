/*
 * Click listener for one project summary; each click passes the adapter, that summary and the
 * clicked view to ProjectViewHolder.onProjectClick.
 */
package app.timeline2;

import android.view.View;

import com.prinovo.app.motion.project.ProjectInfo;

public final class ProjectClickListener implements View.OnClickListener {
    public final ProjectListAdapter adapter;
    /**
     * Bound when the row's listener is made, so a click always refers to this summary.
     */
    public final ProjectInfo.ProjectSummary projectSummary;

    public ProjectClickListener(ProjectListAdapter projectListAdapter, ProjectInfo.ProjectSummary projectSummary) {
        this.adapter = projectListAdapter;
        this.projectSummary = projectSummary;
    }

    @Override
    public final void onClick(View view) {
        ProjectListAdapter.ProjectViewHolder.onProjectClick(this.adapter, this.projectSummary, view);
    }
}
