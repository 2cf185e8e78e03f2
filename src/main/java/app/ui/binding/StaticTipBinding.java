/*
 * Binds a tip layout rooted at a ConstraintLayout to a title TextView, a subtitle TextView and an
 * ImageView. inflate builds the layout and hands its root to bind, which looks up the three
 * children in order and returns a binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first absent child's resource, or returns null when an
 * EffectSettingStaticTipBinding$ArrayOutOfBoundsException is caught.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder.SecondaryTable;
import com.prinovo.app.motion.databinding.EffectSettingStaticTipBinding$ArrayOutOfBoundsException;
import util.StringDecoder.PrimaryTable;

public final class StaticTipBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;

    private StaticTipBinding(
            ConstraintLayout rootView,
            TextView titleText,
            TextView subtitleText,
            ImageView iconView
    ) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

    public static StaticTipBinding bind(View rootView) {
        // Updated before each lookup; with the title and subtitle present but the icon absent, it
        // stays at 2131363459 for the message.
        int missingId = 2131363453;
        TextView titleText;
        TextView subtitleText;
        ImageView iconView;
        try {
            titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363453);
            if (titleText != null) {
                missingId = 2131363457;
                subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363457);
                if (subtitleText != null) {
                    missingId = 2131363459;
                    iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363459);
                    if (iconView != null) {
                        // rootView must be a ConstraintLayout, and any other root type makes this
                        // cast throw.
                        return new StaticTipBinding(
                                (ConstraintLayout) rootView,
                                titleText,
                                subtitleText,
                                iconView
                        );
                    }
                }
            }
            // Reports the first child view that could not be found
            String resourceName = rootView.getResources().getResourceName(missingId);
            int seed;
            // The seed test chooses between an empty string and a SecondaryTable string as input
            // to the outer call; the resource name is appended regardless.
            throw new NullPointerException(PrimaryTable.decodeString((seed = PrimaryTable.seed()) * 5 % seed == 0
                    ? ""
                    : SecondaryTable.decodeString(83, ""), 63).concat(resourceName));
        } catch (EffectSettingStaticTipBinding$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static StaticTipBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here; when attachToParent is true it must be non-null
        // for addView.
        View root = inflater.inflate(2131558566, parent, false);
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
