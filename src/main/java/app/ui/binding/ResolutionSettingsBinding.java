/*
 * Binds a large settings screen whose root is a ConstraintLayout to typed references for its text
 * views, buttons, image buttons, cards, containers, a RecyclerView, a MotionSlider, a
 * ResolutionDropdown, a SwitchCompat and an ImageView. inflate creates the tree from a layout
 * resource and passes the root to bind. bind resolves every child by id in ascending numeric
 * order, nesting each lookup inside the success of the one before. It calls the constructor only
 * at the innermost level, once every view has been found. The first null result drops out of the
 * whole chain to a NullPointerException naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.activities.ResolutionDropdown;
import com.prinovo.widget.MotionSlider;

public final class ResolutionSettingsBinding implements ViewBinding {
    /**
     * Fields are declared in a different order from the constructor parameters. The constructor
     * assigns by name, so moving a declaration does not change which view a field holds.
     */
    public final Button actionButton;
    public final Button applyButton;
    /**
     * dividerView, shadowView, separatorView and overlayView are typed as plain View. bind finds
     * them without a cast, so any widget class under their ids is accepted.
     */
    public final View dividerView;
    public final View shadowView;
    /**
     * Private and returned only through getRoot; it is rootView from bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final TextView captionText;
    public final LinearLayout toggleContainer;
    public final TextView widthText;
    public final TextView statusText;
    public final LinearLayout rowContainer;
    public final ImageButton secondImageButton;
    public final LinearLayout sliderContainer;
    public final LinearLayout topContainer;
    /**
     * contentLayout, footerLayout and settingsLayout are ConstraintLayouts inside the root, each
     * found by its own id. They are never the root itself.
     */
    public final ConstraintLayout contentLayout;
    public final TextView fpsText;
    public final TextView minText;
    public final Button firstButton;
    public final Button secondButton;
    public final LinearLayout firstContainer;
    public final TextView heightText;
    public final LinearLayout middleContainer;
    public final TextView headerText;
    public final TextView subtitleText;
    public final ImageButton firstImageButton;
    /**
     * bind casts the found view to MotionSlider, so the layout must place that class, or a
     * subclass, under the slider's id.
     */
    public final MotionSlider seekSlider;
    public final Button resetButton;

    public final CardView thirdCard;
    public final CardView secondCard;
    public final CardView firstCard;

    public final View separatorView;
    public final View overlayView;
    public final TextView durationText;
    public final TextView valueText;

    public final ConstraintLayout footerLayout;
    public final TextView nameText;
    public final ImageView iconImage;

    public final RecyclerView itemList;
    public final TextView hintText;
    public final ConstraintLayout settingsLayout;
    public final TextView noteText;

    public final TextView counterText;
    public final TextView bitrateText;
    public final LinearLayout bottomContainer;
    /**
     * Like seekSlider, this type comes from the app's own packages. bind's cast requires the
     * layout to use ResolutionDropdown or a subclass for this id.
     */
    public final ResolutionDropdown resolutionDropdown;
    public final TextView emptyText;
    public final TextView unitText;
    public final LinearLayout columnContainer;
    public final TextView labelText;
    public final Button okButton;
    public final LinearLayout optionContainer;
    public final TextView maxText;
    public final Button cancelButton;

    public final LinearLayout extraContainer;
    public final SwitchCompat enableSwitch;

    /**
     * Parameters come in the same order in which bind discovers the views, which is ascending id
     * order. Many share a type, such as TextView, Button and LinearLayout. Swapping two same-typed
     * arguments at the call in bind would still compile but would bind the wrong views to the
     * fields.
     */
    private ResolutionSettingsBinding(ConstraintLayout rootLayout, TextView headerText, ImageButton firstImageButton, ImageButton secondImageButton, Button firstButton, Button secondButton, CardView firstCard, LinearLayout firstContainer, TextView captionText, View dividerView, View separatorView, LinearLayout topContainer, LinearLayout middleContainer, TextView subtitleText, LinearLayout bottomContainer, View overlayView, RecyclerView itemList, TextView emptyText, TextView counterText, Button actionButton, Button cancelButton, CardView secondCard, LinearLayout sliderContainer, TextView valueText, Button okButton, Button resetButton, Button applyButton, CardView thirdCard, ConstraintLayout contentLayout, TextView nameText, TextView widthText, TextView heightText, TextView fpsText, TextView bitrateText, TextView durationText, LinearLayout rowContainer, LinearLayout columnContainer, TextView labelText, TextView hintText, LinearLayout optionContainer, TextView statusText, TextView unitText, ConstraintLayout settingsLayout, MotionSlider seekSlider, TextView minText, TextView maxText, ResolutionDropdown resolutionDropdown, LinearLayout toggleContainer, ConstraintLayout footerLayout, SwitchCompat enableSwitch, LinearLayout extraContainer, TextView noteText, View shadowView, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstCard = firstCard;
        this.firstContainer = firstContainer;
        this.captionText = captionText;
        this.dividerView = dividerView;
        this.separatorView = separatorView;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.subtitleText = subtitleText;
        this.bottomContainer = bottomContainer;
        this.overlayView = overlayView;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.counterText = counterText;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.secondCard = secondCard;
        this.sliderContainer = sliderContainer;
        this.valueText = valueText;
        this.okButton = okButton;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.thirdCard = thirdCard;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.widthText = widthText;
        this.heightText = heightText;
        this.fpsText = fpsText;
        this.bitrateText = bitrateText;
        this.durationText = durationText;
        this.rowContainer = rowContainer;
        this.columnContainer = columnContainer;
        this.labelText = labelText;
        this.hintText = hintText;
        this.optionContainer = optionContainer;
        this.statusText = statusText;
        this.unitText = unitText;
        this.settingsLayout = settingsLayout;
        this.seekSlider = seekSlider;
        this.minText = minText;
        this.maxText = maxText;
        this.resolutionDropdown = resolutionDropdown;
        this.toggleContainer = toggleContainer;
        this.footerLayout = footerLayout;
        this.enableSwitch = enableSwitch;
        this.extraContainer = extraContainer;
        this.noteText = noteText;
        this.shadowView = shadowView;
        this.iconImage = iconImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ResolutionSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached, with parent used only for layout parameters, then added
        // by hand when attachToParent is true. A null parent is only acceptable when
        // attachToParent is false.
        View root = inflater.inflate(2131558588, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResolutionSettingsBinding bind(View rootView) {
        int id;
        // Every step overwrites id just before its lookup. When control falls out of the nesting,
        // id names exactly the view that was missing, and views with higher ids are never looked
        // up.
        id = 2131362172;
        // A null result here skips all remaining lookups and goes straight to the error message.
        // For example, an absent header makes the message end with the resource name for
        // 2131362172.
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = 2131362173;
            // The ImageButton casts here and just below throw ClassCastException if the layout
            // gives these ids another widget class. That happens before any null check can report
            // the view as missing.
            ImageButton firstImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (firstImageButton != null) {
                id = 2131362361;
                ImageButton secondImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (secondImageButton != null) {
                    id = 2131362419;
                    // firstButton and secondButton have the same type, and only their ids,
                    // 2131362419 and 2131362420, tell them apart in the holder.
                    Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (firstButton != null) {
                        id = 2131362420;
                        Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (secondButton != null) {
                            id = 2131362421;
                            // CardView is the androidx class. The card found here is stored as
                            // firstCard; the later cards use 2131362875 and 2131362882.
                            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (firstCard != null) {
                                id = 2131362422;
                                LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (firstContainer != null) {
                                    id = 2131362423;
                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (captionText != null) {
                                        id = 2131362607;
                                        // No cast for dividerView: findChildViewById already
                                        // returns a View, so only its presence is checked.
                                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerView != null) {
                                            id = 2131362722;
                                            // separatorView is handled the same way as
                                            // dividerView: a presence check with no type
                                            // requirement.
                                            View separatorView = ViewBindings.findChildViewById(rootView, id);
                                            if (separatorView != null) {
                                                id = 2131362746;
                                                LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (topContainer != null) {
                                                    id = 2131362747;
                                                    // topContainer, middleContainer and the later
                                                    // LinearLayout fields are distinguished only by id.
                                                    // A layout that swaps their ids would swap the
                                                    // fields without any error.
                                                    LinearLayout middleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (middleContainer != null) {
                                                        id = 2131362748;
                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (subtitleText != null) {
                                                            id = 2131362805;
                                                            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (bottomContainer != null) {
                                                                id = 2131362806;
                                                                // overlayView needs no cast; it is accepted as long
                                                                // as some view carries id 2131362806.
                                                                View overlayView = ViewBindings.findChildViewById(rootView, id);
                                                                if (overlayView != null) {
                                                                    id = 2131362808;
                                                                    // The cast is to androidx RecyclerView, so a
                                                                    // subclass of it placed under this id also passes.
                                                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (itemList != null) {
                                                                        id = 2131362814;
                                                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (emptyText != null) {
                                                                            id = 2131362834;
                                                                            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (counterText != null) {
                                                                                id = 2131362873;
                                                                                // From here to applyButton, five Buttons are looked
                                                                                // up in a row. If okButton, id 2131362879, is
                                                                                // absent, the chain stops with id still 2131362879,
                                                                                // and resetButton, applyButton and every later view
                                                                                // are never looked up.
                                                                                Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                if (actionButton != null) {
                                                                                    id = 2131362874;
                                                                                    Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (cancelButton != null) {
                                                                                        id = 2131362875;
                                                                                        // secondCard sits between cancelButton and
                                                                                        // sliderContainer in id order. A missing card here
                                                                                        // reports 2131362875.
                                                                                        CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (secondCard != null) {
                                                                                            id = 2131362876;
                                                                                            LinearLayout sliderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (sliderContainer != null) {
                                                                                                id = 2131362877;
                                                                                                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (valueText != null) {
                                                                                                    id = 2131362879;
                                                                                                    Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (okButton != null) {
                                                                                                        id = 2131362880;
                                                                                                        Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (resetButton != null) {
                                                                                                            id = 2131362881;
                                                                                                            Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (applyButton != null) {
                                                                                                                id = 2131362882;
                                                                                                                // thirdCard is the last of the three CardView
                                                                                                                // lookups. Its absence stops the chain before
                                                                                                                // contentLayout and the text fields that follow.
                                                                                                                CardView thirdCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (thirdCard != null) {
                                                                                                                    id = 2131362890;
                                                                                                                    // This ConstraintLayout is a child found by id,
                                                                                                                    // separate from the root that is cast in the
                                                                                                                    // constructor call below.
                                                                                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (contentLayout != null) {
                                                                                                                        id = 2131362893;
                                                                                                                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (nameText != null) {
                                                                                                                            id = 2131362894;
                                                                                                                            TextView widthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (widthText != null) {
                                                                                                                                id = 2131362966;
                                                                                                                                // The id sequence jumps from 2131362894 to
                                                                                                                                // 2131362966 and then to 2131363128. The lookups
                                                                                                                                // still go in ascending order, so the reported id is
                                                                                                                                // always the lowest missing one.
                                                                                                                                TextView heightText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (heightText != null) {
                                                                                                                                    id = 2131363128;
                                                                                                                                    TextView fpsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (fpsText != null) {
                                                                                                                                        id = 2131363131;
                                                                                                                                        TextView bitrateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (bitrateText != null) {
                                                                                                                                            id = 2131363132;
                                                                                                                                            TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (durationText != null) {
                                                                                                                                                id = 2131363133;
                                                                                                                                                // rowContainer and columnContainer are adjacent ids,
                                                                                                                                                // 2131363133 and 2131363134. A layout that exchanges
                                                                                                                                                // them would exchange the two fields silently.
                                                                                                                                                LinearLayout rowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (rowContainer != null) {
                                                                                                                                                    id = 2131363134;
                                                                                                                                                    LinearLayout columnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (columnContainer != null) {
                                                                                                                                                        id = 2131363135;
                                                                                                                                                        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (labelText != null) {
                                                                                                                                                            id = 2131363136;
                                                                                                                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (hintText != null) {
                                                                                                                                                                id = 2131363137;
                                                                                                                                                                // optionContainer is the third LinearLayout in this
                                                                                                                                                                // run of consecutive ids, 2131363133 to 2131363139,
                                                                                                                                                                // interleaved with TextViews.
                                                                                                                                                                LinearLayout optionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (optionContainer != null) {
                                                                                                                                                                    id = 2131363138;
                                                                                                                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (statusText != null) {
                                                                                                                                                                        id = 2131363139;
                                                                                                                                                                        TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (unitText != null) {
                                                                                                                                                                            id = 2131363479;
                                                                                                                                                                            // settingsLayout opens a run of four consecutive
                                                                                                                                                                            // ids, 2131363479 to 2131363482, covering the
                                                                                                                                                                            // layout, the slider and its two range texts.
                                                                                                                                                                            ConstraintLayout settingsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (settingsLayout != null) {
                                                                                                                                                                                id = 2131363480;
                                                                                                                                                                                // The MotionSlider cast fails with
                                                                                                                                                                                // ClassCastException if another slider class
                                                                                                                                                                                // occupies this id.
                                                                                                                                                                                MotionSlider seekSlider = (MotionSlider) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (seekSlider != null) {
                                                                                                                                                                                    id = 2131363481;
                                                                                                                                                                                    TextView minText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (minText != null) {
                                                                                                                                                                                        id = 2131363482;
                                                                                                                                                                                        // If minText was found but maxText is missing, id
                                                                                                                                                                                        // stays 2131363482, and no lookup for the dropdown
                                                                                                                                                                                        // or any later view happens.
                                                                                                                                                                                        TextView maxText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (maxText != null) {
                                                                                                                                                                                            id = 2131363515;
                                                                                                                                                                                            // Cast to the app's ResolutionDropdown; a different
                                                                                                                                                                                            // widget under this id fails the cast rather than
                                                                                                                                                                                            // the null check.
                                                                                                                                                                                            ResolutionDropdown resolutionDropdown = (ResolutionDropdown) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (resolutionDropdown != null) {
                                                                                                                                                                                                id = 2131363648;
                                                                                                                                                                                                LinearLayout toggleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (toggleContainer != null) {
                                                                                                                                                                                                    id = 2131363652;
                                                                                                                                                                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (footerLayout != null) {
                                                                                                                                                                                                        id = 2131363841;
                                                                                                                                                                                                        // enableSwitch must be a SwitchCompat or subclass. A
                                                                                                                                                                                                        // platform Switch under this id would throw
                                                                                                                                                                                                        // ClassCastException.
                                                                                                                                                                                                        SwitchCompat enableSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (enableSwitch != null) {
                                                                                                                                                                                                            id = 2131363842;
                                                                                                                                                                                                            LinearLayout extraContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (extraContainer != null) {
                                                                                                                                                                                                                id = 2131363902;
                                                                                                                                                                                                                TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (noteText != null) {
                                                                                                                                                                                                                    id = 2131363903;
                                                                                                                                                                                                                    // shadowView, like the other plain View fields, is
                                                                                                                                                                                                                    // accepted without a type check.
                                                                                                                                                                                                                    View shadowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (shadowView != null) {
                                                                                                                                                                                                                        id = 2131363910;
                                                                                                                                                                                                                        // iconImage is the last lookup and has the highest
                                                                                                                                                                                                                        // id, 2131363910. Any subclass of ImageView passes
                                                                                                                                                                                                                        // the cast.
                                                                                                                                                                                                                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (iconImage != null) {
                                                                                                                                                                                                                            // Reached only when all lookups succeeded. rootView
                                                                                                                                                                                                                            // is cast to ConstraintLayout here, so a root of
                                                                                                                                                                                                                            // another type throws ClassCastException even with
                                                                                                                                                                                                                            // every child present. The arguments follow the
                                                                                                                                                                                                                            // constructor's parameter order exactly.
                                                                                                                                                                                                                            return new ResolutionSettingsBinding((ConstraintLayout) rootView, headerText, firstImageButton, secondImageButton, firstButton, secondButton, firstCard, firstContainer, captionText, dividerView, separatorView, topContainer, middleContainer, subtitleText, bottomContainer, overlayView, itemList, emptyText, counterText, actionButton, cancelButton, secondCard, sliderContainer, valueText, okButton, resetButton, applyButton, thirdCard, contentLayout, nameText, widthText, heightText, fpsText, bitrateText, durationText, rowContainer, columnContainer, labelText, hintText, optionContainer, statusText, unitText, settingsLayout, seekSlider, minText, maxText, resolutionDropdown, toggleContainer, footerLayout, enableSwitch, extraContainer, noteText, shadowView, iconImage);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        int seed;
        // xorChars is called with 11 and a string chosen by a test on seed(). The string is ""
        // when seed*5 is divisible by seed, as with seed 2 where 10 % 2 is 0. Otherwise it is the
        // result of a nested xorChars call. The returned text has the resource name appended.
        throw new NullPointerException(Labels.LabelTable.xorChars(11, (seed = Labels.LabelTable.seed()) * 5 % seed != 0 ? Labels.LabelTable.xorChars(119, "foktijsol7/36=") : "").concat(resourceName));
    }
}
