/*
 * Binds a control panel layout rooted in a ConstraintLayout to public final fields. The panel
 * holds image views, text views, value spinners, control pads, a rotate view, a nested
 * ConstraintLayout and a barrier. bind is the only way to create an instance: it searches for each
 * child id beneath the root in a fixed order and leaves a labeled block at the first id with no
 * view. Otherwise it hands every view to the private constructor in that constructor's parameter
 * order. A missing view becomes a NullPointerException naming that id's resource, and a view of
 * the wrong class throws ClassCastException at its assignment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder;
import com.prinovo.app.motion.R;
import com.prinovo.widget.ControlPad;
import com.prinovo.widget.RotateView;
import com.prinovo.widget.ValueSpinner;
import util.StringDecoder;

/**
 * Field declaration order differs from both the lookup order in bind and the constructor's
 * parameter order. Only the parameter order matters for wiring, because the call in bind matches
 * arguments by position.
 */
public final class ControlPanelBinding implements ViewBinding {
  /**
   * No public field exposes the root here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it still has an id, so bind requires it to be
   * present like any visible view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ControlPad controlPad;

  @NonNull
  public final RotateView rotateView;

  /**
   * Lookups search inside each direct child's whole subtree, so views nested in this inner layout
   * can be bound too.
   */
  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final ImageView rotateIconOne;

  @NonNull
  public final ImageView rotateIconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView valueLabelOne;

  @NonNull
  public final TextView valueLabelTwo;

  @NonNull
  public final ValueSpinner spinnerOne;

  @NonNull
  public final ValueSpinner spinnerTwo;

  @NonNull
  public final ValueSpinner spinnerThree;

  @NonNull
  public final TextView valueLabelThree;

  @NonNull
  public final TextView valueLabelFour;

  @NonNull
  public final TextView valueLabelFive;

  @NonNull
  public final ValueSpinner spinnerFour;

  @NonNull
  public final ValueSpinner spinnerFive;

  @NonNull
  public final TextView valueLabelSix;

  @NonNull
  public final TextView valueLabelSeven;

  @NonNull
  public final ControlPad secondaryControlPad;

  @NonNull
  public final TextView valueLabelEight;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final TextView valueLabelNine;

  @NonNull
  public final TextView movementAllSingle;

  @NonNull
  public final TextView movementAllPos;

  @NonNull
  public final TextView selectedLayerMode;

  @NonNull
  public final ControlPad controlPadTwo;

  @NonNull
  public final ValueSpinner spinnerMovement;

  @NonNull
  public final ValueSpinner spinnerScaleOne;

  @NonNull
  public final ValueSpinner spinnerScaleTwo;

  @NonNull
  public final ValueSpinner spinnerScaleThree;

  @NonNull
  public final TextView scaleLabelOne;

  @NonNull
  public final TextView scaleLabelTwo;

  @NonNull
  public final TextView scaleLabelThree;

  @NonNull
  public final TextView scaleLabelFour;

  @NonNull
  public final TextView scaleLabelFive;

  @NonNull
  public final ImageView scaleIconOne;

  @NonNull
  public final TextView anchorLabelOne;

  @NonNull
  public final TextView anchorLabelTwo;

  @NonNull
  public final TextView anchorLabelThree;

  @NonNull
  public final TextView anchorLabelFour;

  @NonNull
  public final ValueSpinner spinnerAnchorOne;

  @NonNull
  public final ValueSpinner spinnerAnchorTwo;

  /**
   * Parameter order is neither field order nor lookup order: sectionLayout sits after labelFour,
   * and controlPad and rotateView follow labelNine. Many parameters share TextView, ImageView or
   * ValueSpinner types, so an argument one slot off in bind's call still compiles and binds the
   * wrong view.
   */
  private ControlPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView rotateIconOne, @NonNull ImageView rotateIconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull TextView labelOne,
      @NonNull ImageView iconFive, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull ConstraintLayout sectionLayout,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull ControlPad controlPad,
      @NonNull RotateView rotateView, @NonNull TextView valueLabelOne,
      @NonNull TextView valueLabelTwo, @NonNull ValueSpinner spinnerOne,
      @NonNull ValueSpinner spinnerTwo, @NonNull ValueSpinner spinnerThree,
      @NonNull TextView valueLabelThree, @NonNull TextView valueLabelFour,
      @NonNull TextView valueLabelFive, @NonNull ValueSpinner spinnerFour,
      @NonNull ValueSpinner spinnerFive, @NonNull TextView valueLabelSix,
      @NonNull TextView valueLabelSeven, @NonNull ControlPad secondaryControlPad,
      @NonNull TextView valueLabelEight, @NonNull ImageView iconSix, @NonNull ImageView iconSeven,
      @NonNull TextView valueLabelNine,
      @NonNull TextView movementAllSingle,
      @NonNull TextView movementAllPos,
      @NonNull TextView selectedLayerMode,
      @NonNull ControlPad controlPadTwo,
      @NonNull ValueSpinner spinnerMovement,
      @NonNull ValueSpinner spinnerScaleOne,
      @NonNull ValueSpinner spinnerScaleTwo,
      @NonNull ValueSpinner spinnerScaleThree,
      @NonNull TextView scaleLabelOne,
      @NonNull TextView scaleLabelTwo,
      @NonNull TextView scaleLabelThree,
      @NonNull TextView scaleLabelFour,
      @NonNull TextView scaleLabelFive,
      @NonNull ImageView scaleIconOne,
      @NonNull TextView anchorLabelOne,
      @NonNull TextView anchorLabelTwo,
      @NonNull TextView anchorLabelThree,
      @NonNull TextView anchorLabelFour,
      @NonNull ValueSpinner spinnerAnchorOne,
      @NonNull ValueSpinner spinnerAnchorTwo) {
    // Assignments follow field order rather than parameter order, which has no effect because each
    // parameter is stored by its name.
    this.rootView = rootView;
    this.barrier = barrier;
    this.controlPad = controlPad;
    this.rotateView = rotateView;
    this.sectionLayout = sectionLayout;
    this.rotateIconOne = rotateIconOne;
    this.rotateIconTwo = rotateIconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.labelOne = labelOne;
    this.iconFive = iconFive;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.valueLabelOne = valueLabelOne;
    this.valueLabelTwo = valueLabelTwo;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.spinnerThree = spinnerThree;
    this.valueLabelThree = valueLabelThree;
    this.valueLabelFour = valueLabelFour;
    this.valueLabelFive = valueLabelFive;
    this.spinnerFour = spinnerFour;
    this.spinnerFive = spinnerFive;
    this.valueLabelSix = valueLabelSix;
    this.valueLabelSeven = valueLabelSeven;
    this.secondaryControlPad = secondaryControlPad;
    this.valueLabelEight = valueLabelEight;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.valueLabelNine = valueLabelNine;
    this.movementAllSingle = movementAllSingle;
    this.movementAllPos = movementAllPos;
    this.selectedLayerMode = selectedLayerMode;
    this.controlPadTwo = controlPadTwo;
    this.spinnerMovement = spinnerMovement;
    this.spinnerScaleOne = spinnerScaleOne;
    this.spinnerScaleTwo = spinnerScaleTwo;
    this.spinnerScaleThree = spinnerScaleThree;
    this.scaleLabelOne = scaleLabelOne;
    this.scaleLabelTwo = scaleLabelTwo;
    this.scaleLabelThree = scaleLabelThree;
    this.scaleLabelFour = scaleLabelFour;
    this.scaleLabelFive = scaleLabelFive;
    this.scaleIconOne = scaleIconOne;
    this.anchorLabelOne = anchorLabelOne;
    this.anchorLabelTwo = anchorLabelTwo;
    this.anchorLabelThree = anchorLabelThree;
    this.anchorLabelFour = anchorLabelFour;
    this.spinnerAnchorOne = spinnerAnchorOne;
    this.spinnerAnchorTwo = spinnerAnchorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the reference bind cast from its argument.
    return rootView;
  }

  /**
   * Each step writes id before its lookup, so a break out of missingId leaves id at the first
   * absent view, and the code after the block reports it. With label_two and spinnerOne both
   * absent, only label_two is named because it is searched first. Views after the first missing
   * one are never checked.
   */
  @NonNull
  public static ControlPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null for an id not found under rootView's children, which takes
      // the break. When rootView is not a ViewGroup it returns null for every id, so the barrier
      // id is the one reported.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The ids icon_one and icon_two feed the fields rotateIconOne and rotateIconTwo, so only the
      // id string links these fields to the layout.
      id = R.id.icon_one;
      ImageView rotateIconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotateIconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView rotateIconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotateIconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.icon_five;
      ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // This camel-case id feeds sectionLayout, and it must match the layout's id exactly.
      id = R.id.rotateSectionLayout;
      ConstraintLayout sectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_eight;
      TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      // nudge_primary feeds controlPad. The later nudge_sec step feeds secondaryControlPad and
      // nudge_pivot feeds controlPadTwo.
      id = R.id.nudge_primary;
      ControlPad controlPad = (ControlPad) ViewBindings.findChildViewById(rootView, id);
      if (controlPad == null) {
        break missingId;
      }

      id = R.id.rotate_view;
      RotateView rotateView = (RotateView) ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.value_label_one;
      TextView valueLabelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelOne == null) {
        break missingId;
      }

      id = R.id.value_label_two;
      TextView valueLabelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelTwo == null) {
        break missingId;
      }

      // The ids spinnerOne through spinnerFive are camel case while the later spinner ids use
      // underscores, and each must match its layout id exactly.
      id = R.id.spinnerOne;
      ValueSpinner spinnerOne = (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.spinnerTwo;
      ValueSpinner spinnerTwo = (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.spinnerThree;
      ValueSpinner spinnerThree = (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerThree == null) {
        break missingId;
      }

      id = R.id.value_label_three;
      TextView valueLabelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelThree == null) {
        break missingId;
      }

      id = R.id.value_label_four;
      TextView valueLabelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelFour == null) {
        break missingId;
      }

      id = R.id.value_label_five;
      TextView valueLabelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelFive == null) {
        break missingId;
      }

      id = R.id.spinnerFour;
      ValueSpinner spinnerFour = (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerFour == null) {
        break missingId;
      }

      id = R.id.spinnerFive;
      ValueSpinner spinnerFive = (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerFive == null) {
        break missingId;
      }

      id = R.id.value_label_six;
      TextView valueLabelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelSix == null) {
        break missingId;
      }

      id = R.id.value_label_seven;
      TextView valueLabelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelSeven == null) {
        break missingId;
      }

      id = R.id.nudge_sec;
      ControlPad secondaryControlPad = (ControlPad) ViewBindings.findChildViewById(rootView, id);
      if (secondaryControlPad == null) {
        break missingId;
      }

      id = R.id.value_label_eight;
      TextView valueLabelEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelEight == null) {
        break missingId;
      }

      id = R.id.icon_six;
      ImageView iconSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.icon_seven;
      ImageView iconSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.value_label_nine;
      TextView valueLabelNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueLabelNine == null) {
        break missingId;
      }

      id = R.id.movement_all_single;
      // From here the lookups drop the explicit cast and rely on the generic return type of
      // findChildViewById. The compiler still inserts a cast at the assignment, so a view of the
      // wrong class throws ClassCastException just as the explicit casts above do.
      TextView movementAllSingle = ViewBindings.findChildViewById(rootView, id);
      if (movementAllSingle == null) {
        break missingId;
      }

      id = R.id.movement_all_pos;
      TextView movementAllPos = ViewBindings.findChildViewById(rootView, id);
      if (movementAllPos == null) {
        break missingId;
      }

      id = R.id.selected_layer_mode;
      TextView selectedLayerMode = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayerMode == null) {
        break missingId;
      }

      id = R.id.nudge_pivot;
      ControlPad controlPadTwo = ViewBindings.findChildViewById(rootView, id);
      if (controlPadTwo == null) {
        break missingId;
      }

      id = R.id.spinner_movement;
      ValueSpinner spinnerMovement = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMovement == null) {
        break missingId;
      }

      // The scale and anchor views are searched last, so one of them is reported as missing only
      // when every earlier view was found.
      id = R.id.spinner_scale_one;
      ValueSpinner spinnerScaleOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScaleOne == null) {
        break missingId;
      }

      id = R.id.spinner_scale_two;
      ValueSpinner spinnerScaleTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScaleTwo == null) {
        break missingId;
      }

      id = R.id.spinner_scale_three;
      ValueSpinner spinnerScaleThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScaleThree == null) {
        break missingId;
      }

      id = R.id.scale_label_one;
      TextView scaleLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (scaleLabelOne == null) {
        break missingId;
      }

      id = R.id.scale_label_two;
      TextView scaleLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (scaleLabelTwo == null) {
        break missingId;
      }

      id = R.id.scale_label_three;
      TextView scaleLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (scaleLabelThree == null) {
        break missingId;
      }

      id = R.id.scale_label_four;
      TextView scaleLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (scaleLabelFour == null) {
        break missingId;
      }

      id = R.id.scale_label_five;
      TextView scaleLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (scaleLabelFive == null) {
        break missingId;
      }

      id = R.id.scale_icon_one;
      ImageView scaleIconOne = ViewBindings.findChildViewById(rootView, id);
      if (scaleIconOne == null) {
        break missingId;
      }

      id = R.id.anchor_label_one;
      TextView anchorLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (anchorLabelOne == null) {
        break missingId;
      }

      id = R.id.anchor_label_two;
      TextView anchorLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (anchorLabelTwo == null) {
        break missingId;
      }

      id = R.id.anchor_label_three;
      TextView anchorLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (anchorLabelThree == null) {
        break missingId;
      }

      id = R.id.anchor_label_four;
      TextView anchorLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (anchorLabelFour == null) {
        break missingId;
      }

      id = R.id.spinner_anchor_one;
      ValueSpinner spinnerAnchorOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnchorOne == null) {
        break missingId;
      }

      id = R.id.spinner_anchor_two;
      ValueSpinner spinnerAnchorTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnchorTwo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, not field order. The root cast
      // runs only after all child lookups succeeded, so a root of another class throws
      // ClassCastException only in that case.
      return new ControlPanelBinding((ConstraintLayout) rootView, barrier, rotateIconOne,
          rotateIconTwo, iconThree, iconFour, labelOne, iconFive, labelTwo, labelThree, labelFour,
          sectionLayout, labelFive, labelSix, labelSeven, labelEight, labelNine, controlPad,
          rotateView, valueLabelOne, valueLabelTwo, spinnerOne, spinnerTwo, spinnerThree,
          valueLabelThree, valueLabelFour, valueLabelFive, spinnerFour, spinnerFive, valueLabelSix,
          valueLabelSeven, secondaryControlPad, valueLabelEight, iconSix, iconSeven,
          valueLabelNine, movementAllSingle, movementAllPos, selectedLayerMode, controlPadTwo, spinnerMovement, spinnerScaleOne, spinnerScaleTwo, spinnerScaleThree, scaleLabelOne, scaleLabelTwo, scaleLabelThree, scaleLabelFour, scaleLabelFive, scaleIconOne, anchorLabelOne, anchorLabelTwo, anchorLabelThree, anchorLabelFour, spinnerAnchorOne, spinnerAnchorTwo);
    }
    // Reached only through a break, so id holds the first missing view's id, and its
    // package:type/entry resource name ends the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    int key;
    // the message text is kept encoded
    throw new NullPointerException(StringDecoder.decode(124,
        (key = StringDecoder.key()) * 4 % key != 0
            ? TextDecoder.decode("o;l:ko;;m%{s}hrwzxg*/,wb4i4`acb3hoh?", 88)
            : "\u00114-,ioe#v`wra{oo,{gjg1ez`}6^\\#:").concat(resourceName));
  }
}
