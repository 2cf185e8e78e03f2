/*
 * Holds typed references to the nine child views of one card layout, so callers can reach them
 * without repeated lookups. inflate builds the layout from its resource, attaches it to a parent
 * only when asked, and hands the new root to bind. bind resolves each child by id in a fixed order
 * and either constructs the binding or throws, naming the first id it could not find. Every field
 * is final and set once in the private constructor, so an instance always reflects the view tree
 * it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.facebook.drawee.view.SimpleDraweeView;

import text.StringTable;
import util.StringDecoder;

public final class CardItemBinding3 implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView preview;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  /**
   * Bound from the view whose id is R.id.content, not from an id named after the field.
   */
  public final CardView card;

  public final AppCompatImageView iconView;

  public final View separator;

  public final ImageView thumbnail;

  public final SimpleDraweeView photo;

  private CardItemBinding3(@NonNull FrameLayout rootView, @NonNull ImageView preview,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider,
      @NonNull CardView card, @NonNull AppCompatImageView iconView, @NonNull View separator,
      @NonNull ImageView thumbnail, @NonNull SimpleDraweeView photo) {
    this.rootView = rootView;
    this.preview = preview;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.card = card;
    this.iconView = iconView;
    this.separator = separator;
    this.thumbnail = thumbnail;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself rather than the parent, and
    // parent still supplies the layout params; attaching is then done by hand. When attachToParent
    // is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(2131558466, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching, so breaking out of this
    // block leaves id holding the view that was missing. The lookups run in field order and stop
    // at the first absence.
    missingId: {
      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.content;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.card_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.photo;
      SimpleDraweeView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new CardItemBinding3((FrameLayout) rootView, preview, titleText, subtitleText, divider,
          card, iconView, separator, thumbnail, photo);
    }
    // Fails with the resource name of the first required view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    int key;
    // The message is a prefix produced by the helpers followed by the resource name from the line
    // above; no binding is returned on this path.
    throw new NullPointerException(StringTable.decodeSlice((key = StringTable.randomInt()) * 3 % key == 0
        ? "" : StringDecoder.xorChars(35, ""), 191)
        .concat(missingId));
  }
}
