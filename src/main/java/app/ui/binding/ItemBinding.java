/*
 * Binds a list row rooted at a ConstraintLayout holding a Space, three text views, an icon and a
 * drawee image. bind finds them in a fixed order and builds the binding when all are present.
 * Otherwise it throws a NullPointerException naming the first missing view. Nothing is caught in
 * bind, so inflate either returns a complete binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.binding.TextCodes;
import util.StringDecoder;

/**
 * ViewBinding for `item` layout.
 */
public final class ItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final android.widget.TextView detailText;  // @+id/detailText
  public final AppCompatImageView icon;  // @+id/icon
  public final TextView subtitleText;  // @+id/subtitleText
  public final android.widget.TextView titleText;  // @+id/titleText
  public final Space spacer;  // @+id/spacer
  public final SimpleDraweeView image;  // @+id/image

  /**
   * Three TextView parameters sit side by side; the call in bind must keep titleText, subtitleText
   * and detailText in this order or the fields get the wrong views.
   */
  private ItemBinding(ConstraintLayout root, Space spacer, TextView titleText, TextView subtitleText,
      TextView detailText, AppCompatImageView icon, SimpleDraweeView image) {
    this.root = root;
    this.detailText = detailText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.spacer = spacer;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  public static ItemBinding bind(android.view.View view) {
    // Holds the id under test; a break leaves it at the missing view's id for the message.
    int id;
    missingId: {
      id = 2131362174/*spacer*/;
      Space spacer = (Space) ViewBindings.findChildViewById(view, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131362681/*titleText*/;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362683/*subtitleText*/;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362689/*detailText*/;
      TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363188/*icon*/;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363880/*image*/;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      // All six children are non-null here; the root cast requires a ConstraintLayout.
      return new ItemBinding((ConstraintLayout) view, spacer, titleText, subtitleText, detailText, icon, image);
    }
    // Resources are only consulted on the failure path, so a successful bind never looks up
    // resource names.
    String resourceName = view.getResources().getResourceName(id);
    // decoded message prefix, followed by the missing view's resource name
    int seed;
    throw new NullPointerException(StringDecoder.decode(241,
        (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
        : TextCodes.decode("", 121)).concat(resourceName));
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Returns the layout's own root because attachToRoot is false; addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(2131558645/* item */, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }
}
