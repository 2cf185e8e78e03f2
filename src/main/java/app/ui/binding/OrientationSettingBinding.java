/*
 * Binds a layout rooted at a ConstraintLayout to an icon, a ValueSpinner and four
 * AppCompatTextView children. inflate builds the tree and calls bind, which searches for each
 * child by id in a fixed order and constructs the binding only when all six are found. A missing
 * child ends the search with a NullPointerException that names its id. An
 * EffectSettingOrientatonBinding$ParseException raised inside bind makes it return null, so
 * inflate can return null too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EffectSettingOrientatonBinding$ParseException;
import com.prinovo.widget.ValueSpinner;
import codec.StringCodec;
import codec.TextCodec;

public final class OrientationSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView labelView;

  public final AppCompatTextView unitView;

  public final AppCompatTextView valueView;

  public final AppCompatTextView hintView;

  public final ValueSpinner orientationSpinner;

  /**
   * Four AppCompatTextView parameters sit in the lookup order label, value, unit, hint; a swapped
   * pair compiles and binds the wrong views.
   */
  private OrientationSettingBinding(ConstraintLayout rootView, AppCompatImageView iconView,
      ValueSpinner orientationSpinner, AppCompatTextView labelView, AppCompatTextView valueView,
      AppCompatTextView unitView, AppCompatTextView hintView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.orientationSpinner = orientationSpinner;
    this.labelView = labelView;
    this.valueView = valueView;
    this.unitView = unitView;
    this.hintView = hintView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OrientationSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(2131558560, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrientationSettingBinding bind(View rootView) {
    int id;
    try {
      // Each id is assigned just before its lookup; on a break, id names the first missing view
      // and the rest are not searched.
      missingId: {
        id = 2131363061;
        AppCompatImageView iconView =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = 2131363380;
        // The cast means a view with this id but not of class ValueSpinner fails with
        // ClassCastException rather than reaching the throw below.
        ValueSpinner orientationSpinner =
            (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
        if (orientationSpinner == null) {
          break missingId;
        }

        id = 2131363453;
        AppCompatTextView labelView =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) {
          break missingId;
        }

        id = 2131363469;
        AppCompatTextView valueView =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (valueView == null) {
          break missingId;
        }

        id = 2131363470;
        AppCompatTextView unitView =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (unitView == null) {
          break missingId;
        }

        id = 2131363471;
        AppCompatTextView hintView =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (hintView == null) {
          break missingId;
        }

        return new OrientationSettingBinding((ConstraintLayout) rootView, iconView,
            orientationSpinner, labelView, valueView, unitView, hintView);
      }
      // The message ends with the resource name of id, and getResourceName throws if the resources
      // do not know the id.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(TextCodec.Reader.decode(6,
          (seed = TextCodec.Reader.seed()) * 2 % seed != 0 ? StringCodec.Decoder.decode("", 9) : "")
          .concat(missingId));
    } catch (EffectSettingOrientatonBinding$ParseException e) {
      // Only this exception type is caught; the caller then gets null, never a partly built
      // binding.
      return null;
    }
  }
}
