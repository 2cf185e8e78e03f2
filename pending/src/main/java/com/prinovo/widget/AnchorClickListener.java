/*
 * Click listener that keeps an owner, an anchor view and a menu item holder from construction. On
 * each tap it passes all three, plus the clicked view, to the static
 * CancelClickListener2.MenuAnchorListener.onAnchorClick.
 */
package com.prinovo.widget;

import android.view.View;

public final class AnchorClickListener implements View.OnClickListener {

    public final CancelClickListener2.MenuAnchorListener owner;

    public AnchorClickListener(CancelClickListener2.MenuAnchorListener owner, View anchor, CancelClickListener2.MenuItemHolder item) {
        this.owner = owner;
        this.anchor = anchor;
        this.item = item;
    }


    public final View anchor;
    public final CancelClickListener2.MenuItemHolder item;
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
         CancelClickListener2.MenuAnchorListener.onAnchorClick(this.owner, this.anchor, this.item, v);
    }
}
