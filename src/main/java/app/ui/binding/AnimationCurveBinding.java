/*
 * Gives typed access to the views of the fragment_animation_curve layout. The root is a
 * ConstraintLayout holding fourteen image buttons, eight icons, six RelativeLayout rows, a title,
 * an EasingCurveView, an apply button, a footer frame, three guidelines and two TryIcon views.
 * inflate builds the layout, can add it to a parent, and passes it to bind. bind looks up every
 * child by id in a fixed order and hands the views to the private constructor. If a view is
 * absent, bind throws a NullPointerException whose message ends with that id's resource name; if
 * FragmentAnimationCurveBinding$ArrayOutOfBoundsException is raised inside it, bind returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.edit.TryIcon;
import com.prinovo.app.motion.databinding.FragmentAnimationCurveBinding$ArrayOutOfBoundsException;
import com.prinovo.widget.EasingCurveView;

import text.StringTable;
import util.StringDecoder;

/**
 * Implementing ViewBinding needs only getRoot; the public final fields give direct access to each
 * child view.
 */
public final class AnimationCurveBinding implements ViewBinding {
    /**
     * This is the same View object that bind received, cast to ConstraintLayout, and it is
     * reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton firstButton;

    /**
     * This field is filled from R.id.back, not from an id named after the field, so renaming that
     * id in the layout means changing the lookup in bind.
     */
    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final AppCompatImageView firstIcon;

    /**
     * Buttons, icons and rows are declared in an interleaved order that matches both the
     * constructor parameters and the lookup sequence in bind.
     */
    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final ImageButton fifthButton;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final ImageButton sixthButton;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final RelativeLayout fourthRow;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * bind casts the view with R.id.curve_view to EasingCurveView, so any other view class with
     * that id fails with ClassCastException instead of reaching the null check.
     */
    @NonNull
    public final EasingCurveView curveView;

    @NonNull
    public final ImageButton seventhButton;

    @NonNull
    public final AppCompatImageView fifthIcon;

    @NonNull
    public final ImageButton eighthButton;

    @NonNull
    public final AppCompatImageView sixthIcon;

    @NonNull
    public final RelativeLayout fifthRow;

    @NonNull
    public final ImageButton ninthButton;

    @NonNull
    public final AppCompatImageView seventhIcon;

    @NonNull
    public final ImageButton tenthButton;

    @NonNull
    public final AppCompatImageView eighthIcon;

    @NonNull
    public final RelativeLayout sixthRow;

    /**
     * This is a plain Button, unlike the other clickable fields, which are ImageButtons; bind
     * casts it to Button.
     */
    @NonNull
    public final Button applyButton;

    @NonNull
    public final FrameLayout footerFrame;

    /**
     * The three Guidelines are looked up like ordinary children, so a layout that lacks one makes
     * the whole bind fail.
     */
    @NonNull
    public final Guideline firstGuideline;

    @NonNull
    public final Guideline secondGuideline;

    @NonNull
    public final Guideline thirdGuideline;

    @NonNull
    public final ImageButton eleventhButton;

    @NonNull
    public final ImageButton twelfthButton;

    /**
     * This field is read from R.id.action, the same id PanelListBinding uses for its actionButton.
     */
    @NonNull
    public final ImageButton thirteenthButton;

    @NonNull
    public final ImageButton fourteenthButton;

    /**
     * Both TryIcon fields are cast to TryIcon in bind, so the views at those ids must be that
     * class or a subclass.
     */
    @NonNull
    public final TryIcon firstTryIcon;

    @NonNull
    public final TryIcon secondTryIcon;

    /**
     * The constructor is private, so instances come only from bind. It stores each argument
     * without checks and relies on bind having rejected nulls. Many parameters share a type, so a
     * swapped argument in bind's return statement would still compile; keep the two orders in
     * step.
     */
    private AnimationCurveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
            @NonNull ImageButton thirdButton, @NonNull AppCompatImageView firstIcon,
            @NonNull RelativeLayout firstRow, @NonNull ImageButton fourthButton,
            @NonNull AppCompatImageView secondIcon, @NonNull RelativeLayout secondRow,
            @NonNull ImageButton fifthButton, @NonNull AppCompatImageView thirdIcon,
            @NonNull RelativeLayout thirdRow, @NonNull ImageButton sixthButton,
            @NonNull AppCompatImageView fourthIcon, @NonNull RelativeLayout fourthRow,
            @NonNull AppCompatTextView titleText, @NonNull EasingCurveView curveView,
            @NonNull ImageButton seventhButton, @NonNull AppCompatImageView fifthIcon,
            @NonNull ImageButton eighthButton, @NonNull AppCompatImageView sixthIcon,
            @NonNull RelativeLayout fifthRow, @NonNull ImageButton ninthButton,
            @NonNull AppCompatImageView seventhIcon, @NonNull ImageButton tenthButton,
            @NonNull AppCompatImageView eighthIcon, @NonNull RelativeLayout sixthRow,
            @NonNull Button applyButton, @NonNull FrameLayout footerFrame,
            @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
            @NonNull Guideline thirdGuideline, @NonNull ImageButton eleventhButton,
            @NonNull ImageButton twelfthButton, @NonNull ImageButton thirteenthButton,
            @NonNull ImageButton fourteenthButton, @NonNull TryIcon firstTryIcon,
            @NonNull TryIcon secondTryIcon) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstIcon = firstIcon;
        this.firstRow = firstRow;
        this.fourthButton = fourthButton;
        this.secondIcon = secondIcon;
        this.secondRow = secondRow;
        this.fifthButton = fifthButton;
        this.thirdIcon = thirdIcon;
        this.thirdRow = thirdRow;
        this.sixthButton = sixthButton;
        this.fourthIcon = fourthIcon;
        this.fourthRow = fourthRow;
        this.titleText = titleText;
        this.curveView = curveView;
        this.seventhButton = seventhButton;
        this.fifthIcon = fifthIcon;
        this.eighthButton = eighthButton;
        this.sixthIcon = sixthIcon;
        this.fifthRow = fifthRow;
        this.ninthButton = ninthButton;
        this.seventhIcon = seventhIcon;
        this.tenthButton = tenthButton;
        this.eighthIcon = eighthIcon;
        this.sixthRow = sixthRow;
        this.applyButton = applyButton;
        this.footerFrame = footerFrame;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.thirteenthButton = thirteenthButton;
        this.fourteenthButton = fourteenthButton;
        this.firstTryIcon = firstTryIcon;
        this.secondTryIcon = secondTryIcon;
    }

    /**
     * Returns the root with the covariant ConstraintLayout type. It is the view bind was given,
     * not a copy or a looked-up child.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Callers must handle two failure modes: a NullPointerException when a view is absent, and a
     * null result when FragmentAnimationCurveBinding$ArrayOutOfBoundsException escapes the lookups
     * or the building of the message. A returned binding never holds a null field.
     */
    public static AnimationCurveBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup just failed.
        int id;
        try {
// Each failed null check breaks out of this block, and the success path returns from inside it. So
// the code after the block runs only when some view is missing.
missingId: {
            // Each step assigns id before searching. That order lets the error path report the
            // exact resource that was not found.
            id = R.id.first_button;
            // ViewBindings.findChildViewById searches the descendants of rootView, skipping
            // rootView itself. It returns null when no view has the id.
            ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // R.id.back is also the id PanelListBinding binds as its backButton.
            id = R.id.back;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // Lookups stop at the first miss. For example, if first_button and back are found but
            // third_button is not, id equals R.id.third_button at the break and none of the later
            // lookups run.
            id = R.id.third_button;
            ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.first_icon;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.first_row;
            RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.fourth_button;
            ImageButton fourthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.second_icon;
            AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.second_row;
            RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.fifth_button;
            ImageButton fifthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = R.id.third_icon;
            AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.third_row;
            RelativeLayout thirdRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.sixth_button;
            ImageButton sixthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = R.id.fourth_icon;
            AppCompatImageView fourthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.fourth_row;
            RelativeLayout fourthRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // PanelListBinding casts this same R.id.curve_view to ImageButton, so each cast only
            // holds for the layout that binding is applied to.
            id = R.id.curve_view;
            EasingCurveView curveView = (EasingCurveView) ViewBindings.findChildViewById(rootView, id);
            if (curveView == null) {
                break missingId;
            }

            id = R.id.seventh_button;
            ImageButton seventhButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (seventhButton == null) {
                break missingId;
            }

            id = R.id.fifth_icon;
            AppCompatImageView fifthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = R.id.eighth_button;
            ImageButton eighthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (eighthButton == null) {
                break missingId;
            }

            id = R.id.sixth_icon;
            AppCompatImageView sixthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (sixthIcon == null) {
                break missingId;
            }

            id = R.id.fifth_row;
            RelativeLayout fifthRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fifthRow == null) {
                break missingId;
            }

            id = R.id.ninth_button;
            ImageButton ninthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ninthButton == null) {
                break missingId;
            }

            id = R.id.seventh_icon;
            AppCompatImageView seventhIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (seventhIcon == null) {
                break missingId;
            }

            id = R.id.tenth_button;
            ImageButton tenthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (tenthButton == null) {
                break missingId;
            }

            id = R.id.eighth_icon;
            AppCompatImageView eighthIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (eighthIcon == null) {
                break missingId;
            }

            id = R.id.sixth_row;
            RelativeLayout sixthRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sixthRow == null) {
                break missingId;
            }

            // The cast here is to Button. A layout that puts an ImageButton at apply_button would
            // still pass, since ImageButton is not a Button subclass only if the layout says so;
            // the class actually inflated decides the outcome.
            id = R.id.apply_button;
            Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.footer_frame;
            FrameLayout footerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            // Guideline lookups follow the same assign-search-check pattern as every other child.
            id = R.id.first_guideline;
            Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (firstGuideline == null) {
                break missingId;
            }

            id = R.id.second_guideline;
            Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (secondGuideline == null) {
                break missingId;
            }

            id = R.id.third_guideline;
            Guideline thirdGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (thirdGuideline == null) {
                break missingId;
            }

            id = R.id.eleventh_button;
            ImageButton eleventhButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (eleventhButton == null) {
                break missingId;
            }

            id = R.id.twelfth_button;
            ImageButton twelfthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (twelfthButton == null) {
                break missingId;
            }

            // R.id.action feeds the thirteenth button, so the id and field names do not line up
            // here.
            id = R.id.action;
            ImageButton thirteenthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (thirteenthButton == null) {
                break missingId;
            }

            id = R.id.fourteenth_button;
            ImageButton fourteenthButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (fourteenthButton == null) {
                break missingId;
            }

            id = R.id.first_try_icon;
            TryIcon firstTryIcon = (TryIcon) ViewBindings.findChildViewById(rootView, id);
            if (firstTryIcon == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 37 child views were
            // found.
            id = R.id.second_try_icon;
            TryIcon secondTryIcon = (TryIcon) ViewBindings.findChildViewById(rootView, id);
            if (secondTryIcon == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every child lookup. A root of
            // another type throws ClassCastException at this point rather than the
            // NullPointerException below.
            return new AnimationCurveBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    thirdButton, firstIcon, firstRow, fourthButton, secondIcon, secondRow,
                    fifthButton, thirdIcon, thirdRow, sixthButton, fourthIcon, fourthRow, titleText,
                    curveView, seventhButton, fifthIcon, eighthButton, sixthIcon, fifthRow,
                    ninthButton, seventhIcon, tenthButton, eighthIcon, sixthRow, applyButton,
                    footerFrame, firstGuideline, secondGuideline, thirdGuideline, eleventhButton,
                    twelfthButton, thirteenthButton, fourteenthButton, firstTryIcon, secondTryIcon);
        }
            // This line is reached only through a break. getResourceName turns the failing numeric
            // id into its package:type/entry name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            int key;
            // The message prefix is chosen between two encoded literals depending on the value
            // StringTable.key() returns. It is decoded, and the missing resource name is appended
            // at the end.
            throw new NullPointerException(StringTable.decode((key = StringTable.key()) * 4 % key != 0
                    ? StringDecoder.decode(46, "8i'$  rq;rz\u007f#6(+&~m#$w\"h !-{+x}y~xd`")
                    : "Hot{`dl,\u007fk~ex`vp5`~}n:luiv?IE8#", 5).concat(missingId));
        } catch (FragmentAnimationCurveBinding$ArrayOutOfBoundsException e) {
            // This is the only path on which bind returns null.
            return null;
        }
    }

    /**
     * The layout is inflated against parent with attachToRoot false. That way the returned view is
     * the layout's own root, yet it still gets LayoutParams generated by parent.
     */
    public static AnimationCurveBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_animation_curve, parent, false);
        // The view is attached before bind runs, so if bind throws or returns null the inflated
        // view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind's result is returned unchanged, including a null.
        return bind(root);
    }
}
