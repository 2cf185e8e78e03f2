/*
 * Binds one inflated layout to ten typed child views and keeps them beside its ConstraintLayout
 * root. inflate builds the view tree from a layout resource, optionally adds it to a parent, and
 * passes it to bind. bind looks up each child by resource id in ascending id order. It throws at
 * the first absent child, with a message ending in that id's resource name; otherwise it hands the
 * root and all ten views to the private constructor. The finished object only exposes those
 * references and never reassigns them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.activities.audiobrowser.AudioPlayCircleProgressBar;
import com.prinovo.app.motion.databinding.AudiobrowserAudioItemBinding$NullPointerException;
import com.facebook.drawee.view.SimpleDraweeView;

public final class AudioBrowserItemBinding implements ViewBinding {
   /**
    * Kept private and reached through getRoot; bind casts the view it was given to
    * ConstraintLayout before constructing, so this always holds that type.
    */
   private final ConstraintLayout rootView;

   /**
    * This and every other public view field is set once by the private constructor, which only
    * bind calls after a null check on each lookup, so none is null on a binding that bind returns.
    */
   public final ImageButton closeButton;

   public final TextView titleText;

   public final AppCompatTextView subtitleText;

   /**
    * Typed as plain View because bind stores this lookup without a cast, so any view class under
    * that id fits here.
    */
   public final View divider;

   public final AppCompatImageView iconView;

   public final ImageButton playButton;

   /**
    * bind casts its lookup to this imported class, so the view under that id must be that class or
    * a subclass.
    */
   public final AudioPlayCircleProgressBar progressBar;

   public final TextView durationText;

   public final LinearLayout container;

   public final SimpleDraweeView thumbnail;

   private AudioBrowserItemBinding(
         ConstraintLayout rootView,
         ImageButton closeButton,
         TextView titleText,
         AppCompatTextView subtitleText,
         View divider,
         AppCompatImageView iconView,
         ImageButton playButton,
         AudioPlayCircleProgressBar progressBar,
         TextView durationText,
         LinearLayout container,
         SimpleDraweeView thumbnail
   ) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.divider = divider;
      this.iconView = iconView;
      this.playButton = playButton;
      this.progressBar = progressBar;
      this.durationText = durationText;
      this.container = container;
      this.thumbnail = thumbnail;
   }

   /**
    * Returns the same root object that bind received.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * A true attachToParent needs a non-null parent, because the root is added to it directly; with
    * false the caller must add the root itself.
    */
   public static AudioBrowserItemBinding inflate(
         LayoutInflater inflater,
         ViewGroup parent,
         boolean attachToParent
   ) {
      // Giving the inflater the parent with attach set to false lets it build the root's layout
      // parameters from that parent without adding the root; adding is left to the explicit
      // addView below.
      View root = inflater.inflate(2131558500, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Expects the root of this layout, not a child of it: lookups search below rootView, and the
    * root is cast to ConstraintLayout only after all lookups succeed, throwing ClassCastException
    * for any other type.
    */
   public static AudioBrowserItemBinding bind(View rootView) {
      int id;
      int key;
      // id is set before each lookup so that a failure message names the id that was just searched
      // for.
      id = 2131362005;
      try {
         // findChildViewById searches the root's descendants but skips the root itself, so an id
         // on the root view cannot satisfy this lookup.
         ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362005);
         if (closeButton == null) {
            // The resource name is read only on this failure path; if 2131362005 is absent, no
            // later view is searched and the thrown message ends with that id's name.
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            // The message prefix comes from the decode helpers, with the key from nextKey choosing
            // which input they receive.
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131362074;
         TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362074);
         if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131362075;
         AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362075);
         if (subtitleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131362607;
         View divider = ViewBindings.findChildViewById(rootView, 2131362607);
         if (divider == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131363373;
         AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363373);
         if (iconView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131363375;
         ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131363375);
         if (playButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131363433;
         AudioPlayCircleProgressBar progressBar = (AudioPlayCircleProgressBar) ViewBindings.findChildViewById(rootView, 2131363433);
         if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131363723;
         TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, 2131363723);
         if (durationText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131363859;
         LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363859);
         if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         id = 2131363879;
         SimpleDraweeView thumbnail = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131363879);
         if (thumbnail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = Labels.LabelTable.nextKey();
            throw new NullPointerException(Labels.LabelTable.decode(141, key * 2 % key == 0 ? "@g|cx|t4gsfmph~x=hvev\"tmqn'AM0+" : TextCodes.PrimaryTable.decode("kuth", 57)).concat(missingId));
         }

         return new AudioBrowserItemBinding((ConstraintLayout)rootView, closeButton, titleText, subtitleText, divider, iconView, playButton, progressBar, durationText, container, thumbnail);
      } catch (AudiobrowserAudioItemBinding$NullPointerException e) {
         // When the caught exception type is raised inside the lookups, bind returns null instead
         // of a binding, and so can inflate; callers must allow for that.
         return null;
      }
   }
}
