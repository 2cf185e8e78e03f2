/*
 * Binds a layout whose root is a NestedScrollView holding a list, a content ConstraintLayout and
 * two image buttons. inflate expands the layout resource and hands the root to bind. bind looks up
 * four children in a fixed order and also stores the root a second time as scrollView. The first
 * child not found ends the chain with a NullPointerException naming its resource name. There is no
 * catch, so bind returns a binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollPanelBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  public final NestedScrollView scrollView;

  public final AppCompatImageButton primaryButton;

  public final AppCompatImageButton secondaryButton;

  private ScrollPanelBinding(NestedScrollView rootView, RecyclerView recyclerView,
      ConstraintLayout contentLayout, NestedScrollView scrollView,
      AppCompatImageButton primaryButton, AppCompatImageButton secondaryButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558825, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollPanelBinding bind(View rootView) {
    int id = 2131362687;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362687);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362968;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362968);
      if (contentLayout == null) {
        break missingId;
      }

      // Cast before the button lookups, so a root of another type throws ClassCastException even
      // if the buttons are missing.
      NestedScrollView root = (NestedScrollView) rootView;
      NestedScrollView scrollView;
      // Never taken: parseInt("0") is always 0.
      if (Integer.parseInt("0") != 0) {
        id = 1;
        scrollView = null;
      } else {
        id = 2131363296;
        scrollView = root;
      }
      // Looks up the id chosen above, which on the path that runs is 2131363296.
      AppCompatImageButton primaryButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363405;
      AppCompatImageButton secondaryButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131363405);
      if (secondaryButton == null) {
        break missingId;
      }

      return new ScrollPanelBinding(root, recyclerView, contentLayout, scrollView, primaryButton,
          secondaryButton);
    }
    // Example: if the list and content layout exist but the second button is missing, id is
    // 2131363405 and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(cipher.StringCipher.decode(
        (seed = cipher.StringCipher.seed()) * 3 % seed == 0
            ? "Bybazzr6e}hornxz?vhgt$ros`)CO6-"
            : codec.StringCodec.decode(41, "\ud834\udf34"), 15).concat(missingId));
  }
}
