/*
 * Connects the tutorial screen's inflated layout to typed references for its thirty child views.
 * Either inflate overload loads the layout and passes the root to bind. bind fetches each child by
 * id in a fixed order and casts it to its widget type. Only when every lookup succeeds does it
 * build the binding around the LinearLayout root. A missing child stops the search and raises
 * NullPointerException carrying that id's resource name, while an
 * ActivityTutorialBinding$NullPointerException becomes a null result in bind and in the
 * one-argument inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityTutorialBinding$NullPointerException;
import com.prinovo.widget.RecyclerViewEx;

import util.StringDecoder;
public final class TutorialBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout before it is stored
   * here, and getRoot hands it back with that type.
   */
  private final LinearLayout rootView;

  public final RelativeLayout bottomBar;

  public final LinearLayout buttonsLayout;

  public final RelativeLayout contentLayout;

  public final Button nextButton;

  public final LinearLayout dotsLayout;

  public final TextView doneText;

  public final AppCompatImageView arrowImage;

  public final RelativeLayout footerLayout;

  public final AppCompatImageView helpImage;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView skipText;

  public final LinearLayout extraLayout;

  public final LinearLayout indicatorLayout;

  public final RelativeLayout headerLayout;

  public final LinearLayout pagesLayout;

  /**
   * pagerList, thumbList and tipList share the RecyclerViewEx type; bind casts each of their three
   * ids to it, so any view under those ids that is not a RecyclerViewEx fails with
   * ClassCastException.
   */
  public final RecyclerViewEx pagerList;

  public final Guideline guideline;

  public final LinearLayout sectionLayout;

  public final RecyclerViewEx thumbList;

  public final ConstraintLayout cardLayout;

  public final ImageView logoImage;

  public final ScrollView scrollView;

  public final LinearLayout progressLayout;

  public final RecyclerViewEx tipList;

  public final AppCompatTextView titleText;

  public final ImageView backImage;

  public final AppCompatImageView videoImage;

  public final RelativeLayout pageContainer;

  public final AppCompatImageView playImage;

  public final LinearLayout toolbarLayout;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so every public field
   * of a constructed binding is non-null; arguments are stored as given.
   */
  private TutorialBinding(LinearLayout rootView, RelativeLayout bottomBar,
      LinearLayout buttonsLayout, RelativeLayout contentLayout, Button nextButton,
      LinearLayout dotsLayout, TextView doneText, AppCompatImageView arrowImage,
      RelativeLayout footerLayout, AppCompatImageView helpImage, AppCompatImageView iconImage,
      AppCompatTextView skipText, LinearLayout extraLayout, LinearLayout indicatorLayout,
      RelativeLayout headerLayout, LinearLayout pagesLayout, RecyclerViewEx pagerList,
      Guideline guideline, LinearLayout sectionLayout, RecyclerViewEx thumbList,
      ConstraintLayout cardLayout, ImageView logoImage, ScrollView scrollView,
      LinearLayout progressLayout, RecyclerViewEx tipList, AppCompatTextView titleText,
      ImageView backImage, AppCompatImageView videoImage, RelativeLayout pageContainer,
      AppCompatImageView playImage, LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.dotsLayout = dotsLayout;
    this.doneText = doneText;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
    this.helpImage = helpImage;
    this.iconImage = iconImage;
    this.skipText = skipText;
    this.extraLayout = extraLayout;
    this.indicatorLayout = indicatorLayout;
    this.headerLayout = headerLayout;
    this.pagesLayout = pagesLayout;
    this.pagerList = pagerList;
    this.guideline = guideline;
    this.sectionLayout = sectionLayout;
    this.thumbList = thumbList;
    this.cardLayout = cardLayout;
    this.logoImage = logoImage;
    this.scrollView = scrollView;
    this.progressLayout = progressLayout;
    this.tipList = tipList;
    this.titleText = titleText;
    this.backImage = backImage;
    this.videoImage = videoImage;
    this.pageContainer = pageContainer;
    this.playImage = playImage;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: it delegates with a null parent and attachToParent false, so the
   * addView branch is never reached and the root gets no layout parameters from a parent.
   */
  public static TutorialBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityTutorialBinding$NullPointerException cce) {
      // An ActivityTutorialBinding$NullPointerException raised while inflating or binding ends
      // here as a null binding, so callers of this overload must check the result for null.
      return null;
    }
  }

  public static TutorialBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so parent, when non-null, only supplies layout
    // parameters for the root; the layout resource id is fixed here.
    View root = inflater.inflate(2131558463, parent, false);
    // Attaching happens here instead, which needs parent to be non-null whenever attachToParent is
    // true; the view is added before bind runs, so the lookups see the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it after all thirty
   * lookups; that cast is never reached if any child is missing.
   */
  public static TutorialBinding bind(View rootView) {
    // Each child view is looked up in turn; the first missing one ends the search
    // and its resource name goes into the thrown exception.
    int id = 2131362220;
    try {
      // Breaking out of this labelled block skips the constructor call and lands on the exception
      // code, with id still set to the lookup that failed.
      missingId: {
        RelativeLayout bottomBar =
            (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomBar == null) {
          break missingId;
        }

        id = 2131362221;
        LinearLayout buttonsLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonsLayout == null) {
          break missingId;
        }

        id = 2131362224;
        RelativeLayout contentLayout =
            (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        // Each lookup casts to the declared widget type; a view found under the id but of another
        // type throws ClassCastException, which is not caught below, instead of being reported as
        // missing.
        id = 2131362262;
        Button nextButton =
            (Button) ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
          break missingId;
        }

        id = 2131362464;
        LinearLayout dotsLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dotsLayout == null) {
          break missingId;
        }

        id = 2131362832;
        TextView doneText =
            (TextView) ViewBindings.findChildViewById(rootView, id);
        if (doneText == null) {
          break missingId;
        }

        id = 2131362833;
        AppCompatImageView arrowImage =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowImage == null) {
          break missingId;
        }

        id = 2131362906;
        RelativeLayout footerLayout =
            (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
          break missingId;
        }

        id = 2131362962;
        AppCompatImageView helpImage =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (helpImage == null) {
          break missingId;
        }

        id = 2131362963;
        AppCompatImageView iconImage =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          break missingId;
        }

        id = 2131363089;
        AppCompatTextView skipText =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (skipText == null) {
          break missingId;
        }

        id = 2131363213;
        LinearLayout extraLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (extraLayout == null) {
          break missingId;
        }

        id = 2131363277;
        LinearLayout indicatorLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (indicatorLayout == null) {
          break missingId;
        }

        id = 2131363300;
        RelativeLayout headerLayout =
            (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
          break missingId;
        }

        id = 2131363549;
        LinearLayout pagesLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (pagesLayout == null) {
          break missingId;
        }

        id = 2131363551;
        RecyclerViewEx pagerList =
            (RecyclerViewEx) ViewBindings.findChildViewById(rootView, id);
        if (pagerList == null) {
          break missingId;
        }

        // Ids are looked up in ascending order, so when several children are absent the exception
        // names the lowest missing id; with only guideline absent, id holds 2131363898 when the
        // block is left.
        id = 2131363898;
        Guideline guideline =
            (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
          break missingId;
        }

        id = 2131363899;
        LinearLayout sectionLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (sectionLayout == null) {
          break missingId;
        }

        id = 2131363900;
        RecyclerViewEx thumbList =
            (RecyclerViewEx) ViewBindings.findChildViewById(rootView, id);
        if (thumbList == null) {
          break missingId;
        }

        id = 2131363901;
        // findChildViewById searches only the views below rootView, never rootView itself, so
        // cardLayout has to be a descendant of the LinearLayout root.
        ConstraintLayout cardLayout =
            (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardLayout == null) {
          break missingId;
        }

        id = 2131363951;
        ImageView logoImage =
            (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) {
          break missingId;
        }

        id = 2131363954;
        ScrollView scrollView =
            (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = 2131363958;
        LinearLayout progressLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (progressLayout == null) {
          break missingId;
        }

        id = 2131363959;
        RecyclerViewEx tipList =
            (RecyclerViewEx) ViewBindings.findChildViewById(rootView, id);
        if (tipList == null) {
          break missingId;
        }

        id = 2131363960;
        AppCompatTextView titleText =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363982;
        ImageView backImage =
            (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backImage == null) {
          break missingId;
        }

        id = 2131363983;
        AppCompatImageView videoImage =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (videoImage == null) {
          break missingId;
        }

        id = 2131363984;
        RelativeLayout pageContainer =
            (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (pageContainer == null) {
          break missingId;
        }

        id = 2131363985;
        AppCompatImageView playImage =
            (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (playImage == null) {
          break missingId;
        }

        id = 2131364077;
        LinearLayout toolbarLayout =
            (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout == null) {
          break missingId;
        }

        // Reached only when all thirty references are non-null; the argument order must match the
        // constructor's parameter list, because many neighbouring parameters share a type and a
        // swap would still compile.
        return new TutorialBinding((LinearLayout) rootView, bottomBar, buttonsLayout,
            contentLayout, nextButton, dotsLayout, doneText, arrowImage, footerLayout, helpImage,
            iconImage, skipText, extraLayout, indicatorLayout, headerLayout, pagesLayout,
            pagerList, guideline, sectionLayout, thumbList, cardLayout, logoImage, scrollView,
            progressLayout, tipList, titleText, backImage, videoImage, pageContainer, playImage,
            toolbarLayout);
      }
      // getResourceName maps the failing id to its full resource name, which is appended to the
      // message; an id with no matching resource would throw Resources.NotFoundException here
      // instead.
      String resourceName = rootView.getResources().getResourceName(id);
      int seed;
      // The message prefix comes from StringDecoder.RandomUtils.xorChars, and the resource name is
      // concatenated after it, so the thrown text always ends with the name of the missing view's
      // id.
      throw new NullPointerException(
              StringDecoder.RandomUtils.xorChars(-121,
                  (seed = StringDecoder.RandomUtils.seed()) * 4 % seed != 0
                      ? StringDecoder.RandomUtils.xorChars(21, "\ud828\uded6")
                      : "Jazybbj.}u`gzfpr7np\u007fl<jwkh!KG>%")
                  .concat(resourceName)
      );
    } catch (ActivityTutorialBinding$NullPointerException cce) {
      // Only ActivityTutorialBinding$NullPointerException is caught; the NullPointerException
      // thrown above for a missing view is a different class and still propagates to whoever
      // called bind or inflate.
      return null;
    }
  }
}
