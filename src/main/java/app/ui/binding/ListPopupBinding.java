package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.PopupAddAnimatorBinding$NullPointerException;

import util.StringDecoder;

/**
 * Binding class for a list popup layout.
 * Maps the XML layout to programmatic access to views.
 */
public final class ListPopupBinding implements ViewBinding {

    private final LinearLayout root;

    /** The popup list view */
    public final ListView list;

    private ListPopupBinding(
            LinearLayout root,
            ListView list
    ) {
        this.root = root;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds this binding to the provided view, finding all views by their IDs.
     * Throws NullPointerException if any required view is missing.
     *
     * @param rootView The root view to bind
     * @return The binding instance
     */
    public static ListPopupBinding bind(View rootView) {
        try {
            int viewId = 2131362102;
            ListView list = ViewBindings.findChildViewById(rootView, viewId);

            if (list == null) {
                String missingId = rootView.getResources().getResourceName(viewId);
                int seed;
                throw new NullPointerException(StringDecoder.decode(713,
                        (seed = StringDecoder.seed()) * 2 % seed == 0 ? ""
                                : StringDecoder.decode(40, "")).concat(missingId));
            }

            return new ListPopupBinding(
                    (LinearLayout) rootView,
                    list
            );
        } catch (PopupAddAnimatorBinding$NullPointerException e) {
            return null;
        }
    }
}
