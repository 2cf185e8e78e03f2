/*
 * Binds an already inflated album item view. bind looks up six children by id in a fixed order. If
 * all are found, it wraps them with the root in a new AlbumItemBinding. At the first child not
 * found, it throws a NullPointerException whose message ends with that child's resource name. The
 * shared int id lets the failure path know which lookup failed. The root must be a
 * ConstraintLayout, and since no inflate method is offered here, callers inflate the layout
 * themselves before calling bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.MediabrowserVisualAlbumItemBinding$ArrayOutOfBoundsException;
import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.binding.TextCodes;

/**
 * ViewBinding for `album_item` layout.
 */
public final class AlbumItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView secondaryText;  // @+id/secondary_text
  public final TextView primaryText;  // @+id/primary_text
  public final SimpleDraweeView cover;  // @+id/cover
  public final CardView card;  // @+id/card
  public final AppCompatImageView overlay;  // @+id/overlay
  public final ImageView icon;  // @+id/icon

  /**
   * Parameters come in lookup order, not field order; each is assigned by name, so swapping two
   * arguments of the same type in bind would compile and bind the wrong view.
   */
  private AlbumItemBinding(ConstraintLayout root, TextView primaryText, TextView secondaryText, SimpleDraweeView cover,
      CardView card, AppCompatImageView overlay, ImageView icon) {
    this.root = root;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.cover = cover;
    this.card = card;
    this.overlay = overlay;
    this.icon = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  public static AlbumItemBinding bind(android.view.View view) {
    // Set before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    try {
      missingId: {
        id = 2131362074/*primary_text*/;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
        if (primaryText == null) {
          break missingId;
        }

        id = 2131362075/*secondary_text*/;
        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondaryText == null) {
          break missingId;
        }

        id = 2131363880/*cover*/;
        SimpleDraweeView cover = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (cover == null) {
          break missingId;
        }

        id = 2131363881/*card*/;
        CardView card = (CardView) ViewBindings.findChildViewById(view, id);
        if (card == null) {
          break missingId;
        }

        id = 2131363882/*overlay*/;
        AppCompatImageView overlay = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (overlay == null) {
          break missingId;
        }

        id = 2131364018/*icon*/;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
          break missingId;
        }

        // Reached only when all six lookups returned non-null; the cast of view to
        // ConstraintLayout throws ClassCastException for any other root type.
        return new AlbumItemBinding((ConstraintLayout) view, primaryText, secondaryText, cover, card, overlay, icon);
      }
      // getResourceName throws Resources.NotFoundException for an id it cannot resolve, and that
      // would surface instead of the NullPointerException below.
      String resourceName = view.getResources().getResourceName(id);
      // decoded message prefix, followed by the missing view's resource name
      int seed;
      throw new NullPointerException(TextCodes.decode((seed = TextCodes.seed()) * 2 % seed == 0
          ? "" : TextCodes.decode("", 54), 45)
          .concat(resourceName));
    } catch (MediabrowserVisualAlbumItemBinding$ArrayOutOfBoundsException e) {
      // Callers of bind must be ready for null as well as a binding.
      return null;
    }
  }
}
