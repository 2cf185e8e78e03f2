/*
 * Binds a LinearLayout row holding an icon and a label, and also exposes the root as container.
 * inflate builds the row from its layout, and bind looks up the two children, throwing a
 * NullPointerException with the missing id's resource name when either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LinearLayout container;
   public final ImageView icon;
   public final TextView label;

   private ImageTextItemBinding(LinearLayout rootView, LinearLayout container, ImageView icon, TextView label) {
      this.rootView = rootView;
      this.container = container;
      this.icon = icon;
      this.label = label;
   }

   public static ImageTextItemBinding bind(View rootView) {
      LinearLayout root = (LinearLayout)rootView;
      int i;
      LinearLayout container;
      // The parsed value is 0, so the else branch runs: i becomes the icon's id and container is
      // the root itself.
      if (Integer.parseInt("0") != 0) {
         i = 1;
         container = null;
      } else {
         i = 2131363379;
         container = root;
      }
      ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, i);
      if (icon != null) {
         i = 2131363902;
         TextView label = (TextView)ViewBindings.findChildViewById(rootView, i);
         if (label != null) {
            // root and container are the same object, so both fields reference one LinearLayout.
            return new ImageTextItemBinding(root, container, icon, label);
         }
      }

      String missingId = rootView.getResources().getResourceName(i);
      int seed;
      throw new NullPointerException(Labels.LabelTable.decode(399, (seed = Labels.LabelTable.randomInt()) * 4 % seed == 0 ? "" : TextCodes.PrimaryTable.decode("", 26)).concat(missingId));
   }

   public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and adding the view manually keeps bind working on the
      // inflated row itself.
      View root = inflater.inflate(2131558550, parent, false);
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
