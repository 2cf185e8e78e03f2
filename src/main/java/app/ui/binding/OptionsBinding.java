/*
 * Holds typed references to the views of the options layout: seven check boxes, two dividers, a
 * barrier and four labels under a ConstraintLayout root. Only bind is provided, so callers must
 * supply a view they have already inflated. bind looks up each of the fourteen children by id in a
 * fixed order. If every lookup succeeds it returns the binding; otherwise it throws a
 * NullPointerException naming the first missing resource. Because nothing is caught, bind never
 * returns null, which matches its @NonNull result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

import cipher.StringCipher;
import codec.StringCodec;
/**
 * View binding for the options layout.
 */
public final class OptionsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final CheckBox fourthCheckBox;

  @NonNull
  public final CheckBox fifthCheckBox;

  @NonNull
  public final CheckBox sixthCheckBox;

  @NonNull
  public final CheckBox seventhCheckBox;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Looked up like any other child, so the barrier must carry the options_barrier id in the layout
   * or binding fails.
   */
  @NonNull
  public final Barrier optionsBarrier;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * Private and called only from bind, once all fourteen lookups have found views. The argument
   * order follows the lookup order in bind.
   */
  private OptionsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CheckBox firstCheckBox, @NonNull final CheckBox secondCheckBox,
      @NonNull final CheckBox thirdCheckBox, @NonNull final CheckBox fourthCheckBox,
      @NonNull final CheckBox fifthCheckBox, @NonNull final CheckBox sixthCheckBox,
      @NonNull final CheckBox seventhCheckBox, @NonNull final View firstDivider,
      @NonNull final View secondDivider, @NonNull final Barrier optionsBarrier,
      @NonNull final TextView firstLabel, @NonNull final TextView secondLabel,
      @NonNull final TextView thirdLabel, @NonNull final TextView fourthLabel) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.sixthCheckBox = sixthCheckBox;
    this.seventhCheckBox = seventhCheckBox;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.optionsBarrier = optionsBarrier;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no try/catch here. A missing view or a root that is not a ConstraintLayout makes this
   * throw instead of returning null.
   */
  @NonNull
  public static OptionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it is the failing id when a break leaves the block.
    int id;
    // Each break jumps past the return to the error path. For example, if the first four check
    // boxes exist but fifth_checkBox does not, the break happens with id set to
    // R.id.fifth_checkBox.
    missingId: {
      id = R.id.first_checkBox;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_checkBox;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.third_checkBox;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.fourth_checkBox;
      CheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      id = R.id.fifth_checkBox;
      CheckBox fifthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fifthCheckBox == null) {
        break missingId;
      }

      id = R.id.sixth_checkBox;
      CheckBox sixthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sixthCheckBox == null) {
        break missingId;
      }

      id = R.id.seventh_checkBox;
      CheckBox seventhCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (seventhCheckBox == null) {
        break missingId;
      }

      // The dividers are looked up as plain View, so any view type with these ids satisfies the
      // binding.
      id = R.id.firstDivider_view;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider_view;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.options_barrier;
      Barrier optionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (optionsBarrier == null) {
        break missingId;
      }

      id = R.id.first_textView;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_textView;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_textView;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_textView;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root is cast here and must be a
      // ConstraintLayout.
      return new OptionsBinding((ConstraintLayout) rootView, firstCheckBox, secondCheckBox,
          thirdCheckBox, fourthCheckBox, fifthCheckBox, sixthCheckBox, seventhCheckBox,
          firstDivider, secondDivider, optionsBarrier, firstLabel, secondLabel, thirdLabel,
          fourthLabel);
    }
    // Turns the failing id into a full resource name (package:id/entry), which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at runtime.
    int seed;
    throw new NullPointerException(StringCodec.Decoder.decode(10,
        (seed = StringCodec.Decoder.seed()) * 5 % seed != 0 ? StringCipher.Decoder.decode("", 46)
            : "").concat(missingId));
  }
}
