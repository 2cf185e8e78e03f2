/*
 * Binds a search-result row rooted at a ConstraintLayout. bind finds nine children (two Space
 * widgets, three text views, three image views and a drawee image) in a fixed order and builds the
 * binding. If one is missing, it throws a NullPointerException naming the first missing view.
 * inflate creates the row and delegates to bind. If an
 * EffectSearchResultItemBinding$ArrayOutOfBoundsException escapes inside bind, bind returns null
 * and inflate passes that null on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EffectSearchResultItemBinding$ArrayOutOfBoundsException;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.binding.TextCodes;
import util.StringDecoder;

/**
 * ViewBinding for `effect_search_result` layout.
 */
public final class EffectSearchResultBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Fields are declared in a different order from the constructor parameters; only the assignments
   * by name tie each field to its lookup.
   */
  public final SimpleDraweeView image;  // @+id/image
  public final android.widget.TextView subtitle;  // @+id/subtitle
  public final androidx.appcompat.widget.AppCompatTextView title;  // @+id/title
  /**
   * Declared as Space here and for divider, so the views under those ids must be Space widgets or
   * the casts in bind fail.
   */
  public final Space spacer;  // @+id/spacer
  public final androidx.appcompat.widget.AppCompatTextView badge;  // @+id/badge
  public final androidx.appcompat.widget.AppCompatImageView icon;  // @+id/icon
  public final androidx.appcompat.widget.AppCompatImageView overlay;  // @+id/overlay
  public final android.widget.ImageView thumbnail;  // @+id/thumbnail
  public final Space divider;  // @+id/divider

  /**
   * Parameters are in lookup order, spacer first and image last, and must stay matched with the
   * argument list in bind, since several share the types AppCompatTextView and AppCompatImageView.
   */
  private EffectSearchResultBinding(ConstraintLayout root, Space spacer, AppCompatTextView title, TextView subtitle,
      AppCompatTextView badge, ImageView thumbnail, AppCompatImageView icon, AppCompatImageView overlay,
      Space divider, SimpleDraweeView image) {
    this.root = root;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
    this.spacer = spacer;
    this.badge = badge;
    this.icon = icon;
    this.overlay = overlay;
    this.thumbnail = thumbnail;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  public static EffectSearchResultBinding bind(android.view.View view) {
    // Holds the id of the lookup in progress; after a break it is the id passed to
    // getResourceName.
    int id;
    try {
      missingId: {
        id = 2131362174/*spacer*/;
        Space spacer = (Space) ViewBindings.findChildViewById(view, id);
        if (spacer == null) {
          break missingId;
        }

        id = 2131362683/*title*/;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
          break missingId;
        }

        id = 2131362686/*subtitle*/;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
          break missingId;
        }

        id = 2131362689/*badge*/;
        AppCompatTextView badge = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (badge == null) {
          break missingId;
        }

        id = 2131362804/*thumbnail*/;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
        if (thumbnail == null) {
          break missingId;
        }

        id = 2131363188/*icon*/;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
          break missingId;
        }

        id = 2131363189/*overlay*/;
        AppCompatImageView overlay = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (overlay == null) {
          break missingId;
        }

        id = 2131363254/*divider*/;
        Space divider = (Space) ViewBindings.findChildViewById(view, id);
        if (divider == null) {
          break missingId;
        }

        id = 2131363880/*image*/;
        SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (image == null) {
          break missingId;
        }

        // Nine successful lookups lead here; the cast requires the inflated root to be a
        // ConstraintLayout.
        return new EffectSearchResultBinding((ConstraintLayout) view, spacer, title, subtitle, badge, thumbnail, icon, overlay, divider, image);
      }
      String resourceName = view.getResources().getResourceName(id);
      // decoded message prefix, followed by the missing view's resource name
      int seed;
      throw new NullPointerException(StringDecoder.decode(6,
          (seed = StringDecoder.seed()) * 4 % seed == 0 ? ""
          : TextCodes.decode("", 34)).concat(resourceName));
    } catch (EffectSearchResultItemBinding$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  public static EffectSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The inflated root is attached by addView only when attach is true, so parent may be null
    // only when attach is false.
    View root = inflater.inflate(2131558557/* effect_search_result */, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }
}
