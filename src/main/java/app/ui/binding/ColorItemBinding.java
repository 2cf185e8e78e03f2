/*
 * Binds a list row built on a ConstraintLayout: bind finds the title, icon, ColorView and subtitle
 * children by id in that order, and inflate creates the row from its layout and binds it. A
 * missing child ends the chain and raises a NullPointerException carrying the resource name of the
 * id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.activities.edit.ColorView;

public final class ColorItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final AppCompatTextView title;
   public final AppCompatImageView icon;
   public final ColorView colorView;
   public final AppCompatTextView subtitle;

   private ColorItemBinding(ConstraintLayout rootView, AppCompatTextView title, AppCompatImageView icon, ColorView colorView, AppCompatTextView subtitle) {
      this.rootView = rootView;
      this.title = title;
      this.icon = icon;
      this.colorView = colorView;
      this.subtitle = subtitle;
   }

   public static ColorItemBinding bind(View rootView) {
      // Each step overwrites i before its lookup, so after a null result i still names the view
      // that was not found; for example, a missing icon leaves i at 2131363061.
      int i = 2131362430;
      AppCompatTextView title = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
      if (title != null) {
         i = 2131363061;
         AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
         if (icon != null) {
            i = 2131363452;
            ColorView colorView = (ColorView)ViewBindings.findChildViewById(rootView, i);
            if (colorView != null) {
               i = 2131363453;
               AppCompatTextView subtitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
               if (subtitle != null) {
                  return new ColorItemBinding((ConstraintLayout)rootView, title, icon, colorView, subtitle);
               }
            }
         }
      }

      // getResourceName turns the failed id into its resource name, which is appended to the
      // decoded message prefix.
      String missingId = rootView.getResources().getResourceName(i);
      int seed;
      throw new NullPointerException(Labels.LabelTable.decode(72, (seed = Labels.LabelTable.randomInt()) * 4 % seed == 0 ? "" : TextCodes.PrimaryTable.decode("", 97)).concat(missingId));
   }

   public static ColorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToParent false, so parent supplies layout params without the view
      // being added; it is added explicitly only when requested.
      View root = inflater.inflate(2131558558, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
