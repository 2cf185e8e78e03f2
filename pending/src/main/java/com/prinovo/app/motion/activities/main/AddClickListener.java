/*
 * Dialog button callback bound to one MainActivity and one project summary; a press forwards the
 * dialog and the pressed button index, with both captured values, to
 * MainActivity.onDeleteConfirmed2.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

import com.prinovo.app.motion.project.ProjectInfo;

public final class AddClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final ProjectInfo.ProjectSummary project;

    public AddClickListener(MainActivity mainActivity, ProjectInfo.ProjectSummary projectSummary) {
        this.activity = mainActivity;
        this.project = projectSummary;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onDeleteConfirmed2(this.activity, this.project, dialogInterface, i);
    }
}
