/*
 * Binds a panel rooted in a FrameLayout to eighteen typed children: fourteen text labels, two
 * linear layouts and two images. bind resolves each child by id one after another, in ascending
 * order from 2131363015 to 2131363034, with 2131363027 and 2131363030 not looked up. It throws a
 * NullPointerException naming the resource of the first missing id. Only a fully resolved set of
 * views reaches the private constructor, so every public field is non-null once an instance
 * exists. The class has no inflate method, so callers pass a view they inflated themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder;

/**
 * Binding class for a panel layout of labels, icons and two linear layouts.
 * Maps the XML layout to programmatic access to views.
 */
public final class StatsPanelBinding implements ViewBinding {

    /**
     * The bound root; it must be a FrameLayout, since bind casts the given view to that type when
     * building the instance.
     */
    private final FrameLayout root;

    /** First stat label */
    public final TextView firstLabel;

    /** Second stat label */
    public final TextView secondLabel;

    /** Third stat label */
    public final TextView thirdLabel;

    /** Fourth stat label */
    public final TextView fourthLabel;

    /** Fifth stat label */
    public final TextView fifthLabel;

    /** Sixth stat label */
    public final TextView sixthLabel;

    /** Seventh stat label */
    public final TextView seventhLabel;

    /** Eighth stat label */
    public final TextView eighthLabel;

    /** Ninth stat label */
    public final TextView ninthLabel;

    /** Tenth stat label */
    public final TextView tenthLabel;

    /** Eleventh stat label */
    public final TextView eleventhLabel;

    /** Twelfth stat label */
    public final TextView twelfthLabel;

    /** Left panel layout */
    public final LinearLayout leftPanel;

    /** Right panel layout */
    public final LinearLayout rightPanel;

    /** First icon */
    public final ImageView firstIcon;

    /** Second icon */
    public final ImageView secondIcon;

    /** Thirteenth stat label */
    public final TextView thirteenthLabel;

    /** Fourteenth stat label */
    public final TextView fourteenthLabel;

    /**
     * Most parameters share the type TextView, so the compiler cannot catch a swapped argument;
     * the order here must match the call at the end of bind exactly, or labels are silently
     * assigned to the wrong fields.
     */
    private StatsPanelBinding(
            FrameLayout root,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            TextView fifthLabel,
            TextView sixthLabel,
            TextView seventhLabel,
            TextView eighthLabel,
            TextView ninthLabel,
            TextView tenthLabel,
            TextView eleventhLabel,
            TextView twelfthLabel,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            ImageView firstIcon,
            ImageView secondIcon,
            TextView thirteenthLabel,
            TextView fourteenthLabel
    ) {
        // Every field is final and set once here, so a binding keeps referring to the same views
        // for its whole life.
        this.root = root;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        // The two linear layouts come between the twelfth label and the icons in both the
        // constructor and bind; keep this order consistent when adding or moving a view.
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        // The two icons are ImageViews; bind looks them up with ids 2131363031 and 2131363032.
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        // The last two labels are looked up after the icons, with ids 2131363033 and 2131363034,
        // even though they are named as labels thirteen and fourteen.
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthLabel = fourteenthLabel;
    }

    /**
     * Returns the FrameLayout given to bind; callers attach this view, not any of the bound
     * children.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Checks are strictly sequential: a missing view stops the method at its own check, so later
     * ids are not looked up at all. For example, if the right panel is absent, twelve labels and
     * the left panel are found, and the exception names 2131363029.
     */
    public static StatsPanelBinding bind(View rootView) {
        // The first twelve labels use consecutive ids 2131363015 through 2131363026, reassigned
        // into this one variable before each lookup.
        int viewId = 2131363015;
        // findChildViewById searches the descendants of rootView and returns null when no view has
        // the id; the declared type is not checked at this point.
        TextView firstLabel = ViewBindings.findChildViewById(rootView, viewId);
        // A null result is turned into an exception at once, so no later code has to handle a
        // missing view.
        if (firstLabel == null) {
            // getResourceName turns the numeric id into its resource name for the message; it
            // throws Resources.NotFoundException if the id is not a known resource.
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            // The modulo divides by the value from StringDecoder.seed(), so a zero there would
            // raise ArithmeticException before the NullPointerException is built; otherwise the
            // message is a decoded prefix plus the resource name.
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // Same pattern as the first label, one id higher; each check repeats the same message
        // construction with only viewId changing.
        viewId = 2131363016;
        TextView secondLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (secondLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // Third label, id 2131363017; reaching this line means the first two labels were found.
        viewId = 2131363017;
        TextView thirdLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (thirdLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        viewId = 2131363018;
        TextView fourthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (fourthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        viewId = 2131363019;
        TextView fifthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (fifthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        viewId = 2131363020;
        TextView sixthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (sixthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        viewId = 2131363021;
        TextView seventhLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (seventhLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // Eighth label, id 2131363022; if it is missing, the seven labels before it were found and
        // the exception names this id.
        viewId = 2131363022;
        TextView eighthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (eighthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        viewId = 2131363023;
        TextView ninthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (ninthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        viewId = 2131363024;
        TextView tenthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (tenthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        viewId = 2131363025;
        TextView eleventhLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (eleventhLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // Twelfth label uses 2131363026; the next lookup skips 2131363027 and goes to 2131363028.
        viewId = 2131363026;
        TextView twelfthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (twelfthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // The left panel is a LinearLayout; it is the first non-label child resolved.
        viewId = 2131363028;
        LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, viewId);
        if (leftPanel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // Right panel, id 2131363029; the next lookup skips 2131363030 and moves to the first
        // icon.
        viewId = 2131363029;
        LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, viewId);
        if (rightPanel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // First icon, id 2131363031, checked after both panels have been found.
        viewId = 2131363031;
        ImageView firstIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (firstIcon == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // Second icon, id 2131363032; its failure message names this id just like the label checks
        // do.
        viewId = 2131363032;
        ImageView secondIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (secondIcon == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // Thirteenth label, id 2131363033, resolved after the icons despite its position in the
        // label numbering.
        viewId = 2131363033;
        TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (thirteenthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // Last lookup, id 2131363034; passing this check means all eighteen children are present.
        viewId = 2131363034;
        TextView fourteenthLabel = ViewBindings.findChildViewById(rootView, viewId);
        if (fourteenthLabel == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(-86,
                    (seed = StringDecoder.seed()) * 5 % seed == 0 ? ""
                            : StringDecoder.decode(64, "")).concat(missingId));
        }

        // The cast to FrameLayout happens only after all lookups succeed, so a root of the wrong
        // type raises ClassCastException here rather than earlier.
        return new StatsPanelBinding(
                (FrameLayout) rootView,
                firstLabel,
                secondLabel,
                thirdLabel,
                fourthLabel,
                fifthLabel,
                sixthLabel,
                seventhLabel,
                eighthLabel,
                ninthLabel,
                tenthLabel,
                eleventhLabel,
                twelfthLabel,
                leftPanel,
                rightPanel,
                firstIcon,
                secondIcon,
                thirteenthLabel,
                fourteenthLabel
        );
    }
}
