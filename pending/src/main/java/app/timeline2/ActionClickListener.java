/*
 * Click listener that passes the stored function and the clicked view to
 * ProjectListAdapter.onActionClick on each click.
 */
package app.timeline2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        ProjectListAdapter.onActionClick(this.action, view);
    }
}
