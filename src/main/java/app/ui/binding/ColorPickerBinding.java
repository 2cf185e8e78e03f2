/*
 * Gives typed access to a layout whose root is a RelativeLayout holding one ColorPickerWidget.
 * inflate builds the view tree and passes its root to bind. bind looks up the widget and either
 * returns a holder or throws a NullPointerException that names the missing view. inflateQuietly
 * calls inflate with no parent and can turn one specific exception type into a null result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget;
import com.prinovo.app.motion.databinding.ColorPickerPopupBinding$NullPointerException;

public final class ColorPickerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ColorPickerWidget colorPicker;

  public final RelativeLayout pickerContainer;

  private ColorPickerBinding(RelativeLayout rootView,
      ColorPickerWidget colorPicker, RelativeLayout pickerContainer) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.pickerContainer = pickerContainer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null and attachToParent is false, so the addView branch in inflate is skipped.
   * Only ColorPickerPopupBinding$NullPointerException produces null here. The
   * java.lang.NullPointerException thrown by bind is not that type, so it still reaches the
   * caller.
   */
  public static ColorPickerBinding inflateQuietly(LayoutInflater inflater){
    try {
      return inflate(inflater, null, false);
    } catch (ColorPickerPopupBinding$NullPointerException e){
      return null;
    }
  }

  public static ColorPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters from it
    // without adding the view. The explicit addView then attaches the view only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ColorPickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362437;
      ColorPickerWidget colorPicker = (ColorPickerWidget) ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // pickerContainer is not looked up by id. It is the root view itself, so both fields refer
      // to one object. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout pickerContainer = (RelativeLayout) rootView;

      return new ColorPickerBinding((RelativeLayout) rootView, colorPicker, pickerContainer);
    }
    // This is reached only through the break. id still holds the widget's id, and getResourceName
    // turns it into the full package:type/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextCodes.PrimaryTable.decode(
        (seed = TextCodes.PrimaryTable.seed()) * 4 % seed != 0
            ? Labels.LabelTable.xorChars(121, "") : "", 48).concat(missingId));
  }
}
