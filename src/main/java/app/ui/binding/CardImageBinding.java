/*
 * Binds a card layout to typed view fields. inflate builds the view tree from a layout resource
 * and hands its root to bind. bind looks up the close button, cover image and caption by id under
 * that root, then either returns a binding holding them or throws NullPointerException naming the
 * first id it could not find. The root CardView is stored twice, as the root and as innerCard.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import text.TextDecoder;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Refers to the same CardView object as the root, because bind passes its root here instead of
   * looking up a separate child.
   */
  @NonNull
  public final CardView innerCard;

  private CardImageBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton closeButton,
      @Nullable CardView innerCard, @NonNull SimpleDraweeView coverImage,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.innerCard = innerCard;
    this.captionText = captionText;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the card itself rather than parent,
    // so bind receives the right view. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(2131558813, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for, so after a break id holds the first one
    // that returned null and the message below can name it.
    missingId: {
      id = 2131363548;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast runs only after the close button is found, so a root that is not a CardView
      // throws ClassCastException here.
      CardView root = (CardView) rootView;
      CardView innerCard;
      // Integer.parseInt of "0" yields 0, so the else branch runs and innerCard becomes the root.
      if (Integer.parseInt("0") != 0) {
        id = 1;
        innerCard = null;
      } else {
        id = 2131363552;
        innerCard = root;
      }
      SimpleDraweeView coverImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131363553;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new CardImageBinding(root, closeButton, innerCard, coverImage, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(TextDecoder.decode(6,
        (seed = TextDecoder.seed()) * 4 % seed == 0 ? "" : TextDecoder.decode(88, ""))
        .concat(missingId));
  }
}
