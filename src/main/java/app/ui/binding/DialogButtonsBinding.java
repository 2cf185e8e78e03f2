/*
 * Wraps the views of the custom_alert_dialog_4_buttons layout so callers reach its buttons, title,
 * message, icon and panels through typed final fields instead of repeated lookups. inflate
 * inflates the layout, optionally adds it to a parent, and hands the root to bind, while
 * inflateDefault calls inflate with no parent. bind looks up each child by id in a fixed order and
 * stops at the first one it cannot find, reporting that id's resource name in a
 * NullPointerException. The binding holds no state beyond these references.
 */
package app.ui.binding;

import com.prinovo.app.motion.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import util.StringDecoder;
import text.TextDecoder;
import com.prinovo.app.motion.databinding.CustomAlertDialog4ButtonsBinding$Exception;

public final class DialogButtonsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and getRoot returns it unchanged;
   * bodyLayout refers to the same object.
   */
  private final LinearLayout rootView;

  public final LinearLayout bodyLayout;

  public final LinearLayout buttonBar;

  /**
   * Found under the framework id android.R.id.content rather than an id from this app's R class.
   */
  public final FrameLayout contentFrame;

  public final Button negativeButton;

  public final Button neutralButton;

  public final LinearLayout leftPanel;

  public final TextView messageText;

  /**
   * Looked up under R.id.dialogTitle, not under an id named after the field.
   */
  public final TextView titleText;

  public final Button positiveButton;

  public final Button cancelButton;

  public final ScrollView scrollView;

  public final ImageView iconImage;

  public final FrameLayout rightFrame;

  public final LinearLayout footerLayout;

  public final LinearLayout rootPanel;

  /**
   * The parameter order differs from the field declaration order, and the single call in bind
   * follows this parameter order, so a new view has to be added at matching positions in both
   * places.
   */
  private DialogButtonsBinding(LinearLayout rootView, Button positiveButton,
      Button negativeButton, Button neutralButton, LinearLayout buttonBar, Button cancelButton,
      FrameLayout contentFrame, LinearLayout leftPanel, FrameLayout rightFrame, TextView titleText,
      LinearLayout bodyLayout, ScrollView scrollView, TextView messageText, ImageView iconImage,
      LinearLayout footerLayout, LinearLayout rootPanel) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.buttonBar = buttonBar;
    this.cancelButton = cancelButton;
    this.contentFrame = contentFrame;
    this.leftPanel = leftPanel;
    this.rightFrame = rightFrame;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.rootPanel = rootPanel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; returns null when inflate raises CustomAlertDialog4ButtonsBinding$Exception.
   */
  public static DialogButtonsBinding inflateDefault(LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (CustomAlertDialog4ButtonsBinding$Exception e) {
      return null;
    }
  }

  public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout root, not the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_alert_dialog_4_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogButtonsBinding bind(View rootView) {
    // Set before every required lookup, so a break out of the labeled block leaves the id of the
    // first missing view for the message built below.
    int id;
    try {
      missingId: {
        id = R.id.positiveButton;
        Button positiveButton =
            (Button) ViewBindings.findChildViewById(rootView, R.id.positiveButton);
        if (positiveButton == null) {
          break missingId;
        }

        id = R.id.negativeButton;
        Button negativeButton =
            (Button) ViewBindings.findChildViewById(rootView, R.id.negativeButton);
        if (negativeButton == null) {
          break missingId;
        }

        id = R.id.neutralButton;
        Button neutralButton =
            (Button) ViewBindings.findChildViewById(rootView, R.id.neutralButton);
        if (neutralButton == null) {
          break missingId;
        }

        id = R.id.buttonBar;
        LinearLayout buttonBar =
            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buttonBar);
        if (buttonBar == null) {
          break missingId;
        }

        id = R.id.cancelButton;
        Button cancelButton =
            (Button) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton == null) {
          break missingId;
        }

        id = android.R.id.content;
        FrameLayout contentFrame =
            (FrameLayout) ViewBindings.findChildViewById(rootView, android.R.id.content);
        if (contentFrame == null) {
          break missingId;
        }

        id = R.id.leftPanel;
        LinearLayout leftPanel =
            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.leftPanel);
        if (leftPanel == null) {
          break missingId;
        }

        id = R.id.rightFrame;
        FrameLayout rightFrame =
            (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rightFrame);
        if (rightFrame == null) {
          break missingId;
        }

        id = R.id.dialogTitle;
        TextView titleText =
            (TextView) ViewBindings.findChildViewById(rootView, R.id.dialogTitle);
        if (titleText == null) {
          break missingId;
        }

        // The root view itself serves as the body layout.
        LinearLayout bodyLayout = (LinearLayout) rootView;
        // Integer.parseInt("0") returns 0, so the else branch runs and id becomes R.id.scrollView.
        if (Integer.parseInt("0") != 0) {
          id = 1;
          bodyLayout = null;
        } else {
          id = R.id.scrollView;
        }
        // Looks up the view by the variable id rather than a constant, so the value chosen just
        // above decides both which view is fetched and which name is reported if it is absent.
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.messageText;
        TextView messageText =
            (TextView) ViewBindings.findChildViewById(rootView, R.id.messageText);
        if (messageText == null) {
          break missingId;
        }

        id = R.id.iconImage;
        ImageView iconImage =
            (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage);
        if (iconImage == null) {
          break missingId;
        }

        id = R.id.footerLayout;
        LinearLayout footerLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footerLayout);
        if (footerLayout == null) {
          break missingId;
        }

        id = R.id.rootPanel;
        LinearLayout rootPanel =
            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rootPanel);
        if (rootPanel == null) {
          break missingId;
        }

        return new DialogButtonsBinding((LinearLayout) rootView, positiveButton, negativeButton,
            neutralButton, buttonBar, cancelButton, contentFrame, leftPanel, rightFrame, titleText,
            bodyLayout, scrollView, messageText, iconImage, footerLayout, rootPanel);
      }
      // getResourceName turns the numeric id into a package:type/entry name; a missing message
      // view, for example, gives a name ending in id/messageText.
      String missingId = rootView.getResources().getResourceName(id);
      // The message prefix is decoded at run time.
      int key;
      // The resulting NullPointerException is not a subtype of the exception caught below, so it
      // reaches the caller of bind.
      throw new NullPointerException(TextDecoder.SecondaryTable.decode(
          (key = TextDecoder.SecondaryTable.key()) * 5 % key != 0
              ? StringDecoder.PrimaryTable.decode(69, "") : "", 1887).concat(missingId));
    } catch (CustomAlertDialog4ButtonsBinding$Exception e) {
      // A CustomAlertDialog4ButtonsBinding$Exception raised in the block turns into a null result,
      // which inflate then passes on to its caller.
      return null;
    }
  }
}
