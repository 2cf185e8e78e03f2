/*
 * Holds typed references to the views of the tutorial fragment layout, whose root is a
 * CustomSwipeRefresh. inflate builds the layout from R.layout.tutorial_fragment and passes its
 * root to bind. bind looks up thirty-one children by id in a fixed order, reuses the root itself
 * as the refresh layout, and builds the holder only when every lookup succeeds. A missing child
 * ends the lookups and raises a NullPointerException naming that id's resource. A
 * TutorialFragmentBinding$NullPointerException thrown inside bind is caught and turned into a null
 * result, so callers of either factory must handle null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.TutorialFragmentBinding$NullPointerException;
import com.prinovo.app.motion.tutorial.CustomSwipeRefresh;
import com.prinovo.widget.RecyclerViewEx;
import text.StringTable;

public final class TutorialBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; the refreshLayout field refers to this same object.
   */
  @NonNull
  private final CustomSwipeRefresh rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout pageIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView mainIcon;

  @NonNull
  public final RelativeLayout slideOne;

  @NonNull
  public final AppCompatImageView slideOneImage;

  @NonNull
  public final AppCompatImageView slideTwoImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final LinearLayout dotsPanel;

  @NonNull
  public final LinearLayout stepPanel;

  @NonNull
  public final RelativeLayout skipPanel;

  @NonNull
  public final LinearLayout listPanel;

  /**
   * bind casts the found view to RecyclerViewEx, so a view of another class under recycler_list
   * fails with ClassCastException.
   */
  @NonNull
  public final RecyclerViewEx recyclerList;

  /**
   * Guidelines are looked up like any other child and must exist in the inflated tree, even though
   * they draw nothing.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final RecyclerViewEx recyclerGrid;

  /**
   * A ConstraintLayout nested inside the tree, separate from the root; bind casts the view found
   * under constraint_content to it.
   */
  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Not found by a child lookup: bind stores the root view here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final CustomSwipeRefresh refreshLayout;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * The third RecyclerViewEx in the layout; recyclerList, recyclerGrid and recyclerHints are each
   * found under their own id and cast separately.
   */
  @NonNull
  public final RecyclerViewEx recyclerHints;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ConstraintLayout hintContainer;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final RelativeLayout navPanel;

  @NonNull
  public final AppCompatImageView prevImage;

  @NonNull
  public final RelativeLayout endPanel;

  /**
   * Private, so only bind creates instances, and only after every view argument has been found.
   */
  private TutorialBinding2(@NonNull CustomSwipeRefresh rootView, @NonNull RelativeLayout header,
      @NonNull LinearLayout contentPanel, @NonNull RelativeLayout footer,
      @NonNull LinearLayout pageIndicator, @NonNull TextView titleText,
      @NonNull AppCompatImageView mainIcon, @NonNull RelativeLayout slideOne,
      @NonNull AppCompatImageView slideOneImage, @NonNull AppCompatImageView slideTwoImage,
      @NonNull AppCompatTextView captionText, @NonNull LinearLayout dotsPanel,
      @NonNull LinearLayout stepPanel, @NonNull RelativeLayout skipPanel,
      @NonNull LinearLayout listPanel, @NonNull RecyclerViewEx recyclerList,
      @NonNull Guideline topGuideline, @NonNull LinearLayout actionPanel,
      @NonNull RecyclerViewEx recyclerGrid, @NonNull ConstraintLayout constraintContent,
      @NonNull ImageView helpImage, @NonNull ScrollView scrollContainer,
      @NonNull CustomSwipeRefresh refreshLayout, @NonNull LinearLayout bottomPanel,
      @NonNull RecyclerViewEx recyclerHints, @NonNull AppCompatTextView hintText,
      @NonNull ConstraintLayout hintContainer, @NonNull Guideline bottomGuideline,
      @NonNull ImageView closeImage, @NonNull AppCompatImageView nextImage,
      @NonNull RelativeLayout navPanel, @NonNull AppCompatImageView prevImage,
      @NonNull RelativeLayout endPanel) {
    this.rootView = rootView;
    this.header = header;
    this.contentPanel = contentPanel;
    this.footer = footer;
    this.pageIndicator = pageIndicator;
    this.titleText = titleText;
    this.mainIcon = mainIcon;
    this.slideOne = slideOne;
    this.slideOneImage = slideOneImage;
    this.slideTwoImage = slideTwoImage;
    this.captionText = captionText;
    this.dotsPanel = dotsPanel;
    this.stepPanel = stepPanel;
    this.skipPanel = skipPanel;
    this.listPanel = listPanel;
    this.recyclerList = recyclerList;
    this.topGuideline = topGuideline;
    this.actionPanel = actionPanel;
    this.recyclerGrid = recyclerGrid;
    this.constraintContent = constraintContent;
    this.helpImage = helpImage;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
    this.bottomPanel = bottomPanel;
    this.recyclerHints = recyclerHints;
    this.hintText = hintText;
    this.hintContainer = hintContainer;
    this.bottomGuideline = bottomGuideline;
    this.closeImage = closeImage;
    this.nextImage = nextImage;
    this.navPanel = navPanel;
    this.prevImage = prevImage;
    this.endPanel = endPanel;
  }

  @Override
  @NonNull
  public CustomSwipeRefresh getRoot() {
    return rootView;
  }

  public static TutorialBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_fragment, parent, false);
    if (attachToParent) {
      // Attaching afterwards gives the same view tree as attach true, while bind still receives
      // the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete holder, or throws NullPointerException for a missing child, or throws
   * ClassCastException if the root or a child has an unexpected class. It returns null when a
   * TutorialFragmentBinding$NullPointerException propagates out of the lookups.
   */
  public static TutorialBinding2 bind(@NonNull View rootView) {
    int id;
    try {
      // id is set before each lookup, so on a break it holds the id of the first missing child.
      // For example, if header through slide_one are found but slide_one_image is not, the message
      // names R.id.slide_one_image.
      missingId: {
        id = R.id.header;
        RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
          break missingId;
        }

        id = R.id.content_panel;
        LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentPanel == null) {
          break missingId;
        }

        id = R.id.footer;
        RelativeLayout footer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
          break missingId;
        }

        id = R.id.page_indicator;
        LinearLayout pageIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (pageIndicator == null) {
          break missingId;
        }

        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.main_icon;
        AppCompatImageView mainIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (mainIcon == null) {
          break missingId;
        }

        id = R.id.slide_one;
        RelativeLayout slideOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (slideOne == null) {
          break missingId;
        }

        id = R.id.slide_one_image;
        AppCompatImageView slideOneImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (slideOneImage == null) {
          break missingId;
        }

        id = R.id.slide_two_image;
        AppCompatImageView slideTwoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (slideTwoImage == null) {
          break missingId;
        }

        id = R.id.caption_text;
        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
          break missingId;
        }

        id = R.id.dots_panel;
        LinearLayout dotsPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dotsPanel == null) {
          break missingId;
        }

        id = R.id.step_panel;
        LinearLayout stepPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (stepPanel == null) {
          break missingId;
        }

        id = R.id.skip_panel;
        RelativeLayout skipPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (skipPanel == null) {
          break missingId;
        }

        id = R.id.list_panel;
        LinearLayout listPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (listPanel == null) {
          break missingId;
        }

        id = R.id.recycler_list;
        RecyclerViewEx recyclerList = (RecyclerViewEx) ViewBindings.findChildViewById(rootView, id);
        if (recyclerList == null) {
          break missingId;
        }

        id = R.id.top_guideline;
        Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (topGuideline == null) {
          break missingId;
        }

        id = R.id.action_panel;
        LinearLayout actionPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionPanel == null) {
          break missingId;
        }

        id = R.id.recycler_grid;
        RecyclerViewEx recyclerGrid = (RecyclerViewEx) ViewBindings.findChildViewById(rootView, id);
        if (recyclerGrid == null) {
          break missingId;
        }

        id = R.id.constraint_content;
        ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintContent == null) {
          break missingId;
        }

        id = R.id.help_image;
        ImageView helpImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (helpImage == null) {
          break missingId;
        }

        id = R.id.scroll_container;
        ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollContainer == null) {
          break missingId;
        }

        // The refresh layout is the root itself, cast rather than found; a root of another class
        // fails here with ClassCastException.
        CustomSwipeRefresh refreshLayout = (CustomSwipeRefresh) rootView;
        // Integer.parseInt("0") throws NumberFormatException, which is not caught here.
        if (Integer.parseInt("0") != 0) {
          id = 1;
          refreshLayout = null;
        } else {
          id = R.id.bottom_panel;
        }
        LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) {
          break missingId;
        }

        id = R.id.recycler_hints;
        RecyclerViewEx recyclerHints = (RecyclerViewEx) ViewBindings.findChildViewById(rootView, id);
        if (recyclerHints == null) {
          break missingId;
        }

        id = R.id.hint_text;
        AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
          break missingId;
        }

        id = R.id.hint_container;
        ConstraintLayout hintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (hintContainer == null) {
          break missingId;
        }

        id = R.id.bottom_guideline;
        Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (bottomGuideline == null) {
          break missingId;
        }

        id = R.id.close_image;
        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeImage == null) {
          break missingId;
        }

        id = R.id.next_image;
        AppCompatImageView nextImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (nextImage == null) {
          break missingId;
        }

        id = R.id.nav_panel;
        RelativeLayout navPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (navPanel == null) {
          break missingId;
        }

        id = R.id.prev_image;
        AppCompatImageView prevImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (prevImage == null) {
          break missingId;
        }

        // The last lookup; only after it succeeds can the constructor run with all thirty-one
        // found views and the root.
        id = R.id.end_panel;
        RelativeLayout endPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (endPanel == null) {
          break missingId;
        }

        // The root is cast to CustomSwipeRefresh again for the rootView field and passed once more
        // as refreshLayout, so both fields hold the same object.
        return new TutorialBinding2((CustomSwipeRefresh) rootView, header, contentPanel, footer,
            pageIndicator, titleText, mainIcon, slideOne, slideOneImage, slideTwoImage, captionText,
            dotsPanel, stepPanel, skipPanel, listPanel, recyclerList, topGuideline, actionPanel,
            recyclerGrid, constraintContent, helpImage, scrollContainer, refreshLayout, bottomPanel,
            recyclerHints, hintText, hintContainer, bottomGuideline, closeImage, nextImage, navPanel,
            prevImage, endPanel);
      }
      // Only reached through a break; getResourceName turns the stored id into the
      // package:type/name form that ends the message.
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      // The prefix comes from TextTable.TextDecoder.decode with 5 and an operand chosen by a test
      // on TextDecoder.key(). For key 3, 3 * 5 = 15 and 15 % 3 = 0, so the literal empty string is
      // passed. A key of 0 would make the modulo throw ArithmeticException first.
      throw new NullPointerException(TextTable.TextDecoder.decode(5,
          (key = TextTable.TextDecoder.key()) * 5 % key == 0 ? "" : StringTable.StringDecoder.decode("", 40))
          .concat(missingId));
    } catch (TutorialFragmentBinding$NullPointerException e) {
      // Turns the caught exception into a null result, which inflate passes straight to its
      // caller. The NullPointerException built above and any ClassCastException are not of the
      // caught type, so they still propagate.
      return null;
    }
  }
}
