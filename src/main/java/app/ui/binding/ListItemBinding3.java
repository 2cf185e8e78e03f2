/*
 * Gives typed access to a title, two image views and two icon views inside a row rooted in a
 * LinearLayout. inflate creates the row from its layout resource and passes the root to bind,
 * which looks up the five children in declaration order. A complete set yields a new binding, and
 * the first missing child ends the search with an exception naming its resource. The caught
 * exception type below turns into a null result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.EffectListItemBinding$IOException;

import text.StringTable;
import util.StringDecoder;

public final class ListItemBinding3 implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final ImageView thumbnail;

  public final ImageView overlay;

  public final AppCompatImageView actionIcon;

  public final AppCompatImageView secondaryIcon;

  private ListItemBinding3(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView thumbnail, @NonNull ImageView overlay,
      @NonNull AppCompatImageView actionIcon, @NonNull AppCompatImageView secondaryIcon) {
    this.rootView = rootView;
    this.title = title;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.actionIcon = actionIcon;
    this.secondaryIcon = secondaryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row itself; adding it by hand afterwards
    // requires a non-null parent.
    View root = inflater.inflate(2131558551, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding3 bind(@NonNull View rootView) {
    int id;
    try {
      // id is overwritten before every lookup, so after a break it names the child whose lookup
      // returned null. For example, if title and thumbnail are found but overlay is not, the
      // message carries overlay's resource name.
      missingId: {
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.thumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
          break missingId;
        }

        id = R.id.overlay;
        ImageView overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay == null) {
          break missingId;
        }

        id = R.id.action_icon;
        AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
        if (actionIcon == null) {
          break missingId;
        }

        id = R.id.secondary_icon;
        AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
        if (secondaryIcon == null) {
          break missingId;
        }

        // Succeeds only when the root is a LinearLayout; otherwise the cast throws
        // ClassCastException.
        return new ListItemBinding3((LinearLayout) rootView, title, thumbnail, overlay, actionIcon,
            secondaryIcon);
      }
      // Fails with the resource name of the first required view that is missing.
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      throw new NullPointerException(StringTable.decodeSlice((key = StringTable.randomInt()) * 5 % key == 0
          ? "" : StringDecoder.xorChars(58, ""), 28).concat(missingId));
    } catch (EffectListItemBinding$IOException e) {
      return null;
    }
  }
}
