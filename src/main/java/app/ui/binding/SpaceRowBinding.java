/*
 * Binds a ConstraintLayout-rooted layout holding a Space, an AppCompatTextView, two
 * AppCompatImageViews, a TextView and a SimpleDraweeView. inflate creates the tree and passes it
 * to bind, which resolves the six children in a fixed order. bind either returns a binding or
 * throws a NullPointerException with the missing view's resource name appended; no path here
 * returns null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import text.TextDecoder;

public final class SpaceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final SimpleDraweeView photoView;

  private SpaceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull TextView detailText, @NonNull SimpleDraweeView photoView) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.titleText = titleText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.detailText = detailText;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and attaches afterwards; attaching with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static SpaceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558810, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws rather than returning null, so this method never returns null.
    return bind(root);
  }

  @NonNull
  public static SpaceRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it on the first missing view. Example: if
    // endIcon is absent, id stays 2131363188 and only the detailText and photoView lookups are
    // skipped.
    missingId: {
      id = 2131362174;
      // Each found view is cast to its field's type; a mismatch throws ClassCastException, not the
      // missing-view NullPointerException.
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131362689;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363120;
      AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = 2131363188;
      AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = 2131363399;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131363880;
      SimpleDraweeView photoView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, after all six children resolve.
      return new SpaceRowBinding((ConstraintLayout) rootView, spacer, titleText, startIcon,
          endIcon, detailText, photoView);
    }
    // A missing id is turned into its resource name here; getResourceName throws
    // Resources.NotFoundException when there is none.
    String missingId = rootView.getResources().getResourceName(id);
    int key;
    throw new NullPointerException(TextDecoder.decode(-87,
        (key = TextDecoder.seed()) * 5 % key != 0 ? TextDecoder.decode(21, "")
        : "").concat(missingId));
  }
}
