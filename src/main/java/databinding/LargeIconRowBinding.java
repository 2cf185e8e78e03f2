/*
 * Gives callers the large-icon row's root frame and its list without separate view lookups. The
 * static bind finds the list under the given root and builds the binding. It throws a
 * NullPointerException naming the id when the list is absent. Otherwise it casts the root to
 * FrameLayout before the private constructor stores both views.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

/** View binding for layout icon_row_large: a popup menu row of large icons. */
public final class LargeIconRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LargeIconRowBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeIconRowBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a FrameLayout fails at this cast with a ClassCastException.
    return new LargeIconRowBinding((FrameLayout) rootView, recyclerView);
  }
}
