/*
 * Binds a dialog layout rooted at a LinearLayoutCompat with sixteen named children, among them
 * content, input and footer containers, title and message texts, confirm, cancel and neutral
 * buttons, separators and three footer buttons. bind resolves them one at a time in a fixed order
 * and stops at the first one not found. It then throws a NullPointerException whose message ends
 * with that view's resource name, and bind itself catches nothing. inflate creates the view tree
 * and delegates to bind, and the one-argument inflate calls it with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.AmDialogBinding$ParseException;

import app.ui.binding.TextCodes;

/**
 * ViewBinding for `dialog` layout.
 */
public final class DialogBinding2 implements ViewBinding {
  private final LinearLayoutCompat root;

  public final LinearLayoutCompat content;  // @+id/content
  /**
   * Typed as plain View, so any widget with this id satisfies bind; the same holds for
   * separatorBottom and both footer dividers.
   */
  public final View separatorTop;  // @+id/separator_top
  public final View separatorBottom;  // @+id/separator_bottom
  public final AppCompatEditText input;  // @+id/input
  public final LinearLayout inputRow;  // @+id/input_row
  public final AppCompatTextView titleText;  // @+id/title_text
  public final AppCompatButton confirmButton;  // @+id/confirm_button
  public final AppCompatButton cancelButton;  // @+id/cancel_button
  public final AppCompatButton neutralButton;  // @+id/neutral_button
  public final AppCompatTextView messageText;  // @+id/message_text
  public final View footerDividerTop;  // @+id/footer_divider_top
  public final View footerDividerBottom;  // @+id/footer_divider_bottom
  public final LinearLayout footer;  // @+id/footer
  public final AppCompatButton footerButton1;  // @+id/footer_button1
  public final AppCompatButton footerButton2;  // @+id/footer_button2
  public final AppCompatButton footerButton3;  // @+id/footer_button3

  /**
   * Parameters follow lookup order, which here matches field order; the constructor is private, so
   * instances come only from bind.
   */
  private DialogBinding2(LinearLayoutCompat root, LinearLayoutCompat content, View separatorTop, View separatorBottom,
      AppCompatEditText input, LinearLayout inputRow, AppCompatTextView titleText, AppCompatButton confirmButton,
      AppCompatButton cancelButton, AppCompatButton neutralButton, AppCompatTextView messageText,
      View footerDividerTop, View footerDividerBottom, LinearLayout footer, AppCompatButton footerButton1,
      AppCompatButton footerButton2, AppCompatButton footerButton3) {
    this.root = root;
    this.content = content;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.input = input;
    this.inputRow = inputRow;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.neutralButton = neutralButton;
    this.messageText = messageText;
    this.footerDividerTop = footerDividerTop;
    this.footerDividerBottom = footerDividerBottom;
    this.footer = footer;
    this.footerButton1 = footerButton1;
    this.footerButton2 = footerButton2;
    this.footerButton3 = footerButton3;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return this.root;
  }

  public static DialogBinding2 bind(android.view.View view) {
    // Reassigned before each lookup so that, after a break, it names the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom; if several views are missing, only the first in this sequence
      // is reported.
      id = 2131362027/*content*/;
      LinearLayoutCompat content = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362283/*separator_top*/;
      View separatorTop = ViewBindings.findChildViewById(view, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = 2131362284/*separator_bottom*/;
      View separatorBottom = ViewBindings.findChildViewById(view, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = 2131362656/*input*/;
      // The cast throws ClassCastException if the view under this id is not an AppCompatEditText;
      // every typed lookup in this method has the same precondition on its view type.
      AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
      if (input == null) {
        break missingId;
      }

      id = 2131362974/*input_row*/;
      LinearLayout inputRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (inputRow == null) {
        break missingId;
      }

      id = 2131363193/*title_text*/;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363275/*confirm_button*/;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131363278/*cancel_button*/;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131363385/*neutral_button*/;
      AppCompatButton neutralButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = 2131363902/*message_text*/;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364009/*footer_divider_top*/;
      View footerDividerTop = ViewBindings.findChildViewById(view, id);
      if (footerDividerTop == null) {
        break missingId;
      }

      id = 2131364010/*footer_divider_bottom*/;
      View footerDividerBottom = ViewBindings.findChildViewById(view, id);
      if (footerDividerBottom == null) {
        break missingId;
      }

      id = 2131364011/*footer*/;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131364012/*footer_button1*/;
      AppCompatButton footerButton1 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (footerButton1 == null) {
        break missingId;
      }

      id = 2131364013/*footer_button2*/;
      AppCompatButton footerButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (footerButton2 == null) {
        break missingId;
      }

      id = 2131364014/*footer_button3*/;
      AppCompatButton footerButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (footerButton3 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast requires view to be a
      // LinearLayoutCompat.
      return new DialogBinding2((LinearLayoutCompat) view, content, separatorTop, separatorBottom, input, inputRow, titleText, confirmButton, cancelButton, neutralButton, messageText, footerDividerTop, footerDividerBottom, footer, footerButton1, footerButton2, footerButton3);
    }
    // Unlike AlbumItemBinding.bind, this method has no catch, so a Resources.NotFoundException
    // from getResourceName or any exception raised while building the message reaches the caller.
    String resourceName = view.getResources().getResourceName(id);
    // decoded message prefix, followed by the missing view's resource name
    int seed;
    throw new NullPointerException(TextCodes.decode((seed = TextCodes.seed()) * 4 % seed == 0
        ? ""
        : TextCodes.decode("", 42), 107).concat(resourceName));
  }

  public static DialogBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflates without attaching so the layout's own root comes back; when attach is true the root
    // is added to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(2131558480/* dialog */, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Convenience form with no parent and no attaching, so the new root gets no layout params from a
   * parent.
   */
  public static DialogBinding2 inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (AmDialogBinding$ParseException e) {
      return null;
    }
  }
}
