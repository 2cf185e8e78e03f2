/*
 * Binds a grid of ten image buttons inside a ConstraintLayout to named fields. bind is the only
 * way to build an instance. It looks up each button by id in a fixed order, stops at the first one
 * missing and throws NullPointerException whose message ends with that id's resource name. An
 * ActivityEditSelectBottomvarBinding$ArrayOutOfBoundsException thrown inside the lookup is caught
 * and turned into a null result, so callers must handle null. There is no inflate method here, so
 * the caller supplies an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityEditSelectBottomvarBinding$ArrayOutOfBoundsException;
import util.StringDecoder;
import text.TextDecoder;

public final class ImageButtonGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton denaryButton;

  @NonNull
  public final ImageButton nonaryButton;

  @NonNull
  public final ImageButton octonaryButton;

  @NonNull
  public final ImageButton primaryButton;

  @NonNull
  public final ImageButton quaternaryButton;

  @NonNull
  public final ImageButton quinaryButton;

  @NonNull
  public final ImageButton secondaryButton;

  @NonNull
  public final ImageButton senaryButton;

  @NonNull
  public final ImageButton septenaryButton;

  @NonNull
  public final ImageButton tertiaryButton;

  private ImageButtonGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton denaryButton, @NonNull ImageButton nonaryButton,
      @NonNull ImageButton octonaryButton, @NonNull ImageButton primaryButton,
      @NonNull ImageButton quaternaryButton, @NonNull ImageButton quinaryButton,
      @NonNull ImageButton secondaryButton, @NonNull ImageButton senaryButton,
      @NonNull ImageButton septenaryButton, @NonNull ImageButton tertiaryButton) {
    this.rootView = rootView;
    this.denaryButton = denaryButton;
    this.nonaryButton = nonaryButton;
    this.octonaryButton = octonaryButton;
    this.primaryButton = primaryButton;
    this.quaternaryButton = quaternaryButton;
    this.quinaryButton = quinaryButton;
    this.secondaryButton = secondaryButton;
    this.senaryButton = senaryButton;
    this.septenaryButton = septenaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns null instead of throwing only for the caught exception type. A missing button still
   * raises NullPointerException, which the catch does not cover.
   */
  @Nullable
  public static ImageButtonGridBinding bind(@NonNull View rootView) {
    int id;
    try {
      // Buttons are looked up in ascending id order, not in field order, and the first null ends
      // the search. For example, if the denary, nonary and octonary buttons are found but
      // primaryButton is not, id is 2131362245 at the break. Only that name is reported, even if
      // later buttons are missing too.
      missingId: {
        id = 2131362082;
        ImageButton denaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (denaryButton == null) {
          break missingId;
        }

        id = 2131362085;
        ImageButton nonaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (nonaryButton == null) {
          break missingId;
        }

        id = 2131362087;
        ImageButton octonaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (octonaryButton == null) {
          break missingId;
        }

        id = 2131362245;
        ImageButton primaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = 2131362246;
        ImageButton quaternaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (quaternaryButton == null) {
          break missingId;
        }

        id = 2131362247;
        ImageButton quinaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (quinaryButton == null) {
          break missingId;
        }

        id = 2131362248;
        ImageButton secondaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = 2131362305;
        ImageButton senaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (senaryButton == null) {
          break missingId;
        }

        id = 2131362306;
        ImageButton septenaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (septenaryButton == null) {
          break missingId;
        }

        id = 2131362307;
        ImageButton tertiaryButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (tertiaryButton == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout only after all ten lookups succeed, so a root of
        // another type fails here with ClassCastException rather than earlier.
        return new ImageButtonGridBinding((ConstraintLayout) rootView, denaryButton, nonaryButton,
            octonaryButton, primaryButton, quaternaryButton, quinaryButton, secondaryButton,
            senaryButton, septenaryButton, tertiaryButton);
      }
      // getResourceName turns the numeric id back into its resource name for the message. It
      // throws Resources.NotFoundException if the id is not a known resource.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed != 0
          ? TextDecoder.decode(108, "") : "", -15).concat(missingId));
    } catch (ActivityEditSelectBottomvarBinding$ArrayOutOfBoundsException e) {
      return null;
    }
  }
}
