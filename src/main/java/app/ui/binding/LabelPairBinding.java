/*
 * Binds the label_pair layout, a ConstraintLayout root with a divider and two AppCompatTextView
 * labels. inflate inflates without attaching, adds the root to the parent when asked and calls
 * bind. bind checks divider, subtitleText and titleText in that order. At the first one missing,
 * it throws a NullPointerException whose message ends with that view's resource name.
 */
package app.ui.binding;

import com.prinovo.app.motion.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import util.StringDecoder;
import text.TextDecoder;

public final class LabelPairBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View and stored without a cast, so bind accepts a divider of any view class.
   */
  public final View divider;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  private LabelPairBinding(ConstraintLayout rootView, View divider, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LabelPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view, so bind gets the
    // ConstraintLayout; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.label_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LabelPairBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      return new LabelPairBinding((ConstraintLayout) rootView, divider, subtitleText, titleText);
    }
    // Reached only through a break, with id still holding the failed lookup's id; a missing
    // subtitle, for example, gives a name ending in id/subtitleText.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at run time.
    int key;
    throw new NullPointerException(StringDecoder.PrimaryTable.decode(1645,
        (key = StringDecoder.PrimaryTable.key()) * 2 % key == 0 ? ""
            : TextDecoder.SecondaryTable.decode("", 37)).concat(missingId));
  }
}
