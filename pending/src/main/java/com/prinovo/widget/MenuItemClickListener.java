/*
 * Click listener that stores a menu item holder and its owner and sends every click to
 * MenuOwnerClickHandler.handleClick.
 */
package com.prinovo.widget;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {

    public final CancelClickListener2.MenuOwner owner;

    public MenuItemClickListener(CancelClickListener2.MenuItemHolder item, CancelClickListener2.MenuOwner owner) {
        this.owner = owner;
        this.item = item;
    }


    public final CancelClickListener2.MenuItemHolder item;
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
         // Arguments go item first, then owner, then the clicked view, the same order the
         // constructor takes them.
         CancelClickListener2.MenuOwner.MenuOwnerClickHandler.handleClick(this.item, this.owner, v);
    }
}
