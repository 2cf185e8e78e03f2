/*
 * List item click listener built with an ActionPopup, an anchor view and a PopupWindow. Each click
 * passes those three, plus the adapter view, item view, position and row id, to the static
 * ActionPopup.handleItemClick, so the handler knows which popup and anchor the list belongs to.
 */
package com.prinovo.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final ActionPopup owner;

    public PopupItemClickListener(ActionPopup owner, View anchor, PopupWindow popup) {
        this.owner = owner;
        this.anchor = anchor;
        this.popup = popup;
    }


    public final View anchor;
    public final PopupWindow popup;
    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View item, int position, long id) {
         ActionPopup.handleItemClick(this.owner, this.anchor, this.popup, adapterView, item, position, id);
    }
}
