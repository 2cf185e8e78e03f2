/*
 * Binds the views of the activity_export_preview layout to typed fields, so callers can reach each
 * child without calling findViewById themselves. The inflate methods create the view tree from the
 * layout and hand it to bind. bind looks up every required child by id in a fixed order and passes
 * them all to the private constructor. A binding exists only when every lookup succeeds: the first
 * missing child ends the search, and bind throws a NullPointerException naming that child's
 * resource. The fields are final, so a binding keeps pointing at the same views for its whole
 * life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.ActivityExportPreviewBinding$NullPointerException;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;

import util.StringDecoder;

/**
 * Holds one final reference per required child plus the root. Instances come only from bind,
 * because the constructor is private.
 */
public final class ExportPreviewBinding implements ViewBinding
{
    /**
     * The inflated layout's top view, returned by getRoot. bind casts the view it is given to
     * ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * Filled from R.id.previewCaption, so a change to that id in the layout must be matched in
     * bind, not here.
     */
    @NonNull
    public final TextView caption;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView duration;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final LinearLayout statusRow;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ConstraintLayout overlay;

    @NonNull
    public final LinearLayout toolbarRow;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final RecyclerView frameList;

    @NonNull
    public final ConstraintLayout controls;

    /**
     * Filled from R.id.previewSubtitle rather than an id named subtitle.
     */
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final RecyclerView timelineList;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout header;

    /**
     * Parameter order differs from field declaration order, and bind passes its locals by
     * position. Any reordering here must be mirrored in the bind call, or views of the same type,
     * such as the TextViews or ImageButtons, would land in the wrong fields without a compile
     * error.
     */
    private ExportPreviewBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView thumbnail, @NonNull TextView title, @NonNull Barrier barrier,
        @NonNull Button actionButton, @NonNull PlayerView playerView,
        @NonNull ConstraintLayout controls, @NonNull LinearLayout infoRow,
        @NonNull TextView subtitle, @NonNull SimpleDraweeView avatar,
        @NonNull ConstraintLayout header, @NonNull ImageView icon, @NonNull TextView duration,
        @NonNull ContentLoadingProgressBar progressBar, @NonNull ConstraintLayout bottomBar,
        @NonNull ImageButton playButton, @NonNull ImageButton rewindButton,
        @NonNull ImageButton forwardButton, @NonNull ImageButton closeButton,
        @NonNull ImageButton shareButton, @NonNull LinearLayout toolbarRow,
        @NonNull ConstraintLayout overlay, @NonNull RecyclerView timelineList,
        @NonNull RecyclerView frameList, @NonNull LinearLayout footer,
        @NonNull AppCompatImageView badge, @NonNull ProgressBar loadingBar,
        @NonNull TextView caption, @NonNull AppCompatSeekBar seekBar,
        @NonNull LinearLayout statusRow, @NonNull TextView hint)
    {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.title = title;
        this.barrier = barrier;
        this.actionButton = actionButton;
        this.playerView = playerView;
        this.controls = controls;
        this.infoRow = infoRow;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.header = header;
        this.icon = icon;
        this.duration = duration;
        this.progressBar = progressBar;
        this.bottomBar = bottomBar;
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.toolbarRow = toolbarRow;
        this.overlay = overlay;
        this.timelineList = timelineList;
        this.frameList = frameList;
        this.footer = footer;
        this.badge = badge;
        this.loadingBar = loadingBar;
        this.caption = caption;
        this.seekBar = seekBar;
        this.statusRow = statusRow;
        this.hint = hint;
    }

    /**
     * Returns the same root view that was given to bind. For a binding made by inflate, this is
     * the view that inflate created.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    /**
     * Convenience form with no parent: it calls the three-argument inflate with a null parent and
     * no attaching. If an ActivityExportPreviewBinding$NullPointerException escapes, it returns
     * null, so callers must check the result.
     */
    @Nullable
    public static ExportPreviewBinding inflate(@NonNull LayoutInflater inflater)
    {
        try
        {
            return inflate(inflater, null, false);
        }
        catch (ActivityExportPreviewBinding$NullPointerException unused)
        {
            return null;
        }
    }

    @NonNull
    public static ExportPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters. Attaching is done by hand below, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_export_preview, parent, false);
        // When attachToParent is true the parent must be non-null; otherwise addView is called on
        // null.
        if (attachToParent)
        {
            parent.addView(root);
        }
        // A missing child surfaces here as the NullPointerException from bind, and by then the
        // view may already have been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry all the required ids, not only a freshly inflated
     * one. rootView must itself be a ConstraintLayout because of the cast before construction.
     */
    @NonNull
    public static ExportPreviewBinding bind(@NonNull View rootView)
    {
        int id;
        // The labeled block lets every failed lookup jump to the shared error path with a single
        // break. Control never falls off the end of the block, because its last step returns.
        missingId:
        {
            // id is assigned before each lookup so that, after a break, it still holds the id of
            // the view that was not found. ViewBindings.findChildViewById searches the children of
            // rootView, not rootView itself.
            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null)
            {
                // Example: if thumbnail is missing, the search stops here with id equal to
                // R.id.thumbnail, and none of the later views are looked up.
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null)
            {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null)
            {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null)
            {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null)
            {
                break missingId;
            }

            id = R.id.controls;
            ConstraintLayout controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null)
            {
                break missingId;
            }

            id = R.id.infoRow;
            LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
            if (infoRow == null)
            {
                break missingId;
            }

            id = R.id.previewSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null)
            {
                break missingId;
            }

            id = R.id.avatar;
            SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null)
            {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null)
            {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null)
            {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null)
            {
                break missingId;
            }

            id = R.id.progressBar;
            androidx.core.widget.ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null)
            {
                break missingId;
            }

            id = R.id.bottomBar;
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null)
            {
                break missingId;
            }

            id = R.id.playButton;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null)
            {
                break missingId;
            }

            id = R.id.rewindButton;
            ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
            if (rewindButton == null)
            {
                break missingId;
            }

            id = R.id.forwardButton;
            ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null)
            {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null)
            {
                break missingId;
            }

            id = R.id.shareButton;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null)
            {
                break missingId;
            }

            id = R.id.toolbarRow;
            LinearLayout toolbarRow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRow == null)
            {
                break missingId;
            }

            id = R.id.overlay;
            ConstraintLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null)
            {
                break missingId;
            }

            id = R.id.timelineList;
            RecyclerView timelineList = ViewBindings.findChildViewById(rootView, id);
            if (timelineList == null)
            {
                break missingId;
            }

            id = R.id.frameList;
            RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
            if (frameList == null)
            {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null)
            {
                break missingId;
            }

            id = R.id.badge;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null)
            {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null)
            {
                break missingId;
            }

            id = R.id.previewCaption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null)
            {
                break missingId;
            }

            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null)
            {
                break missingId;
            }

            id = R.id.statusRow;
            LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
            if (statusRow == null)
            {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null)
            {
                break missingId;
            }

            // All lookups succeeded at this point. The cast throws ClassCastException if rootView
            // is not a ConstraintLayout, and the arguments must follow the constructor's parameter
            // order exactly.
            return new ExportPreviewBinding((ConstraintLayout) rootView, thumbnail, title, barrier,
                actionButton, playerView, controls, infoRow, subtitle, avatar, header, icon,
                duration, progressBar, bottomBar, playButton, rewindButton, forwardButton,
                closeButton, shareButton, toolbarRow, overlay, timelineList, frameList, footer,
                badge, loadingBar, caption, seekBar, statusRow, hint);
        }
        // getResourceName returns the full package:type/entry form, so a missing title gives a
        // name ending in ":id/title".
        String resourceName = rootView.getResources().getResourceName(id);
        // The message prefix is decoded at run time.
        int index = StringDecoder.nextIndex();
        // The thrown message is the decoded prefix followed directly by that resource name; no
        // separator is added here.
        throw new NullPointerException(StringDecoder
                .decodeString(
                    4,
                    index * 5 % index != 0
                            ? StringDecoder.decodeString(71, "")
                            : "")
                        .concat(resourceName));
    }
}
