/*
 * Binds a ConstraintLayout-rooted layout and exposes twenty-four children, among them six buttons,
 * four AppCompatTextViews, a NestedScrollView, a RecyclerView, a CardView, a progress bar, a
 * SettingEditText and a SimpleDraweeView. The one-argument inflate delegates to the three-argument
 * form, which inflates the tree and passes it to bind. bind resolves each child by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. An
 * ActivityManageAccountBinding$NullPointerException that reaches either catch makes that method
 * return null, so both inflate overloads and bind can hand back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityManageAccountBinding$NullPointerException;
import com.prinovo.widget.SettingEditText;
import com.facebook.drawee.view.SimpleDraweeView;

import util.StringDecoder;

public final class ScrollableFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CardView cardView;

  /**
   * Plain View with no cast in bind, so any view type with this id fits.
   */
  @NonNull
  public final View cardDivider;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton listButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  /**
   * Also a plain View; bind checks only that some view carries its id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final SettingEditText editText;

  @NonNull
  public final LinearLayoutCompat inputContainer;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Children arrive in bind's lookup order. Several share a type, such as the four
   * AppCompatButtons and the four AppCompatTextViews, so swapping two of them still compiles but
   * wires the wrong views into the fields.
   */
  private ScrollableFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView emailText, @NonNull ImageButton closeButton,
      @NonNull CardView cardView, @NonNull View cardDivider,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton secondaryButton,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatButton listButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitleText,
      @NonNull LinearLayoutCompat buttonBar, @NonNull View divider,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView titleText, @NonNull SettingEditText editText,
      @NonNull LinearLayoutCompat inputContainer, @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.actionButton = actionButton;
    this.emailText = emailText;
    this.closeButton = closeButton;
    this.cardView = cardView;
    this.cardDivider = cardDivider;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.confirmButton = confirmButton;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.listButton = listButton;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.buttonBar = buttonBar;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.nameText = nameText;
    this.titleText = titleText;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no addView is attempted and the root gets no layout params
   * from a parent.
   */
  public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityManageAccountBinding$NullPointerException e) {
      return null;
    }
  }

  /**
   * The result may be null because it is bind's return value passed on as is.
   */
  public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131558452, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollableFormBinding bind(@NonNull View rootView) {
    int id;
    // The try spans every lookup and the message building below.
    try {
      // id is updated before each lookup, so after a break it tells which view failed, and the
      // lookup order decides which id is reported when several views are missing. Example: if
      // recyclerView is absent, id stays 2131363681 and the nine lookups after it are skipped.
      missingId: {
        id = 2131362388;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
          break missingId;
        }

        id = 2131362415;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
          break missingId;
        }

        id = 2131362655;
        ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) {
          break missingId;
        }

        id = 2131362712;
        // Each typed lookup casts; a view of a different class at the id throws ClassCastException
        // instead of breaking out to the message.
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
          break missingId;
        }

        id = 2131362713;
        AppCompatTextView emailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (emailText == null) {
          break missingId;
        }

        id = 2131363340;
        ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
          break missingId;
        }

        id = 2131363423;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = 2131363424;
        // This lookup is uncast, so only a missing view can fail this step.
        View cardDivider = ViewBindings.findChildViewById(rootView, id);
        if (cardDivider == null) {
          break missingId;
        }

        id = 2131363425;
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = 2131363426;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
          break missingId;
        }

        id = 2131363427;
        AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
          break missingId;
        }

        id = 2131363563;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = 2131363584;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = 2131363679;
        AppCompatButton listButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (listButton == null) {
          break missingId;
        }

        id = 2131363681;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = 2131363682;
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = 2131363683;
        LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (buttonBar == null) {
          break missingId;
        }

        id = 2131363904;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = 2131363906;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
          break missingId;
        }

        id = 2131363976;
        AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
          break missingId;
        }

        id = 2131363981;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363986;
        // SettingEditText is a custom class, so the layout must declare this class or a subclass
        // at the id for the cast to succeed.
        SettingEditText editText = (SettingEditText) ViewBindings.findChildViewById(rootView, id);
        if (editText == null) {
          break missingId;
        }

        id = 2131363987;
        LinearLayoutCompat inputContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
        if (inputContainer == null) {
          break missingId;
        }

        id = 2131363998;
        // This is the last lookup; reaching the return below means all twenty-four children were
        // found.
        SimpleDraweeView imageView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        // Only now is the root cast, so a root that is not a ConstraintLayout throws
        // ClassCastException after all lookups succeed.
        return new ScrollableFormBinding((ConstraintLayout) rootView, bottomLayout, backButton,
            emptyLayout, actionButton, emailText, closeButton, cardView, cardDivider, progressBar,
            headerLayout, confirmButton, secondaryButton, scrollView, listButton, recyclerView,
            subtitleText, buttonBar, divider, footerLayout, nameText, titleText, editText,
            inputContainer, imageView);
      }
      // getResourceName maps the failing id to its resource name, and throws
      // Resources.NotFoundException if the id has none.
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      // The message is the decoded text with the resource name appended at the end.
      throw new NullPointerException(StringDecoder.decode((key = StringDecoder.seed()) * 2 % key == 0
          ? "" : StringDecoder.decode("", 108), 83)
          .concat(missingId));
    } catch (ActivityManageAccountBinding$NullPointerException e) {
      // The caller of bind receives null here and has to check for it before using any field.
      return null;
    }
  }
}
