/*
 * Binds the seven child views of one font-browser list item to typed fields so item code can set
 * the name, size, thumbnail and button states directly. inflate creates the item layout from
 * R.layout.fontbrowser_item and calls bind, which checks each child in order. An instance exists
 * only when all children are found. A missing child raises a NullPointerException naming it, and
 * one caught exception type yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.FontbrowserItemBinding$Exception;
import com.facebook.drawee.view.SimpleDraweeView;

import text.StringTable;
import util.StringDecoder;

public final class FontBrowserItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView downloadIcon;

  public final ImageButton editButton;

  public final ImageButton likeButton;

  public final ImageView licenseIcon;

  public final TextView name;

  public final TextView size;

  /**
   * Thumbnail view from the imported drawee library, cast directly in bind, so the view with id
   * thumb must be of that type.
   */
  public final SimpleDraweeView thumb;

  private FontBrowserItemBinding(ConstraintLayout rootView,
      ImageView downloadIcon, ImageButton editButton,
      ImageButton likeButton, ImageView licenseIcon, TextView name,
      TextView size, SimpleDraweeView thumb) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.editButton = editButton;
    this.likeButton = likeButton;
    this.licenseIcon = licenseIcon;
    this.name = name;
    this.size = size;
    this.thumb = thumb;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers always choose a parent and whether to attach. With
   * attachToParent true, parent must be non-null for the addView below.
   */
  public static FontBrowserItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fontbrowser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView with ViewBindings.findChildViewById, casting each to its
   * field type, and stops at the first missing id.
   */
  public static FontBrowserItemBinding bind(View rootView) {
    int id;
    try {
      missingId: {
        // id is set before every lookup, so after a break it still identifies the absent view for
        // the error message.
        id = R.id.download_icon;
        ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (downloadIcon == null) {
          break missingId;
        }

        id = R.id.edit_button;
        ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (editButton == null) {
          break missingId;
        }

        id = R.id.like_button;
        ImageButton likeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (likeButton == null) {
          break missingId;
        }

        id = R.id.license_icon;
        ImageView licenseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (licenseIcon == null) {
          break missingId;
        }

        id = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
          break missingId;
        }

        id = R.id.size;
        TextView size = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (size == null) {
          break missingId;
        }

        id = R.id.thumb;
        SimpleDraweeView thumb = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
        if (thumb == null) {
          break missingId;
        }

        // Reached only when all seven views were found. The root must be a ConstraintLayout or
        // this cast throws.
        return new FontBrowserItemBinding((ConstraintLayout) rootView, downloadIcon, editButton,
            likeButton, licenseIcon, name, size, thumb);
      }
      // Fails with the resource name of the first view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      // The message prefix comes from the decoding helpers, and the missing view's resource name
      // is concatenated after it.
      throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 2 % seed == 0
          ? "" : StringDecoder.decode(23, ""), 1665).concat(missingId));
    } catch (FontbrowserItemBinding$Exception e) {
      // Only this exception type becomes a null result. Missing-view and cast failures still
      // propagate.
      return null;
    }
  }
}
