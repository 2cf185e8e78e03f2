/*
 * Binds a speed keyframe layout rooted in a ConstraintLayout: four image buttons, a MotionSlider,
 * two image views and a text label become public final fields, with the root also stored as
 * innerLayout. bind searches for the children in a fixed order, starting with the two icons, and
 * leaves a labeled block at the first absent id, which it reports in an exception. bind returns
 * null if it catches a FragmentSpeedKeyframeBinding$NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder;
import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.FragmentSpeedKeyframeBinding$NullPointerException;
import com.prinovo.widget.MotionSlider;
import util.StringDecoder;

public final class SpeedKeyframeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonOne;

  @NonNull
  public final ImageButton buttonTwo;

  @NonNull
  public final ImageButton buttonThree;

  @NonNull
  public final ImageButton buttonFour;

  @NonNull
  public final MotionSlider speedSlider;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView speedLabel;

  /**
   * Not a child view: bind sets it to the root cast to ConstraintLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  private SpeedKeyframeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonOne,
      @NonNull ImageButton buttonTwo, @NonNull ImageButton buttonThree,
      @NonNull ImageButton buttonFour, @NonNull MotionSlider speedSlider,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull TextView speedLabel,
      @NonNull ConstraintLayout innerLayout) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.speedSlider = speedSlider;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.speedLabel = speedLabel;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is not field order, because speed_icon_one and speed_icon_two are checked before
   * any button. With both speed_icon_two and button_one absent, the message names speed_icon_two.
   */
  @Nullable
  public static SpeedKeyframeBinding bind(@NonNull View rootView) {
    int id;
    try {
      missingId: {
        id = R.id.speed_icon_one;
        ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconOne == null) {
          break missingId;
        }

        id = R.id.speed_icon_two;
        ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconTwo == null) {
          break missingId;
        }

        // The root is cast before the buttons are searched, so a root that is not a
        // ConstraintLayout throws ClassCastException here even when a later child is missing. The
        // other bindings cast the root last.
        ConstraintLayout innerLayout = (ConstraintLayout) rootView;
        // the condition is always false, so the first button's id is used
        if (Integer.parseInt("0") != 0) {
          innerLayout = null;
          id = 1;
        } else {
          id = R.id.button_one;
        }
        // id was set to the button_one id in the branch just above.
        ImageButton buttonOne = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonOne == null) {
          break missingId;
        }

        id = R.id.button_two;
        ImageButton buttonTwo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonTwo == null) {
          break missingId;
        }

        id = R.id.button_three;
        ImageButton buttonThree = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonThree == null) {
          break missingId;
        }

        id = R.id.button_four;
        ImageButton buttonFour = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonFour == null) {
          break missingId;
        }

        id = R.id.speed_slider;
        MotionSlider speedSlider = (MotionSlider) ViewBindings.findChildViewById(rootView, id);
        if (speedSlider == null) {
          break missingId;
        }

        id = R.id.speed_label;
        TextView speedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (speedLabel == null) {
          break missingId;
        }

        // The root is cast a second time for the rootView argument. It is the same object as
        // innerLayout, so getRoot and innerLayout agree.
        return new SpeedKeyframeBinding((ConstraintLayout) rootView, buttonOne, buttonTwo,
            buttonThree, buttonFour, speedSlider, iconOne, iconTwo, speedLabel, innerLayout);
      }
      // Reached only through a break, so id is the first absent view's id, and its resource name
      // ends the exception message.
      String resourceName = rootView.getResources().getResourceName(id);
      int key;
      // the message text is kept encoded
      throw new NullPointerException(StringDecoder.decode(5,
          (key = StringDecoder.key()) * 3 % key != 0 ? TextDecoder.decode("\ud83c\ude2a", 1)
              : "Hot{`dl,\u007fk~ex`vp5`~}n:luiv?IE8#").concat(resourceName));
    } catch (FragmentSpeedKeyframeBinding$NullPointerException e) {
      // A caught FragmentSpeedKeyframeBinding$NullPointerException yields null, so callers must
      // check the result before using its fields.
      return null;
    }
  }
}
