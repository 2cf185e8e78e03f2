/*
 * Binds a row rooted at a LinearLayout to a label AppCompatTextView, a divider view, a
 * RelativeLayout panel and a nested LinearLayout. inflate builds the row and bind resolves the
 * four children in order. bind returns the binding when all are found and otherwise throws a
 * NullPointerException whose message ends with the first missing child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder.SecondaryTable;
import util.StringDecoder.PrimaryTable;

public final class TextRowBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final AppCompatTextView labelText;
    public final View dividerView;
    public final RelativeLayout contentPanel;
    public final LinearLayout footerLayout;

    private TextRowBinding(
            LinearLayout rootView,
            AppCompatTextView labelText,
            View dividerView,
            RelativeLayout contentPanel,
            LinearLayout footerLayout
    ) {
        this.rootLayout = rootView;
        this.labelText = labelText;
        this.dividerView = dividerView;
        this.contentPanel = contentPanel;
        this.footerLayout = footerLayout;
    }

    public static TextRowBinding bind(View rootView) {
        // Moved to the next id before every lookup, so if the label and divider are found but the
        // panel is absent, it names 2131364025.
        int missingId = 2131362075;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362075);
        if (labelText != null) {
            missingId = 2131362721;
            // Kept as an untyped View, so any view with this id passes the check.
            View dividerView = ViewBindings.findChildViewById(rootView, 2131362721);
            if (dividerView != null) {
                missingId = 2131364025;
                RelativeLayout contentPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131364025);
                if (contentPanel != null) {
                    missingId = 2131364026;
                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364026);
                    if (footerLayout != null) {
                        // The root and footerLayout are both LinearLayouts but are distinct views;
                        // the root comes from casting rootView.
                        return new TextRowBinding((LinearLayout) rootView, labelText, dividerView, contentPanel, footerLayout);
                    }
                }
            }
        }

        // Reports the first child view that could not be found
        String resourceName = rootView.getResources().getResourceName(missingId);
        int seed;
        throw new NullPointerException(PrimaryTable.decodeString((seed = PrimaryTable.seed()) * 2 % seed == 0
                ? "" : SecondaryTable.decodeString(1, ""), 4)
                .concat(resourceName));
    }

    public static TextRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used for layout params only; attaching happens next when requested and then
        // needs a non-null parent.
        View root = inflater.inflate(2131558716, parent, false);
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
