/*
 * Binds one inflated layout to thirty-six child views and keeps them beside its ConstraintLayout
 * root. The child views include three text inputs, three custom dropdowns, several buttons and
 * plain View slots. inflate creates the tree from a layout resource and hands it to bind,
 * optionally adding it to a parent first. bind walks the ids in ascending order, casting each
 * found view to its field type, and stops with an exception naming the first absent id. When every
 * id is present, it passes everything to the private constructor in one call. The binding stores
 * references only and wires no listeners or checks of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.activities.ColorDropdown;
import com.prinovo.app.motion.activities.FpsDropdown;
import com.prinovo.app.motion.activities.ResolutionDropdown;
import com.prinovo.app.motion.databinding.CreateProjectFragmentBinding$NullPointerException;

public final class CreateProjectBinding implements ViewBinding {
   /**
    * Private root, exposed through getRoot; bind has already cast it to ConstraintLayout before
    * storing it here.
    */
   private final ConstraintLayout rootView;

   /**
    * Every public field is final and filled only by the private constructor, which only bind calls
    * after a null check per view, so no field is null on a returned binding.
    */
   public final ImageButton backButton;

   /**
    * divider1 and view1 to view9 are plain View fields because bind stores their lookups without a
    * cast; any view class with the matching id fits them.
    */
   public final View divider1;

   /**
    * ImageButton fields such as button1 and backButton come from cast lookups, so the view behind
    * each id must be an ImageButton or subclass, or bind throws ClassCastException.
    */
   public final ImageButton button1;

   public final View view1;

   public final View view2;

   public final ImageButton button2;

   public final View view3;

   public final View view4;

   public final ImageButton button3;

   public final View view5;

   public final View view6;

   public final ImageButton button4;

   public final View view7;

   public final View view8;

   public final ImageButton button5;

   public final View view9;

   /**
    * bodyLayout's id closes a run of seventeen consecutive ids, 2131362138 to 2131362154, that
    * bind checks first, starting with backButton.
    */
   public final LinearLayout bodyLayout;

   public final TextView labelText;

   /**
    * The three dropdown fields use the imported custom view classes, so their ids in the layout
    * must be bound to views of those classes.
    */
   public final ColorDropdown colorDropdown;

   public final ImageButton button6;

   /**
    * confirmButton, cancelButton and okButton are typed Button rather than ImageButton, and their
    * lookups cast accordingly.
    */
   public final Button confirmButton;

   public final ImageButton button7;

   /**
    * button7 and button8 are ImageButtons whose ids lie outside the first run, so they are found
    * later in the walk.
    */
   public final ImageButton button8;

   public final TextView textA;

   public final TextView textB;

   /**
    * constraintOne and constraintTwo are nested ConstraintLayout children found by id; neither is
    * the root, which findChildViewById does not return.
    */
   public final ConstraintLayout constraintOne;

   public final TextView textC;

   public final FpsDropdown fpsDropdown;

   /**
    * widthInput, heightInput and nameInput are EditText fields; the binding only holds them and
    * reads no text from them.
    */
   public final EditText widthInput;

   public final EditText heightInput;

   public final ConstraintLayout constraintTwo;

   public final TextView textD;

   public final ResolutionDropdown resolutionDropdown;

   public final Button cancelButton;

   public final Button okButton;

   public final EditText nameInput;

   /**
    * Arguments arrive by position from the single call that ends bind. Runs of same-typed
    * parameters such as view1 and view2 would still compile if swapped while binding the wrong
    * views, so the order here and in that call must stay matched.
    */
   private CreateProjectBinding(
         ConstraintLayout rootView,
         ImageButton backButton,
         View divider1,
         ImageButton button1,
         View view1,
         View view2,
         ImageButton button2,
         View view3,
         View view4,
         ImageButton button3,
         View view5,
         View view6,
         ImageButton button4,
         View view7,
         View view8,
         ImageButton button5,
         View view9,
         LinearLayout bodyLayout,
         TextView labelText,
         ColorDropdown colorDropdown,
         ImageButton button6,
         Button confirmButton,
         ImageButton button7,
         ImageButton button8,
         TextView textA,
         TextView textB,
         ConstraintLayout constraintOne,
         TextView textC,
         FpsDropdown fpsDropdown,
         EditText widthInput,
         EditText heightInput,
         ConstraintLayout constraintTwo,
         TextView textD,
         ResolutionDropdown resolutionDropdown,
         Button cancelButton,
         Button okButton,
         EditText nameInput
   ) {
      // Each assignment stores the matching parameter; the constructor adds no checks because bind
      // has already rejected nulls.
      this.rootView = rootView;
      this.backButton = backButton;
      this.divider1 = divider1;
      this.button1 = button1;
      this.view1 = view1;
      this.view2 = view2;
      this.button2 = button2;
      this.view3 = view3;
      this.view4 = view4;
      this.button3 = button3;
      this.view5 = view5;
      this.view6 = view6;
      this.button4 = button4;
      this.view7 = view7;
      this.view8 = view8;
      this.button5 = button5;
      this.view9 = view9;
      this.bodyLayout = bodyLayout;
      this.labelText = labelText;
      this.colorDropdown = colorDropdown;
      this.button6 = button6;
      this.confirmButton = confirmButton;
      this.button7 = button7;
      this.button8 = button8;
      this.textA = textA;
      this.textB = textB;
      this.constraintOne = constraintOne;
      this.textC = textC;
      this.fpsDropdown = fpsDropdown;
      this.widthInput = widthInput;
      this.heightInput = heightInput;
      this.constraintTwo = constraintTwo;
      this.textD = textD;
      this.resolutionDropdown = resolutionDropdown;
      this.cancelButton = cancelButton;
      this.okButton = okButton;
      this.nameInput = nameInput;
   }

   /**
    * Returns the stored root, the same object bind received.
    */
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * A true attachToParent requires a non-null parent because the root is added with
    * parent.addView; passing false leaves attaching to the caller.
    */
   public static CreateProjectBinding inflate(
         LayoutInflater inflater,
         ViewGroup parent,
         boolean attachToParent
   ) {
      // The parent is handed to the inflater with attach set to false, so the root's layout
      // parameters can be built from it without adding the root yet.
      View root = inflater.inflate(2131558515, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Whatever bind produces, including null, is returned unchanged.
      return bind(root);
   }

   /**
    * Expects the root of this layout; child ids are searched only below it. The final cast to
    * ConstraintLayout throws ClassCastException for another root type, but only after every lookup
    * has passed.
    */
   public static CreateProjectBinding bind(View rootView) {
      int id;
      int key;
      // id holds the id of the lookup in progress, so a failure message names the right view; it
      // is reassigned before each step.
      id = 2131362138;
      try {
         // findChildViewById returns null when no descendant of the root carries the id, and does
         // not match the root itself.
         ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362138);
         if (backButton == null) {
            // The resource name is fetched only when a view is missing, so a successful bind makes
            // no name lookups.
            String missingId = rootView.getResources().getResourceName(id);
            // The message prefix comes from the decode helpers, with the key from nextKey choosing
            // which input they receive; the missing resource name is appended after it.
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // divider1 is looked up second; its id is one above backButton's, and each following id
         // in the run goes up by one.
         id = 2131362139;
         View divider1 = ViewBindings.findChildViewById(rootView, 2131362139);
         if (divider1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // Worked case: if the layout lacks 2131362140, backButton and divider1 have already been
         // found. The thrown message ends with the resource name of 2131362140, and the remaining
         // thirty-three ids are never searched.
         id = 2131362140;
         ImageButton button1 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362140);
         if (button1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // No cast here, so this step can only fail because the id is absent, never because of the
         // view's type.
         id = 2131362141;
         View view1 = ViewBindings.findChildViewById(rootView, 2131362141);
         if (view1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362142;
         View view2 = ViewBindings.findChildViewById(rootView, 2131362142);
         if (view2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362143;
         ImageButton button2 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362143);
         if (button2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362144;
         View view3 = ViewBindings.findChildViewById(rootView, 2131362144);
         if (view3 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362145;
         View view4 = ViewBindings.findChildViewById(rootView, 2131362145);
         if (view4 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362146;
         ImageButton button3 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362146);
         if (button3 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362147;
         View view5 = ViewBindings.findChildViewById(rootView, 2131362147);
         if (view5 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362148;
         View view6 = ViewBindings.findChildViewById(rootView, 2131362148);
         if (view6 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // A failure here means the eleven views before it, from backButton to view6, were all
         // found.
         id = 2131362149;
         ImageButton button4 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362149);
         if (button4 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362150;
         View view7 = ViewBindings.findChildViewById(rootView, 2131362150);
         if (view7 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362151;
         View view8 = ViewBindings.findChildViewById(rootView, 2131362151);
         if (view8 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // button5 is the last ImageButton in the button, view, view pattern that runs from
         // button1; after it come view9 and bodyLayout.
         id = 2131362152;
         ImageButton button5 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362152);
         if (button5 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362153;
         View view9 = ViewBindings.findChildViewById(rootView, 2131362153);
         if (view9 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // Last id of the consecutive run; the next lookup jumps to 2131362193.
         id = 2131362154;
         LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362154);
         if (bodyLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // labelText starts a second short run of ids with colorDropdown at 2131362194.
         id = 2131362193;
         TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131362193);
         if (labelText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // Cast to the custom dropdown class; a view of another class under this id makes bind
         // throw ClassCastException rather than the missing-view exception.
         id = 2131362194;
         ColorDropdown colorDropdown = (ColorDropdown) ViewBindings.findChildViewById(rootView, 2131362194);
         if (colorDropdown == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // button6 is cast like the other ImageButtons; its id sits between the dropdown and
         // confirmButton in the ascending order.
         id = 2131362267;
         ImageButton button6 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362267);
         if (button6 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // Cast to Button; an ImageButton placed under this id would not pass, since ImageButton
         // does not extend Button.
         id = 2131362278;
         Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, 2131362278);
         if (confirmButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362326;
         ImageButton button7 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362326);
         if (button7 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362405;
         ImageButton button8 = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362405);
         if (button8 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // textA and textB use consecutive ids and are read as TextView; EditText extends
         // TextView, so an EditText under these ids would also pass the cast.
         id = 2131362470;
         TextView textA = (TextView) ViewBindings.findChildViewById(rootView, 2131362470);
         if (textA == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131362471;
         TextView textB = (TextView) ViewBindings.findChildViewById(rootView, 2131362471);
         if (textB == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // A nested ConstraintLayout found under the root; it is a separate object from the root
         // stored in rootView.
         id = 2131362551;
         ConstraintLayout constraintOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362551);
         if (constraintOne == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // textC precedes fpsDropdown by one id, and textD precedes resolutionDropdown the same
         // way.
         id = 2131362891;
         TextView textC = (TextView) ViewBindings.findChildViewById(rootView, 2131362891);
         if (textC == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // Second custom dropdown; a view of another class under this id throws ClassCastException
         // here.
         id = 2131362892;
         FpsDropdown fpsDropdown = (FpsDropdown) ViewBindings.findChildViewById(rootView, 2131362892);
         if (fpsDropdown == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // The binding reads no value from this input and applies no range check to it.
         id = 2131362960;
         EditText widthInput = (EditText) ViewBindings.findChildViewById(rootView, 2131362960);
         if (widthInput == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // The id order jumps here from 2131362960 to 2131363438, so a missing heightInput is
         // reported only if everything up to widthInput was found.
         id = 2131363438;
         EditText heightInput = (EditText) ViewBindings.findChildViewById(rootView, 2131363438);
         if (heightInput == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // constraintTwo, textD and resolutionDropdown form a run of three consecutive ids checked
         // back to back.
         id = 2131363512;
         ConstraintLayout constraintTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363512);
         if (constraintTwo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         id = 2131363513;
         TextView textD = (TextView) ViewBindings.findChildViewById(rootView, 2131363513);
         if (textD == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // Third custom dropdown, cast like the other two.
         id = 2131363514;
         ResolutionDropdown resolutionDropdown = (ResolutionDropdown) ViewBindings.findChildViewById(rootView, 2131363514);
         if (resolutionDropdown == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // cancelButton and okButton use consecutive ids and both cast to Button.
         id = 2131363574;
         Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, 2131363574);
         if (cancelButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // okButton is the last Button lookup; its cast fails for any view that is not a Button or
         // subclass.
         id = 2131363575;
         Button okButton = (Button) ViewBindings.findChildViewById(rootView, 2131363575);
         if (okButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // nameInput has the highest id and is checked last, so its absence is reported only when
         // all thirty-five earlier views exist.
         id = 2131364058;
         EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, 2131364058);
         if (nameInput == null) {
            String missingId = rootView.getResources().getResourceName(id);
            key = TextCodes.PrimaryTable.nextKey();
            throw new NullPointerException(TextCodes.PrimaryTable.decode(key * 5 % key != 0 ? Labels.LabelTable.decode(86, "ae;lohl9s9$\"pnp}qse(}z/`~-2d1clcoc9:") : "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?", -95).concat(missingId));
         }

         // Reached only when all thirty-six lookups succeeded; the root cast here is the last step
         // that can throw.
         return new CreateProjectBinding((ConstraintLayout)rootView, backButton, divider1, button1, view1, view2, button2, view3, view4, button3, view5, view6, button4, view7, view8, button5, view9, bodyLayout, labelText, colorDropdown, button6, confirmButton, button7, button8, textA, textB, constraintOne, textC, fpsDropdown, widthInput, heightInput, constraintTwo, textD, resolutionDropdown, cancelButton, okButton, nameInput);
      } catch (CreateProjectFragmentBinding$NullPointerException e) {
         // The caught exception type yields null instead of a binding, and inflate passes that on,
         // so callers of either method must handle a null result.
         return null;
      }
   }
}
