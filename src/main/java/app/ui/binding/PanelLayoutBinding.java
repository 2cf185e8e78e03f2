/*
 * Binds an inflated border-and-shadow panel layout to typed references for thirty-seven child
 * views, including lists, spinners, a switch, a seek bar and several images. The static bind
 * method looks up each child by resource ID in a fixed order and, if all are present, passes them
 * with the root to the private constructor, which copies them into final fields. A missing view
 * leads to a NullPointerException naming it, built after a labeled block is left early. Unlike the
 * color panel binding's bind, this one is wrapped in a try block whose handler returns null, so
 * callers must check its result. The root is kept privately and returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.edit.ColorView;
import com.prinovo.app.motion.databinding.FragmentBorderAndShadowBinding$ParseException;
import com.prinovo.widget.ValueSpinner;
import text.StringTable;

/**
 * Implements ViewBinding so generic code can reach the panel's root through getRoot without
 * knowing the concrete binding type.
 */
public final class PanelLayoutBinding implements ViewBinding {
  /**
   * Not looked up by ID: it is the view given to bind, cast to ConstraintLayout, and is reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once in the constructor; when bind returns a binding,
   * all of them hold the views found by its lookups and none is null.
   */
  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final LinearLayout toolbarRow;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final RecyclerView presetList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ImageButton borderButton;

  @NonNull
  public final ImageButton shadowButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * A ConstraintLayout child that bind requires alongside the root itself, which is also a
   * ConstraintLayout; the two are distinct fields and must not be confused when changing layout
   * code.
   */
  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ColorView colorView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Both modeSpinner and valueSpinner are ValueSpinner views under different IDs, so each must be
   * present under the root for bind to succeed.
   */
  @NonNull
  public final ValueSpinner modeSpinner;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final FrameLayout sliderContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  /**
   * endGuide and startGuide are ConstraintLayout guidelines that draw nothing, but bind still
   * fails if either ID is missing under the root.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final CardView previewCard;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final AppCompatSeekBar opacitySeekBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ValueSpinner valueSpinner;

  @NonNull
  public final AppCompatTextView unitText;

  /**
   * Private so only bind can build an instance; it performs no checks of its own and depends on
   * bind having rejected any null view.
   */
  private PanelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bottomList,
      @NonNull LinearLayout toolbarRow, @NonNull ConstraintLayout controlsLayout,
      @NonNull RecyclerView presetList, @NonNull TextView statusText,
      @NonNull ImageButton confirmButton, @NonNull CardView infoCard,
      @NonNull ImageButton borderButton, @NonNull ImageButton shadowButton,
      @NonNull ImageButton backButton, @NonNull SwitchCompat toggleSwitch,
      @NonNull ConstraintLayout panelLayout, @NonNull ColorView colorView,
      @NonNull ImageView previewImage, @NonNull ImageView thumbImage,
      @NonNull RecyclerView colorList, @NonNull FrameLayout frameContainer,
      @NonNull ValueSpinner modeSpinner, @NonNull AppCompatTextView labelText,
      @NonNull FrameLayout sliderContainer, @NonNull TextView hintText,
      @NonNull TextView valueText, @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull CardView previewCard, @NonNull ImageButton resetButton,
      @NonNull ImageButton leftButton, @NonNull ImageButton rightButton,
      @NonNull TextView captionText, @NonNull RecyclerView topList,
      @NonNull AppCompatSeekBar opacitySeekBar, @NonNull ImageView iconImage,
      @NonNull ImageView overlayImage, @NonNull FrameLayout overlayContainer,
      @NonNull TextView titleText, @NonNull ValueSpinner valueSpinner,
      @NonNull AppCompatTextView unitText) {
    this.rootView = rootView;
    this.bottomList = bottomList;
    this.toolbarRow = toolbarRow;
    this.controlsLayout = controlsLayout;
    this.presetList = presetList;
    this.statusText = statusText;
    this.confirmButton = confirmButton;
    this.infoCard = infoCard;
    this.borderButton = borderButton;
    this.shadowButton = shadowButton;
    this.backButton = backButton;
    this.toggleSwitch = toggleSwitch;
    this.panelLayout = panelLayout;
    this.colorView = colorView;
    this.previewImage = previewImage;
    this.thumbImage = thumbImage;
    this.colorList = colorList;
    this.frameContainer = frameContainer;
    this.modeSpinner = modeSpinner;
    this.labelText = labelText;
    this.sliderContainer = sliderContainer;
    this.hintText = hintText;
    this.valueText = valueText;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.previewCard = previewCard;
    this.resetButton = resetButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.captionText = captionText;
    this.topList = topList;
    this.opacitySeekBar = opacitySeekBar;
    this.iconImage = iconImage;
    this.overlayImage = overlayImage;
    this.overlayContainer = overlayContainer;
    this.titleText = titleText;
    this.valueSpinner = valueSpinner;
    this.unitText = unitText;
  }

  /**
   * Returns the same object that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Has no NonNull annotation because the catch handler returns null; a caller must handle three
   * outcomes: a full binding, a NullPointerException naming a missing view, or null.
   */
  public static PanelLayoutBinding bind(@NonNull View rootView) {
    // Declared before the try and the labeled block so that after a break it still holds the ID of
    // the lookup that failed.
    int id;
    // The handler covers both the lookups and the building of the missing-view exception, so if a
    // FragmentBorderAndShadowBinding$ParseException arises in either part, bind returns null and
    // no error is raised.
    try {
      // Leaving this block by a break skips the return and reaches the code that names the missing
      // view; completing it reaches the return at its end.
      missingId: {
        // Lookups run in this fixed order and stop at the first null, so only the earliest missing
        // view is reported even when several are absent.
        id = R.id.bottomList;
        // ViewBindings.findChildViewById searches the root's children, not the root itself, so an
        // ID on the root view would not satisfy this lookup.
        RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
        // For example, if bottomList and toolbarRow are both missing, the first check breaks with
        // id equal to R.id.bottomList and toolbarRow is never looked up.
        if (bottomList == null) {
          break missingId;
        }

        id = R.id.toolbarRow;
        LinearLayout toolbarRow = ViewBindings.findChildViewById(rootView, id);
        if (toolbarRow == null) {
          break missingId;
        }

        id = R.id.controlsLayout;
        ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
        if (controlsLayout == null) {
          break missingId;
        }

        id = R.id.presetList;
        RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
        if (presetList == null) {
          break missingId;
        }

        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
          break missingId;
        }

        id = R.id.confirmButton;
        ImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
          break missingId;
        }

        id = R.id.infoCard;
        CardView infoCard = ViewBindings.findChildViewById(rootView, id);
        if (infoCard == null) {
          break missingId;
        }

        id = R.id.borderButton;
        ImageButton borderButton = ViewBindings.findChildViewById(rootView, id);
        if (borderButton == null) {
          break missingId;
        }

        id = R.id.shadowButton;
        ImageButton shadowButton = ViewBindings.findChildViewById(rootView, id);
        if (shadowButton == null) {
          break missingId;
        }

        id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
          break missingId;
        }

        id = R.id.toggleSwitch;
        SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
        if (toggleSwitch == null) {
          break missingId;
        }

        id = R.id.panelLayout;
        ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
        if (panelLayout == null) {
          break missingId;
        }

        id = R.id.colorView;
        ColorView colorView = ViewBindings.findChildViewById(rootView, id);
        if (colorView == null) {
          break missingId;
        }

        id = R.id.previewImage;
        ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
        if (previewImage == null) {
          break missingId;
        }

        id = R.id.thumbImage;
        ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbImage == null) {
          break missingId;
        }

        id = R.id.colorList;
        RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
        if (colorList == null) {
          break missingId;
        }

        id = R.id.frameContainer;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) {
          break missingId;
        }

        id = R.id.modeSpinner;
        ValueSpinner modeSpinner = ViewBindings.findChildViewById(rootView, id);
        if (modeSpinner == null) {
          break missingId;
        }

        id = R.id.labelText;
        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
          break missingId;
        }

        id = R.id.sliderContainer;
        FrameLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
        if (sliderContainer == null) {
          break missingId;
        }

        id = R.id.hintText;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
          break missingId;
        }

        id = R.id.valueText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = R.id.endGuide;
        Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
        if (endGuide == null) {
          break missingId;
        }

        id = R.id.startGuide;
        Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
        if (startGuide == null) {
          break missingId;
        }

        id = R.id.previewCard;
        CardView previewCard = ViewBindings.findChildViewById(rootView, id);
        if (previewCard == null) {
          break missingId;
        }

        id = R.id.resetButton;
        ImageButton resetButton = ViewBindings.findChildViewById(rootView, id);
        if (resetButton == null) {
          break missingId;
        }

        id = R.id.leftButton;
        ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
        if (leftButton == null) {
          break missingId;
        }

        id = R.id.rightButton;
        ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
        if (rightButton == null) {
          break missingId;
        }

        id = R.id.captionText;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
          break missingId;
        }

        id = R.id.topList;
        RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
        if (topList == null) {
          break missingId;
        }

        id = R.id.opacitySeekBar;
        AppCompatSeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
        if (opacitySeekBar == null) {
          break missingId;
        }

        id = R.id.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          break missingId;
        }

        id = R.id.overlayImage;
        ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
        if (overlayImage == null) {
          break missingId;
        }

        id = R.id.overlayContainer;
        FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
        if (overlayContainer == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.valueSpinner;
        ValueSpinner valueSpinner = ViewBindings.findChildViewById(rootView, id);
        if (valueSpinner == null) {
          break missingId;
        }

        id = R.id.unitText;
        AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
        if (unitText == null) {
          break missingId;
        }

        // All thirty-seven lookups succeeded here; the cast of rootView throws ClassCastException
        // if the root is not a ConstraintLayout, and that exception is not caught by the handler
        // below.
        return new PanelLayoutBinding((ConstraintLayout) rootView, bottomList, toolbarRow,
            controlsLayout, presetList, statusText, confirmButton, infoCard, borderButton,
            shadowButton, backButton, toggleSwitch, panelLayout, colorView, previewImage,
            thumbImage, colorList, frameContainer, modeSpinner, labelText, sliderContainer,
            hintText, valueText, endGuide, startGuide, previewCard, resetButton, leftButton,
            rightButton, captionText, topList, opacitySeekBar, iconImage, overlayImage,
            overlayContainer, titleText, valueSpinner, unitText);
      }
      // Resources.getResourceName turns the saved ID into a full name of the form
      // package:type/entry, so a missing unit label yields a name ending in id/unitText; an ID
      // unknown to the resources throws Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      // The message prefix comes from StringTable.decode and the resource name is appended last;
      // the modulo divides by the value from StringTable.seed, so a seed of zero throws
      // ArithmeticException, which the handler below does not catch.
      throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 2 % seed == 0
          ? "" : StringTable.decode("", 61), 25).concat(missingId));
    } catch (FragmentBorderAndShadowBinding$ParseException e) {
      // Returning null discards the exception and gives the caller no detail about which step
      // failed, so a null result cannot be told apart by cause.
      return null;
    }
  }
}
