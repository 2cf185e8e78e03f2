/*
 * Wraps a layout whose root is a ConstraintLayout and whose only required child is one image view.
 * inflate expands the layout resource, and bind looks the image up by id, throwing a
 * NullPointerException with that id's resource name when it is absent. bind has no catch, so it
 * either returns a binding or throws; it does not return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviewImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView image;

  private PreviewImageBinding(ConstraintLayout rootView, AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PreviewImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558537, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PreviewImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131363001;
      // findChildViewById searches descendants only, so the root itself is not matched even if it
      // carries this id.
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new PreviewImageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(codec.StringCodec.decode(3127,
        (seed = codec.StringCodec.seed()) * 4 % seed != 0
            ? cipher.StringCipher.decode("\ud869\ude1a", 84)
            : "Zqjirrz>m%07*6 \"g> /<l:';8q\u001b\u0017nu").concat(missingId));
  }
}
