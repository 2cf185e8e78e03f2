/*
 * Gives typed access to the views of the timeline_item_track layout under a ConstraintLayout root.
 * inflate builds the tree, can add it to a parent, and passes it to bind. bind looks up nine views
 * by ID in a fixed order and stops at the first one that is absent. In that case it throws a
 * NullPointerException whose message ends with that view's resource name. Otherwise it builds a
 * binding whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.widget.AudioThumbnailView;
import com.prinovo.widget.KeyframeView;
import com.prinovo.widget.ThumbnailView;
import com.prinovo.widget.TimelineBackgroundView;

import util.StringDecoder;

public final class TimelineTrackBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AudioThumbnailView audioThumbnail;

    /**
     * Bound from R.id.trackTitleText, not an ID matching the field name; the XML must use that ID.
     */
    public final TextView titleText;

    public final CardView cardView;

    public final KeyframeView keyframeView;

    /**
     * Bound from R.id.trackSubtitleText. A view carrying only an ID matching the field name would
     * not be found.
     */
    public final TextView subtitleText;

    /**
     * Bound from R.id.trackThumbnailView, the sixth lookup in bind.
     */
    public final ThumbnailView thumbnailView;

    public final TimelineBackgroundView timelineBackground;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    private TimelineTrackBinding(ConstraintLayout root, AudioThumbnailView audioThumbnail,
            TextView titleText, CardView cardView, KeyframeView keyframeView, TextView subtitleText,
            ThumbnailView thumbnailView, TimelineBackgroundView timelineBackground, ImageView leftIcon,
            ImageView rightIcon) {
        this.root = root;
        this.audioThumbnail = audioThumbnail;
        this.titleText = titleText;
        this.cardView = cardView;
        this.keyframeView = keyframeView;
        this.subtitleText = subtitleText;
        this.thumbnailView = thumbnailView;
        this.timelineBackground = timelineBackground;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TimelineTrackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated view itself, so bind gets the
        // layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.timeline_item_track, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TimelineTrackBinding bind(View rootView) {
        // viewId is set before each lookup, so on a null result it names the view that failed. If
        // the first two resolve but cardView does not, the message ends with cardView's resource
        // name.
        int viewId = R.id.audioThumbnail;
        AudioThumbnailView audioThumbnail = ViewBindings.findChildViewById(rootView, R.id.audioThumbnail);
        if (audioThumbnail != null) {
            viewId = R.id.trackTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.trackTitleText);
            if (titleText != null) {
                viewId = R.id.cardView;
                CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
                if (cardView != null) {
                    viewId = R.id.keyframeView;
                    KeyframeView keyframeView = ViewBindings.findChildViewById(rootView, R.id.keyframeView);
                    if (keyframeView != null) {
                        viewId = R.id.trackSubtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.trackSubtitleText);
                        if (subtitleText != null) {
                            viewId = R.id.trackThumbnailView;
                            ThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, R.id.trackThumbnailView);
                            if (thumbnailView != null) {
                                viewId = R.id.timelineBackground;
                                TimelineBackgroundView timelineBackground = ViewBindings.findChildViewById(rootView, R.id.timelineBackground);
                                if (timelineBackground != null) {
                                    viewId = R.id.leftIcon;
                                    ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.leftIcon);
                                    if (leftIcon != null) {
                                        viewId = R.id.rightIcon;
                                        ImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.rightIcon);
                                        if (rightIcon != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // cast throws ClassCastException if rootView is not a
                                            // ConstraintLayout.
                                            return new TimelineTrackBinding((ConstraintLayout) rootView, audioThumbnail, titleText, cardView, keyframeView, subtitleText, thumbnailView, timelineBackground, leftIcon, rightIcon);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the failing ID in package:type/entry form. The prefix comes from
        // StringDecoder with argument -14, and its input is chosen by a test on
        // StringDecoder.key().
        String missingId = rootView.getResources().getResourceName(viewId);
        int key;
        throw new NullPointerException(StringDecoder.decode((key = StringDecoder.key()) * 5 % key != 0 ? StringDecoder.decode("", 76)
                : "", -14).concat(missingId));
    }
}
