/*
 * Binds a ConstraintLayout-rooted layout and exposes fourteen children: three TextViews, three
 * ImageViews, two AppCompatImageViews, two plain View dividers, two nested ConstraintLayouts, a
 * LinearLayout and a ResolutionDropdown. inflate creates the tree and always hands it to bind,
 * which looks the fourteen children up in a fixed order. A missing child ends in a
 * NullPointerException naming its resource. An ExportItemBinding$Exception raised inside bind is
 * caught and becomes a null result, so bind, and inflate through it, can return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.activities.ResolutionDropdown;
import com.prinovo.app.motion.databinding.ExportItemBinding$Exception;

import text.TextDecoder;
import util.StringDecoder;

public final class ResolutionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast and accepts any view type carrying this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ResolutionDropdown resolutionDropdown;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final View bottomDivider;

  /**
   * Private; only bind creates instances, and it does so after checking every child argument for
   * null.
   */
  private ResolutionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull TextView durationText,
      @NonNull ImageView thumbnailImage, @NonNull TextView subtitleText,
      @NonNull ImageView statusIcon, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ResolutionDropdown resolutionDropdown,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout itemLayout,
      @NonNull LinearLayout actionRow, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.durationText = durationText;
    this.thumbnailImage = thumbnailImage;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.resolutionDropdown = resolutionDropdown;
    this.checkIcon = checkIcon;
    this.itemLayout = itemLayout;
    this.actionRow = actionRow;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * May return null, since it passes bind's result on unchanged.
   */
  public static ResolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true, parent has to be non-null for addView.
    View root = inflater.inflate(2131558587, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResolutionItemBinding bind(@NonNull View rootView) {
    int id;
    // An ExportItemBinding$Exception raised anywhere in this block makes bind return null.
    try {
      // id is written before every lookup, so a break leaves it on the first missing view.
      // Example: if statusIcon is absent, id stays 2131362983 and the nine lookups after it never
      // run.
      missingId: {
        id = 2131362610;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
          break missingId;
        }

        id = 2131362815;
        // Typed lookups cast the found view; a view of another class at that id throws
        // ClassCastException rather than breaking out to the message.
        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (durationText == null) {
          break missingId;
        }

        id = 2131362816;
        ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage == null) {
          break missingId;
        }

        id = 2131362817;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = 2131362983;
        ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
          break missingId;
        }

        id = 2131363188;
        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftIcon == null) {
          break missingId;
        }

        id = 2131363189;
        AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (rightIcon == null) {
          break missingId;
        }

        id = 2131363283;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363484;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = 2131363515;
        // ResolutionDropdown is a custom view class; the layout must declare it, or a subclass of
        // it, at this id for the cast to pass.
        ResolutionDropdown resolutionDropdown = (ResolutionDropdown) ViewBindings.findChildViewById(rootView, id);
        if (resolutionDropdown == null) {
          break missingId;
        }

        id = 2131363535;
        ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (checkIcon == null) {
          break missingId;
        }

        id = 2131363629;
        ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (itemLayout == null) {
          break missingId;
        }

        id = 2131363859;
        LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionRow == null) {
          break missingId;
        }

        id = 2131364024;
        // Like dividerView, this last lookup is uncast, so only the view's absence can make it
        // fail.
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout only after all fourteen children resolve.
        return new ResolutionItemBinding((ConstraintLayout) rootView, dividerView, durationText,
            thumbnailImage, subtitleText, statusIcon, leftIcon, rightIcon, titleText,
            contentLayout, resolutionDropdown, checkIcon, itemLayout, actionRow, bottomDivider);
      }
      // Converts the failing id to its resource name; an id without one makes getResourceName
      // throw Resources.NotFoundException.
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      throw new NullPointerException(TextDecoder.decode(1763,
          (key = TextDecoder.seed()) * 4 % key != 0 ? StringDecoder.decode("", 70)
          : "").concat(missingId));
    } catch (ExportItemBinding$Exception e) {
      // Callers of bind, and of inflate, get this null and must check for it.
      return null;
    }
  }
}
