/*
 * Holds typed references into a layout rooted at a ConstraintLayout: an image button, an icon
 * image, two text views and a LinearLayout. inflate creates the tree and calls bind, which
 * resolves the five children by resource id in a fixed order. All five must exist; otherwise bind
 * throws a NullPointerException carrying the missing id's resource name, and no binding is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import codec.StringCodec;
import codec.TextCodec;

public final class ListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton actionButton;

  public final AppCompatImageView iconView;

  public final LinearLayout detailsLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Parameter order matches the lookups in bind: action button, icon, title, details, subtitle;
   * titleView and subtitleView are both TextView, so swapping them compiles.
   */
  private ListItemBinding(ConstraintLayout rootView, ImageButton actionButton,
      AppCompatImageView iconView, TextView titleView, LinearLayout detailsLayout,
      TextView subtitleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.detailsLayout = detailsLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the binding's root is the inflated
    // view whether or not it was attached; parent may be null only when attachToParent is false.
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362135;
      ImageButton actionButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362983;
      AppCompatImageView iconView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363014;
      TextView titleView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131363859;
      LinearLayout detailsLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131363902;
      TextView subtitleView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ListItemBinding((ConstraintLayout) rootView, actionButton, iconView, titleView,
          detailsLayout, subtitleView);
    }
    // id here is the one from the lookup that broke out; for example, if the icon is absent, id is
    // still 2131362983 and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextCodec.Reader.decode(165,
        (seed = TextCodec.Reader.seed()) * 4 % seed != 0 ? StringCodec.Decoder.decode("", 24)
            : "").concat(missingId));
  }
}
