/*
 * Builds a typed holder for a detail layout. inflate expands one layout resource and hands its
 * root to bind, which stores seventeen parts with the root in public final fields. Sixteen parts
 * come from child lookups in a fixed order, and one, mainLayout, is the root view itself. The
 * first lookup that returns null stops the chain and becomes a NullPointerException carrying that
 * id's resource name. An exception of the imported EffectDetailFragBinding$NullPointerException
 * type reaching the catch yields null instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EffectDetailFragBinding$NullPointerException;
import com.facebook.drawee.view.SimpleDraweeView;

public final class EffectDetailFragBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final Barrier barrier;

  public final View headerDivider;

  public final AppCompatImageButton actionButton;

  public final LinearLayout bodyLayout;

  /**
   * Holds the same object as rootView, because bind assigns it from the cast root rather than from
   * a child lookup.
   */
  public final ConstraintLayout mainLayout;

  public final AppCompatTextView labelText;

  public final ConstraintLayout infoLayout;

  public final TextView overlayText;

  public final AppCompatTextView subtitleText;

  public final SimpleDraweeView previewImage;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout footerLayout;

  public final View footerDivider;

  public final NestedScrollView scrollView;

  public final RecyclerView secondaryList;

  private EffectDetailFragBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      Barrier barrier, View headerDivider, AppCompatImageButton actionButton,
      LinearLayout bodyLayout, ConstraintLayout mainLayout, AppCompatTextView labelText,
      ConstraintLayout infoLayout, TextView overlayText, AppCompatTextView subtitleText,
      SimpleDraweeView previewImage, AppCompatTextView titleText, AppCompatImageView iconImage,
      ConstraintLayout footerLayout, View footerDivider, NestedScrollView scrollView,
      RecyclerView secondaryList) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.barrier = barrier;
    this.headerDivider = headerDivider;
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.mainLayout = mainLayout;
    this.labelText = labelText;
    this.infoLayout = infoLayout;
    this.overlayText = overlayText;
    this.subtitleText = subtitleText;
    this.previewImage = previewImage;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.scrollView = scrollView;
    this.secondaryList = secondaryList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EffectDetailFragBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters.
    // Attaching, if asked, is done by addView afterwards, which means parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(2131558547, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate either returns a full binding, propagates the missing-view exception from bind, or
    // returns the null produced by bind's catch.
    return bind(root);
  }

  public static EffectDetailFragBinding bind(View rootView) {
    // Set to the first lookup's id. Each later step sets id before its lookup, so a break leaves
    // it naming the view that was not found.
    int id = 2131362010;
    try {
      // Breaks out with id set to the first required view that is missing.
      missingId: {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362010);
        if (recyclerView == null) {
          break missingId;
        }

        id = 2131362186;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, 2131362186);
        if (barrier == null) {
          break missingId;
        }

        id = 2131362196;
        // Plain View lookups need no cast, so the two divider entries accept any view type that
        // carries the id.
        View headerDivider = ViewBindings.findChildViewById(rootView, 2131362196);
        if (headerDivider == null) {
          break missingId;
        }

        id = 2131362361;
        AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, 2131362361);
        if (actionButton == null) {
          break missingId;
        }

        id = 2131362584;
        LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362584);
        if (bodyLayout == null) {
          break missingId;
        }

        // The root is cast here, partway through the chain. A root that is not a ConstraintLayout
        // throws ClassCastException before the remaining lookups run, and so before any
        // missing-view message for them.
        ConstraintLayout mainLayout = (ConstraintLayout) rootView;
        // Never taken: parseInt("0") is always 0.
        if (Integer.parseInt("0") != 0) {
          id = 1;
          mainLayout = null;
        } else {
          id = 2131362683;
        }
        // Uses the id variable set by the branch above; on the path that runs, it holds
        // 2131362683, the label's id.
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
          break missingId;
        }

        id = 2131362684;
        ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362684);
        if (infoLayout == null) {
          break missingId;
        }

        id = 2131362685;
        TextView overlayText = (TextView) ViewBindings.findChildViewById(rootView, 2131362685);
        if (overlayText == null) {
          break missingId;
        }

        id = 2131362688;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362688);
        if (subtitleText == null) {
          break missingId;
        }

        id = 2131362694;
        SimpleDraweeView previewImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131362694);
        if (previewImage == null) {
          break missingId;
        }

        id = 2131362943;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362943);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363077;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363077);
        if (iconImage == null) {
          break missingId;
        }

        id = 2131363345;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363345);
        if (footerLayout == null) {
          break missingId;
        }

        id = 2131363487;
        View footerDivider = ViewBindings.findChildViewById(rootView, 2131363487);
        if (footerDivider == null) {
          break missingId;
        }

        id = 2131363584;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, 2131363584);
        if (scrollView == null) {
          break missingId;
        }

        id = 2131363826;
        RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363826);
        if (secondaryList == null) {
          break missingId;
        }

        // rootView is cast a second time for the root field, so mainLayout and getRoot return the
        // same view.
        return new EffectDetailFragBinding((ConstraintLayout) rootView, recyclerView, barrier,
            headerDivider, actionButton, bodyLayout, mainLayout, labelText, infoLayout,
            overlayText, subtitleText, previewImage, titleText, iconImage, footerLayout,
            footerDivider, scrollView, secondaryList);
      }
      // Example: if the first eight lookups succeed and the subtitle is absent, id holds
      // 2131362688 here and its resource name is appended to the message.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(cipher.StringCipher.decode(
          (seed = cipher.StringCipher.seed()) * 4 % seed != 0
              ? cipher.StringCipher.decode("oonpsqjuhv}}", 94)
              : "^}fe~v~:iylkvrdf#rlcp(~c\u007fd-GK*1", 19).concat(missingId));
    } catch (EffectDetailFragBinding$NullPointerException e) {
      // Only the imported exception type is turned into null here, so callers of bind and inflate
      // must check for a null binding.
      return null;
    }
  }
}
