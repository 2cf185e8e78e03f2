/*
 * Binds the settings layout, rooted at a ConstraintLayout, to 33 typed child-view fields plus the
 * root. inflate builds the view tree and passes the root to bind. bind looks up every child by id
 * in a fixed order and constructs the holder only after all lookups succeed. A missing child ends
 * bind with a NullPointerException naming that child's resource. An
 * ActivityAboutBinding$ParseException caught in bind or in the one-argument inflate becomes a null
 * return, so callers must handle null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.ActivityAboutBinding$ParseException;

import util.RandomUtils;

public final class SettingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type; it is reachable only
   * through getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Each field is assigned once and is non-null on any instance bind returns, since construction
   * happens only after every lookup has found its view.
   */
  public final AppCompatImageView icon;

  public final ImageButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final TextView versionText;

  public final TextView labelText;

  public final TextView footerText;

  public final TextView hintText;

  public final TextView valueText;

  public final TextView captionText;

  /**
   * container is the only LinearLayout child, while spacer and bottomSpacer are plain Space views.
   */
  public final LinearLayout container;

  public final Space spacer;

  public final TextView statusText;

  public final TextView detailText;

  public final TextView linkText;

  public final ImageButton menuButton;

  public final TextView badgeText;

  public final TextView timeText;

  public final TextView dateText;

  public final TextView countText;

  public final TextView nameText;

  public final AppCompatTextView headerText;

  public final TextView infoText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  public final TextView leftText;

  public final TextView rightText;

  public final TextView bottomText;

  public final Space bottomSpacer;

  /**
   * The Barrier is a ConstraintLayout helper but is bound like any other child, so it must exist
   * in the layout for bind to succeed.
   */
  public final Barrier barrier;

  public final TextView trailingText;

  public final TextView endText;

  /**
   * Private, so instances come only from bind. Many adjacent parameters share the TextView type,
   * so a swapped pair in the call would still compile; argument order must match the field list
   * exactly.
   */
  private SettingsBinding(ConstraintLayout rootView,
      AppCompatImageView icon, ImageButton actionButton,
      TextView titleText, TextView subtitleText,
      TextView descriptionText, TextView versionText, TextView labelText,
      TextView footerText, TextView hintText, TextView valueText,
      TextView captionText, LinearLayout container, Space spacer,
      TextView statusText, TextView detailText, TextView linkText,
      ImageButton menuButton, TextView badgeText, TextView timeText,
      TextView dateText, TextView countText, TextView nameText,
      AppCompatTextView headerText, TextView infoText,
      TextView secondaryText, TextView tertiaryText, TextView leftText,
      TextView rightText, TextView bottomText, Space bottomSpacer,
      Barrier barrier, TextView trailingText, TextView endText) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.versionText = versionText;
    this.labelText = labelText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.container = container;
    this.spacer = spacer;
    this.statusText = statusText;
    this.detailText = detailText;
    this.linkText = linkText;
    this.menuButton = menuButton;
    this.badgeText = badgeText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.countText = countText;
    this.nameText = nameText;
    this.headerText = headerText;
    this.infoText = infoText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.bottomText = bottomText;
    this.bottomSpacer = bottomSpacer;
    this.barrier = barrier;
    this.trailingText = trailingText;
    this.endText = endText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent layout params and is never attached. It
   * returns null instead of propagating an ActivityAboutBinding$ParseException from the
   * three-argument path.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityAboutBinding$ParseException e) {
      return null;
    }
  }

  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same early-exit pattern as the other bindings, but over 33 ids. The try covers both
   * the lookups and the exception building, so a ParseException raised anywhere inside yields null
   * rather than a binding.
   */
  public static SettingsBinding bind(View rootView) {
    int id;
    try {
      // Breaks out with the id of the first missing view.
      missingId: {
        // Lookup order follows the constructor's parameter order. Reordering changes which id is
        // reported when several views are missing, but not the result when all exist.
        id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        id = R.id.actionButton;
        ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
          break missingId;
        }

        id = R.id.versionText;
        TextView versionText = ViewBindings.findChildViewById(rootView, id);
        if (versionText == null) {
          break missingId;
        }

        id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
          break missingId;
        }

        id = R.id.footerText;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        id = R.id.hintText;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
          break missingId;
        }

        id = R.id.valueText;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
          break missingId;
        }

        id = R.id.captionText;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
          break missingId;
        }

        // container and spacer are assigned to their own view types. A view of a different class
        // under these ids fails at the assignment with ClassCastException, not with the
        // missing-view exception.
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.spacer;
        Space spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
          break missingId;
        }

        id = R.id.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
          break missingId;
        }

        id = R.id.detailText;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
          break missingId;
        }

        id = R.id.linkText;
        TextView linkText = ViewBindings.findChildViewById(rootView, id);
        if (linkText == null) {
          break missingId;
        }

        id = R.id.menuButton;
        ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
        if (menuButton == null) {
          break missingId;
        }

        id = R.id.badgeText;
        TextView badgeText = ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
          break missingId;
        }

        id = R.id.timeText;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
          break missingId;
        }

        id = R.id.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
          break missingId;
        }

        id = R.id.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
          break missingId;
        }

        id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
          break missingId;
        }

        id = R.id.headerText;
        // headerText is the only text field typed AppCompatTextView. The view under this id must
        // be of that class or a subclass, or the assignment throws ClassCastException.
        AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
          break missingId;
        }

        id = R.id.infoText;
        TextView infoText = ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
          break missingId;
        }

        id = R.id.secondaryText;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
          break missingId;
        }

        id = R.id.tertiaryText;
        TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
        if (tertiaryText == null) {
          break missingId;
        }

        id = R.id.leftText;
        TextView leftText = ViewBindings.findChildViewById(rootView, id);
        if (leftText == null) {
          break missingId;
        }

        id = R.id.rightText;
        TextView rightText = ViewBindings.findChildViewById(rootView, id);
        if (rightText == null) {
          break missingId;
        }

        id = R.id.bottomText;
        TextView bottomText = ViewBindings.findChildViewById(rootView, id);
        if (bottomText == null) {
          break missingId;
        }

        id = R.id.bottomSpacer;
        Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
        if (bottomSpacer == null) {
          break missingId;
        }

        // Removing the barrier from the layout makes every bind of this layout fail at this step.
        id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
          break missingId;
        }

        id = R.id.trailingText;
        TextView trailingText = ViewBindings.findChildViewById(rootView, id);
        if (trailingText == null) {
          break missingId;
        }

        // endText is the last lookup, so id reaches R.id.endText only if every earlier view was
        // found.
        id = R.id.endText;
        TextView endText = ViewBindings.findChildViewById(rootView, id);
        if (endText == null) {
          break missingId;
        }

        // The cast to ConstraintLayout runs after all lookups. A root of another type throws
        // ClassCastException, which the ParseException handler below does not catch.
        return new SettingsBinding((ConstraintLayout) rootView, icon, actionButton, titleText,
            subtitleText, descriptionText, versionText, labelText, footerText, hintText, valueText,
            captionText, container, spacer, statusText, detailText, linkText, menuButton, badgeText,
            timeText, dateText, countText, nameText, headerText, infoText, secondaryText, tertiaryText,
            leftText, rightText, bottomText, bottomSpacer, barrier, trailingText, endText);
      }
      // Resources.getResourceName maps the failing id to its qualified name and throws
      // Resources.NotFoundException if the id is unknown.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      // The message prefix is the RandomUtils.xorChars result for text chosen by a ternary on a
      // random seed. The missing view's resource name is appended to it.
      throw new NullPointerException(RandomUtils.xorChars(153,
          (seed = RandomUtils.randomInt()) * 5 % seed != 0 ? TextCodes.PrimaryTable.decode("", 40)
              : "").concat(missingId));
    } catch (ActivityAboutBinding$ParseException e) {
      return null;
    }
  }
}
