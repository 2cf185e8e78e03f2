/*
 * Holds typed references to the child views of a color panel layout whose root is a
 * ConstraintLayout, so callers read fields instead of repeating id lookups. The static bind method
 * searches for each id beneath the given root in a fixed order and stops at the first id with no
 * view. If every view is found, it passes the seventeen views and the root to the private
 * constructor. A missing view ends in a NullPointerException whose message ends with that id's
 * resource name, while a view of the wrong class fails earlier with a ClassCastException at its
 * cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder;
import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.edit.ColorView;
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget;
import util.StringDecoder;

/**
 * Implements ViewBinding so generic code can reach the bound hierarchy through getRoot.
 */
public final class ColorPanelBinding implements ViewBinding {
  /**
   * Holds the same reference as colorPanelLayout, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is found by id like the others, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final View handleView;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final TextView hueLabel;

  @NonNull
  public final TextView alphaLabel;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final ColorView colorPreview;

  @NonNull
  public final ColorPickerWidget colorPicker;

  /**
   * This is the root itself, not a separate child, so it always equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout colorPanelLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. Many parameters share TextView, View or ImageButton types, so an argument swapped in
   * the bind call still compiles and silently binds the wrong view.
   */
  private ColorPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton, @NonNull View dividerView,
      @NonNull RecyclerView colorList, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull Guideline guideline,
      @NonNull View topSpacer, @NonNull View bottomSpacer, @NonNull View handleView,
      @NonNull SeekBar opacitySeekBar, @NonNull TextView hueLabel, @NonNull TextView alphaLabel,
      @NonNull FrameLayout previewFrame, @NonNull ColorView colorPreview,
      @NonNull ColorPickerWidget colorPicker, @NonNull ConstraintLayout colorPanelLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.dividerView = dividerView;
    this.colorList = colorList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.guideline = guideline;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.handleView = handleView;
    this.opacitySeekBar = opacitySeekBar;
    this.hueLabel = hueLabel;
    this.alphaLabel = alphaLabel;
    this.previewFrame = previewFrame;
    this.colorPreview = colorPreview;
    this.colorPicker = colorPicker;
    this.colorPanelLayout = colorPanelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step writes id before its lookup, so a break out of missingId leaves id naming the view
   * that was absent, and the code after the block reports it. Lookups run in field order and only
   * the first absent id is reported: with both close_button and color_list missing, the message
   * names close_button.
   */
  @NonNull
  public static ColorPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the subtree of each direct child of rootView and returns null
      // when nothing matches, which takes the break. If rootView is not a ViewGroup it returns
      // null for every id, so back_button would be reported.
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.color_list;
      RecyclerView colorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.handle_view;
      View handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.opacity_seek_bar;
      SeekBar opacitySeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.hue_label;
      TextView hueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hueLabel == null) {
        break missingId;
      }

      id = R.id.alpha_label;
      TextView alphaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alphaLabel == null) {
        break missingId;
      }

      id = R.id.preview_frame;
      FrameLayout previewFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.color_preview;
      ColorView colorPreview = (ColorView) ViewBindings.findChildViewById(rootView, id);
      if (colorPreview == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerWidget colorPicker = (ColorPickerWidget) ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // Reached only after every child was found, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout colorPanelLayout = (ConstraintLayout) rootView;

      return new ColorPanelBinding(colorPanelLayout, backButton, closeButton, dividerView,
          colorList, titleText, subtitleText, valueText, guideline, topSpacer, bottomSpacer,
          handleView, opacitySeekBar, hueLabel, alphaLabel, previewFrame, colorPreview, colorPicker,
          colorPanelLayout);
    }
    // Reached only through a break. getResourceName gives the missing id's package:type/entry
    // name, which ends the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    int key;
    // the message text is kept encoded
    throw new NullPointerException(StringDecoder.decode(22,
        (key = StringDecoder.key()) * 4 % key != 0 ? TextDecoder.decode("\ud879\udf7a", 100)
            : "[~kjsu{=lzqtkqaa&qal}+{dzg0XV)4").concat(resourceName));
  }
}
