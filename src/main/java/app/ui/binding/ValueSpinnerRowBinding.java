/*
 * Binds a ConstraintLayout row made of an image, a ValueSpinner and three text views. inflate
 * creates the row and passes its root to bind. bind either returns a holder with every child
 * resolved or throws a NullPointerException naming the first missing view's resource. getRoot
 * hands back the row's root.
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

import com.prinovo.widget.ValueSpinner;

public final class ValueSpinnerRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The image and first text view use the same id values as SliderSettingBinding's image and
   * title. Resource ids are app-wide, so each layout resolves them to its own views.
   */
  public final AppCompatImageView imageView;

  public final ValueSpinner spinner;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textThree;

  private ValueSpinnerRowBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, ValueSpinner spinner,
      AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.spinner = spinner;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ValueSpinnerRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so the parent only supplies layout parameters.
    // addView attaches the row only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(2131558561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in ascending id order, and each null result breaks out of the labeled block with
   * id still holding the failed id.
   */
  public static ValueSpinnerRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131363061;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363380;
      // The spinner must be a ValueSpinner or a subclass, or the cast throws a ClassCastException
      // before the null check runs.
      ValueSpinner spinner = (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131363453;
      AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363469;
      AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363470;
      AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // All five children are non-null here. The root is cast to ConstraintLayout only at this
      // point, so a root of another class throws a ClassCastException even though the children
      // were found.
      return new ValueSpinnerRowBinding((ConstraintLayout) rootView, imageView, spinner, textOne,
          textTwo, textThree);
    }
    // getResourceName maps the missing id to its full package:type/entry name, which is appended
    // after the string built by TextCodes.PrimaryTable.decode.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextCodes.PrimaryTable.decode(
        (seed = TextCodes.PrimaryTable.seed()) * 5 % seed == 0 ? ""
            : TextCodes.PrimaryTable.decode("", 57), 127).concat(missingId));
  }
}
