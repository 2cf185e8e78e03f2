/*
 * Opens an asset by path, feeds it to a sample reader and wires a gain-controlled clip node into
 * the reporter's output graph, counting each instance as open on the reporter. The constructor
 * does all the setup, seekTo moves the position that prepare checks, and prepare releases the clip
 * once that check fails. A missing file leaves both nodes null, which tracks reports as a single
 * error entry.
 */
package media.render

import app.audio.output.AudioClipSource
import app.audio.output.GainAudioNode
import app.media.codec.MediaSampleReader
import app.logging2.TaggedLog
import util.StringDecoder
import toast.BillingErrorCode
import java.io.FileNotFoundException

class FileDescriptorTrack internal constructor(
  private val source: LabelSource,
  reporter: CrashReporter
) : Renderable {
  private val reader: MediaSampleReader = MediaSampleReader()
  private val reporter: CrashReporter
  private var extractor: AudioClipSource? = null
  private var track: GainAudioNode? = null
  private var ready = false
  private var opened = false

  override val state: LabelSource = source

  init {
    this.reporter = reporter
    // The count rises even when the file turns out to be missing; release lowers it at most once,
    // because it clears ready.
    CrashReporter.setOpenCount(reporter, CrashReporter.getOpenCount(reporter) + 1)
    val success = try {
      val fd = reporter.assetSource().openFd(source.path(), "")
      reader.setDataSource(fd.getFileDescriptor(), fd.startOffset, fd.length)
      fd.close()
      true
    } catch (ex: FileNotFoundException) {
      false
    }
    if (success) {
      // Source times are nanoseconds and the clip takes seconds, so 2_500_000_000 becomes 2.5.
      extractor = AudioClipSource(
        reader,
        CrashReporter.graph(reporter),
        source.tolerance() / 1e9,
        source.startTime() / 1e9,
        source.endTime() / 1e9,
        source.outTime() / 1e9,
        source.loop()
      )
      // The gain curve is keyed by nanoseconds, the node reports seconds.
      track = GainAudioNode(extractor!!, { seconds: Double ->
        source.gainCurve().invoke((seconds * 1e9f).toLong())
      })
      CrashReporter.outputNode(reporter).connect(track!!)
    } else {
      extractor = null
      track = null
    }
    // Set in both branches, so release has to cope with null nodes.
    ready = true
    this.opened = true
  }

  /**
   * One TrackStart at the source position, with -1 and the AUDIO code, when the clip never opened
   * or its extractor reports an error; otherwise none.
   */
  override val tracks: List<TrackStart>
    get() = if (extractor == null || extractor?.getError() != null) listOf<TrackStart>(
      TrackStart(
        source.position(),
        -1,
        BillingErrorCode.AUDIO
      )
    ) else emptyList<TrackStart>()

  override fun isReady(): Boolean {
    return ready
  }

  // Releases the clip once the position leaves its active range.
  override fun prepare() {
    // Keeps the clip while tolerance minus frame slack <= position <= startTime; for example,
    // tolerance 1e9, slack 1e8 and start 5e9 keep positions from 9e8 to 5e9.
    if (position <= source.startTime() && position >= source.tolerance() - CrashReporter.frameSlack(
        reporter
      )
    ) {
      return
    }
    TaggedLog.logDebugObject(this) {
      StringDecoder.decode("", 4) + source.position()
    }
    release()
  }

  override fun seekTo(nanos: Long) {
    position = nanos
  }

  override fun release() {
    TaggedLog.logDebugObject(this) {
      StringDecoder.decode("", 5) + source.position() + StringDecoder.decode("", 19) + isReady()
    }
    if (isReady() && track != null && extractor != null) {
      CrashReporter.setOpenCount(reporter, CrashReporter.getOpenCount(reporter) - 1)
      // The node is detached from the output before the chain is taken apart, and is stopped last.
      CrashReporter.outputNode(reporter).disconnect(track!!)
      track?.disconnect(extractor!!)
      extractor?.prepare()
      track?.stop()
      this.ready = false
    } else if (isReady()) {
      CrashReporter.setOpenCount(reporter, CrashReporter.getOpenCount(reporter) - 1)
      this.ready = false
    }
  }

  /**
   * Stays true after release; only ready reflects teardown.
   */
  override val isActive: Boolean
    get() = this.opened

  /**
   * Starts at 0 and changes only through seekTo.
   */
  var position: Long = 0
    private set
}
