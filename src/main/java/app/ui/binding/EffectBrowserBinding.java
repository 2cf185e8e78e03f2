/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its eight required child
 * views as final fields, so callers need no lookups of their own. Both inflate overloads build the
 * view tree, add it to the parent only when asked, and pass it to bind. bind resolves each child
 * by id and builds the binding only when all eight are found; otherwise it throws with the missing
 * child's resource name. An EffectBrowserActivityBinding$NullPointerException raised inside
 * inflate or bind becomes a null return, which is why these factories are marked Nullable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EffectBrowserActivityBinding$NullPointerException;
import text.StringTable;
import util.StringDecoder;

public final class EffectBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton firstButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageButton secondButton;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton thirdButton;

  /**
   * Private, so instances come only from bind, after each child has been checked non-null.
   */
  private EffectBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatImageButton firstButton, @NonNull TextView titleText,
      @NonNull AppCompatImageButton secondButton, @NonNull FrameLayout firstContainer,
      @NonNull FrameLayout secondContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull AppCompatImageButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.titleText = titleText;
    this.secondButton = secondButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static EffectBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container.
    try {
      return inflate(inflater, null, false);
    } catch (EffectBrowserActivityBinding$NullPointerException e) {
      return null;
    }
  }

  @Nullable
  public static EffectBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching happens only through the addView below, which
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(2131558544, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static EffectBrowserBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first child that was not
    // found; the children after it are never checked.
    int id;
    try {
      // Each required child is looked up in turn; a missing one leaves the block with its id.
      missingId: {
        id = 2131362173;
        // findChildViewById is generic, so a view of another class under this id fails with
        // ClassCastException at this assignment instead of reaching the null check.
        AppCompatImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        id = 2131362230;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131362415;
        AppCompatImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        id = 2131362888;
        FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
        if (firstContainer == null) {
          break missingId;
        }

        id = 2131362889;
        FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
        if (secondContainer == null) {
          break missingId;
        }

        id = 2131362952;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = 2131362956;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = 2131363587;
        AppCompatImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
        if (thirdButton == null) {
          break missingId;
        }

        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new EffectBrowserBinding((ConstraintLayout) rootView, firstButton, titleText,
            secondButton, firstContainer, secondContainer, contentLayout, divider, thirdButton);
      }
      // Reached only through a break; getResourceName turns the failing id into its full resource
      // name and throws Resources.NotFoundException for an id these resources do not know.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringDecoder.decode(177,
          (seed = StringDecoder.seed()) * 2 % seed == 0 ? ""
          : StringTable.decode("", 52)).concat(missingId));
    } catch (EffectBrowserActivityBinding$NullPointerException e) {
      return null;
    }
  }
}
