/*
 * Gives typed access to the views of the control_bar layout. inflate builds the view tree, can add
 * it to a parent, and passes it to bind. bind looks up five image buttons and one text view by ID
 * in a fixed order. If one is absent, the lookup stops and a NullPointerException is thrown whose
 * message ends with that view's resource name. Otherwise the six views and the LinearLayout root
 * are wrapped in a binding whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.prinovo.app.motion.R;

import text.TextDecoder;

public final class ControlBarBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. It is reachable only through getRoot.
     */
    private final LinearLayout root;

    public final ImageButton firstButton;

    public final ImageButton secondButton;

    public final ImageButton thirdButton;

    public final ImageButton fourthButton;

    public final ImageButton fifthButton;

    public final TextView label;

    private ControlBarBinding(LinearLayout root, ImageButton firstButton, ImageButton secondButton,
            ImageButton thirdButton, ImageButton fourthButton, ImageButton fifthButton,
            TextView label) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ControlBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated view itself rather than the
        // parent, so bind always receives the layout's own root. The parent is still used for
        // layout params during inflation.
        View view = inflater.inflate(R.layout.control_bar, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ControlBarBinding bind(View rootView) {
        // viewId is set before each lookup, so when a lookup returns null it still names that
        // view. If first_button and second_button resolve but third_button does not, the message
        // ends with third_button's resource name.
        int viewId = R.id.first_button;
        ImageButton firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
        if (firstButton != null) {
            viewId = R.id.second_button;
            ImageButton secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
            if (secondButton != null) {
                viewId = R.id.third_button;
                ImageButton thirdButton = ViewBindings.findChildViewById(rootView, R.id.third_button);
                if (thirdButton != null) {
                    viewId = R.id.fourth_button;
                    ImageButton fourthButton = ViewBindings.findChildViewById(rootView, R.id.fourth_button);
                    if (fourthButton != null) {
                        viewId = R.id.fifth_button;
                        ImageButton fifthButton = ViewBindings.findChildViewById(rootView, R.id.fifth_button);
                        if (fifthButton != null) {
                            viewId = R.id.label;
                            TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
                            if (label != null) {
                                // Reached only when all six lookups returned non-null. The cast
                                // throws ClassCastException if rootView is not a LinearLayout.
                                return new ControlBarBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton, fourthButton, fifthButton, label);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the name in package:type/entry form. The prefix comes from
        // TextDecoder, and the second decode call is used or skipped depending on a test on
        // TextDecoder.key().
        String missingId = rootView.getResources().getResourceName(viewId);
        int key;
        throw new NullPointerException(TextDecoder.decode(104,
                (key = TextDecoder.key()) * 3 % key == 0 ? ""
                : TextDecoder.decode(73, "")).concat(missingId));
    }
}
