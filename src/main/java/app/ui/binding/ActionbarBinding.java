/*
 * Binds a layout whose root is a LinearLayout to typed references for two ImageButtons and a
 * TextView. inflate builds the view tree from a layout resource and passes its root to bind. bind
 * looks up each child by id in ascending id order and creates the holder only when all three are
 * found. Otherwise it throws a NullPointerException naming the first missing view. If a
 * FragmentSettingActionbarBinding$IOException escapes the lookup block, bind returns null instead.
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

import com.prinovo.app.motion.databinding.FragmentSettingActionbarBinding$IOException;

public final class ActionbarBinding implements ViewBinding {
    public final TextView titleText;
    public final ImageButton secondButton;
    /**
     * Kept private and handed out through getRoot. It is the same object that bind received as
     * rootView.
     */
    private final LinearLayout rootLayout;
    public final ImageButton firstButton;

    private ActionbarBinding(LinearLayout rootLayout, ImageButton firstButton, ImageButton secondButton, TextView titleText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActionbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout parameters without adding the view, so
        // bind always gets the inflated root itself. When attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(2131558612, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionbarBinding bind(View rootView) {
        // id is overwritten just before each lookup. After a failed lookup it still holds the id
        // that was not found: for example, 2131363339 when firstButton exists but secondButton
        // does not.
        int id = 2131363260;
        try {
            // A null result here skips both later lookups and goes straight to building the error
            // message.
            ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = 2131363339;
                ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    id = 2131363647;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The cast needs rootView to be a LinearLayout. A root of any other class
                        // throws ClassCastException here, even though every child was found.
                        return new ActionbarBinding((LinearLayout) rootView, firstButton, secondButton, titleText);
                    }
                }
            }
            // The message ends with the resource name of the first view that was not found.
            String resourceName = rootView.getResources().getResourceName(id);
            int seed;
            // The first argument to decode is picked by a test on seed(). It is "" when seed*4 is
            // divisible by seed; with seed 3, 12 % 3 is 0, so "" is chosen. Otherwise it is
            // another decode result. The decoded text then has the resource name appended.
            throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.seed()) * 4 % seed != 0 ? TextCodes.PrimaryTable.decode("", 34) : "", 273).concat(resourceName));
        } catch (FragmentSettingActionbarBinding$IOException e) {
            // Because of this branch, callers of bind and inflate can receive null in place of a
            // binding and must check for it.
            return null;
        }
    }
}
