/*
 * Shows a list of feed cards in a RecyclerView, with one inner view holder per card that fills
 * title, body and subtitle text, an image, an effect list and up to five buttons. The RecyclerView
 * callbacks pass their work to inflateHolder, bindHolder and recycleHolder, which build the
 * binding, run bindCard for the card at a position, and run unbind when a view is recycled. Image
 * and button clicks go to the caller's onCTAClick with the card and its FeedAction. Image URLs
 * join one of two base prefixes with the image source, and the staging-feed setting picks the
 * prefix on each bind. Each holder also keeps its own optional player, and the pause, resume,
 * unbind and release methods act on it.
 */
package app.projectupload

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import app.motion.playback.ScenePlayerControl
import app.strings.StringResources
import app.ui.binding.ProjectListFeedcardFullBinding
import com.prinovo.account.LicenseManager
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.projectlist.HomeCardAdapter.IOException
import com.prinovo.app.motion.feed.FeedAction
import com.prinovo.app.motion.feed.FeedCard
import com.prinovo.app.motion.feed.FeedCardButtonIcon
import com.prinovo.app.motion.feed.FeedCardOverlay
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.EMPTY_SCENE
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import text.StringTable
import util.StringDecoder
import java.text.DateFormat
import java.util.Date

/**
 * cards is indexed directly by adapter position, so each position RecyclerView passes must be
 * below cards.size, which getItemCount reports.
 */
class FeedCardAdapter(
    val iapManager: LicenseManager,
    private val cards: List<FeedCard>,
    val onCTAClick: (FeedCard, FeedAction) -> Unit
) : RecyclerView.Adapter<FeedCardAdapter.FeedCardViewHolder>() {

    /**
     * Holders are reused across cards, so every view that bindCard touches is set both ways on
     * each bind, and the per-holder player state is cleared on recycle.
     */
    inner class FeedCardViewHolder(private val binding: ProjectListFeedcardFullBinding) : RecyclerView.ViewHolder(binding.root) {
        private val sceneHolder = SceneHolder()
        private var player: ScenePlayerControl? = null
        /**
         * Starts true, but bindCard sets it to false, and resumePlayer only enables looping while
         * it is true.
         */
        private var autoPlay = true

        /**
         * Returns null when joinHtml throws IOException, and assigning null text leaves the
         * TextView empty.
         */
        private fun htmlToSpanned(html: String): Spanned? {
            return try {
                joinHtml(listOf(html))
            } catch (e: IOException) {
                null
            }
        }
        /**
         * Each input has a fixed substring removed and is then split on a literal separator, so
         * one string can yield several paragraphs. Each piece is parsed as HTML and blank pieces
         * are dropped. The rest are joined with a blank line between them. For example, pieces A,
         * blank and B give A, newline, short newline, B, with no gap for the blank piece.
         */
        private fun joinHtml(html: List<String>): Spanned {
            val result = html
                .map {
                    it.replace(
                        StringTable.decode(
                            if (StringTable.randomInt().let { i -> i * 4 % i != 0 }) StringTable.decode("", 124) else "",
                            88
                        ),
                        ""
                    )
                }
                .flatMap {
                    // fromLiteral makes the separator plain text, so regex metacharacters in it
                    // are not treated as a pattern.
                    it.split(
                        Regex.fromLiteral(
                            StringTable.decode(
                                if (StringTable.randomInt().let { i -> i * 3 % i == 0 }) "" else StringTable.decode("", 33),
                                101
                            )
                        )
                    )
                }
                .map { Html.fromHtml(it) }
                .filterNot { it.isBlank() }
                .fold(SpannableStringBuilder()) { acc, spanned ->
                    if (acc.isNotEmpty()) {
                        // The gap is added only when something is already appended, so the result
                        // never starts with blank lines.
                        acc.run {
                            append("\n")
                            // The second newline carries an 8dp size span (dip is true), which
                            // makes the gap between paragraphs shorter than a full text line.
                            append(
                                "\n",
                                AbsoluteSizeSpan(8, true),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    // append returns the same builder, so the fold passes one
                    // SpannableStringBuilder through every step.
                    acc.append(spanned)
                }

            return result
        }

        fun bindCard(card: FeedCard) {
            // Picks the URL prefix for this bind from the persisted staging-feed flag.
            val fileBaseUrl = if (PersistSettings.stagingFeed) {
                iapManager.hasActiveLicense()
                stagingFeedKey
            } else {
                feedKey
            }
            autoPlay = false
            val dateFormat = DateFormat.getDateInstance(DateFormat.LONG)
            // publishDate is read as epoch milliseconds.
            val date = Date(card.publishDate)

            // The resolved subtitle has a fixed token replaced by the long-form date, or by
            // nothing when publishDate is 0 or negative. If the reference does not resolve,
            // subTitle is null and titleText is hidden further down.
            val subTitle = card.subtitle?.let { subtitle ->
                StringResources.resolveResourceReference(subtitle, binding.root.context)?.replace(
                    StringDecoder.xorChars(
                        589,
                        if (StringDecoder.randomInt().let { it * 2 % it == 0 }) "" else StringTable.decode("", 101)
                    ),
                    if (card.publishDate > 0L) dateFormat.format(date) else ""
                )
            }

            // The card title fills dateText, textHtml fills authorText and the subtitle fills
            // titleText, so view names do not match their content.
            if (card.title?.isNullOrBlank() == false) {
                binding.dateText.visibility = View.VISIBLE
                binding.dateText.text = htmlToSpanned(StringResources.resolveResourceReference(card.title, binding.root.context))
            } else {
                binding.dateText.visibility = View.GONE
            }

            val text = card.textHtml
            if (text?.isNotEmpty() == true) {
                binding.authorText.visibility = View.VISIBLE

                // Each entry is resolved on its own, and joinHtml then puts a blank line between
                // the entries.
                val resoledContent = text.map { StringResources.resolveResourceReference(it, binding.root.context) }
                binding.authorText.text = joinHtml(resoledContent)
            } else binding.authorText.visibility = View.GONE

            if (subTitle?.isBlank() == false) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(subTitle)
            }
            else {
                binding.titleText.visibility = View.GONE
            }

            when(card.phoneImage?.overlay) {
                // INVISIBLE keeps the badge's space in the layout. Overlay values other than NONE
                // and PLAY leave the visibility from the previous bind.
                null, FeedCardOverlay.NONE -> binding.badgeImage.visibility = View.INVISIBLE
                FeedCardOverlay.PLAY -> binding.badgeImage.visibility = View.VISIBLE
                else -> {}
            }

            if (card.phoneImage?.action != null) {
                // The listener is cleared in the other branch so a reused view cannot fire the
                // previous card's action.
                binding.root.setOnClickListener { onCTAClick(card, card.phoneImage.action) }
            } else {
                binding.root.setOnClickListener(null)
            }

            binding.avatarView.visibility = View.GONE

            binding.commentList.visibility = View.GONE
            if (!card.effects.isNullOrEmpty()) {
                binding.commentList.visibility = View.VISIBLE
                binding.commentList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                // Unknown effect ids are dropped by mapNotNull. A new layout manager and adapter
                // are set on every bind.
                binding.commentList.adapter = EffectListAdapter(card.effects.mapNotNull { visualEffectById(it) }, iapManager)
            }
            if (card.phoneImage != null) {
                binding.avatarView.visibility = View.VISIBLE
                // The URI is the base prefix and the image source joined with no separator.
                // Auto-play starts animated images as soon as they load.
                val controller = Fresco
                    .newDraweeControllerBuilder()
                    .setUri("${fileBaseUrl}${card.phoneImage.src}")
                    .setAutoPlayAnimations(true)
                    .build()
                binding.avatarView.setController(controller)
                // The ratio ends in width:height, so an image of 1080 by 1920 gives a ratio ending
                // in 1080:1920, and ConstraintLayout sizes the view to that aspect.
                binding.avatarView.layoutParams = (binding.avatarView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = StringDecoder.xorChars(
                        4,
                        if (StringDecoder.randomInt().let { it * 3 % it == 0 }) "" else StringTable.decode("", 88)
                    ) + "${card.phoneImage.width}:${card.phoneImage.height}"
                }
            }

            // The slots are filled in this order. With two card buttons, primary and secondary are
            // shown and the other three are hidden. Any buttons past the fifth are ignored.
            val actionButtons = listOf(
                binding.primaryButton,
                binding.secondaryButton,
                binding.tertiaryButton,
                binding.shareButton,
                binding.deleteButton
            )
            if (card.buttons.isEmpty()) {
                binding.actionBar.visibility = View.GONE
            } else {
                binding.actionBar.visibility = View.VISIBLE
                actionButtons.forEachIndexed { i, button ->
                    if (i < card.buttons.size) {
                        val b = card.buttons[i]
                        button.visibility = View.VISIBLE
                        // Only LINK gets a start drawable. Every other icon value sets null, which
                        // also clears an icon left over from an earlier bind.
                        button.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            when(b.icon) {
                                FeedCardButtonIcon.LINK -> itemView.resources.getDrawable(R.drawable.ic_link, null)
                                else -> null
                            },
                            null,
                            null,
                            null
                        )


                        // Prefixed labels name a resource that is looked up by identifier
                        val isResourceLabel = b.label.startsWith(
                            StringDecoder.xorChars(
                                31,
                                if (StringDecoder.randomInt().let { it * 4 % it == 0 }) "" else StringTable.decode("", 65)
                            )
                        )
                        if (isResourceLabel) {
                            // The whole label is looked up as a resource name. getIdentifier
                            // returns 0 when nothing matches, and the button text is then empty.
                            button.text = button.resources.getIdentifier(
                                    b.label,
                                    StringDecoder.xorChars(
                                        795,
                                        if (StringDecoder.randomInt().let { it * 3 % it != 0 }) StringTable.decode("", 28) else ""
                                    ),
                                    button.context.packageName
                                ).let { id -> if (id != 0) button.resources.getString(id) else "" }
                        } else {
                            // Labels without the prefix go through the same reference resolution
                            // as the card texts.
                            button.text = StringResources.resolveResourceReference(b.label, binding.root.context)
                        }
                        button.setOnClickListener {
                            onCTAClick(card, b.action)
                        }
                    } else {
                        button.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Has no effect when no player is set, because of the safe call.
         */
        fun pausePlayer() {
            try {
                player?.pause()
            } catch (e: IOException) {
            }
        }

        fun suspendPlayer() {
            try {
                player?.pause()
            } catch (e: IOException) {
            }
        }

        /**
         * Called from recycleHolder. It pauses and releases the player, drops the reference, and
         * resets the scene to EMPTY_SCENE so a reused holder starts blank.
         */
        fun unbind() {
            try {
                player?.pause()
                player?.release()
                player = null
                sceneHolder.scene = EMPTY_SCENE
            } catch (e: IOException) {
            }
        }

        /**
         * Restores the playback state for the current holder.
         */
        fun resumePlayer() {
            // bindCard sets autoPlay to false, so after any bind this call changes nothing.
            try {
                if (autoPlay) {
                    player?.setLooping(true)
                }
            } catch (e: IOException) {
            }
        }

        /**
         * The field is cleared before pause and release, so it never points at a player that is
         * being released, even if pause throws.
         */
        fun releasePlayer() {
            val oldPlayer = player
            player = null
            oldPlayer?.pause()
            oldPlayer?.release()
        }
    }

    fun inflateHolder(parent: ViewGroup, viewType: Int) : FeedCardViewHolder? {
        return try {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches item views itself.
            val itemBinding = ProjectListFeedcardFullBinding.inflate(inflater,parent,false)
            FeedCardViewHolder(itemBinding)
        } catch (e: IOException) {
            null
        }
    }

    fun bindHolder(holder: FeedCardViewHolder, position: Int) {
        val card = cards[position]
        holder.bindCard(card)
    }

    fun recycleHolder(holder: FeedCardViewHolder) {
        holder.unbind()
    }

    /**
     * The two base prefixes for image URLs are built once, when the adapter is constructed.
     * bindCard chooses between them.
     */
    private val stagingFeedKey = StringDecoder.xorChars(
        -28,
        if (StringDecoder.randomInt()
                .let { it * 2 % it == 0 }
        ) "" else StringTable.decode("", 121)
    )
    private val feedKey = StringDecoder.xorChars(
        4,
        if (StringDecoder.randomInt()
                .let { it * 4 % it == 0 }
        ) "" else StringDecoder.xorChars(15, "")
    )

    /**
     * viewType is passed along but inflateHolder ignores it. A null holder fails at the non-null
     * assertion, because RecyclerView needs a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedCardViewHolder {
        val holder = try {
            inflateHolder(parent,viewType)
        } catch (e: IOException) {
            null
        }
        return holder!!
    }

    /**
     * An IOException during binding is caught, and the view keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: FeedCardViewHolder, position: Int) {
        try {
            bindHolder(holder,position)
        } catch (e: IOException) {
        }
    }

    /**
     * Releasing the player here keeps a recycled view from holding playback resources.
     */
    override fun onViewRecycled(holder: FeedCardViewHolder) {
        try {
            recycleHolder(holder)
        } catch (e: IOException) {
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id returned here is also the view type RecyclerView passes to
        // onCreateViewHolder.
        val layout = cards[position].layout
        // Every card layout is shown with the same item view
        return when (layout) {
            StringDecoder.xorChars(
                1,
                if (StringDecoder.randomInt()
                        .let { it * 3 % it == 0 }
                ) "" else StringTable.decode("", 42)
            ) -> R.layout.project_list_feedcard_full
            else -> R.layout.project_list_feedcard_full
        }

    }

    override fun getItemCount(): Int {
        return try {
            // The count is the size of the list given to the constructor, so it is 0 for an empty
            // list.
            cards.size
        } catch (e: IOException) {
            0
        }
    }

}
