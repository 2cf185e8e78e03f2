/*
 * Binds a layout built in a ConstraintLayout: fifteen image buttons, a left and a right
 * LinearLayout section, and a title text view. Unlike most of the bindings here it has no inflate
 * method, so callers must pass an already created view to bind. bind resolves all eighteen
 * children by id in declaration order, stops at the first absent one and throws an exception
 * naming it. When all are present it hands them to the private constructor, which stores each in a
 * final public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

import text.StringTable;
import util.StringDecoder;

public final class ToolbarBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The buttons follow their resource ids, tool_button_1 through tool_button_15, and each field
   * matches the id with the same number.
   */
  public final ImageButton toolButton1;

  public final ImageButton toolButton2;

  public final ImageButton toolButton3;

  public final ImageButton toolButton4;

  public final ImageButton toolButton5;

  public final ImageButton toolButton6;

  public final ImageButton toolButton7;

  public final ImageButton toolButton8;

  public final ImageButton toolButton9;

  public final ImageButton toolButton10;

  public final ImageButton toolButton11;

  public final ImageButton toolButton12;

  public final ImageButton toolButton13;

  public final ImageButton toolButton14;

  public final ImageButton toolButton15;

  public final LinearLayout sectionLeft;

  public final LinearLayout sectionRight;

  /**
   * Looked up through R.id.toolbar_title, not an id named titleText.
   */
  public final TextView titleText;

  /**
   * Parameters arrive in the same order bind finds them, so swapping two of the same type here
   * would compile but attach the wrong button to a field.
   */
  private ToolbarBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton toolButton1,
      @NonNull ImageButton toolButton2, @NonNull ImageButton toolButton3,
      @NonNull ImageButton toolButton4, @NonNull ImageButton toolButton5,
      @NonNull ImageButton toolButton6, @NonNull ImageButton toolButton7,
      @NonNull ImageButton toolButton8, @NonNull ImageButton toolButton9,
      @NonNull ImageButton toolButton10, @NonNull ImageButton toolButton11,
      @NonNull ImageButton toolButton12, @NonNull ImageButton toolButton13,
      @NonNull ImageButton toolButton14, @NonNull ImageButton toolButton15,
      @NonNull LinearLayout sectionLeft, @NonNull LinearLayout sectionRight,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolButton1 = toolButton1;
    this.toolButton2 = toolButton2;
    this.toolButton3 = toolButton3;
    this.toolButton4 = toolButton4;
    this.toolButton5 = toolButton5;
    this.toolButton6 = toolButton6;
    this.toolButton7 = toolButton7;
    this.toolButton8 = toolButton8;
    this.toolButton9 = toolButton9;
    this.toolButton10 = toolButton10;
    this.toolButton11 = toolButton11;
    this.toolButton12 = toolButton12;
    this.toolButton13 = toolButton13;
    this.toolButton14 = toolButton14;
    this.toolButton15 = toolButton15;
    this.sectionLeft = sectionLeft;
    this.sectionRight = sectionRight;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be the ConstraintLayout root of this layout. The children may sit
   * anywhere beneath it, since each lookup searches the root's descendants.
   */
  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups share one id variable, and each assignment happens before its search,
    // so on a break id holds the first missing child's id. For instance, if buttons 1 through 6
    // resolve and tool_button_7 does not, the later lookups never run and the message names
    // tool_button_7.
    missingId: {
      id = R.id.tool_button_1;
      ImageButton toolButton1 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton1 == null) {
        break missingId;
      }

      id = R.id.tool_button_2;
      ImageButton toolButton2 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton2 == null) {
        break missingId;
      }

      id = R.id.tool_button_3;
      ImageButton toolButton3 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton3 == null) {
        break missingId;
      }

      id = R.id.tool_button_4;
      ImageButton toolButton4 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton4 == null) {
        break missingId;
      }

      id = R.id.tool_button_5;
      ImageButton toolButton5 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton5 == null) {
        break missingId;
      }

      id = R.id.tool_button_6;
      ImageButton toolButton6 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton6 == null) {
        break missingId;
      }

      id = R.id.tool_button_7;
      ImageButton toolButton7 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton7 == null) {
        break missingId;
      }

      id = R.id.tool_button_8;
      ImageButton toolButton8 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton8 == null) {
        break missingId;
      }

      id = R.id.tool_button_9;
      ImageButton toolButton9 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton9 == null) {
        break missingId;
      }

      id = R.id.tool_button_10;
      ImageButton toolButton10 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton10 == null) {
        break missingId;
      }

      id = R.id.tool_button_11;
      ImageButton toolButton11 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton11 == null) {
        break missingId;
      }

      id = R.id.tool_button_12;
      ImageButton toolButton12 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton12 == null) {
        break missingId;
      }

      id = R.id.tool_button_13;
      ImageButton toolButton13 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton13 == null) {
        break missingId;
      }

      id = R.id.tool_button_14;
      ImageButton toolButton14 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton14 == null) {
        break missingId;
      }

      id = R.id.tool_button_15;
      ImageButton toolButton15 = ViewBindings.findChildViewById(rootView, id);
      if (toolButton15 == null) {
        break missingId;
      }

      // The two sections are plain LinearLayouts; only their presence is checked, not their
      // children.
      id = R.id.section_left;
      LinearLayout sectionLeft = ViewBindings.findChildViewById(rootView, id);
      if (sectionLeft == null) {
        break missingId;
      }

      id = R.id.section_right;
      LinearLayout sectionRight = ViewBindings.findChildViewById(rootView, id);
      if (sectionRight == null) {
        break missingId;
      }

      // Last required child; reaching the constructor below means all eighteen were found.
      id = R.id.toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view type.
      return new ToolbarBinding2((ConstraintLayout) rootView, toolButton1, toolButton2, toolButton3,
          toolButton4, toolButton5, toolButton6, toolButton7, toolButton8, toolButton9,
          toolButton10, toolButton11, toolButton12, toolButton13, toolButton14, toolButton15,
          sectionLeft, sectionRight, titleText);
    }
    // Fails with the resource name of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    int key;
    // No binding is produced on this path; the exception propagates to the caller of bind.
    throw new NullPointerException(StringDecoder.xorChars(3,
        (key = StringDecoder.randomInt()) * 5 % key == 0 ? ""
        : StringTable.decodeSlice("", 4)).concat(missingId));
  }
}
