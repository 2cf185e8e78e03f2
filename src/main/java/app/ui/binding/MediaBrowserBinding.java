/*
 * Gives typed access to the 36 child views of the mediabrowser_40 layout under a ConstraintLayout
 * root. inflate builds the tree, can add it to a parent, and hands it to bind; the one-argument
 * inflate inflates with no parent. bind fetches each view by ID in a fixed sequence. It stops at
 * the first absent view and throws a NullPointerException whose message ends with that view's
 * resource name. bind and the one-argument inflate both return null when an
 * ActivityMediabrowser40Binding$ArrayOutOfBoundsException reaches them, so callers must handle a
 * null binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.mediabrowser.VideoTrimView;
import com.prinovo.app.motion.databinding.ActivityMediabrowser40Binding$ArrayOutOfBoundsException;
import com.prinovo.widget.ThumbnailView;
import com.prinovo.widget.ValueSpinner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;

import text.TextDecoder;
import util.StringDecoder;

/**
 * Holds one reference per looked-up view plus the root. Every public field is final and set once
 * by the private constructor, so instances are made only through bind, directly or via inflate.
 */
public final class MediaBrowserBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is exposed only through getRoot.
     */
    private final ConstraintLayout root;

    /**
     * Result of the first lookup in bind. If R.id.backButton is absent, the error names it,
     * because viewId starts at that ID.
     */
    public final AppCompatImageButton backButton;

    public final AppCompatImageButton playButton;

    public final AppCompatImageButton stopButton;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    /**
     * A ConstraintLayout found inside the root. It is distinct from root, which is the view given
     * to bind itself.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Declared as a plain ImageView, so any ImageView subclass under R.id.thumbnailImage passes
     * the lookup.
     */
    public final ImageView thumbnailImage;

    public final Button actionButton;

    public final AppCompatImageButton closeButton;

    public final AppCompatImageButton moreButton;

    public final ConstraintLayout headerLayout;

    public final FrameLayout overlayFrame;

    /**
     * Typed as View, so any view class under R.id.divider is accepted. Every other field's lookup
     * also checks the class through the cast on assignment.
     */
    public final View divider;

    public final ConstraintLayout controlsLayout;

    public final AppCompatImageButton shareButton;

    /**
     * ValueSpinner instance found under R.id.speedSpinner, the sixteenth lookup.
     */
    public final ValueSpinner speedSpinner;

    public final AppCompatTextView durationText;

    /**
     * A Fresco SimpleDraweeView. bind only requires that a view of this class exists under
     * R.id.avatarImage.
     */
    public final SimpleDraweeView avatarImage;

    /**
     * The only LinearLayoutCompat in the binding. A plain LinearLayout under this ID would fail
     * the cast unless it is that class or a subclass.
     */
    public final LinearLayoutCompat toolbarLayout;

    public final AppCompatTextView subtitleText;

    /**
     * RecyclerView found under R.id.itemList. No adapter or layout manager is set here; the
     * binding only holds the reference.
     */
    public final RecyclerView itemList;

    public final AppCompatImageButton deleteButton;

    public final AppCompatImageButton undoButton;

    public final AppCompatTextView sizeText;

    public final ConstraintLayout footerLayout;

    public final TextView nameText;

    public final AppCompatImageButton rotateButton;

    public final ConstraintLayout trackLayout;

    public final AppCompatImageButton lockButton;

    public final TextView timeText;

    public final ConstraintLayout previewLayout;

    /**
     * ExoPlayer UI PlayerView found under R.id.playerView. The binding does not attach a player to
     * it.
     */
    public final PlayerView playerView;

    public final ConstraintLayout emptyLayout;

    public final ConstraintLayout selectionLayout;

    public final ThumbnailView thumbnailView;

    /**
     * Result of the last lookup. A binding is built only after this view is found too.
     */
    public final VideoTrimView trimView;

    /**
     * Parameters come in the same order as the lookups in bind and are stored as given. The
     * constructor runs no checks itself, so the fields are non-null only because bind rejects
     * every null before calling it.
     */
    private MediaBrowserBinding(ConstraintLayout root, AppCompatImageButton backButton,
            AppCompatImageButton playButton, AppCompatImageButton stopButton,
            AppCompatImageView iconImage, AppCompatTextView titleText, ConstraintLayout contentLayout,
            ImageView thumbnailImage, Button actionButton, AppCompatImageButton closeButton,
            AppCompatImageButton moreButton, ConstraintLayout headerLayout, FrameLayout overlayFrame,
            View divider, ConstraintLayout controlsLayout, AppCompatImageButton shareButton,
            ValueSpinner speedSpinner, AppCompatTextView durationText, SimpleDraweeView avatarImage,
            LinearLayoutCompat toolbarLayout, AppCompatTextView subtitleText, RecyclerView itemList,
            AppCompatImageButton deleteButton, AppCompatImageButton undoButton,
            AppCompatTextView sizeText, ConstraintLayout footerLayout, TextView nameText,
            AppCompatImageButton rotateButton, ConstraintLayout trackLayout,
            AppCompatImageButton lockButton, TextView timeText, ConstraintLayout previewLayout,
            PlayerView playerView, ConstraintLayout emptyLayout, ConstraintLayout selectionLayout,
            ThumbnailView thumbnailView, VideoTrimView trimView) {
        this.root = root;
        this.backButton = backButton;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.thumbnailImage = thumbnailImage;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.headerLayout = headerLayout;
        this.overlayFrame = overlayFrame;
        this.divider = divider;
        this.controlsLayout = controlsLayout;
        this.shareButton = shareButton;
        this.speedSpinner = speedSpinner;
        this.durationText = durationText;
        this.avatarImage = avatarImage;
        this.toolbarLayout = toolbarLayout;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.deleteButton = deleteButton;
        this.undoButton = undoButton;
        this.sizeText = sizeText;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.rotateButton = rotateButton;
        this.trackLayout = trackLayout;
        this.lockButton = lockButton;
        this.timeText = timeText;
        this.previewLayout = previewLayout;
        this.playerView = playerView;
        this.emptyLayout = emptyLayout;
        this.selectionLayout = selectionLayout;
        this.thumbnailView = thumbnailView;
        this.trimView = trimView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MediaBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated view rather than the parent, so
        // bind checks the layout's own root. The parent, when given, still supplies layout params
        // for that root.
        View view = inflater.inflate(R.layout.mediabrowser_40, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Passes a null parent and false, so addView is never reached. The root gets no layout params
     * from a parent, and the caller must place it in a hierarchy itself.
     */
    public static MediaBrowserBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (ActivityMediabrowser40Binding$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Each step stores the ID it is about to look up in viewId, fetches that view under rootView,
     * and enters the next nested block only if the result is non-null. Thirty-six such checks
     * guard the constructor call, and any failure falls through to the throw after the chain.
     */
    public static MediaBrowserBinding bind(View rootView) {
        int viewId = R.id.backButton;
        try {
            // The generic result is cast to AppCompatImageButton on assignment. A view of another
            // class under this ID throws ClassCastException instead of taking the missing-view
            // path.
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (backButton != null) {
                viewId = R.id.playButton;
                AppCompatImageButton playButton = ViewBindings.findChildViewById(rootView, R.id.playButton);
                if (playButton != null) {
                    viewId = R.id.stopButton;
                    AppCompatImageButton stopButton = ViewBindings.findChildViewById(rootView, R.id.stopButton);
                    if (stopButton != null) {
                        viewId = R.id.iconImage;
                        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
                        if (iconImage != null) {
                            viewId = R.id.titleText;
                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
                            if (titleText != null) {
                                viewId = R.id.contentLayout;
                                // Sixth lookup. From here on, a null result means the first five
                                // views were all found, because viewId moves forward only after
                                // each earlier check passes.
                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
                                if (contentLayout != null) {
                                    viewId = R.id.thumbnailImage;
                                    ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, R.id.thumbnailImage);
                                    if (thumbnailImage != null) {
                                        viewId = R.id.actionButton;
                                        Button actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
                                        if (actionButton != null) {
                                            viewId = R.id.closeButton;
                                            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
                                            if (closeButton != null) {
                                                viewId = R.id.moreButton;
                                                AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, R.id.moreButton);
                                                if (moreButton != null) {
                                                    viewId = R.id.headerLayout;
                                                    ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
                                                    if (headerLayout != null) {
                                                        viewId = R.id.overlayFrame;
                                                        FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, R.id.overlayFrame);
                                                        if (overlayFrame != null) {
                                                            viewId = R.id.divider;
                                                            // Any View subclass passes here, because the
                                                            // variable's type is View. Only a missing ID can
                                                            // stop the chain at this step.
                                                            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                                                            if (divider != null) {
                                                                viewId = R.id.controlsLayout;
                                                                ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, R.id.controlsLayout);
                                                                if (controlsLayout != null) {
                                                                    viewId = R.id.shareButton;
                                                                    AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
                                                                    if (shareButton != null) {
                                                                        viewId = R.id.speedSpinner;
                                                                        // ValueSpinner lookup. Its failure leaves viewId at
                                                                        // R.id.speedSpinner, so the error names the spinner
                                                                        // and not the preceding shareButton.
                                                                        ValueSpinner speedSpinner = ViewBindings.findChildViewById(rootView, R.id.speedSpinner);
                                                                        if (speedSpinner != null) {
                                                                            viewId = R.id.durationText;
                                                                            AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, R.id.durationText);
                                                                            if (durationText != null) {
                                                                                viewId = R.id.avatarImage;
                                                                                SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
                                                                                if (avatarImage != null) {
                                                                                    viewId = R.id.toolbarLayout;
                                                                                    LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
                                                                                    if (toolbarLayout != null) {
                                                                                        viewId = R.id.subtitleText;
                                                                                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                                                                                        if (subtitleText != null) {
                                                                                            viewId = R.id.itemList;
                                                                                            // Twenty-first lookup. If the first twenty views
                                                                                            // resolve but this one does not, viewId is
                                                                                            // R.id.itemList and the message ends with that
                                                                                            // entry's resource name.
                                                                                            RecyclerView itemList = ViewBindings.findChildViewById(rootView, R.id.itemList);
                                                                                            if (itemList != null) {
                                                                                                viewId = R.id.deleteButton;
                                                                                                AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.deleteButton);
                                                                                                if (deleteButton != null) {
                                                                                                    viewId = R.id.undoButton;
                                                                                                    AppCompatImageButton undoButton = ViewBindings.findChildViewById(rootView, R.id.undoButton);
                                                                                                    if (undoButton != null) {
                                                                                                        viewId = R.id.sizeText;
                                                                                                        AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, R.id.sizeText);
                                                                                                        if (sizeText != null) {
                                                                                                            viewId = R.id.footerLayout;
                                                                                                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
                                                                                                            if (footerLayout != null) {
                                                                                                                viewId = R.id.nameText;
                                                                                                                TextView nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
                                                                                                                if (nameText != null) {
                                                                                                                    viewId = R.id.rotateButton;
                                                                                                                    AppCompatImageButton rotateButton = ViewBindings.findChildViewById(rootView, R.id.rotateButton);
                                                                                                                    if (rotateButton != null) {
                                                                                                                        viewId = R.id.trackLayout;
                                                                                                                        ConstraintLayout trackLayout = ViewBindings.findChildViewById(rootView, R.id.trackLayout);
                                                                                                                        if (trackLayout != null) {
                                                                                                                            viewId = R.id.lockButton;
                                                                                                                            AppCompatImageButton lockButton = ViewBindings.findChildViewById(rootView, R.id.lockButton);
                                                                                                                            if (lockButton != null) {
                                                                                                                                viewId = R.id.timeText;
                                                                                                                                TextView timeText = ViewBindings.findChildViewById(rootView, R.id.timeText);
                                                                                                                                if (timeText != null) {
                                                                                                                                    viewId = R.id.previewLayout;
                                                                                                                                    ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, R.id.previewLayout);
                                                                                                                                    if (previewLayout != null) {
                                                                                                                                        viewId = R.id.playerView;
                                                                                                                                        // Thirty-second lookup. A view of another class
                                                                                                                                        // under R.id.playerView fails the PlayerView cast
                                                                                                                                        // rather than reaching the missing-view message.
                                                                                                                                        PlayerView playerView = ViewBindings.findChildViewById(rootView, R.id.playerView);
                                                                                                                                        if (playerView != null) {
                                                                                                                                            viewId = R.id.emptyLayout;
                                                                                                                                            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
                                                                                                                                            if (emptyLayout != null) {
                                                                                                                                                viewId = R.id.selectionLayout;
                                                                                                                                                ConstraintLayout selectionLayout = ViewBindings.findChildViewById(rootView, R.id.selectionLayout);
                                                                                                                                                if (selectionLayout != null) {
                                                                                                                                                    viewId = R.id.thumbnailView;
                                                                                                                                                    ThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, R.id.thumbnailView);
                                                                                                                                                    if (thumbnailView != null) {
                                                                                                                                                        viewId = R.id.trimView;
                                                                                                                                                        // Final lookup. Only when it returns non-null is
                                                                                                                                                        // control allowed to reach the constructor.
                                                                                                                                                        VideoTrimView trimView = ViewBindings.findChildViewById(rootView, R.id.trimView);
                                                                                                                                                        if (trimView != null) {
                                                                                                                                                            // Reached only after all 36 lookups succeeded.
                                                                                                                                                            // (ConstraintLayout) rootView throws
                                                                                                                                                            // ClassCastException when the given root is a
                                                                                                                                                            // different layout class.
                                                                                                                                                            return new MediaBrowserBinding((ConstraintLayout) rootView, backButton, playButton, stopButton, iconImage, titleText, contentLayout, thumbnailImage, actionButton, closeButton, moreButton, headerLayout, overlayFrame, divider, controlsLayout, shareButton, speedSpinner, durationText, avatarImage, toolbarLayout, subtitleText, itemList, deleteButton, undoButton, sizeText, footerLayout, nameText, rotateButton, trackLayout, lockButton, timeText, previewLayout, playerView, emptyLayout, selectionLayout, thumbnailView, trimView);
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
            // Control falls here as soon as any check fails. viewId still holds the failing ID,
            // and getResourceName turns it into package:type/entry form.
            String missingId = rootView.getResources().getResourceName(viewId);
            int key;
            // The prefix comes from StringDecoder.decode with shift argument 3. Whether its input
            // is empty or a TextDecoder result depends on a test on StringDecoder.key(). The catch
            // clause below matches only ActivityMediabrowser40Binding$ArrayOutOfBoundsException
            // and its subclasses.
            throw new NullPointerException(StringDecoder.decode((key = StringDecoder.key()) * 2 % key == 0
                    ? "" : TextDecoder.decode(17, ""), 3).concat(missingId));
        } catch (ActivityMediabrowser40Binding$ArrayOutOfBoundsException e) {
            // Returning null gives the caller neither a binding nor the missing-view exception, so
            // the result must be checked before any field is read.
            return null;
        }
    }
}
