/*
 * Binds a header layout whose ConstraintLayout root holds one TextView; inflate creates the header
 * from its layout, and bind resolves that view by id. A missing TextView produces a
 * NullPointerException naming the id, and the catch for
 * MyaccountLicenseHeaderBinding$ArrayOutOfBoundsException turns that exception type into a null
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.MyaccountLicenseHeaderBinding$ArrayOutOfBoundsException;

public final class LicenseHeaderBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final TextView text;

   private LicenseHeaderBinding(ConstraintLayout rootView, TextView text) {
      this.rootView = rootView;
      this.text = text;
   }

   public static LicenseHeaderBinding bind(View rootView) {
      try {
         // The single id is used twice, once for the lookup and again to name it in the failure
         // message.
         TextView text = (TextView)ViewBindings.findChildViewById(rootView, 2131363098);
         if (text != null) {
            // The root is cast only after the text view is found; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new LicenseHeaderBinding((ConstraintLayout)rootView, text);
         } else {
            String missingId = rootView.getResources().getResourceName(2131363098);
            int seed;
            throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.randomInt()) * 2 % seed != 0 ? Labels.LabelTable.decode(49, "") : "", 4).concat(missingId));
         }
      } catch (MyaccountLicenseHeaderBinding$ArrayOutOfBoundsException exc1) {
         return null;
      }
   }

   public static LicenseHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131558751, parent, false);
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
