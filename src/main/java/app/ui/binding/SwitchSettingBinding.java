/*
 * Binds a settings row made of a LinearLayout with a title TextView and a Switch; inflate creates
 * the row, and bind resolves both children by id, failing with a NullPointerException that names
 * whichever id is missing. AnimatorSettingSwitchBinding$NullPointerException is caught in bind and
 * turned into a null result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.prinovo.app.motion.databinding.AnimatorSettingSwitchBinding$NullPointerException;

public final class SwitchSettingBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView title;
   public final Switch toggle;

   private SwitchSettingBinding(LinearLayout rootView, TextView title, Switch toggle) {
      this.rootView = rootView;
      this.title = title;
      this.toggle = toggle;
   }

   public static SwitchSettingBinding bind(View view) {
      // The title shares id 2131363453 with ColorItemBinding's subtitle; i moves to the switch's
      // id only after the title is found.
      int i = 2131363453;
      try {
         TextView title = (TextView)ViewBindings.findChildViewById(view, i);
         if (title != null) {
            i = 2131363458;
            Switch toggle = (Switch)ViewBindings.findChildViewById(view, i);
            if (toggle != null) {
               return new SwitchSettingBinding((LinearLayout)view, title, toggle);
            }
         }

         String missingId = view.getResources().getResourceName(i);
         int seed;
         throw new NullPointerException(Labels.LabelTable.decode(-38, (seed = Labels.LabelTable.randomInt()) * 5 % seed != 0 ? Labels.LabelTable.decode(124, "") : "").concat(missingId));
      } catch (AnimatorSettingSwitchBinding$NullPointerException exc1) {
         return null;
      }
   }

   public static SwitchSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attachToParent false, adding the row is left to the caller's flag, and bind runs on
      // the inflated root either way.
      View root = inflater.inflate(2131558484, parent, false);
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
