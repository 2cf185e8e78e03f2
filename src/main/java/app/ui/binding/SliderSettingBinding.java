/*
 * Binds a ConstraintLayout row that holds an image, two text views and a MotionSlider. inflate
 * creates the row and passes its root to bind. bind looks up the four children in order and
 * returns a holder, throws a NullPointerException naming the first missing one, or returns null if
 * one specific exception type reaches its catch.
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

import com.prinovo.app.motion.databinding.EffectSettingSliderBinding$IOException;
import com.prinovo.widget.MotionSlider;

public final class SliderSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public final MotionSlider slider;

  private SliderSettingBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, AppCompatTextView titleText,
      AppCompatTextView valueText, MotionSlider slider) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.slider = slider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SliderSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the row is inflated against the parent without attaching. It is
    // added to the parent afterwards only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(2131558563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SliderSettingBinding bind(View rootView) {
    // The try covers all lookups and the throw. Only EffectSettingSliderBinding$IOException is
    // caught and turned into null. The java.lang.NullPointerException thrown below is not that
    // type and still reaches the caller.
    try {
    int id;
    missingId: {
      id = 2131363061;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363453;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363460;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363467;
      // The slider must be a MotionSlider or a subclass, or the cast throws a ClassCastException
      // instead of taking the missing-id path.
      MotionSlider slider = (MotionSlider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded, so every field is non-null. The root
      // must be a ConstraintLayout for the cast to succeed.
      return new SliderSettingBinding((ConstraintLayout) rootView, imageView, titleText, valueText,
          slider);
    }
    // id holds the id of whichever lookup broke out of the block. getResourceName turns it into
    // the full name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextCodes.PrimaryTable.decode(
        (seed = TextCodes.PrimaryTable.seed()) * 2 % seed != 0
            ? TextCodes.PrimaryTable.decode("", 5) : "", 6).concat(missingId));
        } catch (EffectSettingSliderBinding$IOException ignoredByDesign) {
      // Callers must handle a null return, since this path gives no holder and no exception.
      return null;
    }
  }
}
