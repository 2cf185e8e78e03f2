/*
 * Binds a row whose root is a LinearLayout to a title TextView and three value TextViews, and
 * exposes that root a second time as rowContainer. inflate creates the tree and passes it to bind.
 * bind looks up the views by id in ascending order and builds the holder once all are found. A
 * missing view ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SummaryRowBinding implements ViewBinding {
    public final TextView secondValueText;
    /**
     * Private and returned through getRoot. bind passes rootView for this field and for
     * rowContainer alike.
     */
    private final LinearLayout rootLayout;
    /**
     * Not looked up by id: it holds the root view itself, so it is the same object getRoot
     * returns.
     */
    public final LinearLayout rowContainer;
    public final TextView thirdValueText;
    public final TextView titleText;
    public final TextView firstValueText;

    private SummaryRowBinding(LinearLayout rootLayout, TextView titleText, LinearLayout rowContainer, TextView firstValueText, TextView secondValueText, TextView thirdValueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.rowContainer = rowContainer;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static SummaryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind sees the root, then attached manually on request.
        // This needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558839, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryRowBinding bind(View rootView) {
        int id;
        // As in the other lookups, id is left at the missing view's id when a lookup fails. For
        // example, an absent title reports 2131362223.
        id = 2131362223;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            // Casting the root here means a root that is not a LinearLayout throws
            // ClassCastException before the three value lookups run.
            LinearLayout rowContainer = (LinearLayout) rootView;
            if (Integer.parseInt("0") != 0) {
                id = 1;
                rowContainer = null;
            } else {
                id = 2131363503;
            }
            TextView firstValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstValueText != null) {
                // If firstValueText was found but this view is missing, id stays 2131363907, and
                // thirdValueText is never looked up.
                id = 2131363907;
                TextView secondValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (secondValueText != null) {
                    id = 2131363921;
                    TextView thirdValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdValueText != null) {
                        // The root is passed twice, once cast for rootLayout and once as the
                        // rowContainer taken earlier, so both fields refer to the same view.
                        return new SummaryRowBinding((LinearLayout) rootView, titleText, rowContainer, firstValueText, secondValueText, thirdValueText);
                    }
                }
            }
        }
        // The message ends with the resource name of the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        int seed;
        // decode gets "" when seed*3 is divisible by seed, as with seed 7 where 21 % 7 is 0.
        // Otherwise it gets another decode result. The resource name is then appended to the
        // decoded text.
        throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.seed()) * 3 % seed == 0 ? "" : TextCodes.PrimaryTable.decode("", 58), -56).concat(resourceName));
    }
}
