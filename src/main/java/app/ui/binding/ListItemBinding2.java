/*
 * Binds a list row rooted at a LinearLayout with ten children: two text views, four image views, a
 * card, a drawee cover and two plain dividers. bind looks them up in a fixed order and constructs
 * the binding if every one exists. Otherwise it throws a NullPointerException ending with the
 * first missing view's resource name. Nothing is caught, so bind never returns null, and inflate
 * only adds the view to its parent before delegating.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.ui.binding.TextCodes;
import util.StringDecoder;

/**
 * ViewBinding for `list_item` layout.
 */
public final class ListItemBinding2 implements ViewBinding {
  private final LinearLayout root;

  public final CardView card;  // @+id/card
  /**
   * Four ImageView fields (moreIcon, avatar, thumbnail, playIcon) share one type, so only the
   * argument order in bind keeps each bound to its own id.
   */
  public final ImageView moreIcon;  // @+id/more_icon
  public final SimpleDraweeView cover;  // @+id/cover
  public final TextView title;  // @+id/title
  public final ImageView avatar;  // @+id/avatar
  public final ImageView thumbnail;  // @+id/thumbnail
  public final TextView subtitle;  // @+id/subtitle
  /**
   * Plain View, like divider, so bind does no cast for either.
   */
  public final View bottomDivider;  // @+id/bottom_divider
  public final ImageView playIcon;  // @+id/play_icon
  public final View divider;  // @+id/divider

  /**
   * Parameter order follows the lookups in bind, avatar first and cover last.
   */
  private ListItemBinding2(LinearLayout root, ImageView avatar, TextView title, TextView subtitle, View divider,
      CardView card, ImageView thumbnail, View bottomDivider, ImageView playIcon, ImageView moreIcon,
      SimpleDraweeView cover) {
    this.root = root;
    this.card = card;
    this.moreIcon = moreIcon;
    this.cover = cover;
    this.title = title;
    this.avatar = avatar;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.bottomDivider = bottomDivider;
    this.playIcon = playIcon;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return this.root;
  }

  public static ListItemBinding2 bind(android.view.View view) {
    // Carries the id of the current lookup out of the labelled block when a view is missing.
    int id;
    missingId: {
      // The first missing view in this sequence is the one reported, even if later ones are
      // missing too.
      id = 2131362252/*avatar*/;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362605/*title*/;
      TextView title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362631/*subtitle*/;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362721/*divider*/;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362968/*card*/;
      CardView card = (CardView) ViewBindings.findChildViewById(view, id);
      if (card == null) {
        break missingId;
      }

      id = 2131363373/*thumbnail*/;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131363377/*bottom_divider*/;
      View bottomDivider = ViewBindings.findChildViewById(view, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131363378/*play_icon*/;
      ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131363492/*more_icon*/;
      ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131363879/*cover*/;
      SimpleDraweeView cover = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
      if (cover == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast needs the root to be a LinearLayout.
      return new ListItemBinding2((LinearLayout) view, avatar, title, subtitle, divider, card, thumbnail, bottomDivider, playIcon, moreIcon, cover);
    }
    // getResourceName throws Resources.NotFoundException for an id it cannot resolve, which would
    // surface instead of the NullPointerException.
    String resourceName = view.getResources().getResourceName(id);
    // decoded message prefix, followed by the missing view's resource name
    int seed;
    throw new NullPointerException(TextCodes.decode((seed = TextCodes.seed()) * 5 % seed != 0
        ? StringDecoder.decode(117, "") : "",
        3).concat(resourceName));
  }

  public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attachToRoot is false, so the returned view is the layout root itself; with attach true, a
    // null parent makes addView throw.
    View root = inflater.inflate(2131558812/* list_item */, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }
}
