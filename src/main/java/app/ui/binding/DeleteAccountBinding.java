/*
 * Binds the views of the account-deletion screen's layout to typed public fields, so callers reach
 * each view without repeated lookups. The inflate overloads create the view tree and then call
 * bind, which looks up every required child in a fixed order. A binding is built only when all
 * fifteen children are found, so each public field of a constructed instance is non-null. When a
 * child is missing, bind throws a NullPointerException naming it, and one caught exception type
 * makes bind and the one-argument inflate return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.ActivityUnderstandingDeleteAccountBinding$IOException;

import resources.strings.EncodedStrings;
import text.StringTable;
import util.StringDecoder;

public final class DeleteAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before construction.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton closeButton;

  public final AppCompatTextView description;

  public final AppCompatButton deleteAccount;

  public final AppCompatTextView heading;

  public final AppCompatTextView notice;

  public final AppCompatTextView optionDeleteLabel;

  public final ContentLoadingProgressBar optionDeleteLoading;

  public final FrameLayout optionDeleteRow;

  /**
   * Kept as a plain View because bind applies no cast to it, so any view type with that id is
   * accepted.
   */
  public final View optionDivider;

  public final ImageView optionIcon;

  public final LinearLayoutCompat optionList;

  public final AppCompatTextView optionSubtitle;

  public final LinearLayoutCompat optionsRow;

  public final AppCompatImageView optionTrailingIcon;

  public final AppCompatTextView optionWarning;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null view
   * of the cast type.
   */
  private DeleteAccountBinding(ConstraintLayout rootView,
      AppCompatButton closeButton, AppCompatTextView description,
      AppCompatButton deleteAccount, AppCompatTextView heading,
      AppCompatTextView notice, AppCompatTextView optionDeleteLabel,
      ContentLoadingProgressBar optionDeleteLoading,
      FrameLayout optionDeleteRow, View optionDivider,
      ImageView optionIcon, LinearLayoutCompat optionList,
      AppCompatTextView optionSubtitle, LinearLayoutCompat optionsRow,
      AppCompatImageView optionTrailingIcon, AppCompatTextView optionWarning) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.deleteAccount = deleteAccount;
    this.heading = heading;
    this.notice = notice;
    this.optionDeleteLabel = optionDeleteLabel;
    this.optionDeleteLoading = optionDeleteLoading;
    this.optionDeleteRow = optionDeleteRow;
    this.optionDivider = optionDivider;
    this.optionIcon = optionIcon;
    this.optionList = optionList;
    this.optionSubtitle = optionSubtitle;
    this.optionsRow = optionsRow;
    this.optionTrailingIcon = optionTrailingIcon;
    this.optionWarning = optionWarning;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which is the inflated root when the binding
    // came from inflate.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent. If bind's caught exception type reaches here, null is returned instead of a binding.
   */
  public static DeleteAccountBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityUnderstandingDeleteAccountBinding$IOException e) {
      return null;
    }
  }

  public static DeleteAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only supplies layout params. Attaching
    // happens in the step below, so a caller passing attachToParent true must also pass a non-null
    // parent, or addView fails with NullPointerException.
    View root = inflater.inflate(2131558464, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child id under rootView with ViewBindings.findChildViewById and casts the result
   * to the field's type. A view found with the wrong type fails with ClassCastException rather
   * than reaching the missing-view path.
   */
  public static DeleteAccountBinding bind(View rootView) {
    int id;
    try {
      // Each failed lookup breaks out of this labeled block, skipping the return, so control
      // reaches the error path only when some view is absent.
      missingId: {
        // id is assigned before each lookup, so after a break it still holds the id that failed.
        // For example, if heading is absent, id equals R.id.heading when the block is left, and
        // the lookups after it never run.
        id = R.id.close_button;
        AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
          break missingId;
        }

        id = R.id.description;
        AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
          break missingId;
        }

        id = R.id.delete_account;
        AppCompatButton deleteAccount = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (deleteAccount == null) {
          break missingId;
        }

        id = R.id.heading;
        AppCompatTextView heading = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (heading == null) {
          break missingId;
        }

        id = R.id.notice;
        AppCompatTextView notice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (notice == null) {
          break missingId;
        }

        id = R.id.option_delete_label;
        AppCompatTextView optionDeleteLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (optionDeleteLabel == null) {
          break missingId;
        }

        id = R.id.option_delete_loading;
        ContentLoadingProgressBar optionDeleteLoading =
            (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (optionDeleteLoading == null) {
          break missingId;
        }

        id = R.id.option_delete_row;
        FrameLayout optionDeleteRow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (optionDeleteRow == null) {
          break missingId;
        }

        id = R.id.option_divider;
        View optionDivider = ViewBindings.findChildViewById(rootView, id);
        if (optionDivider == null) {
          break missingId;
        }

        id = R.id.option_icon;
        ImageView optionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (optionIcon == null) {
          break missingId;
        }

        id = R.id.option_list;
        LinearLayoutCompat optionList = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (optionList == null) {
          break missingId;
        }

        id = R.id.option_subtitle;
        AppCompatTextView optionSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (optionSubtitle == null) {
          break missingId;
        }

        id = R.id.options_row;
        LinearLayoutCompat optionsRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (optionsRow == null) {
          break missingId;
        }

        id = R.id.option_trailing_icon;
        AppCompatImageView optionTrailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (optionTrailingIcon == null) {
          break missingId;
        }

        id = R.id.option_warning;
        AppCompatTextView optionWarning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (optionWarning == null) {
          break missingId;
        }

        // Reached only when all fifteen lookups succeeded. The root cast happens here, after the
        // children are checked, so a missing child is reported before a wrong root type.
        return new DeleteAccountBinding((ConstraintLayout) rootView, closeButton, description,
            deleteAccount, heading, notice, optionDeleteLabel, optionDeleteLoading, optionDeleteRow,
            optionDivider, optionIcon, optionList, optionSubtitle, optionsRow, optionTrailingIcon,
            optionWarning);
      }
      // Fails with the resource name of the first view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      // The message is a prefix from the decoding helpers with the missing view's resource name
      // from the line above concatenated after it, so the name ends the message.
      throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 5 % seed == 0
          ? "" : StringDecoder.decode(66, EncodedStrings.alternateMessage), 6).concat(missingId));
    } catch (ActivityUnderstandingDeleteAccountBinding$IOException e) {
      // Only this exception type becomes a null result. A NullPointerException for a missing view,
      // or a ClassCastException from a cast, still propagates to the caller.
      return null;
    }
  }
}
