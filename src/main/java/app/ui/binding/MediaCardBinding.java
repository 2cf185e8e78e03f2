/*
 * Binds the media_card layout, exposing an avatar image, a frame, title and subtitle text views
 * and a Fresco SimpleDraweeView thumbnail as final fields over a ConstraintLayout root. inflate
 * inflates the layout without attaching, adds it to the parent if asked and delegates to bind.
 * bind looks up avatar, frame, subtitle, title and thumbnail in that order and throws a
 * NullPointerException naming the first one missing. A binding is created only when all five are
 * present.
 */
package app.ui.binding;

import com.prinovo.app.motion.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import util.StringDecoder;

public final class MediaCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView avatar;

  public final FrameLayout frame;

  public final TextView subtitle;

  public final SimpleDraweeView thumbnail;

  public final TextView title;

  /**
   * The parameters put title before thumbnail, unlike the field declarations; the call at the end
   * of bind follows the parameters.
   */
  private MediaCardBinding(ConstraintLayout rootView, AppCompatImageView avatar, FrameLayout frame,
      TextView subtitle, TextView title, SimpleDraweeView thumbnail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MediaCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always sees the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.media_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MediaCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame);
      if (frame == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      SimpleDraweeView thumbnail =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      return new MediaCardBinding((ConstraintLayout) rootView, avatar, frame, subtitle, title,
          thumbnail);
    }
    // id still holds the value set before the failed lookup, so a layout without a thumbnail, for
    // example, reports the thumbnail id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at run time.
    int key;
    throw new NullPointerException(StringDecoder.PrimaryTable.decode(-45,
        (key = StringDecoder.PrimaryTable.key()) * 5 % key == 0 ? ""
            : StringDecoder.PrimaryTable.decode(97, "")).concat(missingId));
  }
}
