/*
 * Binds a layout whose ConstraintLayout root contains a RecyclerView. bind finds the list below
 * the root by id and wraps both, or throws a NullPointerException naming the list's resource when
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder;
import text.TextDecoder;

public final class RecyclerLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  private RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131558572, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362012;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new RecyclerLayoutBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // Here the outer decode is TextDecoder's, with its first argument chosen by a test on
    // TextDecoder.seed() and a fixed second argument. The missing view's name is then appended.
    throw new NullPointerException(TextDecoder.decode((seed = TextDecoder.seed()) * 5 % seed == 0
        ? ""
        : StringDecoder.decode(23, ""), 693).concat(missingId));
  }
}
