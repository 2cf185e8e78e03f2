/*
 * Click listener that carries only a MenuAnchorListener. Every click passes that owner and the
 * clicked view to the static MenuAnchorListener.onOwnerClick.
 */
package com.prinovo.widget;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {

    public final CancelClickListener2.MenuAnchorListener owner;

    public OwnerClickListener(CancelClickListener2.MenuAnchorListener owner) {
        this.owner = owner;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
         CancelClickListener2.MenuAnchorListener.onOwnerClick(this.owner, v);
    }
}
