/*
 * Binds the views of an already inflated side-menu header layout whose root is a ConstraintLayout,
 * and exposes 43 of its descendants as typed public final fields. No inflate method is offered, so
 * the caller inflates the layout and passes its root to bind. bind looks each view up by id in a
 * fixed order and stops at the first one that is absent, throwing with that view's name. Otherwise
 * it passes every found view to the private constructor, which stores them once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import cipher.StringCipher;
import cipher.TextCipher;
import com.prinovo.app.motion.databinding.ProjectListSidemenuHeaderBinding$Exception;

public final class SidemenuHeaderBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind and returned by getRoot. bind casts it only after every child
   * lookup has succeeded, so a root of the wrong type is reported as ClassCastException rather
   * than as a missing id.
   */
  private final ConstraintLayout rootView;

  /**
   * The views below are found by ids searched among the root's descendants, so a view nested
   * inside another bound layout is found directly, without going through that layout's field.
   */
  public final ConstraintLayout contentLayout;

  public final CardView cardView;

  /**
   * The three AppCompatButton fields each need a view of that class or a subclass. A plain Button
   * under the same id makes bind fail with ClassCastException.
   */
  public final AppCompatButton primaryButton;

  public final LinearLayout buttonRow;

  public final AppCompatButton secondaryButton;

  public final TextView titleText;

  public final AppCompatButton tertiaryButton;

  public final ConstraintLayout iconContainer;

  public final ConstraintLayout footerLayout;

  public final SwitchCompat toggleSwitch;

  public final AppCompatTextView subtitleText;

  public final ConstraintLayout actionLayout;

  public final TextView captionText;

  public final ConstraintLayout detailLayout;

  public final TextView statusText;

  public final ConstraintLayout badgeLayout;

  public final ImageView badgeIcon;

  public final RelativeLayout avatarLayout;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final ConstraintLayout infoLayout;

  public final TextView infoText;

  public final AppCompatTextView helperText;

  public final ConstraintLayout helperLayout;

  public final AppCompatTextView labelText;

  public final SwitchCompat secondarySwitch;

  public final ConstraintLayout extraLayout;

  public final TextView extraText;

  public final TextView valueText;

  public final ConstraintLayout valueLayout;

  public final LinearLayout listLayout;

  public final ImageView listIcon;

  public final RelativeLayout rowLayout;

  public final ImageView rowIcon;

  public final TextView rowText;

  public final ImageView thumbnailImage;

  public final RelativeLayout thumbnailLayout;

  public final ImageView thumbnailIcon;

  public final TextView footerText;

  public final ImageView footerIcon;

  public final RelativeLayout chipLayout;

  public final ImageView chipIcon;

  public final TextView chipText;

  /**
   * The constructor only stores references and does no null checks of its own, relying on bind
   * having rejected every missing view. Being private, it can only be reached through bind.
   */
  private SidemenuHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull AppCompatButton primaryButton, @NonNull LinearLayout buttonRow,
      @NonNull AppCompatButton secondaryButton, @NonNull TextView titleText,
      @NonNull AppCompatButton tertiaryButton, @NonNull ConstraintLayout iconContainer,
      @NonNull ConstraintLayout footerLayout, @NonNull SwitchCompat toggleSwitch,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout actionLayout,
      @NonNull TextView captionText, @NonNull ConstraintLayout detailLayout,
      @NonNull TextView statusText, @NonNull ConstraintLayout badgeLayout,
      @NonNull ImageView badgeIcon, @NonNull RelativeLayout avatarLayout,
      @NonNull ImageView avatarImage, @NonNull TextView nameText,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView infoText,
      @NonNull AppCompatTextView helperText, @NonNull ConstraintLayout helperLayout,
      @NonNull AppCompatTextView labelText, @NonNull SwitchCompat secondarySwitch,
      @NonNull ConstraintLayout extraLayout, @NonNull TextView extraText,
      @NonNull TextView valueText, @NonNull ConstraintLayout valueLayout,
      @NonNull LinearLayout listLayout, @NonNull ImageView listIcon,
      @NonNull RelativeLayout rowLayout, @NonNull ImageView rowIcon, @NonNull TextView rowText,
      @NonNull ImageView thumbnailImage, @NonNull RelativeLayout thumbnailLayout,
      @NonNull ImageView thumbnailIcon, @NonNull TextView footerText, @NonNull ImageView footerIcon,
      @NonNull RelativeLayout chipLayout, @NonNull ImageView chipIcon, @NonNull TextView chipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.buttonRow = buttonRow;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.tertiaryButton = tertiaryButton;
    this.iconContainer = iconContainer;
    this.footerLayout = footerLayout;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.actionLayout = actionLayout;
    this.captionText = captionText;
    this.detailLayout = detailLayout;
    this.statusText = statusText;
    this.badgeLayout = badgeLayout;
    this.badgeIcon = badgeIcon;
    this.avatarLayout = avatarLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.helperText = helperText;
    this.helperLayout = helperLayout;
    this.labelText = labelText;
    this.secondarySwitch = secondarySwitch;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.valueText = valueText;
    this.valueLayout = valueLayout;
    this.listLayout = listLayout;
    this.listIcon = listIcon;
    this.rowLayout = rowLayout;
    this.rowIcon = rowIcon;
    this.rowText = rowText;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailLayout = thumbnailLayout;
    this.thumbnailIcon = thumbnailIcon;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
    this.chipLayout = chipLayout;
    this.chipIcon = chipIcon;
    this.chipText = chipText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order of the steps below decides which id is reported when several are absent. With both
   * cardView and chipText missing, only cardView is named, because the lookup for chipText never
   * runs.
   */
  public static SidemenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    try {
      missingId: {
        // Writing id before each lookup is what lets the code after the labelled block know which
        // view failed. A new step that skipped this assignment would report the previous view's
        // name instead.
        id = R.id.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R.id.primaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = R.id.buttonRow;
        LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonRow == null) {
          break missingId;
        }

        id = R.id.secondaryButton;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        // Uses the same R.id constant as the notice binding's titleText, and footerText below does
        // the same. Each bind searches only the tree it is given, so the two bindings never
        // interfere.
        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.tertiaryButton;
        AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (tertiaryButton == null) {
          break missingId;
        }

        id = R.id.iconContainer;
        ConstraintLayout iconContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (iconContainer == null) {
          break missingId;
        }

        id = R.id.footerLayout;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
          break missingId;
        }

        id = R.id.toggleSwitch;
        SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (toggleSwitch == null) {
          break missingId;
        }

        // subtitleText, helperText and labelText are cast to AppCompatTextView, while the other
        // text fields are plain TextView. A layout that yields a plain TextView under one of these
        // three ids fails the cast.
        id = R.id.subtitleText;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.actionLayout;
        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionLayout == null) {
          break missingId;
        }

        id = R.id.captionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
          break missingId;
        }

        id = R.id.detailLayout;
        ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailLayout == null) {
          break missingId;
        }

        id = R.id.statusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
          break missingId;
        }

        id = R.id.badgeLayout;
        ConstraintLayout badgeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (badgeLayout == null) {
          break missingId;
        }

        id = R.id.badgeIcon;
        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeIcon == null) {
          break missingId;
        }

        id = R.id.avatarLayout;
        RelativeLayout avatarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (avatarLayout == null) {
          break missingId;
        }

        id = R.id.avatarImage;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
          break missingId;
        }

        id = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
          break missingId;
        }

        id = R.id.infoLayout;
        ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
          break missingId;
        }

        id = R.id.infoText;
        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
          break missingId;
        }

        // Here, and for valueText and thumbnailImage, a view is looked up before the layout named
        // alongside it. Each search starts from the root, so lookup order does not depend on which
        // view contains which; it only affects which missing id is reported first.
        id = R.id.helperText;
        AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (helperText == null) {
          break missingId;
        }

        id = R.id.helperLayout;
        ConstraintLayout helperLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (helperLayout == null) {
          break missingId;
        }

        id = R.id.labelText;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
          break missingId;
        }

        id = R.id.secondarySwitch;
        SwitchCompat secondarySwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
        if (secondarySwitch == null) {
          break missingId;
        }

        id = R.id.extraLayout;
        ConstraintLayout extraLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (extraLayout == null) {
          break missingId;
        }

        id = R.id.extraText;
        TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (extraText == null) {
          break missingId;
        }

        id = R.id.valueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = R.id.valueLayout;
        ConstraintLayout valueLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (valueLayout == null) {
          break missingId;
        }

        // listLayout is a LinearLayout, while rowLayout, avatarLayout, thumbnailLayout and
        // chipLayout are RelativeLayout. Each cast accepts only that class or a subclass, so
        // changing a container's class in the layout means changing the field type here too.
        id = R.id.listLayout;
        LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (listLayout == null) {
          break missingId;
        }

        id = R.id.listIcon;
        ImageView listIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (listIcon == null) {
          break missingId;
        }

        id = R.id.rowLayout;
        RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowLayout == null) {
          break missingId;
        }

        id = R.id.rowIcon;
        ImageView rowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (rowIcon == null) {
          break missingId;
        }

        id = R.id.rowText;
        TextView rowText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (rowText == null) {
          break missingId;
        }

        id = R.id.thumbnailImage;
        ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage == null) {
          break missingId;
        }

        id = R.id.thumbnailLayout;
        RelativeLayout thumbnailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (thumbnailLayout == null) {
          break missingId;
        }

        id = R.id.thumbnailIcon;
        ImageView thumbnailIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnailIcon == null) {
          break missingId;
        }

        id = R.id.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        id = R.id.footerIcon;
        ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (footerIcon == null) {
          break missingId;
        }

        id = R.id.chipLayout;
        RelativeLayout chipLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (chipLayout == null) {
          break missingId;
        }

        id = R.id.chipIcon;
        ImageView chipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (chipIcon == null) {
          break missingId;
        }

        // chipText is the last of 43 lookups. If it alone is missing, the 42 earlier views are
        // found and discarded, then id holds R.id.chipText and the exception message ends with its
        // resource name.
        id = R.id.chipText;
        TextView chipText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (chipText == null) {
          break missingId;
        }

        // The arguments must follow the constructor's parameter order exactly. Many neighbours
        // share a type, such as the ConstraintLayout and TextView fields, so swapping two of them
        // still compiles and quietly wires the wrong view to a field.
        return new SidemenuHeaderBinding((ConstraintLayout) rootView, contentLayout, cardView,
            primaryButton, buttonRow, secondaryButton, titleText, tertiaryButton, iconContainer,
            footerLayout, toggleSwitch, subtitleText, actionLayout, captionText, detailLayout,
            statusText, badgeLayout, badgeIcon, avatarLayout, avatarImage, nameText, infoLayout,
            infoText, helperText, helperLayout, labelText, secondarySwitch, extraLayout, extraText,
            valueText, valueLayout, listLayout, listIcon, rowLayout, rowIcon, rowText, thumbnailImage,
            thumbnailLayout, thumbnailIcon, footerText, footerIcon, chipLayout, chipIcon, chipText);
      }
      // Reached only through a break, so id holds the first missing view's id. getResourceName
      // turns it into the full package:type/entry name used in the message.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      // The message is a prefix decoded by StringCipher.Decoder followed by that name. The
      // prefix's second argument is chosen by a test on the value seed() returns: either text from
      // TextCipher.Scrambler or the empty string.
      throw new NullPointerException(StringCipher.Decoder.decode(20,
          (seed = StringCipher.Decoder.seed()) * 2 % seed != 0 ? TextCipher.Scrambler.decode("", 97)
          : "").concat(missingId));
    } catch (ProjectListSidemenuHeaderBinding$Exception e) {
      // Catching this exception type makes bind return null instead of a binding, so a caller must
      // check for null as well as handle the NullPointerException thrown for a missing view.
      return null;
    }
  }
}
