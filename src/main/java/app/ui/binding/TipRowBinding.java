/*
 * Binds a tip row: a LinearLayout root with a body text, a SimpleDraweeView icon and a title text.
 * inflate builds the row and passes its root to bind. bind finds the three children by id and
 * returns a binding, or throws NullPointerException naming the first missing id. A
 * TipItemBinding$ArrayOutOfBoundsException raised while binding is caught and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.TipItemBinding$ArrayOutOfBoundsException;
import com.facebook.drawee.view.SimpleDraweeView;
import text.TextDecoder;

public final class TipRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final TextView titleText;

  private TipRowBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText,
      @NonNull SimpleDraweeView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558831, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The catch below returns null for one exception type, and inflate hands that value straight to
   * its caller.
   */
  @NonNull
  public static TipRowBinding bind(@NonNull View rootView) {
    int id;
    try {
      missingId: {
        // The three ids are consecutive and checked body, icon, title. id keeps the last one
        // tried, so a missing icon with the body present leaves id at 2131363896.
        id = 2131363895;
        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
          break missingId;
        }

        id = 2131363896;
        SimpleDraweeView iconImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          break missingId;
        }

        id = 2131363897;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // The LinearLayout cast runs only after all three children are found.
        return new TipRowBinding((LinearLayout) rootView, bodyText, iconImage, titleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(TextDecoder.decode(10,
          (seed = TextDecoder.seed()) * 4 % seed == 0 ? ""
          : TextDecoder.decode(75, "")).concat(missingId));
    } catch (TipItemBinding$ArrayOutOfBoundsException e) {
      return null;
    }
  }
}
