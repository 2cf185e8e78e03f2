/*
 * Binds a layout made of a ConstraintLayout root and one AppCompatTextView. inflate builds the
 * tree and passes the root to bind. bind finds the label by id and returns a binding that stores
 * the root both as its root and as innerLayout, or throws NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder;
import text.TextDecoder;

public final class SingleTextBinding implements ViewBinding {
  @Nullable
  public final ConstraintLayout innerLayout;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  private SingleTextBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout innerLayout, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, which is the
    // view bind needs. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131558570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // The cast comes first here, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any lookup.
    ConstraintLayout root = (ConstraintLayout) rootView;
    ConstraintLayout innerLayout;
    int id;
    missingId: {
      // Integer.parseInt of "0" is 0, so the else branch runs, setting the label's id and making
      // innerLayout the root.
      if (Integer.parseInt("0") != 0) {
        innerLayout = null;
        id = 1;
      } else {
        id = 2131363827;
        innerLayout = root;
      }
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new SingleTextBinding(root, innerLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextDecoder.decode(1,
        (seed = TextDecoder.seed()) * 5 % seed != 0 ? StringDecoder.decode("", 91)
        : "").concat(missingId));
  }
}
