/*
 * Binds a screen layout whose root is a DrawerLayout to its menu button, content ConstraintLayout,
 * overlay view, item RecyclerView, title TextView and Guideline. inflate builds the tree and bind
 * resolves the children by id in order. The root is stored twice, as the value getRoot returns and
 * as navDrawer, so both refer to the same DrawerLayout. Any absent child makes bind throw a
 * NullPointerException whose message ends with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder.SecondaryTable;
import util.StringDecoder.PrimaryTable;

public final class NavigationDrawerBinding implements ViewBinding {
    private final DrawerLayout rootLayout;

    public final ConstraintLayout contentLayout;
    public final ImageButton menuButton;
    public final RecyclerView itemList;
    /**
     * Set to the root view itself in bind, not to a separate child found by id.
     */
    public final DrawerLayout navDrawer;
    public final Guideline guideline;
    public final View overlayView;
    public final TextView titleText;

    private NavigationDrawerBinding(
            DrawerLayout rootView,
            ImageButton menuButton,
            ConstraintLayout contentLayout,
            View overlayView,
            DrawerLayout navDrawer,
            RecyclerView itemList,
            TextView titleText,
            Guideline guideline
    ) {
        this.rootLayout = rootView;
        this.menuButton = menuButton;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.navDrawer = navDrawer;
        this.itemList = itemList;
        this.titleText = titleText;
        this.guideline = guideline;
    }

    public static NavigationDrawerBinding bind(View rootView) {
        // Reassigned before each lookup so a null result leaves it naming the absent child; the
        // list lookup below also reads its id from this variable.
        int missingId = 2131362262;
        ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362262);
        if (menuButton != null) {
            missingId = 2131362492;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362492);
            if (contentLayout != null) {
                missingId = 2131362607;
                View overlayView = ViewBindings.findChildViewById(rootView, 2131362607);
                if (overlayView != null) {
                    // The cast happens before the remaining lookups, so a root that is not a
                    // DrawerLayout throws ClassCastException even if every child exists.
                    DrawerLayout drawerRoot = (DrawerLayout) rootView;
                    DrawerLayout navDrawer;
                    // The root itself serves as the drawer; the branch also picks the list's id
                    if (Integer.parseInt("0") != 0) {
                        missingId = 1;
                        navDrawer = null;
                    } else {
                        missingId = 2131363178;
                        navDrawer = drawerRoot;
                    }
                    // Integer.parseInt("0") is 0, so the else branch runs and missingId is
                    // 2131363178 here; that value is both the id searched for and the one reported
                    // if the list is missing.
                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
                    if (itemList != null) {
                        missingId = 2131363580;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363580);
                        if (titleText != null) {
                            missingId = 2131363918;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131363918);
                            if (guideline != null) {
                                // drawerRoot fills both the root and the navDrawer parameters.
                                return new NavigationDrawerBinding(
                                        drawerRoot,
                                        menuButton,
                                        contentLayout,
                                        overlayView,
                                        navDrawer,
                                        itemList,
                                        titleText,
                                        guideline
                                );
                            }
                        }
                    }
                }
            }
        }

        // Reports the first child view that could not be found
        String resourceName = rootView.getResources().getResourceName(missingId);
        int seed;
        // The seed test picks between a SecondaryTable string and an empty one as input to the
        // outer PrimaryTable call; the resource name is appended to whatever that call returns.
        throw new NullPointerException(PrimaryTable.decodeString((seed = PrimaryTable.seed()) * 3 % seed != 0
                ? SecondaryTable.decodeString(47, "")
                : "", 199).concat(resourceName));
    }

    public static NavigationDrawerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only; addView runs afterwards when requested, so parent
        // must be non-null in that case.
        View root = inflater.inflate(2131558498, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public DrawerLayout getRoot() {
        return rootLayout;
    }
}
