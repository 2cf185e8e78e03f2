/*
 * Wraps one inflated layout whose root is a ConstraintLayout and holds typed references to seven
 * child views: an avatar image, four AppCompatImageView children and two text views. inflate
 * creates the view tree and hands it to bind. bind finds each child by resource id in a fixed
 * order and then either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import codec.TextCodec;

public final class AvatarItemBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the view it receives to
   * ConstraintLayout only after all lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final SimpleDraweeView avatarImage;

  public final AppCompatImageView actionImage;

  public final AppCompatImageView badgeImage;

  public final AppCompatImageView coverImage;

  public final AppCompatImageView thumbImage;

  public final TextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * Parameters come in the order bind finds the views, not the field order; four of them are
   * AppCompatImageView, so a swapped argument still compiles and binds the wrong view.
   */
  private AvatarItemBinding(ConstraintLayout rootView, AppCompatImageView coverImage,
      AppCompatTextView titleText, TextView subtitleText, SimpleDraweeView avatarImage,
      AppCompatImageView badgeImage, AppCompatImageView thumbImage,
      AppCompatImageView actionImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.actionImage = actionImage;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AvatarItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131558700, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarItemBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id at the first
    // missing child and the later children are never searched.
    missingId: {
      id = 2131362389;
      AppCompatImageView coverImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362511;
      AppCompatTextView titleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362631;
      TextView subtitleText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363880;
      SimpleDraweeView avatarImage =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363882;
      AppCompatImageView badgeImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363975;
      AppCompatImageView thumbImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131364020;
      AppCompatImageView actionImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      return new AvatarItemBinding((ConstraintLayout) rootView, coverImage, titleText, subtitleText,
          avatarImage, badgeImage, thumbImage, actionImage);
    }
    // getResourceName turns the failing id into its resource name for the message, and throws
    // instead if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextCodec.Reader.decode(-69,
        (seed = TextCodec.Reader.seed()) * 5 % seed != 0 ? TextCodec.Reader.decode(78, "")
            : "").concat(missingId));
  }
}
