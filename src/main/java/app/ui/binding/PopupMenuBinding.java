/*
 * Binds a layout whose root is a CardView to two AppCompatImageView children and a ListView. Only
 * bind is offered, so callers inflate the view themselves and pass its root. bind finds the three
 * children by id and throws a NullPointerException naming the first missing one. It returns null
 * if the exception type it catches is raised.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import codec.StringCodec;
import codec.TextCodec;
import com.prinovo.app.motion.databinding.AlightPopupMenuBinding$Exception;

public final class PopupMenuBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView arrowView;

  public final AppCompatImageView iconView;

  public final ListView menuList;

  /**
   * iconView and arrowView share a type, so their positions must match the lookup order or each
   * field gets the other's view.
   */
  private PopupMenuBinding(CardView rootView, AppCompatImageView iconView, ListView menuList,
      AppCompatImageView arrowView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.menuList = menuList;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static PopupMenuBinding bind(View rootView) {
    int id;
    try {
      missingId: {
        id = 2131362219;
        AppCompatImageView iconView =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = 2131363108;
        ListView menuList =
            (ListView) ViewBindings.findChildViewById(rootView, id);
        if (menuList == null) {
          break missingId;
        }

        id = 2131363919;
        AppCompatImageView arrowView =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowView == null) {
          break missingId;
        }

        // The root cast happens only after all three lookups succeed, so a root that is not a
        // CardView but has all three children still fails here with ClassCastException.
        return new PopupMenuBinding((CardView) rootView, iconView, menuList, arrowView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringCodec.Decoder.decode(
          (seed = StringCodec.Decoder.seed()) * 4 % seed != 0 ? TextCodec.Reader.decode(52, "")
              : "", 1081).concat(missingId));
    } catch (AlightPopupMenuBinding$Exception e) {
      return null;
    }
  }
}
