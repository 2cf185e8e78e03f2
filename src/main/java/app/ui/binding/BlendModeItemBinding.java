/*
 * Binds an inflated layout whose root is a LinearLayout to typed references for an icon and a
 * caption child view. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only if both are present. Otherwise it
 * throws a NullPointerException naming the first absent id, and a caught
 * BlendModeBinding$IOException makes bind, and so inflate, return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.prinovo.app.motion.databinding.BlendModeBinding$IOException;
import util.StringDecoder.PrimaryTable;

public final class BlendModeItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final ImageView iconImage;
    public final TextView captionText;

    private BlendModeItemBinding(
            LinearLayout rootView,
            ImageView iconImage,
            TextView captionText
    ) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.captionText = captionText;
    }

    public static BlendModeItemBinding bind(View rootView) {
        // Holds the id of the lookup in progress and is reassigned before the next one, so a null
        // result leaves it naming the absent child: with the icon present but the caption absent
        // it ends at 2131362202.
        int missingId = 2131362200;
        ImageView iconImage;
        TextView captionText;
        try {
            iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362200);
            if (iconImage != null) {
                missingId = 2131362202;
                captionText = (TextView) ViewBindings.findChildViewById(rootView, 2131362202);
                if (captionText != null) {
                    // Reached only when both lookups succeed; rootView must be a LinearLayout, or
                    // this cast throws ClassCastException.
                    return new BlendModeItemBinding(
                            (LinearLayout) rootView,
                            iconImage,
                            captionText
                    );
                }
            }
            // Reports the first child view that could not be found
            String resourceName = rootView.getResources().getResourceName(missingId);
            int seed;
            throw new NullPointerException(PrimaryTable.decodeString((seed = PrimaryTable.seed()) * 2 % seed == 0
                    ? "" : PrimaryTable.decodeString("", 79), 47)
                    .concat(resourceName));
        } catch (BlendModeBinding$IOException e) {
            return null;
        }
    }

    public static BlendModeItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false lets it supply layout params while attaching is
        // done separately below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558501, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
