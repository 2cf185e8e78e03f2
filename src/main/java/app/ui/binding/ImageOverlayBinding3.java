/*
 * Binds a ConstraintLayout-rooted layout and exposes one AppCompatImageView plus an innerLayout
 * reference. inflate builds the tree and passes it to bind, which casts the root, finds the image
 * view by id, and either builds the binding or throws a NullPointerException ending in that id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder;

public final class ImageOverlayBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  private ImageOverlayBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding3 bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when the image view exists.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    ConstraintLayout innerLayout;
    // Picks the id to look up and the inner layout reference
    if (Integer.parseInt("0") != 0) {
      id = 1;
      innerLayout = null;
    } else {
      // This branch is the one taken, because parseInt of "0" returns 0; innerLayout is therefore
      // the same object as the root layout.
      id = 2131363436;
      innerLayout = rootLayout;
    }
    AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    // A missing image view is the only case that throws the NullPointerException; bind has no path
    // that returns null.
    if (iconImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      throw new NullPointerException(TextDecoder.decode(1539,
          (key = TextDecoder.seed()) * 5 % key == 0 ? ""
          : TextDecoder.decode(20, "")).concat(missingId));
    }
    return new ImageOverlayBinding3(rootLayout, innerLayout, iconImage);
  }
}
