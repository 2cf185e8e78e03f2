/*
 * Binds a LinearLayout item containing a RecyclerViewEx list, an image and a RelativeLayout;
 * inflate builds it from its layout and calls bind, which resolves the three children in that
 * order. The first missing child stops the chain with a NullPointerException naming its resource,
 * while GettingStartedFragmenetBinding$ParseException is caught and yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.GettingStartedFragmenetBinding$ParseException;
import com.prinovo.widget.RecyclerViewEx;

public final class RecyclerItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final RecyclerViewEx list;
   public final AppCompatImageView image;
   public final RelativeLayout layout;

   private RecyclerItemBinding(LinearLayout rootView, RecyclerViewEx list, AppCompatImageView image, RelativeLayout layout) {
      this.rootView = rootView;
      this.list = list;
      this.image = image;
      this.layout = layout;
   }

   public static RecyclerItemBinding bind(View rootView) {
      // i tracks the id being resolved, 2131362907 for the list and then 2131362941 and
      // 2131362942, so after a null lookup it names the missing view.
      int i = 2131362907;
      try {
         RecyclerViewEx list = (RecyclerViewEx)ViewBindings.findChildViewById(rootView, i);
         if (list != null) {
            i = 2131362941;
            AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
            if (image != null) {
               i = 2131362942;
               RelativeLayout layout = (RelativeLayout)ViewBindings.findChildViewById(rootView, i);
               if (layout != null) {
                  // Only when all three children are present is the root cast to LinearLayout and
                  // the binding built.
                  return new RecyclerItemBinding((LinearLayout)rootView, list, image, layout);
               }
            }
         }

         String missingId = rootView.getResources().getResourceName(i);
         int seed;
         throw new NullPointerException(Labels.LabelTable.decode(4, (seed = Labels.LabelTable.randomInt()) * 5 % seed != 0 ? Labels.LabelTable.decode(65, "") : "").concat(missingId));
      } catch (GettingStartedFragmenetBinding$ParseException exc1) {
         return null;
      }
   }

   /**
    * Inflated without attaching, so bind receives the new item root; parent supplies layout params
    * and receives the view only when attachToParent is true.
    */
   public static RecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131558644, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
