/*
 * Holds typed references to the views of the refresh_list layout: a progress bar, a list, an
 * empty-state text and icon, and a swipe-refresh container under a ConstraintLayout root. inflate
 * creates the layout and passes its root to bind. bind looks up each of the five children by id
 * and returns the binding, or throws a NullPointerException naming the first missing resource.
 * Neither method returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

import cipher.StringCipher;
/**
 * View binding for the refresh_list layout.
 */
public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Looked up as a child like the others, so it sits below the ConstraintLayout root rather than
   * being the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private RefreshListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ProgressBar progressBar, @NonNull final RecyclerView itemList,
      @NonNull final TextView emptyText, @NonNull final AppCompatImageView iconView,
      @NonNull final SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.iconView = iconView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. When attachToParent is true, the
    // root is added below and parent must then be non-null.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id here.
    int id;
    // Breaking out skips the return and lands on the error path. If itemList is present but
    // emptyText is missing, id holds R.id.emptyText at that point.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new RefreshListBinding((ConstraintLayout) rootView, progressBar, itemList, emptyText,
          iconView, swipeRefresh);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at runtime.
    int seed;
    throw new NullPointerException(StringCipher.Decoder.decode(
        (seed = StringCipher.Decoder.seed()) * 3 % seed != 0 ? StringCipher.Decoder.decode("", 72)
            : "", 6).concat(missingId));
  }
}
