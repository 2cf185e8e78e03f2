/*
 * Binds a LinearLayout-rooted layout to two required children, a TextView and an EditText. inflate
 * builds the tree and attaches it only when asked. bind looks up the TextView, then the EditText,
 * and returns the binding when both exist. Otherwise it throws with the first missing child's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.StringTable;
import util.StringDecoder;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText inputField;

  private TextInputBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull EditText inputField) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131558568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    missingId: {
      id = 2131363453;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363861;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TextInputBinding((LinearLayout) rootView, labelText, inputField);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id; otherwise the name is
    // appended to a prefix decoded at run time.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 5 % seed == 0
        ? ""
        : StringDecoder.decode(49, ""), 102)
        .concat(missingId));
  }
}
