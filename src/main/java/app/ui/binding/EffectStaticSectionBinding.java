/*
 * Binds a layout rooted in a ConstraintLayout to five required children: an image view, two text
 * views, a Switch and a plain View. inflate builds the tree, attaches it only when asked, and
 * passes it to bind. bind looks up each child by id in a fixed order and returns a binding only
 * when all exist. Otherwise it throws with the missing resource name, and an
 * EffectSettingStaticSectionBinding$NullPointerException raised inside bind yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EffectSettingStaticSectionBinding$NullPointerException;
import text.StringTable;
import util.StringDecoder;

public final class EffectStaticSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final View divider;

  /**
   * Private; bind is the only caller and passes views it has already checked non-null.
   */
  private EffectStaticSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Switch toggleSwitch, @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toggleSwitch = toggleSwitch;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static EffectStaticSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, and needs a non-null
    // parent when true.
    View root = inflater.inflate(2131558565, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static EffectStaticSectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the first missing child.
    int id;
    try {
      // Each required child is looked up in turn; a missing one leaves the block with its id.
      missingId: {
        id = 2131362800;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = 2131363453;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363457;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = 2131363619;
        Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (toggleSwitch == null) {
          break missingId;
        }

        id = 2131363620;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        // Casting fails with ClassCastException if the layout's root is not a ConstraintLayout.
        return new EffectStaticSectionBinding((ConstraintLayout) rootView, iconView, titleText,
            subtitleText, toggleSwitch, divider);
      }
      // The missing id's resource name is appended to a prefix that is decoded at run time and
      // chosen by a condition on StringTable.seed().
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 5 % seed != 0
          ? StringDecoder.decode(113, "")
          : "", 94).concat(missingId));
    } catch (EffectSettingStaticSectionBinding$NullPointerException e) {
      // Only this exception type becomes a null result; any other exception leaves bind.
      return null;
    }
  }
}
