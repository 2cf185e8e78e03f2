/*
 * Wraps an inflated ConstraintLayout panel in a holder whose public final fields reach its
 * buttons, texts, images, SettingEditText inputs and nested layouts directly. inflate creates the
 * tree and passes the root to bind. bind resolves every child by id in a fixed sequence and calls
 * the private constructor only after all of them are found. Any absent child stops binding at that
 * point with a NullPointerException carrying the missing resource name, so a built holder has no
 * null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.widget.SettingEditText;

public final class PropertiesPanelBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot. It is the view that bind received,
   * cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageButton buttonOne;

  /**
   * Fields declared as plain View are stored uncast, so bind accepts any view class under those
   * ids. Fields with a concrete type are cast during lookup.
   */
  public final View viewOne;

  public final ImageButton buttonTwo;

  public final View viewTwo;

  public final View viewThree;

  public final ImageButton buttonThree;

  public final View viewFour;

  public final View viewFive;

  public final ImageButton buttonFour;

  public final View viewSix;

  public final View viewSeven;

  public final ImageButton buttonFive;

  public final View viewEight;

  public final View viewNine;

  public final ImageButton buttonSix;

  public final View viewTen;

  public final TextView textOne;

  public final TextView textTwo;

  public final ImageView imageOne;

  public final View viewEleven;

  public final ImageButton buttonSeven;

  public final ImageButton buttonEight;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final ImageView imageTwo;

  public final SettingEditText inputOne;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final SettingEditText inputTwo;

  public final TextView textTwelve;

  public final SettingEditText inputThree;

  public final TextView textThirteen;

  public final TextView textFourteen;

  /**
   * container is found by id among the root's descendants, so it is a nested layout, not the root,
   * even though both are ConstraintLayouts.
   */
  public final ConstraintLayout container;

  public final LinearLayout linearContainer;

  public final TextView textFifteen;

  public final TextView textSixteen;

  public final TextView textSeventeen;

  public final TextView textEighteen;

  public final TextView textNineteen;

  public final SettingEditText inputFour;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * and cast every argument. Argument order must match the arguments in bind's constructor call.
   * Adding a view means changing the field, this signature, the lookup and that call together.
   */
  private PropertiesPanelBinding(ConstraintLayout rootView, ImageButton buttonOne,
      View viewOne, ImageButton buttonTwo, View viewTwo,
      View viewThree, ImageButton buttonThree, View viewFour,
      View viewFive, ImageButton buttonFour, View viewSix,
      View viewSeven, ImageButton buttonFive, View viewEight,
      View viewNine, ImageButton buttonSix, View viewTen,
      TextView textOne, TextView textTwo, ImageView imageOne,
      View viewEleven, ImageButton buttonSeven, ImageButton buttonEight,
      TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, ImageView imageTwo, SettingEditText inputOne,
      TextView textSeven, TextView textEight, TextView textNine,
      TextView textTen, TextView textEleven, SettingEditText inputTwo,
      TextView textTwelve, SettingEditText inputThree,
      TextView textThirteen, TextView textFourteen,
      ConstraintLayout container, LinearLayout linearContainer,
      TextView textFifteen, TextView textSixteen, TextView textSeventeen,
      TextView textEighteen, TextView textNineteen,
      SettingEditText inputFour) {
    // These are straight stores with no checks of their own; the checks belong to bind.
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.viewOne = viewOne;
    this.buttonTwo = buttonTwo;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.buttonThree = buttonThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.buttonFour = buttonFour;
    this.viewSix = viewSix;
    this.viewSeven = viewSeven;
    this.buttonFive = buttonFive;
    this.viewEight = viewEight;
    this.viewNine = viewNine;
    this.buttonSix = buttonSix;
    this.viewTen = viewTen;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.imageOne = imageOne;
    this.viewEleven = viewEleven;
    this.buttonSeven = buttonSeven;
    this.buttonEight = buttonEight;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.imageTwo = imageTwo;
    this.inputOne = inputOne;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.inputTwo = inputTwo;
    this.textTwelve = textTwelve;
    this.inputThree = inputThree;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.container = container;
    this.linearContainer = linearContainer;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.textNineteen = textNineteen;
    this.inputFour = inputFour;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind. After inflate, that is the inflated root, whether or
    // not it was added to the parent.
    return rootView;
  }

  public static PropertiesPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout parameters from the
    // parent without attaching it. The addView below attaches the root only when attachToParent is
    // true, and it fails if parent is null.
    View root = inflater.inflate(2131558805, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress. When a break leaves the labeled block, the
   * code after it can therefore report which view was missing. The lookups run in ascending id
   * order, and only the first absent view is reported.
   */
  public static PropertiesPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362138;
      // ViewBindings.findChildViewById searches below the root, and null means no view with that
      // id exists there. A view that exists but has another class fails at the cast with a
      // ClassCastException instead of taking the missing-id path.
      ImageButton buttonOne = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = 2131362139;
      // A plain View result needs no cast, so only presence is checked for this and the other View
      // fields.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131362140;
      ImageButton buttonTwo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = 2131362141;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131362142;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131362143;
      ImageButton buttonThree = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = 2131362144;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = 2131362145;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = 2131362146;
      ImageButton buttonFour = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = 2131362147;
      View viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = 2131362148;
      View viewSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewSeven == null) {
        break missingId;
      }

      id = 2131362149;
      ImageButton buttonFive = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = 2131362150;
      View viewEight = ViewBindings.findChildViewById(rootView, id);
      if (viewEight == null) {
        break missingId;
      }

      id = 2131362151;
      View viewNine = ViewBindings.findChildViewById(rootView, id);
      if (viewNine == null) {
        break missingId;
      }

      id = 2131362152;
      ImageButton buttonSix = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = 2131362153;
      View viewTen = ViewBindings.findChildViewById(rootView, id);
      if (viewTen == null) {
        break missingId;
      }

      id = 2131362193;
      // The field names number each type separately (textOne, imageOne, inputOne) while the ids
      // keep rising. A name therefore does not show where a view falls in the lookup sequence.
      TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362194;
      TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362195;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362196;
      View viewEleven = ViewBindings.findChildViewById(rootView, id);
      if (viewEleven == null) {
        break missingId;
      }

      id = 2131362326;
      ImageButton buttonSeven = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = 2131362361;
      ImageButton buttonEight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonEight == null) {
        break missingId;
      }

      id = 2131362891;
      TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131362892;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131362925;
      TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131362926;
      TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131362927;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362928;
      // SettingEditText fields follow the same rule. The layout must declare this exact class, or
      // a subclass, under this id, or the cast throws.
      SettingEditText inputOne = (SettingEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = 2131362929;
      TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131362930;
      TextView textEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131362931;
      TextView textNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131362932;
      TextView textTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = 2131362933;
      TextView textEleven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = 2131362936;
      SettingEditText inputTwo = (SettingEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = 2131362937;
      TextView textTwelve = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = 2131362960;
      SettingEditText inputThree = (SettingEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = 2131363389;
      TextView textThirteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = 2131363390;
      TextView textFourteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = 2131363442;
      // This nested ConstraintLayout becomes the container field, separate from the root passed to
      // the constructor.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363507;
      LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131363513;
      TextView textFifteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = 2131363514;
      TextView textSixteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSixteen == null) {
        break missingId;
      }

      id = 2131363522;
      TextView textSeventeen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSeventeen == null) {
        break missingId;
      }

      id = 2131363523;
      TextView textEighteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEighteen == null) {
        break missingId;
      }

      id = 2131363894;
      TextView textNineteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNineteen == null) {
        break missingId;
      }

      id = 2131364058;
      // If this final lookup succeeds, every local is non-null and construction can go ahead.
      SettingEditText inputFour = (SettingEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found. A root of
      // another class throws a ClassCastException at this point rather than a
      // NullPointerException.
      return new PropertiesPanelBinding((ConstraintLayout) rootView, buttonOne, viewOne, buttonTwo,
          viewTwo, viewThree, buttonThree, viewFour, viewFive, buttonFour, viewSix, viewSeven,
          buttonFive, viewEight, viewNine, buttonSix, viewTen, textOne, textTwo, imageOne,
          viewEleven, buttonSeven, buttonEight, textThree, textFour, textFive, textSix, imageTwo,
          inputOne, textSeven, textEight, textNine, textTen, textEleven, inputTwo, textTwelve,
          inputThree, textThirteen, textFourteen, container, linearContainer, textFifteen,
          textSixteen, textSeventeen, textEighteen, textNineteen, inputFour);
    }
    // getResourceName maps the id left in id to its full package:type/entry name. If the id has no
    // entry in the resources, this call throws Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // The message is the string returned by Labels.LabelTable.xorChars with the resource name
    // concatenated after it.
    throw new NullPointerException(Labels.LabelTable.xorChars(27,
        (seed = Labels.LabelTable.seed()) * 4 % seed == 0 ? ""
            : TextCodes.PrimaryTable.decode("", 83)).concat(missingId));
  }
}
