/*
 * Binds an inflated color panel layout to typed references for twenty-nine child views, so callers
 * reach each view through a field instead of repeated lookups. The static bind method is the only
 * way to get an instance. It looks up each child by its resource ID in a fixed order, stops at the
 * first one that is absent, and otherwise passes every view and the root to the private
 * constructor. The root is kept privately and returned by getRoot. Once built, the binding holds
 * no other state and none of its fields change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.edit.ColorView;
import com.prinovo.app.motion.activities.edit.GradationBar;
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget;
import text.StringTable;
import util.StringDecoder;

/**
 * Implements ViewBinding so code that handles bindings generically can get the panel's root view
 * through getRoot without knowing the concrete type.
 */
public final class ColorPanelBinding2 implements ViewBinding {
  /**
   * Private because callers reach it only through getRoot; it is not looked up by ID but is the
   * same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor from the lookups in bind,
   * and bind throws before construction if any lookup fails, so a built binding never holds a null
   * view.
   */
  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton pasteButton;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final ColorView primaryColor;

  @NonNull
  public final ColorPickerWidget colorPicker;

  @NonNull
  public final ColorView secondaryColor;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final GradationBar gradationBar;

  @NonNull
  public final ConstraintLayout gradientLayout;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing, yet bind still requires its ID
   * under the root, so removing the guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageButton addStopButton;

  @NonNull
  public final ImageButton removeStopButton;

  @NonNull
  public final ImageButton flipButton;

  @NonNull
  public final CardView stopCard;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final CardView sampleCard;

  @NonNull
  public final RelativeLayout pickerLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView swatchImage;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView footerCard;

  /**
   * Private so that bind, which has already checked every view for null, is the only caller; the
   * constructor itself checks nothing and only copies its arguments into fields.
   */
  private ColorPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton redoButton,
      @NonNull ImageButton deleteButton, @NonNull ImageButton pasteButton,
      @NonNull ImageButton copyButton, @NonNull ImageButton undoButton,
      @NonNull ColorView primaryColor, @NonNull ColorPickerWidget colorPicker,
      @NonNull ColorView secondaryColor, @NonNull Button saveButton, @NonNull Button applyButton,
      @NonNull GradationBar gradationBar, @NonNull ConstraintLayout gradientLayout,
      @NonNull Guideline topGuide, @NonNull RelativeLayout rightPanel,
      @NonNull ImageButton addStopButton, @NonNull ImageButton removeStopButton,
      @NonNull ImageButton flipButton, @NonNull CardView stopCard,
      @NonNull Guideline bottomGuide, @NonNull ImageView leftIcon,
      @NonNull LinearLayout actionRow, @NonNull CardView sampleCard,
      @NonNull RelativeLayout pickerLayout, @NonNull ImageView rightIcon,
      @NonNull TextView headerText, @NonNull ImageView swatchImage,
      @NonNull RelativeLayout leftPanel, @NonNull Button cancelButton,
      @NonNull CardView footerCard) {
    this.rootView = rootView;
    this.redoButton = redoButton;
    this.deleteButton = deleteButton;
    this.pasteButton = pasteButton;
    this.copyButton = copyButton;
    this.undoButton = undoButton;
    this.primaryColor = primaryColor;
    this.colorPicker = colorPicker;
    this.secondaryColor = secondaryColor;
    this.saveButton = saveButton;
    this.applyButton = applyButton;
    this.gradationBar = gradationBar;
    this.gradientLayout = gradientLayout;
    this.topGuide = topGuide;
    this.rightPanel = rightPanel;
    this.addStopButton = addStopButton;
    this.removeStopButton = removeStopButton;
    this.flipButton = flipButton;
    this.stopCard = stopCard;
    this.bottomGuide = bottomGuide;
    this.leftIcon = leftIcon;
    this.actionRow = actionRow;
    this.sampleCard = sampleCard;
    this.pickerLayout = pickerLayout;
    this.rightIcon = rightIcon;
    this.headerText = headerText;
    this.swatchImage = swatchImage;
    this.leftPanel = leftPanel;
    this.cancelButton = cancelButton;
    this.footerCard = footerCard;
  }

  /**
   * Returns the exact view object that was handed to bind, so comparing it with that view by
   * reference gives true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast with a NullPointerException naming the first missing view rather than returning a
   * partial binding, so a layout change that drops or renames an ID surfaces on the first bind
   * call.
   */
  @NonNull
  public static ColorPanelBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code after the block turns into a name.
    int id;
    // A break to this label jumps past the return to the code after the block; the only way to
    // leave the block normally is the return at its end.
    missingId: {
      // The lookups run in a fixed order and each null check breaks immediately, so when several
      // views are missing only the first in this order is reported and the later lookups are not
      // attempted.
      id = R.id.redoButton;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, so an ID placed on the root would not be found here.
      ImageButton redoButton = ViewBindings.findChildViewById(rootView, id);
      // For example, if redoButton is found but deleteButton is not, the break leaves id equal to
      // R.id.deleteButton and the message names that view.
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.pasteButton;
      ImageButton pasteButton = ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.undoButton;
      ImageButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.primaryColor;
      ColorView primaryColor = ViewBindings.findChildViewById(rootView, id);
      if (primaryColor == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorPickerWidget colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.secondaryColor;
      ColorView secondaryColor = ViewBindings.findChildViewById(rootView, id);
      if (secondaryColor == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.gradationBar;
      GradationBar gradationBar = ViewBindings.findChildViewById(rootView, id);
      if (gradationBar == null) {
        break missingId;
      }

      id = R.id.gradientLayout;
      ConstraintLayout gradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayout == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.addStopButton;
      ImageButton addStopButton = ViewBindings.findChildViewById(rootView, id);
      if (addStopButton == null) {
        break missingId;
      }

      id = R.id.removeStopButton;
      ImageButton removeStopButton = ViewBindings.findChildViewById(rootView, id);
      if (removeStopButton == null) {
        break missingId;
      }

      id = R.id.flipButton;
      ImageButton flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.stopCard;
      CardView stopCard = ViewBindings.findChildViewById(rootView, id);
      if (stopCard == null) {
        break missingId;
      }

      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.sampleCard;
      CardView sampleCard = ViewBindings.findChildViewById(rootView, id);
      if (sampleCard == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      RelativeLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.swatchImage;
      ImageView swatchImage = ViewBindings.findChildViewById(rootView, id);
      if (swatchImage == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.footerCard;
      CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout, even
      // after all child lookups succeed.
      return new ColorPanelBinding2((ConstraintLayout) rootView, redoButton, deleteButton,
          pasteButton, copyButton, undoButton, primaryColor, colorPicker, secondaryColor,
          saveButton, applyButton, gradationBar, gradientLayout, topGuide, rightPanel,
          addStopButton, removeStopButton, flipButton, stopCard, bottomGuide, leftIcon, actionRow,
          sampleCard, pickerLayout, rightIcon, headerText, swatchImage, leftPanel, cancelButton,
          footerCard);
    }
    // Resources.getResourceName returns the full name in the form package:type/entry, so a missing
    // delete button is reported with a name ending in id/deleteButton; an ID unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // The message prefix comes from StringTable.decode and the resource name is appended last; the
    // modulo divides by the value from StringTable.seed, so a seed of zero throws
    // ArithmeticException before the NullPointerException is built.
    throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 5 % seed != 0
        ? StringDecoder.decode(81, "") : "", -75).concat(missingId));
  }
}
