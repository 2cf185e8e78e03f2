/*
 * Gives typed access to the views of the blur_card_item layout: a PxBlurringView, title and
 * subtitle TextViews, a divider, an icon ImageView and a CardView under a ConstraintLayout root.
 * inflate builds the layout, can attach it, and calls bind, which finds each view by id in order
 * and passes them to the private constructor. A missing view makes bind throw NullPointerException
 * ending with that id's resource name. If ListitemAddpopElementListBinding$Exception is raised
 * inside bind, it returns null instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.ListitemAddpopElementListBinding$Exception;
import com.prinovo.widget.PxBlurringView;

import util.StringDecoder;

public final class BlurCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PxBlurringView blurView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The divider is kept as a plain View found under R.id.textDivider, and its lookup has no
     * cast, so a view of any class with that id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CardView cardView;

    /**
     * Parameter order must match the argument order in bind's return statement, because the two
     * TextViews share a type and a swap would still compile.
     */
    private BlurCardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull PxBlurringView blurView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View divider, @NonNull ImageView iconImage,
            @NonNull CardView cardView) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BlurCardItemBinding bind(@NonNull View rootView) {
        int id;
        try {
missingId: {
            // id is set before each lookup, so a break leaves it holding the id that was not
            // found.
            id = R.id.blurView;
            PxBlurringView blurView = (PxBlurringView) ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.textDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all six lookups succeed.
            return new BlurCardItemBinding((ConstraintLayout) rootView, blurView, titleText,
                    subtitleText, divider, iconImage, cardView);
        }
            String missingId = rootView.getResources().getResourceName(id);
            int key;
            // The prefix is one of two literals chosen by the value StringDecoder.key() returns
            // and decoded by StringDecoder. The missing resource name is then appended.
            throw new NullPointerException(StringDecoder.decode(5,
                    (key = StringDecoder.key()) * 5 % key == 0 ? "Hot{`dl,\u007fk~ex`vp5`~}n:luiv?IE8#"
                    : StringDecoder.decode(30, "-)102b2g+a9j;&89<?=)spr8rt/\u007f-x+$.*wt")).concat(missingId));
        } catch (ListitemAddpopElementListBinding$Exception e) {
            // Callers must handle this null as well as the exception thrown above.
            return null;
        }
    }

    public static BlurCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout root, while parent still
        // supplies its LayoutParams.
        View root = inflater.inflate(R.layout.blur_card_item, parent, false);
        // The view is added before bind, so a failed bind leaves it attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
