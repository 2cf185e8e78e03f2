/*
 * Binds the timeline highlight layout, rooted at a ConstraintLayout, to its highlight view and
 * vertical bar view. The inflate overloads inflate a hard-coded layout and hand the root to bind.
 * bind looks up highlight_view, then vertical_bar_view, and throws a NullPointerException naming
 * the first one missing. Only the one-argument inflate turns
 * ImportPreviewTimelineBinding$NullPointerException into null; bind and the three-argument inflate
 * let exceptions through.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.ImportPreviewTimelineBinding$NullPointerException;
import com.prinovo.widget.TimelineSimpleHighlightView;
import com.prinovo.widget.TimelineVerticalBarView;

import util.StringDecoder;

public final class TimelineHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimelineVerticalBarView barView;

  @NonNull
  public final TimelineSimpleHighlightView highlightView;

  /**
   * Parameters come in highlight-then-bar order, the reverse of the field declarations, and bind
   * passes them in this same order.
   */
  private TimelineHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimelineSimpleHighlightView highlightView, @NonNull TimelineVerticalBarView barView) {
    this.rootView = rootView;
    this.barView = barView;
    this.highlightView = highlightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static TimelineHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ImportPreviewTimelineBinding$NullPointerException e) {
      return null;
    }
  }

  @NonNull
  public static TimelineHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(2131558648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineHighlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.highlight_view;
      TimelineSimpleHighlightView highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.vertical_bar_view;
      TimelineVerticalBarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      return new TimelineHighlightBinding((ConstraintLayout) rootView, highlightView, barView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Encoded message followed by the missing view's resource name
    int seed;
    // Unlike the other bindings, the message prefix here is built entirely by StringDecoder, with
    // the seed also taken from StringDecoder.
    throw new NullPointerException(StringDecoder.decode((seed = StringDecoder.seed()) * 4 % seed == 0
        ? "" : StringDecoder.decode("", 60), 891)
        .concat(missingId));
  }
}
