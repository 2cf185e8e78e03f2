/*
 * Item-click listener for an adapter view that binds a DropdownPopup to the PopupWindow showing
 * it, and hands every item click, with the clicked view, its position and row id, to the static
 * DropdownPopup.handleItemClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

public final class AN implements AdapterView.OnItemClickListener {
    public final DropdownPopup dropdownPopup;
    public final PopupWindow popupWindow;

    public AN(DropdownPopup dropdownPopup, PopupWindow popupWindow) {
        this.dropdownPopup = dropdownPopup;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DropdownPopup.handleItemClick(this.dropdownPopup, this.popupWindow, adapterView, view, position, id);
    }
}
