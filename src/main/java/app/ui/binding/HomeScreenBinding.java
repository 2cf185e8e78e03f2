/*
 * Binds the inflated tree of a DrawerLayout-rooted layout to twenty-one child views found by id,
 * and also keeps the root itself under two fields. The child views include a ComposeView, a
 * NavigationView, ten FrameLayouts and a SimpleDraweeView. inflate and inflateDetached create the
 * tree from a layout resource and hand it to bind. bind looks up the ids in ascending order and
 * throws at the first absent one, with a message ending in that id's resource name. Otherwise it
 * passes everything to the private constructor. The resulting binding stores only these
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityHomeScreenBinding$ParseException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;

public final class HomeScreenBinding implements ViewBinding {
   /**
    * The root is stored here privately and, through bind, also in the public drawerLayout field;
    * both refer to the one view passed to bind.
    */
   private final DrawerLayout drawerRoot;

   /**
    * Public view fields are final and set only by the private constructor, which only bind calls
    * after every lookup returned non-null, so none is null on a returned binding.
    */
   public final ImageView logoImage;

   public final View divider;

   public final ImageButton menuButton;

   public final ImageButton closeButton;

   /**
    * A ComposeView found by id; the binding holds it but sets no content on it.
    */
   public final ComposeView composeView;

   public final FrameLayout frameOne;

   public final FrameLayout frameTwo;

   /**
    * Unlike the other public fields this one is not looked up: bind assigns the root cast to
    * DrawerLayout, so it is the same object getRoot returns.
    */
   public final DrawerLayout drawerLayout;

   public final FrameLayout frameThree;

   /**
    * Cast from its lookup, so the layout must place a NavigationView or subclass under this id.
    */
   public final NavigationView navigationView;

   public final FrameLayout frameFour;

   public final FrameLayout frameFive;

   public final TextView titleText;

   public final FrameLayout frameSix;

   public final FrameLayout frameSeven;

   public final FrameLayout frameEight;

   public final FrameLayout frameNine;

   public final FrameLayout frameTen;

   /**
    * A Space widget, which takes room in the layout but draws nothing.
    */
   public final Space spacer;

   public final ConstraintLayout constraintRoot;

   public final View dividerTwo;

   public final SimpleDraweeView avatarImage;

   /**
    * Argument order must match the one call at the end of bind; the ten FrameLayout parameters
    * would compile in any order while binding the wrong frames.
    */
   private HomeScreenBinding(
         DrawerLayout rootView,
         ImageView logoImage,
         View divider,
         ImageButton menuButton,
         ImageButton closeButton,
         ComposeView composeView,
         FrameLayout frameOne,
         FrameLayout frameTwo,
         DrawerLayout drawerLayout,
         FrameLayout frameThree,
         NavigationView navigationView,
         FrameLayout frameFour,
         FrameLayout frameFive,
         TextView titleText,
         FrameLayout frameSix,
         FrameLayout frameSeven,
         FrameLayout frameEight,
         FrameLayout frameNine,
         FrameLayout frameTen,
         Space spacer,
         ConstraintLayout constraintRoot,
         View dividerTwo,
         SimpleDraweeView avatarImage
   ) {
      this.drawerRoot = rootView;
      this.logoImage = logoImage;
      this.divider = divider;
      this.menuButton = menuButton;
      this.closeButton = closeButton;
      this.composeView = composeView;
      this.frameOne = frameOne;
      this.frameTwo = frameTwo;
      this.drawerLayout = drawerLayout;
      this.frameThree = frameThree;
      this.navigationView = navigationView;
      this.frameFour = frameFour;
      this.frameFive = frameFive;
      this.titleText = titleText;
      this.frameSix = frameSix;
      this.frameSeven = frameSeven;
      this.frameEight = frameEight;
      this.frameNine = frameNine;
      this.frameTen = frameTen;
      this.spacer = spacer;
      this.constraintRoot = constraintRoot;
      this.dividerTwo = dividerTwo;
      this.avatarImage = avatarImage;
   }

   /**
    * Returns the DrawerLayout root that bind received.
    */
   @Override
   public DrawerLayout getRoot() {
      return this.drawerRoot;
   }

   /**
    * Inflates with no parent and no attaching, so the root gets no layout parameters from a
    * parent; returns null if the caught exception type is raised.
    */
   public static HomeScreenBinding inflateDetached(LayoutInflater inflater) {
      try {
         // A null parent works only together with false, because inflate calls addView on the
         // parent when attaching.
         return inflate(inflater, (ViewGroup)null, false);
      } catch (ActivityHomeScreenBinding$ParseException e) {
         return null;
      }
   }

   /**
    * A true attachToParent needs a non-null parent, since the root is added with parent.addView.
    */
   public static HomeScreenBinding inflate(
         LayoutInflater inflater,
         ViewGroup parent,
         boolean attachToParent
   ) {
      // The inflater gets the parent with attach set to false, so it can derive the root's layout
      // parameters from the parent while adding stays with the explicit addView below.
      View root = inflater.inflate(2131558451, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Expects this layout's DrawerLayout root. The root is cast to DrawerLayout before the eighth
    * lookup, so a different root type throws ClassCastException partway through, after seven
    * lookups have already succeeded.
    */
   public static HomeScreenBinding bind(View rootView) {
      int id;
      int key;
      // id tracks the lookup in progress so the failure message names it; each step reassigns it
      // before searching.
      id = 2131362111;
      try {
         // findChildViewById searches beneath the root only, so the root's own id cannot satisfy
         // any of these lookups.
         ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362111);
         if (logoImage == null) {
            // The resource name is fetched only on this failure path; a missing 2131362111 stops
            // bind before any other lookup, and that id's resource name ends the message.
            String missingId = rootView.getResources().getResourceName(id);
            // The message prefix comes from the decode helpers, with the key from nextKey
            // selecting their input; the resource name is appended after it.
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131362250;
         View divider = ViewBindings.findChildViewById(rootView, 2131362250);
         if (divider == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131362325;
         ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362325);
         if (menuButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131362339;
         ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362339);
         if (closeButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131362468;
         // Cast to ComposeView; another view type under this id throws ClassCastException rather
         // than the missing-view exception.
         ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, 2131362468);
         if (composeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131362516;
         FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362516);
         if (frameOne == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131362518;
         FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362518);
         if (frameTwo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         // The root is cast here, earlier than in the final constructor call, so the drawerLayout
         // field holds the same object as drawerRoot.
         DrawerLayout drawerLayout = (DrawerLayout)rootView;
         // "0" always parses to 0, so the else branch is taken
         if (Integer.parseInt("0") != 0) {
            id = 1;
            drawerLayout = null;
         } else {
            // After this branch id holds 2131362807, the value the next lookup searches for.
            id = 2131362807;
         }

         // This lookup passes the id variable instead of a literal, so the search and any failure
         // message both use the value set just above.
         FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (frameThree == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363267;
         NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, 2131363267);
         if (navigationView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363284;
         FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363284);
         if (frameFour == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363659;
         FrameLayout frameFive = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363659);
         if (frameFive == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363731;
         // Cast to TextView, so any TextView subclass, EditText included, would also pass.
         TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363731);
         if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363811;
         // frameSix starts a cluster of ids from 2131363811 to 2131363824 that covers frameSix to
         // frameTen and the spacer.
         FrameLayout frameSix = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363811);
         if (frameSix == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363815;
         FrameLayout frameSeven = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363815);
         if (frameSeven == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363816;
         FrameLayout frameEight = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363816);
         if (frameEight == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363822;
         FrameLayout frameNine = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363822);
         if (frameNine == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363823;
         FrameLayout frameTen = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363823);
         if (frameTen == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363824;
         // Cast to Space; its id follows frameTen's by one.
         Space spacer = (Space) ViewBindings.findChildViewById(rootView, 2131363824);
         if (spacer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363916;
         // A nested ConstraintLayout, distinct from the DrawerLayout root.
         ConstraintLayout constraintRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363916);
         if (constraintRoot == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363917;
         View dividerTwo = ViewBindings.findChildViewById(rootView, 2131363917);
         if (dividerTwo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         id = 2131363998;
         // avatarImage has the highest id and is checked last, so its absence surfaces only when
         // the twenty earlier lookups succeeded.
         SimpleDraweeView avatarImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131363998);
         if (avatarImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 2 % key == 0 ? "Vunmv.&b1!43.:,.k:$+8p&;'<u\u001f\u0013by" : TextCodes.PrimaryTable.decode("Wl`h'|f*Xeaxfq1~v`5cd8jsu{1", 35), 59).concat(missingId));
         }

         // The root and drawerLayout arguments are the same view; this second cast cannot fail
         // once the earlier one passed.
         return new HomeScreenBinding((DrawerLayout)rootView, logoImage, divider, menuButton, closeButton, composeView, frameOne, frameTwo, drawerLayout, frameThree, navigationView, frameFour, frameFive, titleText, frameSix, frameSeven, frameEight, frameNine, frameTen, spacer, constraintRoot, dividerTwo, avatarImage);
      } catch (ActivityHomeScreenBinding$ParseException e) {
         // The caught exception type yields null, which inflate and inflateDetached return
         // unchanged, so callers must handle a null binding.
         return null;
      }
   }
}
