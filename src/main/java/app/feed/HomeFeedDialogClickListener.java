/*
 * Dialog button listener that binds one MainTabProjectListFragment to one ProjectSummary when
 * built, then forwards each click, with the dialog and the which value, to the static
 * MainTabProjectListFragment.onProjectActionClick. The summary is fixed at construction, so a
 * dialog for another project needs a new listener.
 */
package app.feed;

import android.content.DialogInterface;

import com.prinovo.app.motion.activities.main.maintabs.MainTabProjectListFragment;

import com.prinovo.app.motion.project.ProjectInfo;

public final class HomeFeedDialogClickListener implements DialogInterface.OnClickListener {
    public final MainTabProjectListFragment homeFeed;
    public final ProjectInfo.ProjectSummary projectInfo;

    public HomeFeedDialogClickListener(MainTabProjectListFragment homeFeed, ProjectInfo.ProjectSummary projectInfo) {
        this.homeFeed = homeFeed;
        this.projectInfo = projectInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainTabProjectListFragment.onProjectActionClick(homeFeed, projectInfo, dialog, which);
    }
}
