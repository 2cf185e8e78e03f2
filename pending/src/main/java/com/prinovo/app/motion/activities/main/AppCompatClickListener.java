/*
 * Routes a view click to MainActivity.onDialogDismissClick together with the AlertDialog given at
 * construction, so the static handler knows which dialog the click belongs to.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class AppCompatClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog appCompatHost;

    public AppCompatClickListener(androidx.appcompat.app.AlertDialog appCompatHost) {
        this.appCompatHost = appCompatHost;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onDialogDismissClick(this.appCompatHost, view);
    }
}
