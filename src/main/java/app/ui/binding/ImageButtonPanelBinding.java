/*
 * Binds a panel layout that holds three image buttons and an AppCompatImageView. inflate builds
 * the tree and hands the root to bind, which finds each child by id below the root and returns a
 * holder only if all four are present. A missing child ends in a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder;

public final class ImageButtonPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton button7;

  public final ImageButton button5;

  public final AppCompatImageView imageView;

  public final ImageButton button6;

  private ImageButtonPanelBinding(ConstraintLayout rootView, ImageButton button7,
      ImageButton button5, AppCompatImageView imageView, ImageButton button6) {
    this.rootView = rootView;
    this.button7 = button7;
    this.button5 = button5;
    this.imageView = imageView;
    this.button6 = button6;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent's layout parameters apply, then attaches by hand, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(2131558804, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageButtonPanelBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before each search means a break leaves id at the first missing child, so the
      // order here decides which one is reported.
      id = 2131362501;
      ImageButton button7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = 2131362613;
      ImageButton button5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = 2131363439;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363664;
      ImageButton button6 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      // Field names do not follow lookup order: button7 is found first and button5 second, and the
      // constructor takes them in that same order.
      return new ImageButtonPanelBinding((ConstraintLayout) rootView, button7, button5, imageView,
          button6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // The ternary on StringDecoder.seed() picks the second argument to decode, and the missing
    // view's resource name is appended.
    throw new NullPointerException(StringDecoder.decode(549,
        (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
        : StringDecoder.decode(40, "")).concat(missingId));
  }
}
