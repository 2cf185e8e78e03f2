/*
 * Binds a layout with a ConstraintLayout root and a single RecyclerView. inflate creates and
 * optionally attaches the tree, and bind finds the list by id. bind returns the binding or throws
 * a NullPointerException with the list id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import codec.StringCodec;
import codec.TextCodec;

public final class RecyclerBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView list;

  private RecyclerBinding2(ConstraintLayout rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is added to it on the next line when
    // that is asked for.
    View root = inflater.inflate(2131558811, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = 2131363491;
      RecyclerView list =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast is done after the lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new RecyclerBinding2((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringCodec.Decoder.decode(
        (seed = StringCodec.Decoder.seed()) * 4 % seed == 0
            ? "" : TextCodec.Reader.decode(27, ""), 54)
        .concat(missingId));
  }
}
