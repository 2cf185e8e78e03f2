/*
 * Binds an effect list item rooted at a ConstraintLayout to seven typed child views: a Space, two
 * AppCompatTextViews, a SimpleDraweeView, a nested ConstraintLayout and two AppCompatImageViews.
 * inflate creates the tree and delegates to bind, which fetches the children by id in a fixed
 * order and builds the binding only when all seven exist. A missing child ends in a
 * NullPointerException naming its resource. An EffectItemVer2Binding$IOException caught around the
 * lookup block makes bind, and so inflate, return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EffectItemVer2Binding$IOException;
import com.facebook.drawee.view.SimpleDraweeView;
import util.StringDecoder.PrimaryTable;

public final class EffectItemVer2Binding implements ViewBinding {
    /**
     * The root view itself; contentLayout below is a separate ConstraintLayout found among its
     * children.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;
    public final SimpleDraweeView thumbnailView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final Space spacer;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    private EffectItemVer2Binding(
            ConstraintLayout rootView,
            Space spacer,
            AppCompatTextView titleText,
            SimpleDraweeView thumbnailView,
            AppCompatTextView subtitleText,
            ConstraintLayout contentLayout,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon
    ) {
        this.rootLayout = rootView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.thumbnailView = thumbnailView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public static EffectItemVer2Binding bind(View rootView) {
        // Starts at the first lookup's id and is reassigned before every later lookup, so it
        // matches the lookup that failed; e.g. a layout lacking only the right icon leaves it at
        // 2131363188.
        int missingId = 2131362174;
        Space spacer;
        AppCompatTextView titleText;
        SimpleDraweeView thumbnailView;
        AppCompatTextView subtitleText;
        ConstraintLayout contentLayout;
        AppCompatImageView leftIcon;
        AppCompatImageView rightIcon;
        try {
            spacer = (Space) ViewBindings.findChildViewById(rootView, 2131362174);
            if (spacer != null) {
                missingId = 2131362689;
                titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362689);
                if (titleText != null) {
                    missingId = 2131362694;
                    thumbnailView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, 2131362694);
                    if (thumbnailView != null) {
                        missingId = 2131362743;
                        subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362743);
                        if (subtitleText != null) {
                            missingId = 2131362969;
                            contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362969);
                            if (contentLayout != null) {
                                missingId = 2131363120;
                                leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363120);
                                if (leftIcon != null) {
                                    missingId = 2131363188;
                                    rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363188);
                                    if (rightIcon != null) {
                                        // Arguments here run spacer, title, thumbnail, subtitle,
                                        // content, left icon, right icon, the same order as the
                                        // lookups; rootView must be a ConstraintLayout for the
                                        // cast.
                                        return new EffectItemVer2Binding(
                                                (ConstraintLayout) rootView,
                                                spacer,
                                                titleText,
                                                thumbnailView,
                                                subtitleText,
                                                contentLayout,
                                                leftIcon,
                                                rightIcon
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
            // The seed test decides which inner string feeds the outer PrimaryTable.decodeString
            // call, and the resource name from above is appended to its result either way.
            throw new NullPointerException(PrimaryTable.decodeString((seed = PrimaryTable.seed()) * 2 % seed == 0
                    ? ""
                    : PrimaryTable.decodeString("", 125), 1403).concat(resourceName));
        } catch (EffectItemVer2Binding$IOException e) {
            // Callers of bind and inflate must handle this null, which is returned instead of a
            // binding when the caught exception occurs.
            return null;
        }
    }

    public static EffectItemVer2Binding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only; attaching happens afterwards when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(2131558549, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
