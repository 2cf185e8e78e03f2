/*
 * Binds a ConstraintLayout-rooted layout to ten required children, among them a Barrier, a
 * CardView, an ImageView and several AppCompat image and text views. inflate creates the tree,
 * adds it to parent only when asked, and returns bind's result. bind looks up the children in a
 * fixed order and builds the binding only when every one is present. Otherwise it throws with the
 * missing child's resource name. It has no catch block, so it never returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder;

public final class PreviewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final CardView card;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The argument order mirrors the lookups in bind; the two AppCompatImageView icons share a type,
   * so swapping them would compile silently.
   */
  private PreviewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull Barrier barrier, @NonNull View contentView,
      @NonNull ImageView thumbnail, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull CardView card, @NonNull View separator, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.barrier = barrier;
    this.contentView = contentView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.card = card;
    this.separator = separator;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(2131558471, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first missing child's id.
    int id;
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    missingId: {
      id = 2131362135;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362186;
      // A Barrier is a ConstraintLayout helper rather than a drawn view, but it is still required:
      // a layout without it makes bind throw.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362607;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131362986;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131363066;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363188;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131363189;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131363382;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131363635;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131363775;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PreviewCardBinding((ConstraintLayout) rootView, iconView, barrier, contentView,
          thumbnail, titleText, leftIcon, rightIcon, card, separator, subtitleText);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown; otherwise its name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringDecoder.decode(120,
        (seed = StringDecoder.seed()) * 4 % seed == 0 ? ""
        : StringDecoder.decode(70, "")).concat(missingId));
  }
}
