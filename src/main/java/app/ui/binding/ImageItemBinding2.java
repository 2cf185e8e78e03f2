/*
 * Binds the single image view of one layout rooted in a FrameLayout. inflate creates the layout,
 * attaches it to parent only when asked, and delegates to bind. bind looks up the image by id and
 * returns the binding, throws naming the id when the image is absent, or returns null if the
 * exception type caught below is raised.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.AddShapeListentryBinding$ArrayOutOfBoundsException;

import util.StringDecoder;

public final class ImageItemBinding2 implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView image;

  private ImageItemBinding2(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558468, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageItemBinding2 bind(@NonNull View rootView) {
    int id;
    try {
      missingId: {
        id = R.id.shape_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        return new ImageItemBinding2((FrameLayout) rootView, image);
      }
      // Fails with the resource name of the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      throw new NullPointerException(StringDecoder.xorChars(13,
          (key = StringDecoder.randomInt()) * 4 % key != 0
          ? StringDecoder.xorChars(101, "")
          : "").concat(missingId));
    } catch (AddShapeListentryBinding$ArrayOutOfBoundsException e) {
      return null;
    }
  }
}
