/*
 * Binds a layout whose root is a DrawerLayout to eleven children: three image buttons, a content
 * ConstraintLayout, a RecyclerView, two LinearLayouts, a NavigationView, a title, a search field
 * and a Guideline. The one-argument inflate delegates to the three-argument inflate with no
 * parent, which inflates the tree and passes it to bind. bind finds the children by id in order
 * and returns the binding. It throws a NullPointerException naming the first missing id, or
 * returns null when the exception type it catches escapes. Callers therefore have to handle a null
 * result from either inflate or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityFontbrowserBinding$IOException;
import com.google.android.material.navigation.NavigationView;
import codec.StringCodec;

public final class DrawerBinding implements ViewBinding {
  private final DrawerLayout rootView;

  public final ImageButton backButton;

  public final LinearLayout bottomPanel;

  public final ImageButton closeButton;

  public final ConstraintLayout contentLayout;

  /**
   * This holds the same object as rootView, because bind passes the root itself; findChildViewById
   * searches only below the root, so the root cannot be found by id.
   */
  public final DrawerLayout drawerLayout;

  public final LinearLayout footer;

  public final Guideline guideline;

  public final ImageButton menuButton;

  public final NavigationView navigationView;

  public final RecyclerView recyclerView;

  public final EditText searchField;

  public final TextView titleView;

  /**
   * Arguments follow the lookup order, with drawerLayout placed after contentLayout; three
   * ImageButton and two LinearLayout parameters can be swapped without a compile error.
   */
  private DrawerBinding(DrawerLayout rootView, ImageButton backButton, ImageButton closeButton,
      ImageButton menuButton, ConstraintLayout contentLayout, DrawerLayout drawerLayout,
      RecyclerView recyclerView, LinearLayout bottomPanel, NavigationView navigationView,
      LinearLayout footer, TextView titleView, EditText searchField, Guideline guideline) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomPanel = bottomPanel;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.footer = footer;
    this.guideline = guideline;
    this.menuButton = menuButton;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.titleView = titleView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with false means no layout params come from a parent and addView is never
   * reached; the caught exception type, from inflating or binding, yields null.
   */
  public static DrawerBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityFontbrowserBinding$IOException e) {
      return null;
    }
  }

  public static DrawerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With a null parent, inflate returns the root of the inflated tree, and bind then requires
    // that root to be a DrawerLayout.
    View root = inflater.inflate(2131558450, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrawerBinding bind(View rootView) {
    int id;
    // The try spans the lookups and the throw below, and the catch turns its one exception type
    // into a null result.
    try {
      missingId: {
        id = 2131362268;
        ImageButton backButton =
            (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
          break missingId;
        }

        id = 2131362323;
        ImageButton closeButton =
            (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
          break missingId;
        }

        id = 2131362325;
        ImageButton menuButton =
            (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (menuButton == null) {
          break missingId;
        }

        id = 2131362492;
        ConstraintLayout contentLayout =
            (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        // The drawer layout is the root itself, cast rather than looked up. Integer.parseInt("0")
        // yields 0, so the else branch runs: drawerLayout stays the root and id is set for the
        // recycler lookup that follows.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        if (Integer.parseInt("0") != 0) {
          id = 1;
          drawerLayout = null;
        } else {
          id = 2131362864;
        }
        RecyclerView recyclerView =
            (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = 2131362865;
        LinearLayout bottomPanel =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) {
          break missingId;
        }

        id = 2131363267;
        NavigationView navigationView =
            (NavigationView) ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
          break missingId;
        }

        id = 2131363305;
        LinearLayout footer =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
          break missingId;
        }

        id = 2131363580;
        TextView titleView =
            (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = 2131363591;
        EditText searchField =
            (EditText) ViewBindings.findChildViewById(rootView, id);
        if (searchField == null) {
          break missingId;
        }

        id = 2131363918;
        Guideline guideline =
            (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
          break missingId;
        }

        return new DrawerBinding((DrawerLayout) rootView, backButton, closeButton, menuButton,
            contentLayout, drawerLayout, recyclerView, bottomPanel, navigationView, footer, titleView,
            searchField, guideline);
      }
      // This is reached only when a lookup breaks out, with id still set to the view that was
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringCodec.Decoder.decode(
          (seed = StringCodec.Decoder.seed()) * 5 % seed != 0
              ? StringCodec.Decoder.decode("", 71) : "", 3)
          .concat(missingId));
    } catch (ActivityFontbrowserBinding$IOException e) {
      // A null here passes straight out of the three-argument inflate, which returns bind's result
      // unchanged.
      return null;
    }
  }
}
