/*
 * Binds a layout with a ConstraintLayout root and one AppCompatImageView child. bind casts the
 * root, reuses it as overlayLayout and looks up only the image view. It returns the binding or
 * throws a NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import codec.StringCodec;

public final class ImageOverlayBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final ConstraintLayout overlayLayout;

  private ImageOverlayBinding2(ConstraintLayout rootView, ConstraintLayout overlayLayout,
      AppCompatImageView imageView) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageOverlayBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageOverlayBinding2 bind(View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when the image is present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    ConstraintLayout overlayLayout;
    // Integer.parseInt("0") is 0, so the else branch runs: id is set for the image lookup, and
    // overlayLayout is the root, the same object getRoot returns.
    if (Integer.parseInt("0") != 0) {
      id = 1;
      overlayLayout = null;
    } else {
      id = 2131363439;
      overlayLayout = rootLayout;
    }
    missingId: {
      AppCompatImageView imageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageOverlayBinding2(rootLayout, overlayLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringCodec.Decoder.decode(
        (seed = StringCodec.Decoder.seed()) * 4 % seed != 0
            ? StringCodec.Decoder.decode("", 102) : "", 5)
        .concat(missingId));
  }
}
