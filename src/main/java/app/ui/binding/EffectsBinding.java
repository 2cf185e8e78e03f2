/*
 * Binds a screen built on a ConstraintLayout holding back and action buttons, two RecyclerViews, a
 * LinearLayout, an inner ConstraintLayout and a TextView. bind resolves the seven children in a
 * fixed order, each only after the previous one was found, and throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.FragmentEffectsBinding$Exception;

public final class EffectsBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageButton backButton;
   public final ImageButton actionButton;
   public final RecyclerView list;
   public final LinearLayout container;
   public final ConstraintLayout content;
   public final RecyclerView secondaryList;
   public final TextView emptyText;

   private EffectsBinding(ConstraintLayout rootView, ImageButton backButton, ImageButton actionButton, RecyclerView list, LinearLayout container, ConstraintLayout content, RecyclerView secondaryList, TextView emptyText) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.actionButton = actionButton;
      this.list = list;
      this.container = container;
      this.content = content;
      this.secondaryList = secondaryList;
      this.emptyText = emptyText;
   }

   public static EffectsBinding bind(View rootView) {
      // i starts at the back button's id and advances with each lookup, so the exception reports
      // the id whose lookup returned null; if only the empty-text view is absent, i is 2131363650.
      int i = 2131362280;
      try {
         ImageButton backButton = (ImageButton)ViewBindings.findChildViewById(rootView, i);
         if (backButton != null) {
            i = 2131362293;
            ImageButton actionButton = (ImageButton)ViewBindings.findChildViewById(rootView, i);
            if (actionButton != null) {
               i = 2131362687;
               RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
               if (list != null) {
                  i = 2131362691;
                  LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
                  if (container != null) {
                     i = 2131362692;
                     ConstraintLayout content = (ConstraintLayout)ViewBindings.findChildViewById(rootView, i);
                     if (content != null) {
                        i = 2131362693;
                        RecyclerView secondaryList = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
                        if (secondaryList != null) {
                           i = 2131363650;
                           TextView emptyText = (TextView)ViewBindings.findChildViewById(rootView, i);
                           if (emptyText != null) {
                              // The root is cast to ConstraintLayout only after every child is
                              // found; a root of another type throws ClassCastException.
                              return new EffectsBinding((ConstraintLayout)rootView, backButton, actionButton, list, container, content, secondaryList, emptyText);
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached only when some lookup returned null; the resource name of i is appended to the
         // decoded prefix to form the message.
         String missingId = rootView.getResources().getResourceName(i);
         int seed;
         throw new NullPointerException(Labels.LabelTable.decode(3, (seed = Labels.LabelTable.randomInt()) * 3 % seed == 0 ? "" : TextCodes.PrimaryTable.decode("", 81)).concat(missingId));
      } catch (FragmentEffectsBinding$Exception exc1) {
         return null;
      }
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
