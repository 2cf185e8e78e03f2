/*
 * Binds the icon_label layout, a ConstraintLayout root holding an image view and a text view
 * exposed as final fields. inflate inflates the layout, attaches it to the parent only on request
 * and passes the root to bind. bind requires both children and throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import com.prinovo.app.motion.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import util.StringDecoder;
import text.TextDecoder;

public final class IconLabelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final TextView text1;

  private IconLabelBinding(ConstraintLayout rootView, AppCompatImageView icon, TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconLabelBinding bind(View rootView) {
    int id;
    missingId: {
      // Set before each lookup so the error names the first view not found, checking icon before
      // text1.
      id = R.id.icon;
      AppCompatImageView icon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails.
      return new IconLabelBinding((ConstraintLayout) rootView, icon, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at run time.
    int key;
    throw new NullPointerException(TextDecoder.SecondaryTable.decode(
        (key = TextDecoder.SecondaryTable.key()) * 5 % key != 0
            ? StringDecoder.PrimaryTable.decode(48, "") : "", 885).concat(missingId));
  }
}
