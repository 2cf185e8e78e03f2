/*
 * Binds a row rooted at a ConstraintLayout to a divider view, a name TextView and a description
 * AppCompatTextView. inflate builds the row and passes it to bind, which looks up the three
 * children in order. bind returns a binding holding all of them or throws a NullPointerException
 * naming the first missing resource. It returns null when a
 * MiniFontBrowserItemFavBinding$ArrayOutOfBoundsException is caught.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.MiniFontBrowserItemFavBinding$ArrayOutOfBoundsException;
import util.StringDecoder.PrimaryTable;

public final class MiniFontBrowserItemFavBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatTextView descriptionText;
    public final View dividerView;
    public final TextView nameText;

    private MiniFontBrowserItemFavBinding(
            ConstraintLayout rootView,
            View dividerView,
            TextView nameText,
            AppCompatTextView descriptionText
    ) {
        this.rootLayout = rootView;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    public static MiniFontBrowserItemFavBinding bind(View rootView) {
        // Tracks the id of the current lookup; if the name is found but the description is not, it
        // is 2131363968 when the message is built.
        int missingId = 2131363051;
        View dividerView;
        TextView nameText;
        AppCompatTextView descriptionText;
        try {
            // The divider is kept as a plain View with no cast, so any view type with this id
            // satisfies the lookup.
            dividerView = ViewBindings.findChildViewById(rootView, 2131363051);
            if (dividerView != null) {
                missingId = 2131363967;
                nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363967);
                if (nameText != null) {
                    missingId = 2131363968;
                    descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131363968);
                    if (descriptionText != null) {
                        // rootView must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new MiniFontBrowserItemFavBinding(
                                (ConstraintLayout) rootView,
                                dividerView,
                                nameText,
                                descriptionText
                        );
                    }
                }
            }
            // Reports the first child view that could not be found
            String resourceName = rootView.getResources().getResourceName(missingId);
            int seed;
            throw new NullPointerException(PrimaryTable.decodeString((seed = PrimaryTable.seed()) * 3 % seed == 0
                    ? "" : PrimaryTable.decodeString("", 100), 28).concat(resourceName));
        } catch (MiniFontBrowserItemFavBinding$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static MiniFontBrowserItemFavBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching lets it supply layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(2131558709, parent, false);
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
