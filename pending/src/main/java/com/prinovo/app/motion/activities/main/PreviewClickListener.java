/*
 * Dialog click listener tied to one MainActivity and one project summary; pressing a button sends
 * the dialog, button index and both captured values to MainActivity.onProjectDialogClick.
 */
package com.prinovo.app.motion.activities.main;

import android.content.DialogInterface;

import com.prinovo.app.motion.project.ProjectInfo;

public final class PreviewClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final ProjectInfo.ProjectSummary project;

    public PreviewClickListener(MainActivity mainActivity, ProjectInfo.ProjectSummary projectSummary) {
        this.activity = mainActivity;
        this.project = projectSummary;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.onProjectDialogClick(this.activity, this.project, dialogInterface, i);
    }
}
