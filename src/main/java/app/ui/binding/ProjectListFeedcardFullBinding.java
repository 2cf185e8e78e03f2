/*
 * Binds a full project feed card rooted at a FrameLayout to twelve child views: a
 * SimpleDraweeView, an ImageView, five Buttons, a LinearLayout, a RecyclerView and three
 * TextViews. inflate builds the card and passes it to bind, which checks each child in a fixed
 * sequence of nested null tests. The binding is built only after the twelfth lookup succeeds. A
 * missing child produces a NullPointerException carrying that child's resource name. A
 * ProjectListFeedcardFullBinding$ParseException caught around the whole sequence makes bind and
 * inflate return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.TextDecoder.SecondaryTable;
import com.prinovo.app.motion.databinding.ProjectListFeedcardFullBinding$ParseException;
import com.facebook.drawee.view.SimpleDraweeView;
import util.StringDecoder.PrimaryTable;

public final class ProjectListFeedcardFullBinding implements ViewBinding {
    /**
     * The card's root, returned by getRoot; every public field below is a view found beneath it by
     * id.
     */
    private final FrameLayout rootLayout;

    public final SimpleDraweeView avatarView;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView dateText;
    public final ImageView badgeImage;
    /**
     * Five buttons, each resolved from its own id; this class attaches no listeners to them.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button shareButton;
    public final Button deleteButton;
    public final LinearLayout actionBar;
    public final RecyclerView commentList;

    /**
     * Parameters follow the lookup order rather than the field declaration order, so a new child
     * must be added to the lookup chain, this list and the assignments in matching positions.
     */
    private ProjectListFeedcardFullBinding(
            FrameLayout frameLayout,
            SimpleDraweeView avatarView,
            ImageView badgeImage,
            Button primaryButton,
            Button secondaryButton,
            Button tertiaryButton,
            Button shareButton,
            Button deleteButton,
            LinearLayout actionBar,
            RecyclerView commentList,
            TextView titleText,
            TextView authorText,
            TextView dateText
    ) {
        // Each field receives its matching argument, and the root is stored so getRoot can return
        // it.
        this.rootLayout = frameLayout;
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.actionBar = actionBar;
        this.commentList = commentList;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
    }

    public static ProjectListFeedcardFullBinding bind(View root) {
        // Tracks the id of the lookup in progress; each nested block sets it before searching, so
        // when any search yields null it still holds that child's id.
        int missingId = 2131362483;
        try {
            SimpleDraweeView avatarView = (SimpleDraweeView) ViewBindings.findChildViewById(
                    root,
                    2131362483
            );
            // Each null check guards the rest of the chain: a failure skips all later lookups and
            // falls through to the error path with missingId unchanged.
            if (avatarView != null) {
                missingId = 2131362487;
                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(
                        root,
                        2131362487
                );
                if (badgeImage != null) {
                    missingId = 2131362525;
                    // Buttons are matched in the order primary, secondary, tertiary, share,
                    // delete, and the first one absent is the one reported.
                    Button primaryButton = (Button) ViewBindings.findChildViewById(
                            root,
                            2131362525
                    );
                    if (primaryButton != null) {
                        missingId = 2131362526;
                        Button secondaryButton = (Button) ViewBindings.findChildViewById(
                                root,
                                2131362526
                        );
                        if (secondaryButton != null) {
                            missingId = 2131362527;
                            Button tertiaryButton = (Button) ViewBindings.findChildViewById(
                                    root,
                                    2131362527
                            );
                            if (tertiaryButton != null) {
                                missingId = 2131362528;
                                Button shareButton = (Button) ViewBindings.findChildViewById(
                                        root,
                                        2131362528
                                );
                                if (shareButton != null) {
                                    missingId = 2131362529;
                                    Button deleteButton = (Button) ViewBindings.findChildViewById(
                                            root,
                                            2131362529
                                    );
                                    if (deleteButton != null) {
                                        missingId = 2131362530;
                                        // Reached only after all five buttons resolved; the cast
                                        // requires the view with this id to be a LinearLayout or a
                                        // subclass of it.
                                        LinearLayout actionBar = (LinearLayout) ViewBindings.findChildViewById(
                                                root,
                                                2131362530
                                        );
                                        if (actionBar != null) {
                                            missingId = 2131362687;
                                            // The RecyclerView is only located here; this binding
                                            // sets no adapter or layout manager on it.
                                            RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(
                                                    root,
                                                    2131362687
                                            );
                                            if (commentList != null) {
                                                missingId = 2131363779;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(
                                                        root,
                                                        2131363779
                                                );
                                                if (titleText != null) {
                                                    // If every lookup through the title resolved but the
                                                    // author is absent, this value 2131363853 is what
                                                    // the error message turns into a resource name.
                                                    missingId = 2131363853;
                                                    TextView authorText = (TextView) ViewBindings.findChildViewById(
                                                            root,
                                                            2131363853
                                                    );
                                                    if (authorText != null) {
                                                        missingId = 2131363902;
                                                        TextView dateText = (TextView) ViewBindings.findChildViewById(
                                                                root,
                                                                2131363902
                                                        );
                                                        if (dateText != null) {
                                                            // Reached only when all twelve lookups succeed; root
                                                            // must be a FrameLayout for the cast, and arguments
                                                            // are in the constructor's parameter order.
                                                            return new ProjectListFeedcardFullBinding(
                                                                    (FrameLayout) root,
                                                                    avatarView,
                                                                    badgeImage,
                                                                    primaryButton,
                                                                    secondaryButton,
                                                                    tertiaryButton,
                                                                    shareButton,
                                                                    deleteButton,
                                                                    actionBar,
                                                                    commentList,
                                                                    titleText,
                                                                    authorText,
                                                                    dateText
                                                            );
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
            // Reports the first child view that could not be found
            String resourceName = root.getResources().getResourceName(missingId);
            int seed;
            // The message joins the result of PrimaryTable.decodeString with the resource name
            // from above; the seed test decides whether a SecondaryTable string or an empty one
            // goes into that call but does not change the appended name.
            throw new NullPointerException(PrimaryTable.decodeString((seed = PrimaryTable.seed()) * 5 % seed != 0
                    ? SecondaryTable.decodeString(57, "")
                    : "", 2365).concat(resourceName));
        } catch (ProjectListFeedcardFullBinding$ParseException e) {
            // Returning null means callers of bind or inflate may get no binding at all and must
            // check for it before touching its fields.
            return null;
        }
    }

    public static ProjectListFeedcardFullBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false keeps the parent's layout params and leaves attaching
        // to the next step; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558795, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
