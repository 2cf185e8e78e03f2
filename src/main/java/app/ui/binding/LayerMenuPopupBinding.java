/*
 * Binds the layer menu popup's view tree, rooted at a CardView, to typed fields. inflate inflates
 * a hard-coded layout and passes it to bind. bind looks up the anchor, content layout, icon, title
 * and list in that order, and builds the binding only if all of them are present. A missing view
 * ends the lookups and raises a NullPointerException carrying that view's resource name. The
 * one-argument inflate and bind turn LayerParentMenuPopupBinding$Exception into a null result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.LayerParentMenuPopupBinding$Exception;

import text.StringTable;
import util.StringDecoder;

/**
 * ViewBinding for the layer menu popup layout.
 */
public final class LayerMenuPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Although named menuList, this field is filled from R.id.color_picker_palette in bind, so a
   * missing list is reported under that resource name.
   */
  @NonNull
  public final RecyclerView menuList;

  private LayerMenuPopupBinding(@NonNull CardView rootView, @NonNull View anchorView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconView,
      @NonNull AppCompatTextView titleView, @NonNull RecyclerView menuList) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @Nullable
  public static LayerMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (LayerParentMenuPopupBinding$Exception e) {
      return null;
    }
  }

  @Nullable
  public static LayerMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated CardView itself rather than the
    // parent, and attaching happens separately, so bind receives that root.
    View root = inflater.inflate(2131558656, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayerMenuPopupBinding bind(@NonNull View rootView) {
    try {
      int id;
      // After a break, id holds the first id whose lookup returned null; if only titleView is
      // absent, for example, R.id.titleView is the one reported.
      missingId: {
        id = R.id.anchorView;
        View anchorView = ViewBindings.findChildViewById(rootView, id);
        if (anchorView == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = R.id.titleView;
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = R.id.color_picker_palette;
        RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
        if (menuList == null) {
          break missingId;
        }

        // bind requires the root to be a CardView; any other root type fails this cast with
        // ClassCastException, even when all children were found.
        return new LayerMenuPopupBinding((CardView) rootView, anchorView, contentLayout, iconView,
            titleView, menuList);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // Encoded message followed by the missing view's resource name
      int seed;
      throw new NullPointerException(StringTable.decode(107,
          (seed = StringTable.seed()) * 4 % seed == 0 ? ""
          : StringDecoder.decode("", 84)).concat(missingId));
    } catch (LayerParentMenuPopupBinding$Exception e) {
      return null;
    }
  }
}
