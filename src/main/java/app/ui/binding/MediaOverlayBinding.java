/*
 * Binds a media overlay whose ConstraintLayout root contains a Barrier, three divider views, two
 * ImageView icons, two AppCompatImageViews and two AppCompatTextViews. inflate creates the tree
 * and hands it to bind. bind resolves all ten children by id in a fixed sequence. The first
 * missing child stops the sequence and is reported by resource name in a NullPointerException,
 * while success yields a binding that holds every child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cipher.CharCodec;
import codec.TextCodec;

public final class MediaOverlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Barrier barrier;

    public final View topDivider;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final AppCompatTextView titleText;

    public final AppCompatImageView startImage;

    public final AppCompatImageView endImage;

    public final View centerDivider;

    public final AppCompatTextView subtitleText;

    public final View bottomDivider;

    private MediaOverlayBinding(ConstraintLayout rootView, Barrier barrier,
            View topDivider, ImageView leftIcon, ImageView rightIcon,
            AppCompatTextView titleText, AppCompatImageView startImage,
            AppCompatImageView endImage, View centerDivider,
            AppCompatTextView subtitleText, View bottomDivider) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.topDivider = topDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.startImage = startImage;
        this.endImage = endImage;
        this.centerDivider = centerDivider;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MediaOverlayBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root joins the parent only through addView when
        // attachToParent is true.
        View root = inflater.inflate(2131558655, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MediaOverlayBinding bind(View rootView) {
        // Records the id being searched, so after a break it identifies the child that failed.
        int id;
        missingId: {
            // The Barrier is bound like any other child, and the lookup succeeds only when a view
            // with this id exists under the root.
            id = 2131362186;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The plain View lookups accept any view type, while the typed ones below rely on the
            // found view matching the declared class.
            id = 2131362602;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = 2131362732;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131362986;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131363066;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Start and end images use consecutive ids; if the end image is missing, the start
            // image found just before is dropped along with the others.
            id = 2131363188;
            AppCompatImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
                break missingId;
            }

            id = 2131363189;
            AppCompatImageView endImage = ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            id = 2131363627;
            View centerDivider = ViewBindings.findChildViewById(rootView, id);
            if (centerDivider == null) {
                break missingId;
            }

            id = 2131363775;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // This is the final lookup, so the constructor below runs only after all ten children
            // are found.
            id = 2131363825;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new MediaOverlayBinding((ConstraintLayout) rootView, barrier, topDivider, leftIcon,
                    rightIcon, titleText, startImage, endImage, centerDivider, subtitleText,
                    bottomDivider);
        }
        // The message appends the failing id's resource name to a decoded prefix, so the report
        // names the absent view and not only a number.
        String missingId = rootView.getResources().getResourceName(id);
        int seed;
        throw new NullPointerException(TextCodec.decode((seed = TextCodec.seed()) * 2 % seed != 0
                ? CharCodec.decode(123, "") : "",
                -34).concat(missingId));
    }
}
