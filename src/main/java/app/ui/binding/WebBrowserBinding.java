/*
 * Binds a web browser screen. Its ConstraintLayout root holds a custom tab layout, a WebView, a
 * loading ProgressBar, back and forward buttons, a URL text and a SwipeRefreshLayout. The
 * three-argument inflate builds the tree and passes the root to bind, which looks up all seven
 * children by id. bind returns a binding or throws NullPointerException naming the first missing
 * id. The one-argument inflate calls the three-argument one with no parent and returns null if an
 * ActivityElementDownloadBinding$ParseException escapes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityElementDownloadBinding$ParseException;
import util.StringDecoder;

public final class WebBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout customTabLayout;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView urlText;

  private WebBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customTabLayout, @NonNull WebView webView,
      @NonNull ProgressBar loadingBar, @NonNull ImageButton backButton,
      @NonNull ImageButton forwardButton, @NonNull TextView urlText,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.customTabLayout = customTabLayout;
    this.webView = webView;
    this.loadingBar = loadingBar;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.urlText = urlText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With parent null and attachToParent false, the view is created detached, so the caller must
   * attach getRoot() itself.
   */
  @Nullable
  public static WebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityElementDownloadBinding$ParseException e) {
      return null;
    }
  }

  @NonNull
  public static WebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, not parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the message can name the failed lookup. With the custom
      // tab layout and WebView present but no ProgressBar, id is 2131363110 at the break.
      id = 2131361845;
      ConstraintLayout customTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customTabLayout == null) {
        break missingId;
      }

      id = 2131362614;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131363110;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131363260;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131363339;
      ImageButton forwardButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = 2131363344;
      TextView urlText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      id = 2131363783;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after all seven lookups succeed.
      return new WebBrowserBinding((ConstraintLayout) rootView, customTabLayout, webView,
          loadingBar, backButton, forwardButton, urlText, refreshLayout);
    }
    // getResourceName maps the id to its resource name for the message. It throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed == 0
        ? ""
        : StringDecoder.decode("", 62), 4).concat(missingId));
  }
}
