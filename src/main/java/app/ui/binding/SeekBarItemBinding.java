/*
 * Holds typed references to the views of the seek_bar_item layout: a title, a value label and a
 * seek bar under a LinearLayout root. inflate builds the layout and calls bind. bind finds the
 * three children by id and either returns the binding or throws a NullPointerException naming the
 * first id that found no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

import cipher.StringCipher;
/**
 * View binding for the seek_bar_item layout.
 */
public final class SeekBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters come in lookup order (title, value, seek bar), not in field declaration order.
   * Keep the call in bind aligned with this order when editing.
   */
  private SeekBarItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView valueText,
      @NonNull final SeekBar seekBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.seekBar = seekBar;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent for layout params. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.seek_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so it names the missing view after a break.
    int id;
    // Lookups run as title, value, seek bar. If the value label is missing, the break happens with
    // id equal to R.id.value_TextView.
    missingId: {
      id = R.id.title_TextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_TextView;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new SeekBarItemBinding((LinearLayout) rootView, titleText, valueText, seekBar);
    }
    // Full resource name of the failing id, appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at runtime.
    int seed;
    throw new NullPointerException(StringCipher.Decoder.decode(
        (seed = StringCipher.Decoder.seed()) * 4 % seed != 0 ? StringCipher.Decoder.decode("", 8)
            : "", 93).concat(missingId));
  }
}
