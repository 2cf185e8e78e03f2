/*
 * Binds a dropdown layout whose views are inflated straight into a caller-supplied parent, which
 * then serves as the binding's root. bind resolves six children by id in a fixed order and throws
 * a NullPointerException naming the first one missing. inflate requires a non-null parent,
 * inflates into it and binds the parent itself.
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

import com.prinovo.app.motion.databinding.DropdownGroupBinding$ParseException;

public final class DropdownBinding implements ViewBinding {
   /**
    * Typed as a plain View because the root is whatever parent the caller supplied, not a view
    * created from this layout.
    */
   private final View rootView;
   public final ImageView icon;
   public final CardView card;
   public final LinearLayout container;
   public final TextView title;
   public final ImageView arrow;
   public final ImageView badge;

   private DropdownBinding(View rootView, ImageView icon, CardView card, LinearLayout container, TextView title, ImageView arrow, ImageView badge) {
      this.rootView = rootView;
      this.icon = icon;
      this.card = card;
      this.container = container;
      this.title = title;
      this.arrow = arrow;
      this.badge = badge;
   }

   public static DropdownBinding bind(View view) {
      // Lookups run icon, card, container, title, arrow, badge; i is updated before each one, so a
      // null result leaves it on the failed id.
      int i = 2131362134;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, i);
      if (icon != null) {
         i = 2131362373;
         CardView card = (CardView)ViewBindings.findChildViewById(view, i);
         if (card != null) {
            i = 2131362628;
            LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(view, i);
            if (container != null) {
               i = 2131362629;
               TextView title = (TextView)ViewBindings.findChildViewById(view, i);
               if (title != null) {
                  i = 2131362983;
                  ImageView arrow = (ImageView)ViewBindings.findChildViewById(view, i);
                  if (arrow != null) {
                     i = 2131363394;
                     ImageView badge = (ImageView)ViewBindings.findChildViewById(view, i);
                     if (badge != null) {
                        return new DropdownBinding(view, icon, card, container, title, arrow, badge);
                     }
                  }
               }
            }
         }
      }

      String missingId = view.getResources().getResourceName(i);
      int seed;
      throw new NullPointerException(Labels.LabelTable.decode(429, (seed = Labels.LabelTable.randomInt()) * 2 % seed == 0 ? "" : TextCodes.PrimaryTable.decode("", 78)).concat(missingId));
   }

   public static DropdownBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      try {
         // A null parent is rejected up front, since the layout is inflated into the parent and
         // there would be no root to bind.
         if (parent == null) {
            int seed;
            throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.randomInt()) * 3 % seed != 0 ? TextCodes.PrimaryTable.decode("", 100) : "", 3));
         } else {
            // The two-argument inflate attaches the inflated views to parent, so bind is called on
            // parent rather than on a returned child.
            inflater.inflate(2131558540, parent);
            return bind(parent);
         }
      } catch (DropdownGroupBinding$ParseException exc1) {
         return null;
      }
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
