/*
 * Binds a keyboard row layout, rooted in a LinearLayout, that holds one child view with id row. It
 * also offers inflate helpers that build the hierarchy from R.layout.keyboard_row and then call
 * bind. bind and the one-argument inflate return null when they catch a
 * KeyboardActivityBinding$NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder;
import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.KeyboardActivityBinding$NullPointerException;

public final class KeyboardRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rowView;

  private KeyboardRowBinding(@NonNull LinearLayout rootView, @NonNull View rowView) {
    this.rootView = rootView;
    this.rowView = rowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If row is absent, id still holds its id after the break, and the exception message ends with
   * that resource name. The root is cast to LinearLayout only once row has been found.
   */
  @Nullable
  public static KeyboardRowBinding bind(@NonNull View rootView) {
    try {
      int id;
      missingId: {
        id = R.id.row;
        View rowView = ViewBindings.findChildViewById(rootView, id);
        if (rowView == null) {
          break missingId;
        }

        return new KeyboardRowBinding((LinearLayout) rootView, rowView);
      }
      String resourceName = rootView.getResources().getResourceName(id);
      int key;
      // the message text is kept encoded
      throw new NullPointerException(TextDecoder.decode(
          (key = TextDecoder.key()) * 5 % key != 0 ? TextDecoder.decode("\ud82c\udf23", 49)
              : "Dcx\u007fd`h0cwba|dr|9lryj>hiuj#MA<'", 265).concat(resourceName));
    } catch (KeyboardActivityBinding$NullPointerException e) {
      return null;
    }
  }

  @Nullable
  public static KeyboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      // Delegates with no parent and no attach, so the inflated root gets no layout params from a
      // parent.
      return inflate(inflater, null, false);
    } catch (KeyboardActivityBinding$NullPointerException e) {
      return null;
    }
  }

  @Nullable
  public static KeyboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself afterwards. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.keyboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
