/*
 * Binds a header bar rooted at a FrameLayout. bind looks up four image views, an image button and
 * a divider in a fixed order. It either wraps them or throws a NullPointerException naming the
 * first missing view. A TimelineHeaderBinding$IOException escaping inside bind becomes a null
 * result. inflate returns that result unchanged after optionally adding the view to its parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.TimelineHeaderBinding$IOException;

import app.ui.binding.TextCodes;
import util.StringDecoder;

/**
 * ViewBinding for `header` layout.
 */
public final class HeaderBinding implements ViewBinding {
  private final FrameLayout root;

  /**
   * Four fields share the AppCompatImageView type, so a swap of constructor arguments would
   * compile and bind the wrong icons.
   */
  public final AppCompatImageView actionIcon;  // @+id/action_icon
  public final AppCompatImageView badgeIcon;  // @+id/badge_icon
  public final AppCompatImageView trailingIcon;  // @+id/trailing_icon
  public final AppCompatImageView leadingIcon;  // @+id/leading_icon
  public final AppCompatImageButton menuButton;  // @+id/menu_button
  /**
   * Typed as plain View, so its lookup needs no cast and accepts any widget.
   */
  public final View divider;  // @+id/divider

  /**
   * Parameter order matches the lookups in bind, not the field order.
   */
  private HeaderBinding(FrameLayout root, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon,
      AppCompatImageView actionIcon, AppCompatImageButton menuButton, View divider, AppCompatImageView badgeIcon) {
    this.root = root;
    this.actionIcon = actionIcon;
    this.badgeIcon = badgeIcon;
    this.trailingIcon = trailingIcon;
    this.leadingIcon = leadingIcon;
    this.menuButton = menuButton;
    this.divider = divider;
  }

  @Override
  public FrameLayout getRoot() {
    return this.root;
  }

  public static HeaderBinding bind(android.view.View view) {
    // Updated before each lookup, so the failure path reports exactly the view that was not found.
    int id;
    try {
      missingId: {
        id = 2131362412/*leading_icon*/;
        AppCompatImageView leadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (leadingIcon == null) {
          break missingId;
        }

        id = 2131362953/*trailing_icon*/;
        AppCompatImageView trailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (trailingIcon == null) {
          break missingId;
        }

        id = 2131363086/*action_icon*/;
        AppCompatImageView actionIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (actionIcon == null) {
          break missingId;
        }

        id = 2131363087/*menu_button*/;
        AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (menuButton == null) {
          break missingId;
        }

        id = 2131363926/*divider*/;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
          break missingId;
        }

        id = 2131363927/*badge_icon*/;
        AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (badgeIcon == null) {
          break missingId;
        }

        // Only reached after all six lookups succeed; view must be a FrameLayout for the cast to
        // work.
        return new HeaderBinding((FrameLayout) view, leadingIcon, trailingIcon, actionIcon, menuButton, divider, badgeIcon);
      }
      // The name is resolved before the message is built, so an id that cannot be named fails here
      // with Resources.NotFoundException instead.
      String resourceName = view.getResources().getResourceName(id);
      // decoded message prefix, followed by the missing view's resource name
      int seed;
      throw new NullPointerException(TextCodes.decode((seed = TextCodes.seed()) * 3 % seed != 0 ? StringDecoder.decode(86, "")
          : "", 6).concat(resourceName));
    } catch (TimelineHeaderBinding$IOException e) {
      return null;
    }
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attachToRoot is false, then addView runs by hand when attach is true, so parent must not be
    // null in that case.
    View root = inflater.inflate(2131558829/* header */, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }
}
