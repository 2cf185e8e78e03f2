/*
 * Binds a list-item style layout with an icon container, leading icon, title, badge and trailing
 * icon to typed fields. Only bind creates instances. It searches the given root for each child id
 * in turn and returns a filled binding, or throws NullPointerException ending in the resource name
 * of the first id that returned null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder;
import text.TextDecoder;

public final class ImageTextItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * Typed as View, so this lookup has no cast and matches whatever view carries that id.
   */
  @NonNull
  public final View iconContainer;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView trailingIcon;

  private ImageTextItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull View iconContainer, @NonNull ImageView leadingIcon, @NonNull TextView titleText,
      @NonNull ImageView badgeIcon, @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.badgeIcon = badgeIcon;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in ascending id order, which differs from field order. For example, a missing
      // badgeIcon with the three earlier views present leaves id at 2131363188 when the search
      // breaks.
      id = 2131362607;
      View iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131362983;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131363066;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363188;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131363189;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found, so a wrong
      // root type shows up as ClassCastException at this point.
      return new ImageTextItemBinding2((ConstraintLayout) rootView, iconContainer, leadingIcon,
          titleText, badgeIcon, trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextDecoder.decode(175,
        (seed = TextDecoder.seed()) * 5 % seed != 0 ? StringDecoder.decode("", 19) : "")
        .concat(missingId));
  }
}
