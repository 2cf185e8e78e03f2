/*
 * Binds a layout made of a ConstraintLayout root and one RecyclerView. inflate creates the tree
 * and passes its root to bind. bind finds the RecyclerView by id or throws NullPointerException
 * naming that id. An AlightPopupMenuListItemInlineLgBinding$NullPointerException from that block
 * is caught and yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.AlightPopupMenuListItemInlineLgBinding$NullPointerException;
import util.StringDecoder;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared Nullable because bind can return null. With attachToParent true, the view is added to
   * parent before bind runs, so it stays attached even when null comes back. A true attachToParent
   * also needs a non-null parent.
   */
  @Nullable
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558478, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    try {
      int id;
      missingId: {
        // With a single lookup, the id reported on failure is always this one.
        id = 2131363037;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        return new RecyclerViewBinding((ConstraintLayout) rootView, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringDecoder.decode((seed = StringDecoder.seed()) * 3 % seed == 0
          ? "" : StringDecoder.decode("", 32), 139).concat(missingId));
    } catch (AlightPopupMenuListItemInlineLgBinding$NullPointerException e) {
      return null;
    }
  }
}
