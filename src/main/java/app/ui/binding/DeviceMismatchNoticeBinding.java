/*
 * Holds typed references to the title, message, button, icon and footer views of a notice layout
 * whose root is a ConstraintLayout. The inflate overloads build the view tree and pass it to bind,
 * which finds each child by id and either creates the binding or throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import cipher.StringCipher;
import com.prinovo.app.motion.databinding.ActivityDeviceMismatchNoticeBinding$ParseException;

public final class DeviceMismatchNoticeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView messageText;

  public final Button confirmButton;

  public final ImageView iconImage;

  public final TextView footerText;

  private DeviceMismatchNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull Button confirmButton,
      @NonNull ImageView iconImage, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and asks for no attachment, and returns null instead of a binding when that
   * exception type is caught, so callers must check the result.
   */
  public static DeviceMismatchNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityDeviceMismatchNoticeBinding$ParseException e) {
      return null;
    }
  }

  public static DeviceMismatchNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only supplies layout parameters.
    // Attaching happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a break leaves id naming the missing view and the
   * later views are not searched. A view of another type under one of these ids fails its cast
   * with ClassCastException.
   */
  public static DeviceMismatchNoticeBinding bind(@NonNull View rootView) {
    int id;
    try {
      missingId: {
        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.messageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
          break missingId;
        }

        id = R.id.confirmButton;
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
          break missingId;
        }

        id = R.id.iconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          break missingId;
        }

        id = R.id.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        return new DeviceMismatchNoticeBinding((ConstraintLayout) rootView, titleText, messageText,
            confirmButton, iconImage, footerText);
      }
      // The message ends with the id's full name in package:type/entry form, after a prefix
      // decoded by StringCipher.Decoder.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringCipher.Decoder.decode(5,
          (seed = StringCipher.Decoder.seed()) * 4 % seed != 0 ? StringCipher.Decoder.decode(88, "")
          : "").concat(missingId));
    } catch (ActivityDeviceMismatchNoticeBinding$ParseException e) {
      return null;
    }
  }
}
