/*
 * Gives code typed access to an editor panel layout. inflate builds the view tree from a layout
 * resource and passes its root to bind, which finds each required child by id, checks that it is
 * present and stores it in a final public field. The root ConstraintLayout is kept twice, as
 * rootView and as content. A missing child makes bind throw a NullPointerException whose message
 * ends with that child's resource name, so a successful call yields a binding with no null fields.
 * The constructor is private, so callers must go through bind or inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prinovo.widget.MotionSlider;

import util.StringDecoder;

public final class EditorPanelBinding implements ViewBinding {
  /**
   * Inflated root, returned by getRoot. bind stores the same object in content, so both fields
   * refer to one view.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once bind returns, because bind constructs the
   * binding only after each lookup has succeeded.
   */
  public final AppCompatButton cancelButton;

  public final FrameLayout container;

  public final LinearLayout buttonRow;

  public final CardView card;

  public final FrameLayout frameOne;

  public final ImageView thumbnail;

  public final AppCompatButton primaryButton;

  public final AppCompatButton confirmButton;

  public final FrameLayout frameFour;

  public final LinearLayout footerRow;

  public final AppCompatButton deleteButton;

  public final ImageButton forwardButton;

  public final ImageButton helpButton;

  public final ImageView imageRight;

  public final ImageButton playButton;

  public final ImageButton rewindButton;

  public final ImageButton undoButton;

  public final LinearLayout toolsRow;

  public final AppCompatButton shareButton;

  public final ConstraintLayout constraintLayout6;

  /**
   * Typed only as View, so its lookup has no cast and accepts any view class under that id.
   */
  public final View divider;

  public final ImageButton pauseButton;

  public final ImageButton recordButton;

  public final AppCompatButton saveButton;

  public final CardView cardSecondary;

  public final LinearLayout optionsRow;

  public final FrameLayout frameTwo;

  public final FrameLayout frameThree;

  public final AppCompatButton secondaryButton;

  /**
   * A MotionSlider that, like every other field here, is only located by bind, with no listener or
   * value set.
   */
  public final MotionSlider slider;

  public final ImageView icon;

  public final ImageButton stopButton;

  /**
   * A LottieAnimationView that bind only locates; nothing here starts or configures the animation.
   */
  public final LottieAnimationView animation;

  public final ImageView topImage;

  public final ImageView imageLeft;

  public final TextView label;

  public final AppCompatButton okButton;

  /**
   * Not looked up: it is the root itself, which findChildViewById never returns because it
   * searches only below rootView.
   */
  public final ConstraintLayout content;

  public final ImageButton closeButton;

  /**
   * Takes its arguments in field order, which differs from the lookup order in bind. Many
   * parameters share a type, so a swapped argument still compiles but binds the wrong view to a
   * field.
   */
  private EditorPanelBinding(ConstraintLayout rootView, AppCompatButton cancelButton,
      FrameLayout container, LinearLayout buttonRow, CardView card,
      FrameLayout frameOne, ImageView thumbnail, AppCompatButton primaryButton,
      AppCompatButton confirmButton, FrameLayout frameFour, LinearLayout footerRow,
      AppCompatButton deleteButton, ImageButton forwardButton, ImageButton helpButton,
      ImageView imageRight, ImageButton playButton, ImageButton rewindButton,
      ImageButton undoButton, LinearLayout toolsRow, AppCompatButton shareButton,
      ConstraintLayout constraintLayout6, View divider, ImageButton pauseButton,
      ImageButton recordButton, AppCompatButton saveButton, CardView cardSecondary,
      LinearLayout optionsRow, FrameLayout frameTwo, FrameLayout frameThree,
      AppCompatButton secondaryButton, MotionSlider slider, ImageView icon, ImageButton stopButton,
      LottieAnimationView animation, ImageView topImage,
      ImageView imageLeft, TextView label, AppCompatButton okButton, ConstraintLayout content,
      ImageButton closeButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.buttonRow = buttonRow;
    this.card = card;
    this.frameOne = frameOne;
    this.thumbnail = thumbnail;
    this.primaryButton = primaryButton;
    this.confirmButton = confirmButton;
    this.frameFour = frameFour;
    this.footerRow = footerRow;
    this.deleteButton = deleteButton;
    this.forwardButton = forwardButton;
    this.helpButton = helpButton;
    this.imageRight = imageRight;
    this.playButton = playButton;
    this.rewindButton = rewindButton;
    this.undoButton = undoButton;
    this.toolsRow = toolsRow;
    this.shareButton = shareButton;
    this.constraintLayout6 = constraintLayout6;
    this.divider = divider;
    this.pauseButton = pauseButton;
    this.recordButton = recordButton;
    this.saveButton = saveButton;
    this.cardSecondary = cardSecondary;
    this.optionsRow = optionsRow;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.secondaryButton = secondaryButton;
    this.slider = slider;
    this.icon = icon;
    this.stopButton = stopButton;
    this.animation = animation;
    this.topImage = topImage;
    this.imageLeft = imageLeft;
    this.label = label;
    this.okButton = okButton;
    this.content = content;
    this.closeButton = closeButton;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers get the root without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditorPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent can still provide layout parameters. The view is
    // added by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558606, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here, so inflate either returns a binding with every field set
    // or throws.
    return bind(root);
  }

  /**
   * Searches below rootView for each required view and returns a binding only when all are
   * present. The first absent view ends the search and raises a NullPointerException.
   */
  public static EditorPanelBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is
    // assigned before every search, so at the break it still holds the missing view's id.
    missingId: {
      // Lookups run in ascending id order, so when several views are missing, the one with the
      // smallest id is reported.
      id = 2131362258;
      // Each cast assumes the layout declares that view class under the id. A different class
      // throws ClassCastException here rather than the missing-view error.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362259;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131362260;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362263;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131362265;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131362274;
      AppCompatButton deleteButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = 2131362286;
      LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131362287;
      AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = 2131362288;
      AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362289;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131362290;
      AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362291;
      AppCompatButton shareButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = 2131362292;
      LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = 2131362302;
      LinearLayout optionsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = 2131362303;
      ImageButton forwardButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = 2131362304;
      ImageButton helpButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = 2131362316;
      LinearLayout toolsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolsRow == null) {
        break missingId;
      }

      id = 2131362317;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = 2131362318;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362331;
      FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131362332;
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131362333;
      FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131362334;
      CardView cardSecondary = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = 2131362335;
      ImageButton pauseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = 2131362337;
      ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131362338;
      ImageButton recordButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = 2131362984;
      ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = 2131362985;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131363346;
      FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = 2131363347;
      FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = 2131363398;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131363518;
      ImageButton rewindButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = 2131363519;
      ImageButton stopButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = 2131363520;
      ImageButton undoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = 2131363521;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root layout also serves as the content view.
      ConstraintLayout root = (ConstraintLayout) rootView;
      ConstraintLayout content;
      // Integer.parseInt of "0" yields 0, so this test is false and the else branch is the one
      // that runs: id gets the divider's id and content becomes the root. The first branch would
      // set id to 1 and leave content null.
      if (Integer.parseInt("0") != 0) {
        id = 1;
        content = null;
      } else {
        id = 2131363734;
        content = root;
      }
      // This lookup relies on the id assigned in the branch above rather than on a line of its
      // own. Moving it, or changing that branch, changes both the search and the id reported on
      // failure.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363735;
      MotionSlider slider = (MotionSlider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = 2131363736;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, not the lookup order. root is passed first
      // as rootView and again near the end as content.
      return new EditorPanelBinding(root, cancelButton, container,
          buttonRow, card, frameOne, thumbnail, primaryButton, confirmButton, frameFour, footerRow,
          deleteButton, forwardButton, helpButton, imageRight, playButton, rewindButton, undoButton,
          toolsRow, shareButton, constraintLayout6, divider, pauseButton, recordButton, saveButton,
          cardSecondary, optionsRow, frameTwo, frameThree, secondaryButton, slider, icon,
          stopButton, animation, topImage, imageLeft, label, okButton, content,
          closeButton);
    }
    // Reached only by a break. getResourceName turns the missing id into a package:type/entry name
    // for the message, and itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // The message prefix comes from StringDecoder.decode, whose second argument is picked by a
    // test on StringDecoder.seed(). The missing view's name is appended with concat, and the
    // result is thrown as a NullPointerException.
    throw new NullPointerException(StringDecoder.decode(6,
        (seed = StringDecoder.seed()) * 5 % seed != 0 ? StringDecoder.decode(31, "")
        : "").concat(missingId));
  }
}
