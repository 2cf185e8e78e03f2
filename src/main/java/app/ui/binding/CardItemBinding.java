/*
 * Binds a card layout's views to typed fields: bind looks up the thumbnail and badge by id under a
 * CardView root, and inflate builds that root from a layout resource and then calls bind. If
 * either child is absent, bind throws a NullPointerException naming the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
   private final CardView rootView;
   public final CardView cardView;
   public final AppCompatImageView thumbnail;
   public final AppCompatImageView badge;

   /**
    * Parameters come in a different order from the fields, and the same CardView is passed as both
    * rootView and cardView.
    */
   private CardItemBinding(CardView rootView, AppCompatImageView thumbnail, AppCompatImageView badge, CardView cardView) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.thumbnail = thumbnail;
      this.badge = badge;
   }

   public static CardItemBinding bind(View rootView) {
      // i holds the id just looked up, so when a lookup returns null the failure message names
      // that id.
      int i = 2131362433;
      AppCompatImageView thumbnail = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
      if (thumbnail != null) {
         i = 2131362445;
         AppCompatImageView badge = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
         if (badge != null) {
            // The root itself is the card; a root of any other type fails here with
            // ClassCastException.
            CardView cardView = (CardView)rootView;
            return new CardItemBinding(cardView, thumbnail, badge, cardView);
         }
      }

      String missingId = rootView.getResources().getResourceName(i);
      int seed;
      throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.randomInt()) * 3 % seed != 0 ? TextCodes.PrimaryTable.decode("", 27) : "", 1007).concat(missingId));
   }

   public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131558507, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public CardView getRoot() {
      return this.rootView;
   }
}
