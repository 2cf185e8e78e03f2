/*
 * Wraps one inflated layout whose root is a ConstraintLayout and gives typed references to 32 of
 * its descendant views, so callers skip repeated findViewById calls and casts. Both inflate
 * overloads inflate the layout resource and pass the root to bind. bind looks up each required ID
 * in turn, casts the view, and throws a NullPointerException naming the first absent ID before any
 * binding exists. Once every lookup succeeds, bind calls the private constructor, which copies the
 * views into final fields; the object holds no other state and never changes afterwards. A caught
 * ActivityMyAccountBinding$ArrayOutOfBoundsException makes bind, and so inflate, return null
 * instead of a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityMyAccountBinding$ArrayOutOfBoundsException;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once. None is null after a successful bind, because bind rejects each null lookup
 * before building the object.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout. The layout's top element
     * must therefore be a ConstraintLayout or a subclass, otherwise the cast in bind throws
     * ClassCastException.
     */
    private final ConstraintLayout rootLayout;
    public final ImageButton backButton;
    public final AppCompatImageButton menuButton;
    public final ComposeView toolbarCompose;
    public final LinearLayout actionsLayout;
    public final Button saveButton;
    public final Button retryButton;
    public final TextView dateText;
    public final TextView emailText;
    public final ConstraintLayout sectionLayout;
    /**
     * Fresco's SimpleDraweeView needs Fresco to be initialized before this layout is inflated;
     * bind only finds and casts it.
     */
    public final SimpleDraweeView photoView;
    /**
     * Declared as plain View, so bind does no cast for it and accepts any widget type that carries
     * this ID; separatorView is treated the same way.
     */
    public final View emptyView;
    public final TextView nameText;
    public final TextView hintText;
    public final ComposeView headerCompose;
    public final TextView countText;
    public final ComposeView footerCompose;
    /**
     * A Guideline is a zero-size View that serves as a ConstraintLayout anchor. It is found and
     * null-checked like any visible child.
     */
    public final Guideline guideline;
    /**
     * The binding sets no adapter or layout manager on this list, so it shows nothing until the
     * caller attaches them.
     */
    public final RecyclerView itemsList;
    public final FrameLayout contentFrame;
    public final ImageView logoImage;
    public final ProgressBar loadingBar;
    public final ComposeView sidebarCompose;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final View separatorView;
    public final AppCompatImageView avatarImage;
    public final TextView statusText;
    public final ImageButton closeButton;
    public final TextView titleText;
    public final TextView versionText;
    public final NestedScrollView scrollView;
    public final ComposeView bodyCompose;

    /**
     * The parameter order differs from the field declaration order, and many parameters share a
     * type: nine TextView and five ComposeView. A swapped argument in the call at the end of bind
     * would still compile and would silently bind the wrong view, so keep that call aligned with
     * this list name by name.
     */
    private ActivityMyAccountBinding(ConstraintLayout rootLayout, ImageButton backButton,
            AppCompatImageButton menuButton, ComposeView toolbarCompose, LinearLayout actionsLayout,
            Button saveButton, Button retryButton, TextView dateText, TextView emailText,
            ConstraintLayout sectionLayout, SimpleDraweeView photoView, View emptyView, TextView nameText,
            TextView hintText, ComposeView headerCompose, TextView countText, ComposeView footerCompose,
            Guideline guideline, RecyclerView itemsList, FrameLayout contentFrame, ImageView logoImage,
            ProgressBar loadingBar, ComposeView sidebarCompose, TextView subtitleText,
            LinearLayout footerLayout, View separatorView, AppCompatImageView avatarImage, TextView statusText,
            ImageButton closeButton, TextView titleText, TextView versionText, NestedScrollView scrollView,
            ComposeView bodyCompose) {
        // No validation is done here. bind is the only caller and has already rejected every null
        // view before this runs.
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.toolbarCompose = toolbarCompose;
        this.actionsLayout = actionsLayout;
        this.saveButton = saveButton;
        this.retryButton = retryButton;
        this.dateText = dateText;
        this.emailText = emailText;
        this.sectionLayout = sectionLayout;
        this.photoView = photoView;
        this.emptyView = emptyView;
        this.nameText = nameText;
        this.hintText = hintText;
        this.headerCompose = headerCompose;
        this.countText = countText;
        this.footerCompose = footerCompose;
        this.guideline = guideline;
        this.itemsList = itemsList;
        this.contentFrame = contentFrame;
        this.logoImage = logoImage;
        this.loadingBar = loadingBar;
        this.sidebarCompose = sidebarCompose;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.separatorView = separatorView;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.versionText = versionText;
        this.scrollView = scrollView;
        this.bodyCompose = bodyCompose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container; this suits
     * setContentView, where the window supplies them. The result can be null, as the catch shows,
     * so callers must check it.
     */
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (ActivityMyAccountBinding$ArrayOutOfBoundsException e) {
            // Reached only for the caught exception type. A NullPointerException from a missing
            // view is not of that type and still propagates.
            return null;
        }
    }

    /**
     * attachToParent is applied by hand. The layout is always inflated with attachToRoot false,
     * and parent, when non-null, still supplies LayoutParams for the new root.
     */
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which the
        // ConstraintLayout cast in bind depends on.
        View root = inflater.inflate(2131558454, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already added to parent before bind runs. If bind then throws for a missing
        // ID, the view stays in parent's hierarchy.
        return bind(root);
    }

    /**
     * Accepts any already inflated view, for example one from onCreateView.
     * ViewBindings.findChildViewById searches only root's descendants, so the root's own ID is
     * never matched. The IDs are checked in ascending numeric order and the first missing one
     * stops the method: a layout lacking both 2131362173 and 2131363998 reports only 2131362173.
     */
    public static ActivityMyAccountBinding bind(View root) {
        // Takes a value from util.StringDecoder.seed for each message condition below. It is
        // reassigned before every use and carries nothing from one lookup to the next.
        int check;
        try {
            // If root is not a ViewGroup it has no children, so this first lookup returns null and
            // bind throws here.
            View emptyView = ViewBindings.findChildViewById(root, 2131361843);
            if (emptyView == null) {
                // The message is built only on failure: a prefix from util.StringDecoder.h, then
                // getResourceName of the missing ID in package:type/name form, so the log names
                // the absent view.
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131361843)));
            }
            // This cast needs the found view to be an ImageButton or a subclass. Another type
            // throws ClassCastException, which is not a subtype of the caught exception and so
            // reaches the caller.
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362173);
            if (backButton == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362173)));
            }
            // This ComposeView and the four others are only located here. No composable content is
            // set, so each draws nothing until the caller calls setContent.
            ComposeView toolbarCompose = (ComposeView) ViewBindings.findChildViewById(root, 2131362222);
            if (toolbarCompose == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362222)));
            }
            // The binding changes no view state, so visibility, progress and enabled flags stay as
            // the layout declares them.
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131362244);
            if (loadingBar == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362244)));
            }
            // Button and ImageButton are separate classes. retryButton and saveButton need a
            // Button or a subclass such as MaterialButton under their IDs.
            Button retryButton = (Button) ViewBindings.findChildViewById(root, 2131362321);
            if (retryButton == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362321)));
            }
            ComposeView headerCompose = (ComposeView) ViewBindings.findChildViewById(root, 2131362519);
            if (headerCompose == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362519)));
            }
            ComposeView footerCompose = (ComposeView) ViewBindings.findChildViewById(root, 2131362520);
            if (footerCompose == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362520)));
            }
            ComposeView bodyCompose = (ComposeView) ViewBindings.findChildViewById(root, 2131362521);
            if (bodyCompose == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362521)));
            }
            // The nine TextView lookups share one type, so only the ID keeps them apart. Swapping
            // two IDs here would compile and bind the wrong text.
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131362819);
            if (titleText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362819)));
            }
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131362821);
            if (subtitleText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362821)));
            }
            TextView emailText = (TextView) ViewBindings.findChildViewById(root, 2131362822);
            if (emailText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362822)));
            }
            TextView nameText = (TextView) ViewBindings.findChildViewById(root, 2131362832);
            if (nameText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362832)));
            }
            // Needs the inflated object to be an AppCompatImageView, a narrower type than the
            // ImageView used for logoImage.
            AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362833);
            if (avatarImage == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362833)));
            }
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, 2131362887);
            if (contentFrame == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362887)));
            }
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, 2131362945);
            if (guideline == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362945)));
            }
            View separatorView = ViewBindings.findChildViewById(root, 2131362954);
            if (separatorView == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362954)));
            }
            LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362955);
            if (actionsLayout == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131362955)));
            }
            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(root, 2131363097);
            if (itemsList == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363097)));
            }
            // A nested ConstraintLayout, separate from the root. Its own children are still found
            // directly, because the search descends through every level.
            ConstraintLayout sectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131363121);
            if (sectionLayout == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363121)));
            }
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131363122);
            if (footerLayout == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363122)));
            }
            // Typed as AppCompatImageButton, while backButton and closeButton use the wider
            // ImageButton; the cast fails if the inflated object is not of the AppCompat class.
            AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, 2131363141);
            if (menuButton == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363141)));
            }
            TextView statusText = (TextView) ViewBindings.findChildViewById(root, 2131363324);
            if (statusText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363324)));
            }
            // ID 2131363339 is also bound, as playButton, by FragmentVolumeCustomBaseBinding. Each
            // binding searches only its own root, so the two never interfere.
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(root, 2131363339);
            if (closeButton == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363339)));
            }
            // Looked up as a descendant here, unlike EffectBrowserBinding2, where the scroll view
            // is the root itself.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, 2131363586);
            if (scrollView == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363586)));
            }
            ComposeView sidebarCompose = (ComposeView) ViewBindings.findChildViewById(root, 2131363674);
            if (sidebarCompose == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363674)));
            }
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(root, 2131363675);
            if (logoImage == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363675)));
            }
            TextView versionText = (TextView) ViewBindings.findChildViewById(root, 2131363677);
            if (versionText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363677)));
            }
            TextView dateText = (TextView) ViewBindings.findChildViewById(root, 2131363678);
            if (dateText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363678)));
            }
            Button saveButton = (Button) ViewBindings.findChildViewById(root, 2131363778);
            if (saveButton == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363778)));
            }
            TextView hintText = (TextView) ViewBindings.findChildViewById(root, 2131363979);
            if (hintText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363979)));
            }
            TextView countText = (TextView) ViewBindings.findChildViewById(root, 2131363980);
            if (countText == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363980)));
            }
            SimpleDraweeView photoView = (SimpleDraweeView) ViewBindings.findChildViewById(root, 2131363998);
            if (photoView == null) {
                throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 4 % check != 0
                        ? util.StringDecoder.h("", 58) : "", 30).concat(root.getResources().getResourceName(2131363998)));
            }
            // Reached only after every check has passed, so all arguments are non-null. The root
            // is cast last, so a wrong root type is reported only after all child IDs have
            // resolved.
            return new ActivityMyAccountBinding((ConstraintLayout) root, backButton, menuButton,
                    toolbarCompose, actionsLayout, saveButton, retryButton, dateText, emailText,
                    sectionLayout, photoView, emptyView, nameText, hintText, headerCompose, countText,
                    footerCompose, guideline, itemsList, contentFrame, logoImage, loadingBar,
                    sidebarCompose, subtitleText, footerLayout, separatorView, avatarImage, statusText,
                    closeButton, titleText, versionText, scrollView, bodyCompose);
        } catch (ActivityMyAccountBinding$ArrayOutOfBoundsException e) {
            // Only this exception type becomes a null result; the NullPointerException thrown
            // above still propagates.
            return null;
        }
    }
}
