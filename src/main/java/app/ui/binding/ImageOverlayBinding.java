/*
 * Binds an overlay layout whose ConstraintLayout root holds an ImageView and a plain View. inflate
 * builds the tree and hands its root to bind. bind finds both children by id, or throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder;
import text.TextDecoder;

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView overlayImage;

  /**
   * Kept as View, so the lookup applies no cast and accepts any view type carrying that id.
   */
  @NonNull
  public final View overlayView;

  private ImageOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView overlayImage, @NonNull View overlayView) {
    this.rootView = rootView;
    this.overlayImage = overlayImage;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the overlay root, not parent. Adding it afterwards
    // still lets bind work on the right view.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = 2131363036;
      ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = 2131363633;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new ImageOverlayBinding((ConstraintLayout) rootView, overlayImage, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextDecoder.decode(93,
        (seed = TextDecoder.seed()) * 2 % seed != 0 ? StringDecoder.decode("", 61)
        : "").concat(missingId));
  }
}
