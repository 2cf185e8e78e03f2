/*
 * Binds a row layout whose root is a ConstraintLayout to a divider view, a label TextView and a
 * value AppCompatTextView. inflate creates the tree from a layout resource and passes the root to
 * bind. bind resolves the children one id at a time in ascending order and constructs the holder
 * only when every lookup succeeds. Otherwise it throws a NullPointerException whose message names
 * the missing view.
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

public final class LabelRowBinding implements ViewBinding {

    public final AppCompatTextView valueText;
    public final TextView labelText;
    public final View dividerView;
    /**
     * Only reachable through getRoot. It is the rootView given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    private LabelRowBinding(ConstraintLayout rootLayout, View dividerView, TextView labelText, AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static LabelRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the row its layout parameters without attaching it. The
        // manual addView then attaches it only on request, and needs a non-null parent.
        View root = inflater.inflate(2131558710, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LabelRowBinding bind(View rootView) {
        int id;
        // Each failed lookup leaves id at the missing view's id. For example, if labelText is
        // absent, id is 2131363967 when the message is built.
        id = 2131363051;
        // dividerView is kept as a plain View, so any widget class that carries this id is
        // accepted without a cast.
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = 2131363967;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = 2131363968;
                // The view under this id must be an AppCompatTextView or a subclass; otherwise
                // bind throws ClassCastException instead of the NullPointerException below.
                AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    // Reached only when all three children exist. A root that is not a
                    // ConstraintLayout fails with ClassCastException here.
                    return new LabelRowBinding((ConstraintLayout) rootView, dividerView, labelText, valueText);
                }
            }
        }
        // The message ends with the resource name of the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        int seed;
        // The string passed to decode is "" when seed*2 is divisible by seed, as with seed 5 where
        // 10 % 5 is 0. Otherwise it is the result of Labels.LabelTable.xorChars(57, ""). The
        // decoded text is then joined with the resource name.
        throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.seed()) * 2 % seed == 0 ? "" : Labels.LabelTable.xorChars(57, ""), 27).concat(resourceName));
    }
}
