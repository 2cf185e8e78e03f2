/*
 * Inflates or binds a layout rooted in a ConstraintLayout and keeps typed references to five
 * children: a CircleColorView, two ImageViews and two TextViews. inflate builds the view tree and
 * always hands it to bind, which looks each child up by id in a fixed order. bind either returns a
 * binding whose fields never change afterwards, or throws a NullPointerException whose message
 * ends with the resource name of the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.activities.edit.fragments.CircleColorView;

import util.StringDecoder;

public final class CircleColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleColorView colorCircle;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView trailingIcon;

  private CircleColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleColorView colorCircle, @NonNull ImageView leadingIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params to the inflater and
    // the addView below does the attaching; a true attachToParent with a null parent therefore
    // throws a NullPointerException.
    View root = inflater.inflate(2131558503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child fails with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CircleColorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view's id and
    // the later lookups never run.
    missingId: {
      id = 2131362209;
      CircleColorView colorCircle = (CircleColorView) ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = 2131362210;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131362215;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362216;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362924;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // The root is cast only once all five children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CircleColorItemBinding((ConstraintLayout) rootView, colorCircle, leadingIcon,
          titleText, subtitleText, trailingIcon);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    int key;
    throw new NullPointerException(StringDecoder.decode((key = StringDecoder.seed()) * 5 % key == 0
        ? "" : StringDecoder.decode("", 78),
        2279).concat(missingId));
  }
}
