/*
 * Binds an inflated color-picker layout to typed references for ten child views. inflate loads the
 * layout, optionally adds it to a parent, and passes the root to bind. bind fetches each child by
 * id, casts it to its widget type, and builds the binding only when every lookup succeeds. A
 * missing child raises NullPointerException whose message ends with that id's resource name. A
 * FragmentDrawingBinding$Exception makes bind return null instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget;
import com.prinovo.app.motion.databinding.FragmentDrawingBinding$Exception;

public final class ColorPickerBinding3 implements ViewBinding {
  /**
   * Set from bind's cast of the view it receives, so getRoot returns it typed as ConstraintLayout;
   * callers reach the children through the public fields.
   */
  private final ConstraintLayout rootView;

  public final ColorPickerWidget colorPicker;

  public final Guideline guideline;

  public final SeekBar seekBar;

  public final TextView titleText;

  /**
   * Unlike the other fields, tipsList is never cast, so a view of any type under its id is
   * accepted.
   */
  public final View tipsList;

  public final ImageButton pickButton;

  public final ImageButton redoButton;

  public final ImageButton resetButton;

  public final ImageButton undoButton;

  public final ImageView swatchImage;

  /**
   * Called only from bind, after all ten lookups have returned non-null views, so no public field
   * of a constructed binding is null.
   */
  private ColorPickerBinding3(ConstraintLayout rootView, ColorPickerWidget colorPicker,
      Guideline guideline, SeekBar seekBar, TextView titleText, View tipsList,
      ImageButton pickButton, ImageButton redoButton, ImageButton resetButton,
      ImageButton undoButton, ImageView swatchImage) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.guideline = guideline;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.tipsList = tipsList;
    this.pickButton = pickButton;
    this.redoButton = redoButton;
    this.resetButton = resetButton;
    this.undoButton = undoButton;
    this.swatchImage = swatchImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters; when
   * attachToParent is true the view is added explicitly, which requires parent to be non-null.
   */
  public static ColorPickerBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558599, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorPickerBinding3 bind(View rootView) {
    // Each child view is looked up in turn; the first missing one ends the search
    // and its resource name goes into the thrown exception.
    int id = 2131362437;
    try {
      // A break from this labelled block skips the constructor and falls through to the exception,
      // with id still holding the lookup that failed; ids are tried in ascending order, so the
      // lowest missing one is reported.
      missingId: {
        ColorPickerWidget colorPicker =
            (ColorPickerWidget) ViewBindings.findChildViewById(rootView, id);
        if (colorPicker == null) {
          break missingId;
        }

        id = 2131362948;
        Guideline guideline =
            (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
          break missingId;
        }

        id = 2131363771;
        SeekBar seekBar =
            (SeekBar) ViewBindings.findChildViewById(rootView, id);
        if (seekBar == null) {
          break missingId;
        }

        id = 2131363773;
        TextView titleText =
            (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363893;
        View tipsList = ViewBindings.findChildViewById(rootView, id);
        if (tipsList == null) {
          break missingId;
        }

        id = 2131363911;
        ImageButton pickButton =
            (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (pickButton == null) {
          break missingId;
        }

        id = 2131363912;
        ImageButton redoButton =
            (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (redoButton == null) {
          break missingId;
        }

        id = 2131363913;
        ImageButton resetButton =
            (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (resetButton == null) {
          break missingId;
        }

        id = 2131363914;
        ImageButton undoButton =
            (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (undoButton == null) {
          break missingId;
        }

        id = 2131364059;
        ImageView swatchImage =
            (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (swatchImage == null) {
          break missingId;
        }

        // rootView must be a ConstraintLayout; this cast runs only after every child has been
        // found.
        return new ColorPickerBinding3((ConstraintLayout) rootView, colorPicker, guideline,
            seekBar, titleText, tipsList, pickButton, redoButton, resetButton, undoButton,
            swatchImage);
      }
      // For example, if only seekBar is missing, id is still 2131363771 here, and its resource
      // name is appended to the end of the message.
      String resourceName = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(
              TextCodes.PrimaryTable.decode(
                      (seed = TextCodes.PrimaryTable.seed()) * 5 % seed != 0
                              ? TextCodes.PrimaryTable.decode("'&v%\u007f\"sqxpx|)vugheane7dackio>dotv#ys&~~", 65) : "Jazybbj.}u`gzfpr7np\u007fl<jwkh!KG>%"
                      , 2183
              )
                      .concat(resourceName)
      );
    } catch (FragmentDrawingBinding$Exception cce) {
      // Only FragmentDrawingBinding$Exception is caught here; the NullPointerException for a
      // missing child still reaches the caller, and callers must also allow for a null binding.
      return null;
    }
  }
}
