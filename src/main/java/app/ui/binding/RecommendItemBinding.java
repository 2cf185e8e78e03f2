/*
 * Binds an item laid out in a ConstraintLayout: a spacer, an image held in a SimpleDraweeView, two
 * icon views and a text label. inflate builds the layout and defers to bind, which fetches the
 * five children in a fixed order. bind stops at the first child not found and throws with its
 * resource name. The caught exception type makes bind, and so inflate, return null instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.EffectRecommandItemBinding$IOException;
import com.facebook.drawee.view.SimpleDraweeView;

import util.StringDecoder;

public final class RecommendItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Space view, which takes room in the layout but draws nothing.
   */
  public final Space spacer;

  public final SimpleDraweeView image;

  public final AppCompatImageView icon;

  public final AppCompatImageView badge;

  public final TextView label;

  private RecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer,
      @NonNull SimpleDraweeView image, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView badge, @NonNull TextView label) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.image = image;
    this.icon = icon;
    this.badge = badge;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below and needs parent to
    // be non-null.
    View root = inflater.inflate(2131558555, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecommendItemBinding bind(@NonNull View rootView) {
    int id;
    try {
      // Breaking out of this block skips the constructor and falls through to the error path with
      // id still set to the failed lookup. For example, a missing badge leaves id at R.id.badge
      // after spacer, image and icon were found.
      missingId: {
        id = R.id.spacer;
        Space spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
          break missingId;
        }

        id = R.id.image;
        SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        id = R.id.badge;
        AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
          break missingId;
        }

        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        return new RecommendItemBinding((ConstraintLayout) rootView, spacer, image, icon, badge,
            label);
      }
      // Fails with the resource name of the first required view that is missing.
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      throw new NullPointerException(StringDecoder.xorChars(6,
          (key = StringDecoder.randomInt()) * 2 % key != 0 ? StringDecoder.xorChars(14, "") : "")
          .concat(missingId));
    } catch (EffectRecommandItemBinding$IOException e) {
      return null;
    }
  }
}
