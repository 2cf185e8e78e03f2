/*
 * Gives typed access to a layout under a ConstraintLayout root: three text views, a button and a
 * plain View divider. bind resolves them by id in a fixed sequence and builds the binding only
 * when all five exist. inflate is the usual entry: it creates the tree, optionally adds it to a
 * parent and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import codec.StringCodec;
import codec.TextCodec;

public final class DialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button confirmButton;

  public final View divider;

  public final TextView messageView;

  public final TextView subtitleView;

  public final TextView titleView;

  private DialogBinding(ConstraintLayout rootView, TextView titleView, Button confirmButton,
      View divider, TextView messageView, TextView subtitleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the inflated root rather than the parent, which
    // is the view bind needs; the parent still supplies layout params.
    View root = inflater.inflate(2131558750, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362190;
      TextView titleView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362301;
      Button confirmButton =
          (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131362372;
      // The divider is kept as a bare View, so a view of any type with this id passes; the other
      // lookups cast to TextView or Button and throw ClassCastException on a mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363099;
      TextView messageView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = 2131363505;
      TextView subtitleView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new DialogBinding((ConstraintLayout) rootView, titleView, confirmButton, divider,
          messageView, subtitleView);
    }
    // This is reached only by a break above; the message is the string returned by
    // StringCodec.Decoder.decode followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringCodec.Decoder.decode(
        (seed = StringCodec.Decoder.seed()) * 3 % seed == 0 ? ""
            : TextCodec.Reader.decode(72, ""), 6).concat(missingId));
  }
}
