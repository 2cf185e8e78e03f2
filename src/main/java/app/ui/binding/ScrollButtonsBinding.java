/*
 * Binds an already inflated view, rooted at a NestedScrollView, to its cancel button, confirm
 * button and item list. bind looks them up in that order, and the first missing one stops the
 * search and throws a NullPointerException naming its resource. Unlike the other bindings here,
 * this one never returns null and offers no inflate method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import text.StringTable;
import util.StringDecoder;

public final class ScrollButtonsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final RecyclerView itemList;

  private ScrollButtonsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException, even if all
      // three children were found.
      return new ScrollButtonsBinding((NestedScrollView) rootView, cancelButton, confirmButton,
          itemList);
    }
    // Reached only after a break; id then holds the first failing id, for example R.id.item_list
    // when both buttons exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    // Encoded message followed by the missing view's resource name
    int seed;
    throw new NullPointerException(StringTable.decode(2205,
        (seed = StringTable.seed()) * 3 % seed != 0 ? StringDecoder.decode("", 119) : "")
        .concat(missingId));
  }
}
