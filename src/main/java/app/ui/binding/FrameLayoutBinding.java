/*
 * Wraps a layout whose root is a FrameLayout and keeps no child references, so getRoot is the
 * binding's only view; inflate builds the tree and bind only checks, casts and stores the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import text.TextDecoder;

public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, and attaching needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(2131558828, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      int key;
      throw new NullPointerException(TextDecoder.decode(1763,
          (key = TextDecoder.seed()) * 4 % key == 0 ? ""
          : TextDecoder.decode(120, "")));
    }

    return new FrameLayoutBinding((FrameLayout) rootView);
  }
}
