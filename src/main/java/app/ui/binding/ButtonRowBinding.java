/*
 * Binds a layout rooted at a LinearLayout to three image buttons and a text label found by
 * resource id. inflate builds the tree and calls bind. bind looks the four children up in order
 * and returns the binding only when all of them are present; otherwise it throws a
 * NullPointerException whose message ends with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import codec.StringCodec;

public final class ButtonRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton centerButton;

  public final ImageButton leftButton;

  public final TextView labelView;

  public final ImageButton rightButton;

  /**
   * The order is left button, label, center, right; three ImageButton parameters mean a misplaced
   * argument would not be caught at compile time.
   */
  private ButtonRowBinding(LinearLayout rootView, ImageButton leftButton, TextView labelView,
      ImageButton centerButton, ImageButton rightButton) {
    this.rootView = rootView;
    this.centerButton = centerButton;
    this.leftButton = leftButton;
    this.labelView = labelView;
    this.rightButton = rightButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ButtonRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind requires; attaching,
    // if asked, is done separately by addView.
    View root = inflater.inflate(2131558609, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonRowBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and jumps to the throw, with id still
    // holding the value tried last.
    missingId: {
      id = 2131363260;
      ImageButton leftButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = 2131363647;
      TextView labelView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131363688;
      ImageButton centerButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = 2131363690;
      ImageButton rightButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new ButtonRowBinding((LinearLayout) rootView, leftButton, labelView, centerButton,
          rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringCodec.Decoder.decode(
        (seed = StringCodec.Decoder.seed()) * 4 % seed == 0
            ? "" : StringCodec.Decoder.decode("", 40), 2091)
        .concat(missingId));
  }
}
