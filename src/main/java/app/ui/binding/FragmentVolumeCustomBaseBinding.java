/*
 * Binds a layout with a ConstraintLayout root to 23 required descendant views: image buttons, list
 * views, frame panels, guidelines and plain views. Only bind is offered, so the caller inflates
 * the layout itself and passes the root in. bind checks each ID in ascending order and throws a
 * NullPointerException ending with the first missing ID's resource name; otherwise it builds the
 * binding through the private constructor. The root is stored both as the private rootLayout
 * behind getRoot and as the public contentLayout. A caught
 * FragmentVolumeCustomBaseBinding$IOException makes bind return null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.FragmentVolumeCustomBaseBinding$IOException;

/**
 * Has no inflate method, so choosing a parent and attaching are entirely up to the caller that
 * inflates the layout.
 */
public final class FragmentVolumeCustomBaseBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, so the
     * layout's top element must be one.
     */
    private final ConstraintLayout rootLayout;
    public final FrameLayout topContainer;
    public final ImageButton prevButton;
    public final View topDivider;
    public final FrameLayout panelContainer;
    public final ImageButton resetButton;
    /**
     * sliderTrack, sliderThumb, leftHandle and rightHandle are plain View, so bind does no cast
     * and the layout may use any widget for them. Callers that need a specific type must cast them
     * themselves.
     */
    public final View sliderTrack;
    public final View sliderThumb;
    public final View leftHandle;
    public final View rightHandle;
    /**
     * startGuide and endGuide are zero-size ConstraintLayout anchors, found and required like
     * visible views.
     */
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final View bottomDivider;
    /**
     * A ListView, not a RecyclerView. The binding sets no adapter, so it stays empty until the
     * caller supplies one; the same holds for effectList.
     */
    public final ListView presetList;
    public final ImageButton playButton;
    public final ImageButton stopButton;
    public final ImageButton nextButton;
    public final ImageButton muteButton;
    public final ImageButton lockButton;
    public final ImageButton shareButton;
    public final ListView effectList;
    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final FrameLayout bottomPanel;
    /**
     * The same object as rootLayout, because bind passes root for both. It is exposed publicly
     * under the ConstraintLayout type.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Here the parameter order matches the field order. Eight ImageButton, six View and five
     * FrameLayout parameters share types, so a misplaced argument at the end of bind would compile
     * and bind the wrong view.
     */
    private FragmentVolumeCustomBaseBinding(ConstraintLayout rootLayout, FrameLayout topContainer,
            ImageButton prevButton, View topDivider, FrameLayout panelContainer,
            ImageButton resetButton, View sliderTrack, View sliderThumb, View leftHandle,
            View rightHandle, Guideline startGuide, Guideline endGuide, View bottomDivider,
            ListView presetList, ImageButton playButton, ImageButton stopButton,
            ImageButton nextButton, ImageButton muteButton, ImageButton lockButton,
            ImageButton shareButton, ListView effectList, FrameLayout leftPanel,
            FrameLayout rightPanel, FrameLayout bottomPanel, ConstraintLayout contentLayout) {
        // No checks here: bind, the only caller, has already rejected every null view.
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.prevButton = prevButton;
        this.topDivider = topDivider;
        this.panelContainer = panelContainer;
        this.resetButton = resetButton;
        this.sliderTrack = sliderTrack;
        this.sliderThumb = sliderThumb;
        this.leftHandle = leftHandle;
        this.rightHandle = rightHandle;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.bottomDivider = bottomDivider;
        this.presetList = presetList;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.nextButton = nextButton;
        this.muteButton = muteButton;
        this.lockButton = lockButton;
        this.shareButton = shareButton;
        this.effectList = effectList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, the same instance the caller inflated.
        return rootLayout;
    }

    /**
     * The caller must pass an already inflated root whose descendants carry all 23 IDs. The search
     * covers descendants only, so the root's own ID is never one of the matches.
     */
    public static FragmentVolumeCustomBaseBinding bind(View root) {
        // Receives util.StringDecoder.seed before each message is built and keeps nothing between
        // lookups.
        int check;
        try {
            // The first lookup. If root is not a ViewGroup it returns null, so bind throws on
            // topContainer before checking any other ID.
            FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362105);
            if (topContainer == null) {
                // Built only on failure: util.StringDecoder.h is called with its arguments in a
                // different order from the other bindings. getResourceName appends the missing
                // ID's package:type/name string.
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362105)));
            }
            // ID 2131362173 is bound as backButton in ActivityMyAccountBinding. The field name
            // differs per layout, but each lookup is confined to its own root.
            ImageButton prevButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362173);
            if (prevButton == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362173)));
            }
            View topDivider = ViewBindings.findChildViewById(root, 2131362208);
            if (topDivider == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362208)));
            }
            FrameLayout panelContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362261);
            if (panelContainer == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362261)));
            }
            // The cast needs an ImageButton or a subclass under this ID. A wrong type throws
            // ClassCastException, which is not a subtype of the caught exception and so reaches
            // the caller.
            ImageButton resetButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362637);
            if (resetButton == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362637)));
            }
            // sliderTrack, sliderThumb, leftHandle and rightHandle use the consecutive IDs
            // 2131362723 to 2131362726. If the layout lacks the whole group, only 2131362723 is
            // named, because bind stops at the first failure.
            View sliderTrack = ViewBindings.findChildViewById(root, 2131362723);
            if (sliderTrack == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362723)));
            }
            View sliderThumb = ViewBindings.findChildViewById(root, 2131362724);
            if (sliderThumb == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362724)));
            }
            View leftHandle = ViewBindings.findChildViewById(root, 2131362725);
            if (leftHandle == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362725)));
            }
            View rightHandle = ViewBindings.findChildViewById(root, 2131362726);
            if (rightHandle == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362726)));
            }
            // The two guidelines use adjacent IDs, 2131362947 and 2131362948. startGuide is
            // checked first, so it is the one reported if both are absent.
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(root, 2131362947);
            if (startGuide == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362947)));
            }
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(root, 2131362948);
            if (endGuide == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131362948)));
            }
            View bottomDivider = ViewBindings.findChildViewById(root, 2131363092);
            if (bottomDivider == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363092)));
            }
            ListView presetList = (ListView) ViewBindings.findChildViewById(root, 2131363250);
            if (presetList == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363250)));
            }
            // ID 2131363339 appears as closeButton in ActivityMyAccountBinding. Here it must
            // resolve to an ImageButton inside this root.
            ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(root, 2131363339);
            if (playButton == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363339)));
            }
            // stopButton through shareButton use the consecutive IDs 2131363653 to 2131363657,
            // checked in that order. If, say, muteButton and shareButton are both absent, only
            // 2131363655 appears in the message.
            ImageButton stopButton = (ImageButton) ViewBindings.findChildViewById(root, 2131363653);
            if (stopButton == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363653)));
            }
            ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(root, 2131363654);
            if (nextButton == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363654)));
            }
            ImageButton muteButton = (ImageButton) ViewBindings.findChildViewById(root, 2131363655);
            if (muteButton == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363655)));
            }
            ImageButton lockButton = (ImageButton) ViewBindings.findChildViewById(root, 2131363656);
            if (lockButton == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363656)));
            }
            ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(root, 2131363657);
            if (shareButton == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363657)));
            }
            // Like presetList, this list is only located; its contents and click handling are left
            // to the caller.
            ListView effectList = (ListView) ViewBindings.findChildViewById(root, 2131363685);
            if (effectList == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363685)));
            }
            FrameLayout leftPanel = (FrameLayout) ViewBindings.findChildViewById(root, 2131363686);
            if (leftPanel == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363686)));
            }
            FrameLayout rightPanel = (FrameLayout) ViewBindings.findChildViewById(root, 2131363687);
            if (rightPanel == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363687)));
            }
            // The last lookup. Passing it means all 23 descendants were found and cast without
            // error.
            FrameLayout bottomPanel = (FrameLayout) ViewBindings.findChildViewById(root, 2131363794);
            if (bottomPanel == null) {
                throw new NullPointerException(util.StringDecoder.h(133, (check = util.StringDecoder.seed()) * 3 % check != 0
                        ? util.StringDecoder.h("", 18) : "").concat(root.getResources().getResourceName(2131363794)));
            }
            // root is cast twice, once for rootLayout and once for contentLayout. A root that is
            // not a ConstraintLayout throws ClassCastException only after every child lookup has
            // succeeded.
            return new FragmentVolumeCustomBaseBinding((ConstraintLayout) root, topContainer, prevButton,
                    topDivider, panelContainer, resetButton, sliderTrack, sliderThumb, leftHandle,
                    rightHandle, startGuide, endGuide, bottomDivider, presetList, playButton,
                    stopButton, nextButton, muteButton, lockButton, shareButton, effectList, leftPanel,
                    rightPanel, bottomPanel, (ConstraintLayout) root);
        } catch (FragmentVolumeCustomBaseBinding$IOException e) {
            // Only the caught exception type becomes null. The NullPointerException and
            // ClassCastException cases above still propagate, so callers must handle both a null
            // result and a thrown exception.
            return null;
        }
    }
}
