/*
 * Binds a row layout built around a ValueSpinner. inflate builds the view tree, and bind finds the
 * spinner, an icon, four text views and a divider below the root ConstraintLayout, returning a
 * holder only if all seven are found. A missing child raises a NullPointerException naming its
 * resource.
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

import com.prinovo.widget.ValueSpinner;

import util.StringDecoder;

public final class ValueSpinnerRowBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final AppCompatTextView subtitle;

  /**
   * Plain View, so its lookup casts nothing and any view class under the id is accepted.
   */
  public final View divider;

  public final AppCompatTextView title;

  public final ValueSpinner spinner;

  public final AppCompatTextView unitLabel;

  public final AppCompatTextView valueLabel;

  /**
   * Parameters run in a different order from the lookups in bind, and four share the
   * AppCompatTextView type, so a swapped argument compiles yet mislabels a text view.
   */
  private ValueSpinnerRowBinding2(ConstraintLayout rootView, AppCompatImageView icon,
      AppCompatTextView subtitle, View divider, AppCompatTextView title, ValueSpinner spinner,
      AppCompatTextView unitLabel, AppCompatTextView valueLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.divider = divider;
    this.title = title;
    this.spinner = spinner;
    this.unitLabel = unitLabel;
    this.valueLabel = valueLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ValueSpinnerRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters apply, then added by hand, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558564, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ValueSpinnerRowBinding2 bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in ascending id order. Because id is set before each search, a break leaves
      // the first missing child's id for the error below.
      id = 2131362944;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363061;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363453;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363460;
      AppCompatTextView unitLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = 2131363461;
      AppCompatTextView valueLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = 2131363463;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363468;
      ValueSpinner spinner = (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ValueSpinnerRowBinding2((ConstraintLayout) rootView, icon, subtitle, divider,
          title, spinner, unitLabel, valueLabel);
    }
    // getResourceName turns that id into a package:type/entry string, or throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringDecoder.decode(96,
        (seed = StringDecoder.seed()) * 5 % seed != 0
        ? StringDecoder.decode(83, "")
        : "").concat(missingId));
  }
}
