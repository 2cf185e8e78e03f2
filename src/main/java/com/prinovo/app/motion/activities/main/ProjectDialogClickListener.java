/*
 * Dialog button listener that hands MainActivity.onProjectDeleteConfirmed the stored activity and
 * project summary plus the dialog and pressed button, so the handler knows which project the
 * choice concerns.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary;

public final class ProjectDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final ProjectSummary project;

    public ProjectDialogClickListener(MainActivity activity, ProjectSummary project) {
        this.activity = activity;
        this.project = project;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        MainActivity.onProjectDeleteConfirmed(activity, project, di, which);
    }
}
