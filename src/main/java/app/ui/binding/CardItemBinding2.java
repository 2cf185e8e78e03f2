/*
 * Binds a card layout whose root is a FrameLayout to typed references for three text views, two
 * image views, a SimpleDraweeView and an AppCompatImageView. inflate builds the tree from its
 * layout and passes the root to bind, which checks the seven children one after another by id.
 * Only when every lookup is non-null does it build the binding. Otherwise it throws a
 * NullPointerException whose message ends with the resource name of the first child not found, and
 * the root is kept as the value getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import util.StringDecoder.PrimaryTable;

public final class CardItemBinding2 implements ViewBinding {
    private final FrameLayout rootLayout;

    public final TextView dateText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView coverImage;
    public final SimpleDraweeView photoView;
    public final AppCompatImageView badgeIcon;
    public final ImageView overlayImage;

    private CardItemBinding2(
            FrameLayout rootView,
            TextView titleText,
            TextView subtitleText,
            TextView dateText,
            ImageView coverImage,
            SimpleDraweeView photoView,
            AppCompatImageView badgeIcon,
            ImageView overlayImage
    ) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.coverImage = coverImage;
        this.photoView = photoView;
        this.badgeIcon = badgeIcon;
        this.overlayImage = overlayImage;
    }

    public static CardItemBinding2 bind(View rootView) {
        // Advanced to the next id just before each lookup, so after a failure it names exactly the
        // missing child; e.g. with title, subtitle and date found but the cover absent, it ends at
        // 2131363492 and no later ids are checked.
        int missingId = 2131362555;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362555);
        if (titleText != null) {
            missingId = 2131362570;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362570);
            if (subtitleText != null) {
                missingId = 2131362631;
                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362631);
                if (dateText != null) {
                    missingId = 2131363492;
                    ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363492);
                    if (coverImage != null) {
                        missingId = 2131363880;
                        SimpleDraweeView photoView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131363880);
                        if (photoView != null) {
                            missingId = 2131363882;
                            AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363882);
                            if (badgeIcon != null) {
                                missingId = 2131364018;
                                ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131364018);
                                if (overlayImage != null) {
                                    // Arguments follow the constructor's parameter order, which
                                    // matches the lookup order rather than the field declaration
                                    // order; the root must be a FrameLayout for this cast to
                                    // succeed.
                                    return new CardItemBinding2(
                                            (FrameLayout) rootView,
                                            titleText,
                                            subtitleText,
                                            dateText,
                                            coverImage,
                                            photoView,
                                            badgeIcon,
                                            overlayImage
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reports the first child view that could not be found
        String resourceName = rootView.getResources().getResourceName(missingId);
        int seed;
        // The message is the string PrimaryTable.decodeString returns followed by the resource
        // name of missingId; the seed test only selects which inner string goes into the outer
        // call, and the name is appended either way.
        throw new NullPointerException(PrimaryTable.decodeString((seed = PrimaryTable.seed()) * 4 % seed == 0 ? ""
                : PrimaryTable.decodeString("", 101), 6).concat(resourceName));
    }

    public static CardItemBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false means parent only supplies layout params; the view is
        // added by hand when requested, which requires parent to be non-null in that case.
        View root = inflater.inflate(2131558467, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
