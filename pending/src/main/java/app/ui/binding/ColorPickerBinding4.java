/*
 * Holds direct references to the views of one inflated color picker layout whose root is a
 * CardView, so callers reach the hue, saturation-value and alpha pickers, the buttons, labels and
 * list without repeated lookups. inflate builds the view tree from a fixed layout resource,
 * optionally attaches it to a parent, and hands its root to bind. bind looks up each child by a
 * fixed view ID in a set order, and only when every lookup succeeds does it call the private
 * constructor, which stores the views in final fields. If a lookup returns null, bind stops at
 * that ID and throws a NullPointerException whose message ends with that ID's resource name.
 */
package app.ui.binding;

import encoded.strings.EncodedText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder.PrimaryTable;

import com.prinovo.widget.AlphaValuePicker;
import com.prinovo.widget.HuePicker;
import com.prinovo.widget.SaturationValuePicker;


/**
 * A view binding class for a layout.
 */
public final class ColorPickerBinding4 implements ViewBinding {

    /**
     * The root view of this binding.
    */
    @NonNull
    private final CardView rootView;

    /**
     * The ImageView view.
    */
    @NonNull
    public final ImageView previewImage;

    /**
     * The AppCompatImageButton view.
    */
    @NonNull
    public final AppCompatImageButton button;

    /**
     * The AlphaValuePicker view.
    */
    @NonNull
    public final AlphaValuePicker alphaPicker;

    /**
     * The LinearLayout view.
    */
    @NonNull
    public final LinearLayout container;

    /**
     * The ConstraintLayout view.
    */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The AppCompatImageButton view.
    */
    @NonNull
    public final AppCompatImageButton firstButton;

    /**
     * The AppCompatImageButton view.
    */
    @NonNull
    public final AppCompatImageButton secondButton;

    /**
     * The RecyclerView view.
    */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The AppCompatImageButton view.
    */
    @NonNull
    public final AppCompatImageButton thirdButton;

    /**
     * The ImageView view.
    */
    @NonNull
    public final ImageView swatchImage;

    /**
     * The RelativeLayout view.
    */
    @NonNull
    public final RelativeLayout panelLeft;

    /**
     * The RelativeLayout view.
    */
    @NonNull
    public final RelativeLayout panelRight;

    /**
     * The View view.
    */
    @NonNull
    public final View divider;

    /**
     * The TextView view.
    */
    @NonNull
    public final TextView titleText;

    /**
     * The HuePicker view.
    */
    @NonNull
    public final HuePicker huePicker;

    /**
     * The Space view.
    */
    @NonNull
    public final Space spacer;

    /**
     * The AppCompatTextView view.
    */
    @NonNull
    public final AppCompatTextView hueLabel;

    /**
     * The AppCompatTextView view.
    */
    @NonNull
    public final AppCompatTextView alphaLabel;

    /**
     * The AppCompatTextView view.
    */
    @NonNull
    public final AppCompatTextView saturationLabel;

    /**
     * The AppCompatImageView view.
    */
    @NonNull
    public final AppCompatImageView previewIcon;

    /**
     * The AppCompatTextView view.
    */
    @NonNull
    public final AppCompatTextView valueLabel;

    /**
     * The AppCompatImageView view.
    */
    @NonNull
    public final AppCompatImageView valueIcon;

    /**
     * The AppCompatTextView view.
    */
    @NonNull
    public final AppCompatTextView footerLabel;

    /**
     * The LinearLayout view.
    */
    @NonNull
    public final LinearLayout footer;

    /**
     * The TextView view.
    */
    @NonNull
    public final TextView footerText;

    /**
     * The ImageView view.
    */
    @NonNull
    public final ImageView footerImage;

    /**
     * The FrameLayout view.
    */
    @NonNull
    public final FrameLayout frame;

    /**
     * The SaturationValuePicker view.
    */
    @NonNull
    public final SaturationValuePicker saturationPicker;

    /**
     * The TextView view.
    */
    @NonNull
    public final TextView resultText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match both the field assignments below and the argument order
     * in bind. Several parameters share a type, for example the four AppCompatImageButton ones, so
     * a reordering in one place only would still compile but would put views in the wrong fields.
     */
    private ColorPickerBinding4(
            @NonNull CardView rootView,
            @NonNull ImageView previewImage,
            @NonNull AppCompatImageButton button,
            @NonNull AlphaValuePicker alphaPicker,
            @NonNull LinearLayout container,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageButton firstButton,
            @NonNull AppCompatImageButton secondButton,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageButton thirdButton,
            @NonNull ImageView swatchImage,
            @NonNull RelativeLayout panelLeft,
            @NonNull RelativeLayout panelRight,
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull HuePicker huePicker,
            @NonNull Space spacer,
            @NonNull AppCompatTextView hueLabel,
            @NonNull AppCompatTextView alphaLabel,
            @NonNull AppCompatTextView saturationLabel,
            @NonNull AppCompatImageView previewIcon,
            @NonNull AppCompatTextView valueLabel,
            @NonNull AppCompatImageView valueIcon,
            @NonNull AppCompatTextView footerLabel,
            @NonNull LinearLayout footer,
            @NonNull TextView footerText,
            @NonNull ImageView footerImage,
            @NonNull FrameLayout frame,
            @NonNull SaturationValuePicker saturationPicker,
            @NonNull TextView resultText) {
        // Plain assignments with no checks; since the fields are final, the binding refers to the
        // same view objects for its whole life.
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.button = button;
        this.alphaPicker = alphaPicker;
        this.container = container;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
        this.thirdButton = thirdButton;
        this.swatchImage = swatchImage;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.divider = divider;
        this.titleText = titleText;
        this.huePicker = huePicker;
        this.spacer = spacer;
        this.hueLabel = hueLabel;
        this.alphaLabel = alphaLabel;
        this.saturationLabel = saturationLabel;
        this.previewIcon = previewIcon;
        this.valueLabel = valueLabel;
        this.valueIcon = valueIcon;
        this.footerLabel = footerLabel;
        this.footer = footer;
        this.footerText = footerText;
        this.footerImage = footerImage;
        this.frame = frame;
        this.saturationPicker = saturationPicker;
        this.resultText = resultText;
    }

    /**
     * Narrows the ViewBinding return type to CardView so callers need no cast; it is the same
     * object that was passed to bind, not a looked-up child.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Binds views of the specified root view to the returned ColorPickerBinding4.
     *
     * @param view the root view.
     * @return the bound ColorPickerBinding4 object.
     * @throws NullPointerException if missed some views.
     */
    @NonNull
    public static ColorPickerBinding4 bind(@NonNull View view) {
        // Starts at zero, but each step overwrites it before its lookup, so when the block is left
        // by a break it holds exactly the ID whose lookup returned null.
        int id = 0;
        // Labeled block used as a forward jump: any failed lookup breaks out to the error path
        // after the block, while full success returns from inside it, so the code after the block
        // runs only on failure. The label and the String declared after the block share a name,
        // but labels and variables live in separate namespaces, so they do not clash.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so when several views
            // are absent only the first one in this sequence is reported. findChildViewById
            // searches the children of view, not view itself, and returns null when view is not a
            // ViewGroup; the cast throws ClassCastException if a view with this ID exists but has
            // another type.
            id = 2131362008;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if(previewImage == null) {
                break missingId;
            }
            id = 2131362094;
            AppCompatImageButton button = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if(button == null) {
                break missingId;
            }
            id = 2131362095;
            AlphaValuePicker alphaPicker = (AlphaValuePicker) ViewBindings.findChildViewById(view, id);
            if(alphaPicker == null) {
                break missingId;
            }
            id = 2131362345;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if(container == null) {
                break missingId;
            }
            id = 2131362434;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if(contentLayout == null) {
                break missingId;
            }
            id = 2131362435;
            AppCompatImageButton firstButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if(firstButton == null) {
                break missingId;
            }
            id = 2131362436;
            AppCompatImageButton secondButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if(secondButton == null) {
                break missingId;
            }
            id = 2131362427;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if(recyclerView == null) {
                break missingId;
            }
            id = 2131362440;
            AppCompatImageButton thirdButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if(thirdButton == null) {
                break missingId;
            }
            id = 2131362428;
            ImageView swatchImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if(swatchImage == null) {
                break missingId;
            }
            id = 2131362429;
            RelativeLayout panelLeft = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if(panelLeft == null) {
                break missingId;
            }
            id = 2131362502;
            RelativeLayout panelRight = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if(panelRight == null) {
                break missingId;
            }
            id = 2131362503;
            // No cast here because the field is a plain View, so a view of any type with this ID
            // is accepted.
            View divider = ViewBindings.findChildViewById(view, id);
            if(divider == null) {
                break missingId;
            }
            id = 2131362504;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if(titleText == null) {
                break missingId;
            }
            id = 2131362979;
            HuePicker huePicker = (HuePicker) ViewBindings.findChildViewById(view, id);
            if(huePicker == null) {
                break missingId;
            }
            id = 2131362980;
            Space spacer = (Space) ViewBindings.findChildViewById(view, id);
            if(spacer == null) {
                break missingId;
            }
            id = 2131363197;
            AppCompatTextView hueLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if(hueLabel == null) {
                break missingId;
            }
            id = 2131363198;
            AppCompatTextView alphaLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if(alphaLabel == null) {
                break missingId;
            }
            id = 2131363199;
            AppCompatTextView saturationLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if(saturationLabel == null) {
                break missingId;
            }
            id = 2131363200;
            AppCompatImageView previewIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if(previewIcon == null) {
                break missingId;
            }
            id = 2131363201;
            AppCompatTextView valueLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if(valueLabel == null) {
                break missingId;
            }
            id = 2131363202;
            AppCompatImageView valueIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if(valueIcon == null) {
                break missingId;
            }
            id = 2131363203;
            AppCompatTextView footerLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if(footerLabel == null) {
                break missingId;
            }
            id = 2131363359;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if(footer == null) {
                break missingId;
            }
            id = 2131363360;
            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
            if(footerText == null) {
                break missingId;
            }
            id = 2131363387;
            ImageView footerImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if(footerImage == null) {
                break missingId;
            }
            id = 2131363388;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if(frame == null) {
                break missingId;
            }
            id = 2131363556;
            SaturationValuePicker saturationPicker = (SaturationValuePicker) ViewBindings.findChildViewById(view, id);
            if(saturationPicker == null) {
                break missingId;
            }
            id = 2131363631;
            TextView resultText = (TextView) ViewBindings.findChildViewById(view, id);
            if(resultText == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast of the root itself to CardView
            // happens last, so a root of another type fails with ClassCastException only after
            // every child was found.
            return new ColorPickerBinding4(
                    (CardView) view,
                    previewImage,
                    button,
                    alphaPicker,
                    container,
                    contentLayout,
                    firstButton,
                    secondButton,
                    recyclerView,
                    thirdButton,
                    swatchImage,
                    panelLeft,
                    panelRight,
                    divider,
                    titleText,
                    huePicker,
                    spacer,
                    hueLabel,
                    alphaLabel,
                    saturationLabel,
                    previewIcon,
                    valueLabel,
                    valueIcon,
                    footerLabel,
                    footer,
                    footerText,
                    footerImage,
                    frame,
                    saturationPicker,
                    resultText);
        }

        // Turns the failing ID back into its resource name for the message; getResourceName throws
        // Resources.NotFoundException if these resources do not define the ID, and that exception
        // would then replace the NullPointerException.
        String missingId = view.getResources().getResourceName(id);
        // The message prefix is decoded at runtime.
        int primesTotal = PrimaryTable.nextInt();
        // The message is a decoded prefix followed by the resource name; which of the two decode
        // inputs is used depends on the test on primesTotal. The type is NullPointerException, as
        // the @throws note says, although nothing null is dereferenced here.
        throw new NullPointerException(PrimaryTable.decode(primesTotal * 2 % primesTotal != 0 ? PrimaryTable.decode("", 21) : EncodedText.bindingMessage, 64)
                .concat(missingId));
    }

    /**
     * Inflates a ColorPickerBinding4 for the specified <code>LayoutInflater</code>.
     *
     * @param inflater the specified <code>LayoutInflater</code>.
     * @param root an optional parent view
     * @param attachToRoot whether to add the inflated view to the specified parent view.
     * @return a ColorPickerBinding4
     * @throws NullPointerException if missed some views.
     */
    @NonNull
    public static ColorPickerBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fixed layout resource ID for this binding; that layout must contain every ID bind looks
        // up, or inflate fails inside bind.
        int resource = 2131558838;
        // Inflates with attachToRoot false even when the caller asked to attach. If root is given,
        // the inflater uses it only to build layout parameters for the new view, and the attaching
        // is done explicitly on the next lines.
        View rootView = inflater.inflate(resource, root, false);
        // The view is added to root before bind checks its children, so if bind throws, the
        // inflated view is already attached to root.
        if(attachToRoot) {
            root.addView(rootView);
        }
        // bind receives the inflated view, not root, so its lookups are confined to this layout's
        // own views.
        ColorPickerBinding4 binding = bind(rootView);
        return binding;
    }
}
