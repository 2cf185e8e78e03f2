/*
 * Binds a dropdown card holding an arrow image, a ListView of items and an icon image. bind
 * searches the supplied CardView root for the three ids and returns a binding when all exist.
 * Otherwise it throws NullPointerException naming the first missing id. A
 * CustomDropdownListBinding$ParseException raised in that block makes it return null instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.CustomDropdownListBinding$ParseException;
import util.StringDecoder;

public final class ListDropdownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ListView itemList;

  private ListDropdownBinding(@NonNull CardView rootView, @NonNull AppCompatImageView arrowImage,
      @NonNull ListView itemList, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.itemList = itemList;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Nullable because of the catch below, so callers must check the result before reading its
   * fields.
   */
  @Nullable
  public static ListDropdownBinding bind(@NonNull View rootView) {
    int id;
    try {
      missingId: {
        // id is updated before each search so the error path can name the lookup that failed. The
        // order here is arrow, list, icon.
        id = 2131362219;
        AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowImage == null) {
          break missingId;
        }

        id = 2131363108;
        ListView itemList = (ListView) ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
          break missingId;
        }

        id = 2131363919;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          break missingId;
        }

        // The CardView cast comes last, after all three children are found.
        return new ListDropdownBinding((CardView) rootView, arrowImage, itemList, iconImage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringDecoder.decode((seed = StringDecoder.seed()) * 3 % seed == 0
          ? "" : StringDecoder.decode("", 124), 63)
          .concat(missingId));
    } catch (CustomDropdownListBinding$ParseException e) {
      return null;
    }
  }
}
