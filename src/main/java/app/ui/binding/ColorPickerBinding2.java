/*
 * Binds the colour-picker screen's inflated view tree to typed, non-null fields, so callers reach
 * each widget without repeated lookups. The inflate overloads inflate a hard-coded layout resource
 * and pass its root to bind. bind looks up every child by id in a fixed order, then hands them all
 * to the private constructor. If any lookup comes back null, bind stops there and throws a
 * NullPointerException whose message ends with the missing view's resource name. The one-argument
 * inflate and bind turn ActivityColorpickerBinding$IOException into a null result, and the
 * three-argument inflate returns whatever bind returns, which is why all three are marked
 * @Nullable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.edit.GradientSlider;
import com.prinovo.app.motion.databinding.ActivityColorpickerBinding$IOException;
import com.prinovo.widget.HueRingView;
import text.StringTable;
import util.StringDecoder;

/**
 * ViewBinding for the colour picker layout.
 */
public final class ColorPickerBinding2 implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed through getRoot. bind casts the passed root
   * to RelativeLayout, so a root of any other type fails with ClassCastException before a binding
   * is ever built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here down holds the child view that bind found under the matching R.id.
   * The fields are final and assigned only in the constructor, so a binding never switches to a
   * different view later, even if the tree is later changed.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final ImageButton btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageButton btnTrash;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final LinearLayout colorModeBar;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id; a caller that needs a
   * subclass must cast it. colorPickerMap, colorPickerTrayTick and playShadow are typed the same
   * way.
   */
  @NonNull
  public final View colorPickerBlocker;

  /**
   * Guideline fields are required like every other child: a layout without them makes bind fail,
   * even though they draw nothing.
   */
  @NonNull
  public final Guideline colorPickerGuideline;

  @NonNull
  public final Guideline colorPickerGuideline2;

  @NonNull
  public final ImageView colorPickerHighlight1;

  @NonNull
  public final ImageView colorPickerIcon;

  @NonNull
  public final ImageView colorPickerImage;

  /**
   * The three input fields are TextViews. The generic lookup in bind also accepts any TextView
   * subclass under these ids, because only the assignment's cast checks the type.
   */
  @NonNull
  public final TextView colorPickerInput0;

  @NonNull
  public final TextView colorPickerInput1;

  @NonNull
  public final TextView colorPickerInput2;

  @NonNull
  public final View colorPickerMap;

  /**
   * This class only holds the palette list reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView colorPickerPalette;

  @NonNull
  public final RelativeLayout colorPickerPaletteButton;

  @NonNull
  public final ImageView colorPickerPaletteButtonIcon;

  @NonNull
  public final RelativeLayout colorPickerPaletteLayout;

  /**
   * Despite the similar name, this is a ConstraintLayout, while colorPickerPaletteLayout is a
   * RelativeLayout; each is bound to its own id.
   */
  @NonNull
  public final ConstraintLayout colorPickerPaletteLayout1;

  @NonNull
  public final HueRingView colorPickerPaletteRing;

  /**
   * Slider fields 1 to 6 map one-to-one to the ids color_picker_palette_slider_1 to _6, and
   * colorPickerSliderText1 to 6 use the same numbering. slider0 is bound separately, from
   * R.id.slider0.
   */
  @NonNull
  public final GradientSlider colorPickerPaletteSlider1;

  @NonNull
  public final GradientSlider colorPickerPaletteSlider2;

  @NonNull
  public final GradientSlider colorPickerPaletteSlider3;

  @NonNull
  public final GradientSlider colorPickerPaletteSlider4;

  @NonNull
  public final GradientSlider colorPickerPaletteSlider5;

  @NonNull
  public final GradientSlider colorPickerPaletteSlider6;

  @NonNull
  public final LinearLayout colorPickerPaletteWrap;

  @NonNull
  public final ImageView colorPickerRedo;

  @NonNull
  public final TextView colorPickerSliderText1;

  @NonNull
  public final TextView colorPickerSliderText2;

  @NonNull
  public final TextView colorPickerSliderText3;

  @NonNull
  public final TextView colorPickerSliderText4;

  @NonNull
  public final TextView colorPickerSliderText5;

  @NonNull
  public final TextView colorPickerSliderText6;

  @NonNull
  public final ImageView colorPickerSource;

  @NonNull
  public final CardView colorPickerThumbnail;

  @NonNull
  public final TextView colorPickerTrailer;

  @NonNull
  public final LinearLayout colorPickerTray;

  @NonNull
  public final View colorPickerTrayTick;

  @NonNull
  public final Guideline colorPickerXGuideline;

  @NonNull
  public final Guideline colorPickerYGuideline;

  /**
   * A descendant found by id lookup, not the root that getRoot returns; the two are separate views
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView play;

  @NonNull
  public final View playShadow;

  @NonNull
  public final GradientSlider slider0;

  @NonNull
  public final ConstraintLayout swatchesLayout;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling this.
   */
  private ColorPickerBinding2(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull CardView btnCancel, @NonNull ImageButton btnReset, @NonNull TextView btnSave,
      @NonNull ImageButton btnTrash, @NonNull RelativeLayout buttonLayout,
      @NonNull LinearLayout colorModeBar, @NonNull View colorPickerBlocker,
      @NonNull Guideline colorPickerGuideline, @NonNull Guideline colorPickerGuideline2,
      @NonNull ImageView colorPickerHighlight1, @NonNull ImageView colorPickerIcon,
      @NonNull ImageView colorPickerImage, @NonNull TextView colorPickerInput0,
      @NonNull TextView colorPickerInput1, @NonNull TextView colorPickerInput2,
      @NonNull View colorPickerMap, @NonNull RecyclerView colorPickerPalette,
      @NonNull RelativeLayout colorPickerPaletteButton,
      @NonNull ImageView colorPickerPaletteButtonIcon,
      @NonNull RelativeLayout colorPickerPaletteLayout,
      @NonNull ConstraintLayout colorPickerPaletteLayout1,
      @NonNull HueRingView colorPickerPaletteRing,
      @NonNull GradientSlider colorPickerPaletteSlider1,
      @NonNull GradientSlider colorPickerPaletteSlider2,
      @NonNull GradientSlider colorPickerPaletteSlider3,
      @NonNull GradientSlider colorPickerPaletteSlider4,
      @NonNull GradientSlider colorPickerPaletteSlider5,
      @NonNull GradientSlider colorPickerPaletteSlider6,
      @NonNull LinearLayout colorPickerPaletteWrap, @NonNull ImageView colorPickerRedo,
      @NonNull TextView colorPickerSliderText1, @NonNull TextView colorPickerSliderText2,
      @NonNull TextView colorPickerSliderText3, @NonNull TextView colorPickerSliderText4,
      @NonNull TextView colorPickerSliderText5, @NonNull TextView colorPickerSliderText6,
      @NonNull ImageView colorPickerSource, @NonNull CardView colorPickerThumbnail,
      @NonNull TextView colorPickerTrailer, @NonNull LinearLayout colorPickerTray,
      @NonNull View colorPickerTrayTick, @NonNull Guideline colorPickerXGuideline,
      @NonNull Guideline colorPickerYGuideline, @NonNull RelativeLayout container,
      @NonNull ImageView play, @NonNull View playShadow, @NonNull GradientSlider slider0,
      @NonNull ConstraintLayout swatchesLayout, @NonNull TextView textView3) {
    // The assignments do no checks of their own; the @NonNull promise on every field rests on bind
    // having rejected any null lookup first.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnTrash = btnTrash;
    this.buttonLayout = buttonLayout;
    this.colorModeBar = colorModeBar;
    this.colorPickerBlocker = colorPickerBlocker;
    this.colorPickerGuideline = colorPickerGuideline;
    this.colorPickerGuideline2 = colorPickerGuideline2;
    this.colorPickerHighlight1 = colorPickerHighlight1;
    this.colorPickerIcon = colorPickerIcon;
    this.colorPickerImage = colorPickerImage;
    this.colorPickerInput0 = colorPickerInput0;
    this.colorPickerInput1 = colorPickerInput1;
    this.colorPickerInput2 = colorPickerInput2;
    this.colorPickerMap = colorPickerMap;
    this.colorPickerPalette = colorPickerPalette;
    this.colorPickerPaletteButton = colorPickerPaletteButton;
    this.colorPickerPaletteButtonIcon = colorPickerPaletteButtonIcon;
    this.colorPickerPaletteLayout = colorPickerPaletteLayout;
    this.colorPickerPaletteLayout1 = colorPickerPaletteLayout1;
    this.colorPickerPaletteRing = colorPickerPaletteRing;
    this.colorPickerPaletteSlider1 = colorPickerPaletteSlider1;
    this.colorPickerPaletteSlider2 = colorPickerPaletteSlider2;
    this.colorPickerPaletteSlider3 = colorPickerPaletteSlider3;
    this.colorPickerPaletteSlider4 = colorPickerPaletteSlider4;
    this.colorPickerPaletteSlider5 = colorPickerPaletteSlider5;
    this.colorPickerPaletteSlider6 = colorPickerPaletteSlider6;
    this.colorPickerPaletteWrap = colorPickerPaletteWrap;
    this.colorPickerRedo = colorPickerRedo;
    this.colorPickerSliderText1 = colorPickerSliderText1;
    this.colorPickerSliderText2 = colorPickerSliderText2;
    this.colorPickerSliderText3 = colorPickerSliderText3;
    this.colorPickerSliderText4 = colorPickerSliderText4;
    this.colorPickerSliderText5 = colorPickerSliderText5;
    this.colorPickerSliderText6 = colorPickerSliderText6;
    this.colorPickerSource = colorPickerSource;
    this.colorPickerThumbnail = colorPickerThumbnail;
    this.colorPickerTrailer = colorPickerTrailer;
    this.colorPickerTray = colorPickerTray;
    this.colorPickerTrayTick = colorPickerTrayTick;
    this.colorPickerXGuideline = colorPickerXGuideline;
    this.colorPickerYGuideline = colorPickerYGuideline;
    this.container = container;
    this.play = play;
    this.playShadow = playShadow;
    this.slider0 = slider0;
    this.swatchesLayout = swatchesLayout;
    this.textView3 = textView3;
  }

  /**
   * Returns the root with its RelativeLayout type, narrowing the View type declared by
   * ViewBinding, so callers need no cast to use RelativeLayout methods on it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater builds no layout params for
   * the root from a parent; a caller adding the root somewhere must supply params if it needs
   * them.
   */
  @Nullable
  public static ColorPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityColorpickerBinding$IOException e) {
      // Callers must handle null here, from this catch and also from the null that bind itself can
      // return.
      return null;
    }
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @Nullable
  public static ColorPickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so LayoutInflater returns the inflated root itself
    // rather than the parent; a non-null parent still lets it build matching layout params for the
    // root. Attaching is then done by hand, so that bind receives the root and not the parent.
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so it stays in the parent even if bind then throws
      // or returns null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order, one findChildViewById per id. The first missing id ends the
   * search, so when several views are absent only the earliest one in this order is reported. For
   * example, if btnBack and btnCancel exist but btnReset does not, id holds R.id.btnReset when the
   * break runs, and that resource name ends the exception message.
   */
  @Nullable
  public static ColorPickerBinding2 bind(@NonNull View rootView) {
    try {
      // id is declared outside the labelled block so that it still holds the failing id after a
      // break; it is reassigned before every lookup to keep that true.
      int id;
      // Leaving this block by break means a view was missing, and leaving it by return means all
      // views were found, so the code after the block runs only on failure.
      missingId: {
        id = R.id.btnBack;
        // findChildViewById is generic, so this assignment casts the found view. A view with this
        // id but an incompatible class throws ClassCastException instead of yielding null.
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
          break missingId;
        }

        id = R.id.btnCancel;
        CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
          break missingId;
        }

        id = R.id.btnReset;
        ImageButton btnReset = ViewBindings.findChildViewById(rootView, id);
        if (btnReset == null) {
          break missingId;
        }

        id = R.id.btnSave;
        TextView btnSave = ViewBindings.findChildViewById(rootView, id);
        if (btnSave == null) {
          break missingId;
        }

        id = R.id.btnTrash;
        ImageButton btnTrash = ViewBindings.findChildViewById(rootView, id);
        if (btnTrash == null) {
          break missingId;
        }

        // Resource ids use the layout's snake_case names while the fields use camelCase, for
        // instance button_layout becomes buttonLayout. A failure names the resource-side form.
        id = R.id.button_layout;
        RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
        if (buttonLayout == null) {
          break missingId;
        }

        id = R.id.colorModeBar;
        LinearLayout colorModeBar = ViewBindings.findChildViewById(rootView, id);
        if (colorModeBar == null) {
          break missingId;
        }

        id = R.id.color_picker_blocker;
        View colorPickerBlocker = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerBlocker == null) {
          break missingId;
        }

        id = R.id.color_picker_guideline;
        Guideline colorPickerGuideline = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerGuideline == null) {
          break missingId;
        }

        id = R.id.color_picker_guideline2;
        Guideline colorPickerGuideline2 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerGuideline2 == null) {
          break missingId;
        }

        id = R.id.color_picker_highlight_1;
        ImageView colorPickerHighlight1 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerHighlight1 == null) {
          break missingId;
        }

        id = R.id.color_picker_icon;
        ImageView colorPickerIcon = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerIcon == null) {
          break missingId;
        }

        id = R.id.color_picker_image;
        ImageView colorPickerImage = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerImage == null) {
          break missingId;
        }

        id = R.id.color_picker_input_0;
        TextView colorPickerInput0 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerInput0 == null) {
          break missingId;
        }

        id = R.id.color_picker_input_1;
        TextView colorPickerInput1 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerInput1 == null) {
          break missingId;
        }

        id = R.id.color_picker_input_2;
        TextView colorPickerInput2 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerInput2 == null) {
          break missingId;
        }

        id = R.id.color_picker_map;
        View colorPickerMap = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerMap == null) {
          break missingId;
        }

        id = R.id.color_picker_palette;
        RecyclerView colorPickerPalette = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPalette == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_button;
        RelativeLayout colorPickerPaletteButton = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteButton == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_button_icon;
        ImageView colorPickerPaletteButtonIcon = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteButtonIcon == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_layout;
        RelativeLayout colorPickerPaletteLayout = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteLayout == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_layout1;
        ConstraintLayout colorPickerPaletteLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteLayout1 == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_ring;
        HueRingView colorPickerPaletteRing = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteRing == null) {
          break missingId;
        }

        // Each slider lookup stands on its own. A layout missing only slider 4 still resolves
        // sliders 1 to 3 before the break on slider 4 reports color_picker_palette_slider_4.
        id = R.id.color_picker_palette_slider_1;
        GradientSlider colorPickerPaletteSlider1 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteSlider1 == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_slider_2;
        GradientSlider colorPickerPaletteSlider2 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteSlider2 == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_slider_3;
        GradientSlider colorPickerPaletteSlider3 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteSlider3 == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_slider_4;
        GradientSlider colorPickerPaletteSlider4 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteSlider4 == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_slider_5;
        GradientSlider colorPickerPaletteSlider5 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteSlider5 == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_slider_6;
        GradientSlider colorPickerPaletteSlider6 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteSlider6 == null) {
          break missingId;
        }

        id = R.id.color_picker_palette_wrap;
        LinearLayout colorPickerPaletteWrap = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerPaletteWrap == null) {
          break missingId;
        }

        id = R.id.color_picker_redo;
        ImageView colorPickerRedo = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerRedo == null) {
          break missingId;
        }

        id = R.id.color_picker_slider_text_1;
        TextView colorPickerSliderText1 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerSliderText1 == null) {
          break missingId;
        }

        id = R.id.color_picker_slider_text_2;
        TextView colorPickerSliderText2 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerSliderText2 == null) {
          break missingId;
        }

        id = R.id.color_picker_slider_text_3;
        TextView colorPickerSliderText3 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerSliderText3 == null) {
          break missingId;
        }

        id = R.id.color_picker_slider_text_4;
        TextView colorPickerSliderText4 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerSliderText4 == null) {
          break missingId;
        }

        id = R.id.color_picker_slider_text_5;
        TextView colorPickerSliderText5 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerSliderText5 == null) {
          break missingId;
        }

        id = R.id.color_picker_slider_text_6;
        TextView colorPickerSliderText6 = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerSliderText6 == null) {
          break missingId;
        }

        id = R.id.color_picker_source;
        ImageView colorPickerSource = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerSource == null) {
          break missingId;
        }

        id = R.id.color_picker_thumbnail;
        CardView colorPickerThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerThumbnail == null) {
          break missingId;
        }

        id = R.id.color_picker_trailer;
        TextView colorPickerTrailer = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerTrailer == null) {
          break missingId;
        }

        id = R.id.color_picker_tray;
        LinearLayout colorPickerTray = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerTray == null) {
          break missingId;
        }

        id = R.id.color_picker_tray_tick;
        View colorPickerTrayTick = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerTrayTick == null) {
          break missingId;
        }

        id = R.id.color_picker_xguideline;
        Guideline colorPickerXGuideline = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerXGuideline == null) {
          break missingId;
        }

        id = R.id.color_picker_yguideline;
        Guideline colorPickerYGuideline = ViewBindings.findChildViewById(rootView, id);
        if (colorPickerYGuideline == null) {
          break missingId;
        }

        id = R.id.container;
        RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.play;
        ImageView play = ViewBindings.findChildViewById(rootView, id);
        if (play == null) {
          break missingId;
        }

        id = R.id.play_shadow;
        View playShadow = ViewBindings.findChildViewById(rootView, id);
        if (playShadow == null) {
          break missingId;
        }

        id = R.id.slider0;
        GradientSlider slider0 = ViewBindings.findChildViewById(rootView, id);
        if (slider0 == null) {
          break missingId;
        }

        id = R.id.swatches_layout;
        ConstraintLayout swatchesLayout = ViewBindings.findChildViewById(rootView, id);
        if (swatchesLayout == null) {
          break missingId;
        }

        // Last check; reaching the return below means every lookup in the block succeeded.
        id = R.id.textView3;
        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
          break missingId;
        }

        // Argument order must match the constructor's parameter list exactly. Many parameters
        // share a type, such as the GradientSliders and TextViews, so a swap would still compile
        // and silently bind the wrong view to a field.
        return new ColorPickerBinding2((RelativeLayout) rootView, btnBack, btnCancel, btnReset,
            btnSave, btnTrash, buttonLayout, colorModeBar, colorPickerBlocker, colorPickerGuideline,
            colorPickerGuideline2, colorPickerHighlight1, colorPickerIcon, colorPickerImage,
            colorPickerInput0, colorPickerInput1, colorPickerInput2, colorPickerMap,
            colorPickerPalette, colorPickerPaletteButton, colorPickerPaletteButtonIcon,
            colorPickerPaletteLayout, colorPickerPaletteLayout1, colorPickerPaletteRing,
            colorPickerPaletteSlider1, colorPickerPaletteSlider2, colorPickerPaletteSlider3,
            colorPickerPaletteSlider4, colorPickerPaletteSlider5, colorPickerPaletteSlider6,
            colorPickerPaletteWrap, colorPickerRedo, colorPickerSliderText1, colorPickerSliderText2,
            colorPickerSliderText3, colorPickerSliderText4, colorPickerSliderText5,
            colorPickerSliderText6, colorPickerSource, colorPickerThumbnail, colorPickerTrailer,
            colorPickerTray, colorPickerTrayTick, colorPickerXGuideline, colorPickerYGuideline,
            container, play, playShadow, slider0, swatchesLayout, textView3);
      }
      // getResourceName turns the numeric id into its full package:type/entry name. It runs only
      // on this failure path, and throws Resources.NotFoundException if the id is not known to
      // those resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Encoded message followed by the missing view's resource name
      int seed;
      // The message prefix comes from StringTable.decode with a fixed index and a second argument
      // chosen by a test on StringTable.seed().
      throw new NullPointerException(StringTable.decode(1769,
          (seed = StringTable.seed()) * 5 % seed != 0 ? StringDecoder.decode("", 94)
          : "").concat(missingId));
    } catch (ActivityColorpickerBinding$IOException e) {
      // An ActivityColorpickerBinding$IOException thrown during lookup or message building becomes
      // a null result, so bind can return null as well as throw.
      return null;
    }
  }
}
