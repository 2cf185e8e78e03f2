/*
 * Binds a layout with a ConstraintLayout root to two AppCompatImageButton children and a title
 * text view. There is no inflate here: callers pass an already inflated root to bind. bind looks
 * the three children up by id and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import codec.StringCodec;
import codec.TextCodec;

public final class ToolbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton nextButton;

  public final AppCompatImageButton prevButton;

  public final AppCompatTextView titleView;

  /**
   * prevButton and nextButton share a type and are stored by position, so the call in bind must
   * keep the previous-then-next order.
   */
  private ToolbarBinding(ConstraintLayout rootView, AppCompatImageButton prevButton,
      AppCompatImageButton nextButton, AppCompatTextView titleView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362269;
      AppCompatImageButton prevButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = 2131362271;
      AppCompatImageButton nextButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131362366;
      AppCompatTextView titleView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, prevButton, nextButton, titleView);
    }
    // id still holds the lookup that failed, so the resource name appended to the message
    // identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextCodec.Reader.decode(693,
        (seed = TextCodec.Reader.seed()) * 4 % seed != 0 ? StringCodec.Decoder.decode("", 70)
            : "").concat(missingId));
  }
}
