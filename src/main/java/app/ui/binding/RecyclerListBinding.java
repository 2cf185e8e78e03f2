/*
 * Binds the recycler_list layout to typed view references. inflate builds the view tree and passes
 * its root to bind. bind looks up six child views by id and stores them, with the root, in an
 * immutable holder. If a lookup fails, bind stops at that id and throws NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

public final class RecyclerListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final LinearLayout emptyLayout;

  public final TextView emptyText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView footerText;

  private RecyclerListBinding(LinearLayout rootView,
      RecyclerView recyclerView, LinearLayout emptyLayout,
      TextView emptyText, ImageView leftIcon, ImageView rightIcon,
      TextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.footerText = footerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int flags = 4 ^ 0;
    // Always inflates unattached, using parent only for layout params. Attachment happens through
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order and id is reassigned before each lookup. On break, id
   * therefore holds the first view that was not found.
   */
  public static RecyclerListBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The footerText field is filled from the listFooterText id, whose name differs from the
      // field's.
      id = R.id.listFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
      // fails with ClassCastException, not with the missing-view exception.
      return new RecyclerListBinding((LinearLayout) rootView, recyclerView, emptyLayout, emptyText,
          leftIcon, rightIcon, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // The message is the TextCodes.PrimaryTable.decode result with the resource name of the failed
    // id appended.
    throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.randomInt()) * 4 % seed != 0
        ? TextCodes.PrimaryTable.decode("", 28)
        : "", 1075).concat(missingId));
  }
}
