/*
 * Binds a ConstraintLayout-rooted settings layout to fourteen required children: a HueDiscView,
 * four image views, eight AppCompatTextViews and a YBiasView. inflate creates the tree, attaches
 * it only when asked, and passes it to bind. bind checks every child in a fixed order before
 * calling the private constructor, so a binding never holds a null field. When a child is absent,
 * bind throws with that child's resource name appended to a prefix decoded at run time. An
 * EffectSettingHueDiscBinding$Exception raised inside bind is caught and yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EffectSettingHueDiscBinding$Exception;
import com.prinovo.widget.HueDiscView;
import com.prinovo.widget.YBiasView;
import text.StringTable;

public final class HueDiscSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HueDiscView hueDisc;

  /**
   * The four image views, four label texts and four value texts are separate children, each found
   * by its own id in bind.
   */
  @NonNull
  public final AppCompatImageView hueIcon;

  @NonNull
  public final AppCompatImageView satIcon;

  @NonNull
  public final AppCompatImageView valIcon;

  @NonNull
  public final AppCompatImageView alphaIcon;

  @NonNull
  public final AppCompatTextView hueLabel;

  @NonNull
  public final AppCompatTextView satLabel;

  @NonNull
  public final AppCompatTextView valLabel;

  @NonNull
  public final AppCompatTextView alphaLabel;

  @NonNull
  public final AppCompatTextView hueValue;

  @NonNull
  public final AppCompatTextView satValue;

  @NonNull
  public final AppCompatTextView valValue;

  @NonNull
  public final AppCompatTextView alphaValue;

  @NonNull
  public final YBiasView biasView;

  /**
   * The argument order matches the lookup order in bind, and many arguments share a type. Swapping
   * two AppCompatTextView arguments would still compile but would bind the wrong views to the
   * fields.
   */
  private HueDiscSettingBinding(@NonNull ConstraintLayout rootView, @NonNull HueDiscView hueDisc,
      @NonNull AppCompatImageView hueIcon, @NonNull AppCompatImageView satIcon,
      @NonNull AppCompatImageView valIcon, @NonNull AppCompatImageView alphaIcon,
      @NonNull AppCompatTextView hueLabel, @NonNull AppCompatTextView satLabel,
      @NonNull AppCompatTextView valLabel, @NonNull AppCompatTextView alphaLabel,
      @NonNull AppCompatTextView hueValue, @NonNull AppCompatTextView satValue,
      @NonNull AppCompatTextView valValue, @NonNull AppCompatTextView alphaValue,
      @NonNull YBiasView biasView) {
    this.rootView = rootView;
    this.hueDisc = hueDisc;
    this.hueIcon = hueIcon;
    this.satIcon = satIcon;
    this.valIcon = valIcon;
    this.alphaIcon = alphaIcon;
    this.hueLabel = hueLabel;
    this.satLabel = satLabel;
    this.valLabel = valLabel;
    this.alphaLabel = alphaLabel;
    this.hueValue = hueValue;
    this.satValue = satValue;
    this.valValue = valValue;
    this.alphaValue = alphaValue;
    this.biasView = biasView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static HueDiscSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does that and throws if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(2131558559, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static HueDiscSettingBinding bind(@NonNull View rootView) {
    // Holds the current lookup id, so that after a break it identifies the failing child.
    int id;
    try {
      // Each required child is looked up in turn; a missing one leaves the block with its id.
      missingId: {
        // The first failed lookup decides the reported id. For example, if both hueIcon and
        // biasView are missing, only hueIcon's id reaches the message, because the block is left
        // before biasView is tried.
        id = 2131362978;
        HueDiscView hueDisc = ViewBindings.findChildViewById(rootView, id);
        if (hueDisc == null) {
          break missingId;
        }

        id = 2131363061;
        // findChildViewById is generic, so a view of another class under this id fails with
        // ClassCastException at this assignment instead of reaching the null check.
        AppCompatImageView hueIcon = ViewBindings.findChildViewById(rootView, id);
        if (hueIcon == null) {
          break missingId;
        }

        id = 2131363062;
        AppCompatImageView satIcon = ViewBindings.findChildViewById(rootView, id);
        if (satIcon == null) {
          break missingId;
        }

        id = 2131363063;
        AppCompatImageView valIcon = ViewBindings.findChildViewById(rootView, id);
        if (valIcon == null) {
          break missingId;
        }

        id = 2131363064;
        AppCompatImageView alphaIcon = ViewBindings.findChildViewById(rootView, id);
        if (alphaIcon == null) {
          break missingId;
        }

        id = 2131363453;
        AppCompatTextView hueLabel = ViewBindings.findChildViewById(rootView, id);
        if (hueLabel == null) {
          break missingId;
        }

        id = 2131363454;
        AppCompatTextView satLabel = ViewBindings.findChildViewById(rootView, id);
        if (satLabel == null) {
          break missingId;
        }

        id = 2131363455;
        AppCompatTextView valLabel = ViewBindings.findChildViewById(rootView, id);
        if (valLabel == null) {
          break missingId;
        }

        id = 2131363456;
        AppCompatTextView alphaLabel = ViewBindings.findChildViewById(rootView, id);
        if (alphaLabel == null) {
          break missingId;
        }

        id = 2131363460;
        AppCompatTextView hueValue = ViewBindings.findChildViewById(rootView, id);
        if (hueValue == null) {
          break missingId;
        }

        id = 2131363462;
        AppCompatTextView satValue = ViewBindings.findChildViewById(rootView, id);
        if (satValue == null) {
          break missingId;
        }

        id = 2131363464;
        AppCompatTextView valValue = ViewBindings.findChildViewById(rootView, id);
        if (valValue == null) {
          break missingId;
        }

        id = 2131363465;
        AppCompatTextView alphaValue = ViewBindings.findChildViewById(rootView, id);
        if (alphaValue == null) {
          break missingId;
        }

        id = 2131364076;
        YBiasView biasView = ViewBindings.findChildViewById(rootView, id);
        if (biasView == null) {
          break missingId;
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new HueDiscSettingBinding((ConstraintLayout) rootView, hueDisc, hueIcon, satIcon,
            valIcon, alphaIcon, hueLabel, satLabel, valLabel, alphaLabel, hueValue, satValue,
            valValue, alphaValue, biasView);
      }
      // getResourceName throws Resources.NotFoundException if the id is not known to these
      // resources.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 2 % seed != 0
          ? StringTable.decode("", 113)
          : "", 12).concat(missingId));
    } catch (EffectSettingHueDiscBinding$Exception e) {
      // Only this exception type is turned into null; other exceptions propagate.
      return null;
    }
  }
}
