/*
 * Binds a FrameLayout-rooted layout to its single required SurfaceView. inflate builds the tree
 * and attaches it only when asked. bind finds the SurfaceView by id and throws, naming that id's
 * resource, when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.StringTable;

public final class SurfaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  private SurfaceBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by the addView below, which throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(2131558815, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfaceBinding bind(@NonNull View rootView) {
    int id;
    // The required child is looked up; if missing, the block is left with its id.
    missingId: {
      id = 2131363410;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SurfaceBinding((FrameLayout) rootView, surfaceView);
    }
    // The resource name is appended to a prefix decoded at run time.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 2 % seed != 0
        ? StringTable.decode("", 27)
        : "", 259).concat(missingId));
  }
}
