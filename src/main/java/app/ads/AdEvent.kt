/*
 * Builds the parameter payloads for tracked app events. Each subclass of the sealed AdEvent takes
 * plain values and domain types, turns enums and helper types into strings through extension
 * functions such as label, optionName and sceneTypeName, and writes them into a PrimitiveMap under
 * keys fetched from StringDecoder, TextDecoder, StringTable or RandomUtils. The map is filled
 * eagerly in the instance initializer, and every later read of map returns that same instance.
 * Most nullable arguments are skipped rather than stored. Near the end, several events and the
 * private paywallParams and presetParams helpers use literal keys instead.
 */
package app.ads

import ads.unlock.UnlockFeature
import app.bundle.importStateName
import app.bundle.kindName
import app.bundle.sceneTypeName
import app.ads2.PaywallType
import app.billing.SubscriptionTier
import app.bundle.AuthorizationType
import app.bundle.CancelAction
import app.bundle.ConfirmAction
import app.bundle.ContentLocation
import app.bundle.Placement
import app.bundle.UploadCallback
import app.bundle.ExternalStorageAuthorization
import app.bundle.ImportSource
import app.bundle.JoinRankingSource
import app.bundle.LayerType
import app.bundle.PlacementLocation
import app.bundle.LocationType
import app.bundle.ProjectExportInfo
import app.bundle.modeName
import app.bundle.toggleLabel
import app.bundle.WatermarkType
import app.bundle.describeNode
import app.bundle.idToLabel
import app.bundle.qualityName
import app.bundle.statusLabelOrNull
import app.bundle.toParams
import app.bundle.describeSource
import app.bundle.toTextList
import app.qa.QAsSource
import util.Reward
import app.rewards.AdFormat
import app.serialization2.PrimitiveMap
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.template.importpreview.ui.ImportPreviewState
import creator.profile.SocialAccount
import app.bundle.optionName
import media.probe.MediaType
import resources.strings.EncodedStrings
import text.StringTable
import text.TextDecoder
import util.RandomUtils
import util.StringDecoder

// Metric events. Each one carries its tag (see userActionKey) and a map of its parameters, built
// when it is created; parameter keys are decoded at runtime. Objects keep the empty map.
sealed class AdEvent {

    /**
     * Computed in the base constructor, which runs before the base map below and before any
     * subclass property is set. If userActionKey read parameters through map at this point, it
     * would find them not yet initialised. The value is fixed for the life of the instance.
     */
    val tag: String = userActionKey()

    /**
     * Subclasses that override map still run this initializer, so each instance allocates one base
     * PrimitiveMap even when it is never returned. For singleton objects this one instance is
     * shared by every use in the process, so anything a consumer writes into it stays there for
     * later reads.
     */
    open val map: PrimitiveMap = PrimitiveMap()

    companion object

	/**
	 * Carries seven string parameters: the ad format through optionName, plus the raw location,
	 * response id, unit id, mediator, network and reward content. None is nullable, so all seven
	 * puts always happen. Clicked is the variant that tolerates missing values.
	 */
	class Loaded(
		type: AdFormat,
		location: String,
		responseId: String,
		unitId: String,
		mediator: String,
		network: String,
		rewardContent: String,
	): AdEvent() {
		/**
		 * also passes the new map in as it and returns that same map, so values holds the filled
		 * map once the initializer finishes.
		 */
		private val values = PrimitiveMap().also {
			// Each key is fetched in two steps. A fresh seed is drawn, then a multiple of it is
			// taken modulo the seed to pick the text argument for decode. With a seed of 7, 7 * 3
			// = 21 and 21 % 7 = 0, so the empty-string argument is passed. The other argument can
			// only be chosen if the multiplication overflows the seed's integer type. A seed of 0
			// makes % throw ArithmeticException, which aborts building the event.
			val typeSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (typeSeed * 3 % typeSeed != 0) TextDecoder.decode(70, "") else "", 105), type.optionName())
			val locationSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (locationSeed * 4 % locationSeed != 0) StringDecoder.decode("", 73) else "", 1763), location)
			val responseIdSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (responseIdSeed * 5 % responseIdSeed != 0) TextDecoder.decode(71, "") else "", 142), responseId)
			val unitIdSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (unitIdSeed * 2 % unitIdSeed != 0) TextDecoder.decode(52, "") else "", 83), unitId)
			val mediatorSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (mediatorSeed * 4 % mediatorSeed != 0) StringDecoder.decode("", 86) else "", 46), mediator)
			val networkSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (networkSeed * 3 % networkSeed != 0) TextDecoder.decode(64, "") else "", 3), network)
			val rewardContentSeed = StringDecoder.seed()
			// The same test with its branches written the other way round. A divisible product
			// still selects the empty-string argument, exactly as on the lines above.
			it.putString(StringDecoder.decode(if (rewardContentSeed * 4 % rewardContentSeed == 0) "" else TextDecoder.decode(96, ""), 111), rewardContent)
		}

		/**
		 * A getter with no field of its own. It returns values on every read, so callers always
		 * get the same filled instance, while the inherited default map is never returned.
		 */
		override val map: PrimitiveMap get() = values
	}

	/**
	 * Carries the same seven parameters as Loaded. Here the keys come from TextDecoder, with the
	 * number first and the seed-chosen text second. The seed test behaves the same way: for 5 * 4
	 * = 20, 20 % 5 = 0 selects the empty-string argument.
	 */
	class Shown2(
		type: AdFormat,
		location: String,
		responseId: String,
		unitId: String,
		mediator: String,
		network: String,
		rewardContent: String,
	): AdEvent() {
		private val values: PrimitiveMap = PrimitiveMap().also {
			val typeSeed = TextDecoder.seed()
			it.putString(TextDecoder.decode(261, if (typeSeed * 4 % typeSeed == 0) "" else TextDecoder.decode(119, "")), type.optionName())
			val locationSeed = TextDecoder.seed()
			it.putString(TextDecoder.decode(4, if (locationSeed * 4 % locationSeed == 0) "" else TextDecoder.decode(98, "")), location)
			val responseIdSeed = TextDecoder.seed()
			it.putString(TextDecoder.decode(26, if (responseIdSeed * 5 % responseIdSeed != 0) StringDecoder.decode("", 11) else ""), responseId)
			val unitIdSeed = TextDecoder.seed()
			it.putString(TextDecoder.decode(178, if (unitIdSeed * 4 % unitIdSeed != 0) TextDecoder.decode(31, "") else ""), unitId)
			val mediatorSeed = TextDecoder.seed()
			it.putString(TextDecoder.decode(725, if (mediatorSeed * 3 % mediatorSeed != 0) TextDecoder.decode(119, "") else ""), mediator)
			val networkSeed = TextDecoder.seed()
			it.putString(TextDecoder.decode(57, if (networkSeed * 4 % networkSeed != 0) TextDecoder.decode(49, "") else ""), network)
			val rewardContentSeed = TextDecoder.seed()
			it.putString(TextDecoder.decode(-15, if (rewardContentSeed * 3 % rewardContentSeed != 0) TextDecoder.decode(93, "") else ""), rewardContent)
		}

		override val map: PrimitiveMap get() = values
	}

	/**
	 * Carries Loaded's seven ad parameters, with the error string as an eighth. Every argument is
	 * non-null, so all eight puts happen even when some strings are empty.
	 */
	class Failed(
		type: AdFormat,
		location: String,
		responseId: String,
		unitId: String,
		mediator: String,
		network: String,
		rewardContent: String,
		error: String,
	): AdEvent() {
		/**
		 * Each of the eight keys draws its own StringDecoder seed immediately before its put. The
		 * parameters are written in constructor order, ending with error.
		 */
		private val values: PrimitiveMap = PrimitiveMap().also {
			val typeSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (typeSeed * 4 % typeSeed != 0) StringDecoder.decode("", 48) else "", 10), type.optionName())
			val locationSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (locationSeed * 4 % locationSeed != 0) TextDecoder.decode(14, "") else "", 87), location)
			val responseIdSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (responseIdSeed * 2 % responseIdSeed == 0) "" else StringDecoder.decode("", 46), 5), responseId)
			val unitIdSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (unitIdSeed * 3 % unitIdSeed == 0) "" else TextDecoder.decode(122, ""), 4), unitId)
			val mediatorSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (mediatorSeed * 2 % mediatorSeed == 0) "" else TextDecoder.decode(50, ""), 875), mediator)
			val networkSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (networkSeed * 3 % networkSeed != 0) StringDecoder.decode("", 50) else "", 1071), network)
			val rewardContentSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (rewardContentSeed * 4 % rewardContentSeed != 0) StringDecoder.decode("", 15) else "", -53), rewardContent)
			val errorSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (errorSeed * 3 % errorSeed != 0) TextDecoder.decode(95, "") else "", 517), error)
		}

		override val map: PrimitiveMap get() = values
	}

	/**
	 * Unlike Loaded, responseId, network and rewardContent may be null. A null one is left out of
	 * the map entirely rather than stored as a blank, so consumers must treat those three keys as
	 * optional. type, location, unitId and mediator are always present.
	 */
	class Clicked(
		type: AdFormat,
		location: String,
		responseId: String?,
		unitId: String,
		mediator: String,
		network: String?,
		rewardContent: String?,
	): AdEvent() {
		private val values: PrimitiveMap = PrimitiveMap().also {
			val typeSeed = StringDecoder.seed()
			// In this class only, the non-divisible branch decodes EncodedStrings.AD_TYPE_KEY
			// rather than a numbered lookup. For a seed whose multiple divides evenly, that branch
			// is not taken.
			it.putString(StringDecoder.decode(if (typeSeed * 3 % typeSeed == 0) "" else StringDecoder.decode(EncodedStrings.AD_TYPE_KEY, 1), 549), type.optionName())
			val locationSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (locationSeed * 4 % locationSeed != 0) TextDecoder.decode(68, "") else "", 3), location)
			// The value is renamed x so that it inside this lambda still refers to the map
			// supplied by also. A null responseId skips the seed draw as well as the put.
			responseId?.let { x ->
				val responseIdSeed = StringDecoder.seed()
				it.putString(StringDecoder.decode(if (responseIdSeed * 4 % responseIdSeed != 0) TextDecoder.decode(81, "") else "", 97), x)
			}
			val unitIdSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (unitIdSeed * 2 % unitIdSeed != 0) TextDecoder.decode(114, "") else "", 567), unitId)
			val mediatorSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (mediatorSeed * 4 % mediatorSeed == 0) "" else TextDecoder.decode(80, ""), 5), mediator)
			// When network is null, neither its seed nor its key is fetched. The remaining keys
			// are then requested after one fewer seed call.
			network?.let { x ->
				val networkSeed = StringDecoder.seed()
				it.putString(StringDecoder.decode(if (networkSeed * 3 % networkSeed == 0) "" else TextDecoder.decode(84, ""), 13), x)
			}
			// The reward content follows the same skip-when-null rule. A Clicked built with all
			// three nullable values set to null ends up with four puts.
			rewardContent?.let { x ->
				val rewardContentSeed = StringDecoder.seed()
				it.putString(StringDecoder.decode(if (rewardContentSeed * 2 % rewardContentSeed != 0) StringDecoder.decode("", 124) else "", 3), x)
			}
		}

		override val map: PrimitiveMap get() = values
	}

	/**
	 * Carries no parameters. As an object, every use reports through the single shared base map.
	 */
	object Empty2: AdEvent()

    /**
     * Carries the same seven ad fields as Loaded, but map is overridden directly with a backing
     * field. apply makes the new map the receiver, so putString needs no prefix, and apply returns
     * the filled map.
     */
    class FullAdLoad(
        type: AdFormat,
        location: String,
        responseId: String,
        unitId: String,
        mediator: String,
        network: String,
        rewardContent: String
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            // A single var seed is reassigned before each key instead of declaring one val per
            // field. Each assignment draws a new value from StringDecoder.seed.
            var seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 35), 6), type.optionName())
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(93, "") else "", 9), location)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 10) else "", 2257), responseId)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringTable.decode(125, ""), 2655), unitId)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringTable.decode(98, ""), 82), mediator)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 70), 1591), network)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 89), 17), rewardContent)
        }
    }

    /**
     * Carries six required fields: FullAdLoad's set without rewardContent. They are written in the
     * same order as in FullAdLoad.
     */
    class AdLoad(
        type: AdFormat,
        location: String,
        responseId: String,
        unitId: String,
        mediator: String,
        network: String
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 97) else "", 66), type.optionName())
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(94, "") else "", -54), location)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 68), 100), responseId)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 10), 76), unitId)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 4 % seed != 0) StringTable.decode(10, "") else "", 945), mediator)
            seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringTable.decode(126, ""), 319), network)
        }
    }

    /**
     * Only type and location are required. unitId and error are each added only when non-null.
     * With unitId = null and error = "timeout", three puts happen: type, location and error.
     */
    class AdError(
        type: AdFormat,
        location: String,
        unitId: String?,
        error: String?
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            // Keys here come from StringTable, number first, with the seed test choosing the
            // second argument. A skipped optional field also skips its seed draw.
            var seed = StringTable.seed()
            putString(StringTable.decode(25, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 58)), type.optionName())
            seed = StringTable.seed()
            putString(StringTable.decode(175, if (seed * 4 % seed == 0) "" else StringTable.decode(24, "")), location)
            if (unitId != null) {
                seed = StringTable.seed()
                putString(StringTable.decode(46, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 6)), unitId)
            }
            if (error != null) {
                seed = StringTable.seed()
                putString(StringTable.decode(185, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 104)), error)
            }
        }
    }

    /**
     * Carries one parameter, the ad format label produced by optionName, under a StringDecoder
     * key.
     */
    class AdStart(type: AdFormat) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 14) else "", 149), type.optionName())
        }
    }

    /**
     * Carries two required values, the format label and the location string, both under
     * StringTable keys.
     */
    class AdImpression(type: AdFormat, location: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringTable.seed()
            putString(StringTable.decode(-34, if (seed * 4 % seed != 0) StringDecoder.decode("", 50) else ""), type.optionName())
            seed = StringTable.seed()
            putString(StringTable.decode(54, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 82)), location)
        }
    }

    /**
     * Video start and end markers carry no parameters. They differ from each other only by type,
     * so anything that tells them apart must use their class or tag.
     */
    object VideoStart : AdEvent()

    object VideoEnd : AdEvent()

    /**
     * Carries one required projectId under a StringDecoder key. Compare ProjectKeyed, which stores
     * the same value through StringTable.
     */
    class ProjectOpened(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(116, "") else "", 34), projectId)
        }
    }

    /**
     * Calls StringTable.decode with the same arguments as ProjectDeleteRequest, so both events
     * fetch their projectId key through an identical call.
     */
    class ProjectKeyed(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(StringTable.decode(59, if (seed * 5 % seed != 0) StringTable.decode(32, "") else ""), projectId)
        }
    }

    /**
     * Open, Pause and Resume are parameterless singletons. They are told apart only by type and
     * tag.
     */
    object Open : AdEvent()

    object Pause : AdEvent()

    object Resume : AdEvent()

    /**
     * The flag goes in through putBoolean, so it stays a boolean rather than becoming a string in
     * the map.
     */
    class OverrideSet(isProjectOverridden: Boolean) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringDecoder.seed()
            putBoolean(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 111) else "", 6), isProjectOverridden)
        }
    }

    /**
     * link is always written. source is added only when non-null, and its seed is drawn only in
     * that case.
     */
    class LinkClick(link: String, source: String?) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringDecoder.seed()
            putString(StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 122), 69), link)
            if (source != null) {
                seed = StringDecoder.seed()
                putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringTable.decode(8, ""), 99), source)
            }
        }
    }

    /**
     * Has the same shape as LinkClick, but both keys come from StringTable with the number first.
     */
    class LinkOpen(link: String, source: String?) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            var seed = StringTable.seed()
            putString(StringTable.decode(5, if (seed * 4 % seed == 0) "" else StringTable.decode(97, "")), link)
            if (source != null) {
                seed = StringTable.seed()
                putString(StringTable.decode(1887, if (seed * 4 % seed != 0) StringTable.decode(104, "") else ""), source)
            }
        }
    }

    /**
     * Carries the same single boolean as OverrideSet, under a key fetched with different decode
     * arguments.
     */
    class OverrideChange(isProjectOverridden: Boolean) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringDecoder.seed()
            putBoolean(StringDecoder.decode(if (seed * 2 % seed != 0) StringTable.decode(6, "") else "", 357), isProjectOverridden)
        }
    }

    /**
     * These two objects carry nothing beyond their type and tag.
     */
    object Blank : AdEvent()
    object Cancelled : AdEvent()

    /**
     * With a null projectId nothing is put, so the event carries an empty map, like the
     * parameterless objects, but a fresh one per instance.
     */
    class OptionalProject(projectId: String?) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            if (projectId != null) {
                val seed = StringTable.seed()
                putString(StringTable.decode(65, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 62)), projectId)
            }
        }
    }

    /**
     * Follows the same optional-id rule as OptionalProject, fetching its key through StringDecoder
     * instead of StringTable.
     */
    class OptionalProjectIdParams(projectId: String?) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            if (projectId != null) {
                val seed = StringDecoder.seed()
                putString(StringDecoder.decode(if (seed * 4 % seed != 0) StringTable.decode(55, "") else "", 132), projectId)
            }
        }
    }

    /**
     * The key is always written. A null appSetupError is stored as "", so consumers see the
     * parameter present even without error text, unlike the classes that skip null values.
     */
    class AppSetupFailed(appSetupError: String?) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(StringTable.decode(134, if (seed * 5 % seed != 0) StringTable.decode(112, "") else ""), appSetupError ?: "")
        }
    }

  /**
   * Dismissed carries no parameters.
   */
  public object Dismissed : AdEvent()

  /**
   * Carries five parameters of mixed types: projectId and effectName as strings, isPremiumEffect
   * and isStandard as booleans, and layerType converted through label. The trailing semicolons
   * have no effect on the result.
   */
  public class EffectAdded(
    projectId: String,
    effectName: String,
    isPremiumEffect: Boolean,
    layerType: LayerType,
    isStandard: Boolean,
  ) : AdEvent() {
    /**
     * run evaluates the block and returns its last expression, map, so params receives the filled
     * instance.
     */
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      var seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 5 % seed != 0) RandomUtils.decode(55, "") else "", 5), projectId);
      seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 4 % seed == 0) "" else RandomUtils.decode(2, ""), 3), effectName);
      seed = StringDecoder.seed();
      map.putBoolean(StringDecoder.decode(if (seed * 4 % seed == 0) "" else RandomUtils.decode(101, ""), -23), isPremiumEffect);
      seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else RandomUtils.decode(45, ""), 68), layerType.label());
      seed = StringDecoder.seed();
      map.putBoolean(StringDecoder.decode(if (seed * 4 % seed != 0) StringDecoder.decode("", 78) else "", 3), isStandard);
      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * projectId is optional and written first when present. effectName always follows. The inner
   * seed lives only inside the if block, so the later val seed does not clash with it.
   */
  public class EffectApplied public constructor(projectId: String?, effectName: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(55, if (seed * 3 % seed != 0) RandomUtils.decode(34, "") else ""), projectId);
      }

      val seed = RandomUtils.seed();
      map.putString(RandomUtils.decode(-18, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 107)), effectName);
      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Every parameter comes from ProjectExportInfo.toParams called with true. ExportFailed,
   * ExportQrCode and ExportStarted2 make the same call, while ExportStarted and ExportFinished
   * pass false.
   */
  public class ExportCompleted(exportSnapshot: ProjectExportInfo) : AdEvent() {
    private val params: PrimitiveMap = exportSnapshot.toParams(true);

    override val map: PrimitiveMap get() = params
  }

  /**
   * Stores exactly the same toParams(true) payload as ExportCompleted. Only the event type tells
   * the two apart.
   */
  public class ExportFailed(exportSnapshot: ProjectExportInfo) : AdEvent() {
    private val params: PrimitiveMap = exportSnapshot.toParams(true);

    override val map: PrimitiveMap get() = params
  }

  /**
   * The format id is mapped through idToLabel. If exportFormat is null, or idToLabel returns null
   * for it, nothing is put and the map stays empty.
   */
  public class ExportFormatSelected public constructor(exportFormat: Int?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (exportFormat != null) {
        val formatString = exportFormat.idToLabel();
        if (formatString != null) {
          val seed = StringDecoder.seed();
          // Here the divisible branch passes EncodedStrings.FORMAT_KEY as the text argument
          // instead of the empty string, which sets this key call apart from the other format
          // events below.
          map.putString(StringDecoder.decode(if (seed * 4 % seed != 0) RandomUtils.decode(40, "") else EncodedStrings.FORMAT_KEY, 70), formatString);
        }
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Starts from whatever map toParams(true) returns and adds the QR generation flag onto that same
   * object before storing it as params.
   */
  public class ExportQrCode(exportSnapshot: ProjectExportInfo, qrCodeGenerationError: Boolean) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = exportSnapshot.toParams(true);
      val seed = RandomUtils.seed();
      map.putBoolean(RandomUtils.decode(171, if (seed * 2 % seed == 0) "" else RandomUtils.decode(108, "")), qrCodeGenerationError);
      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Has the same payload construction as ExportCompleted, using the true variant of toParams.
   */
  public class ExportStarted2(exportSnapshot: ProjectExportInfo) : AdEvent() {
    private val params: PrimitiveMap = exportSnapshot.toParams(true);

    override val map: PrimitiveMap get() = params
  }

  /**
   * Project archived through project unpublished write at most one parameter, projectId. Those
   * taking String? skip it when null. ProjectLoaded2, ProjectSaved and ProjectTitled require it.
   */
  public class ProjectArchived public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(3, if (seed * 5 % seed == 0) "" else RandomUtils.decode(105, "")), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Stores an optional id under a StringDecoder key. The seed is drawn only when projectId is
   * present.
   */
  public class ProjectDeleted public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(83, ""), 6), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Null projectId leaves the map empty. Otherwise one put happens under a StringDecoder key.
   */
  public class ProjectDuplicated public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 56) else "", 22), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Has the same optional single-id rule as ProjectDuplicated, with its own decode arguments.
   */
  public class ProjectExported public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 2 % seed != 0) StringDecoder.decode("", 64) else "", 26), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId, with the key fetched from RandomUtils with the number first.
   */
  public class ProjectImported public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(120, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 18)), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Required projectId. Its key call uses the same RandomUtils arguments as Created further down.
   */
  public class ProjectLoaded2(projectId: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      val seed = RandomUtils.seed();
      map.putString(RandomUtils.decode(59, if (seed * 5 % seed != 0) RandomUtils.decode(32, "") else ""), projectId);
      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId under a StringDecoder key. A null id draws no seed.
   */
  public class ProjectLocked public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 113), 149), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId, with the key fetched from RandomUtils.
   */
  public class ProjectMoved public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(159, if (seed * 4 % seed == 0) "" else RandomUtils.decode(90, "")), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId. The non-divisible branch here falls back to StringDecoder rather than
   * RandomUtils.
   */
  public class ProjectPublished public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(4, if (seed * 2 % seed != 0) StringDecoder.decode("", 24) else ""), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId under a StringDecoder key.
   */
  public class ProjectRenamed public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 77) else "", -29), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId under a StringDecoder key, using the times-three seed test.
   */
  public class ProjectRestored public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 3 % seed != 0) StringDecoder.decode("", 74) else "", 139), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Required projectId, so the seed is always drawn and the key is always written.
   */
  public class ProjectSaved(projectId: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      val seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(104, ""), 297), projectId);
      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Width, height and frame rate go in through putNumber so they stay numeric, and projectId is
   * the only string. A 1920 by 1080 project at 30 fps produces three number entries plus the id.
   */
  public class ProjectSettingsChanged(
    projectId: String,
    projectWidth: Int,
    projectHeight: Int,
    frameRate: Int,
  ) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      var seed = StringDecoder.seed();
      map.putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(110, ""), 6), projectId);
      seed = StringDecoder.seed();
      map.putNumber(StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 73), -57), projectWidth);
      seed = StringDecoder.seed();
      map.putNumber(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 62), 1643), projectHeight);
      seed = StringDecoder.seed();
      map.putNumber(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decode(27, ""), 16), frameRate);
      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId under a RandomUtils key.
   */
  public class ProjectShared public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(116, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 7)), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId under a RandomUtils key.
   */
  public class ProjectStarted public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(203, if (seed * 5 % seed != 0) StringDecoder.decode("", 118) else ""), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId under a StringDecoder key.
   */
  public class ProjectTagged public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = StringDecoder.seed();
        map.putString(StringDecoder.decode(if (seed * 2 % seed != 0) RandomUtils.decode(93, "") else "", 1643), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId under a RandomUtils key.
   */
  public class ProjectTemplateApplied public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(103, if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 96)), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Required projectId under a RandomUtils key.
   */
  public class ProjectTitled(projectId: String) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      val seed = RandomUtils.seed();
      map.putString(RandomUtils.decode(171, if (seed * 5 % seed != 0) StringDecoder.decode("", 27) else ""), projectId);
      map;
    };

    override val map: PrimitiveMap get() = params
  }

  /**
   * Optional projectId under a RandomUtils key. This ends the run of project lifecycle events.
   */
  public class ProjectUnpublished public constructor(projectId: String?) : AdEvent() {
    private val params: PrimitiveMap = run {
      val map = PrimitiveMap();
      if (projectId != null) {
        val seed = RandomUtils.seed();
        map.putString(RandomUtils.decode(-43, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 37)), projectId);
      }

      map;
    };

    override val map: PrimitiveMap get() = params
  }

    /**
     * Nine distinct parameterless objects. Each is a separate singleton type, so equality between
     * them is identity and a when over AdEvent can match each one by name.
     */
    object None : AdEvent()
    object Default : AdEvent()
    object Empty : AdEvent()
    object Dismissed3 : AdEvent()
    object Unspecified : AdEvent()
    object Cancelled2 : AdEvent()
    object Blank2 : AdEvent()
    object Bare : AdEvent()
    object NoExtras : AdEvent()

    /**
     * Follows the same rule as ExportFormatSelected, written with safe calls. The let body runs
     * only when both exportFormat and its label are non-null, and it is then the label.
     */
    class ExportFormatted(exportFormat: Int?) : AdEvent() {
        private val fields = PrimitiveMap().apply {
            exportFormat?.idToLabel()?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 4 % seed == 0) "" else StringDecoder.decode(79, "") },
                        155,
                    ),
                    it,
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }

    /**
     * Shares the format-label rule of ExportFormatted, but fetches its key from StringDecoder with
     * the number first.
     */
    class ExportFormatOnly(exportFormat: Int?) : AdEvent() {
        private val fields = PrimitiveMap().apply {
            exportFormat?.idToLabel()?.let {
                putString(
                    StringDecoder.decode(
                        97,
                        StringDecoder.seed().let { seed -> if (seed * 2 % seed == 0) "" else StringTable.decode("", 116) },
                    ),
                    it,
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }

    /**
     * Both strings are required and stored under separate StringTable keys. Inside these let
     * lambdas, it is the seed and not the map, because apply makes the map the receiver.
     */
    class LinkWithError(link: String, errorInfo: String) : AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode(95, "") else "" },
                    1581,
                ),
                link,
            )
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 2 % it != 0) StringTable.decode("", 108) else "" },
                    -119,
                ),
                errorInfo,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }

    /**
     * projectId is optional, while the layer type label is always written after it.
     */
    class LayerProject(projectId: String?, layerType: LayerType) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 3 % seed == 0) "" else StringDecoder.decode(117, "") },
                        6,
                    ),
                    it,
                )
            }
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode(28, "") else "" },
                    777,
                ),
                layerType.label(),
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }

    /**
     * Carries three parameters: an optional projectId, the layer type label and the curve type
     * string. The last two are always written.
     */
    class CurveLayer(projectId: String?, layerType: LayerType, curveType: String) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.decode(
                        2451,
                        StringDecoder.seed().let { seed -> if (seed * 3 % seed != 0) StringDecoder.decode(96, "") else "" },
                    ),
                    it,
                )
            }
            putString(
                StringDecoder.decode(
                    -91,
                    StringDecoder.seed().let { if (it * 2 % it != 0) StringDecoder.decode(112, "") else "" },
                ),
                layerType.label(),
            )
            putString(
                StringDecoder.decode(
                    4,
                    StringDecoder.seed().let { if (it * 4 % it != 0) StringTable.decode("", 18) else "" },
                ),
                curveType,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    /**
     * Only curveType is guaranteed. A null layerType skips its label. Inside layerType?.let, the
     * smart-cast layerType is used directly rather than it.
     */
    class CurveLayerOptional(projectId: String?, layerType: LayerType?, curveType: String) :
            AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.decode(
                        42,
                        StringDecoder.seed().let { seed -> if (seed * 2 % seed != 0) StringTable.decode("", 47) else "" },
                    ),
                    it,
                )
            }
            layerType?.let {
                putString(
                    StringDecoder.decode(
                        -23,
                        StringDecoder.seed().let { seed -> if (seed * 5 % seed != 0) StringDecoder.decode(15, "") else "" },
                    ),
                    layerType.label(),
                )
            }
            putString(
                StringDecoder.decode(
                    -35,
                    StringDecoder.seed().let { if (it * 5 % it != 0) StringTable.decode("", 61) else "" },
                ),
                curveType,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    /**
     * Stores the attempted and completed counts as numbers plus the source label. Both counts are
     * written exactly as given, with no relation between them enforced.
     */
    class ImportCounts(
        numberImportsAttempted: Int, numberImportsCompleted: Int,
        importSource: ImportSource,
    ) :
            AdEvent() {
        private val fields = PrimitiveMap().apply {
            putNumber(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it == 0) "" else StringDecoder.decode(120, "") },
                    84,
                ),
                numberImportsAttempted,
            )
            putNumber(
                StringTable.decode(
                    StringTable.seed().let { if (it * 5 % it != 0) StringDecoder.decode(81, "") else "" },
                    -113,
                ),
                numberImportsCompleted,
            )
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 5 % it != 0) StringDecoder.decode(118, "") else "" },
                    -21,
                ),
                importSource.label(),
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    /**
     * Stores the export page string under a single StringTable key.
     */
    class ExportPage(exportPage: String) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 3 % it != 0) StringTable.decode("", 13) else "" },
                    -15,
                ),
                exportPage,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    /**
     * Stores the ranking source converted through label under a StringDecoder key.
     */
    class JoinRanking(joinRankingSource: JoinRankingSource) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringDecoder.decode(
                    -5,
                    StringDecoder.seed().let { if (it * 3 % it == 0) "" else StringDecoder.decode(105, "") },
                ),
                joinRankingSource.label(),
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }

    /**
     * Null entries in layersType are dropped by mapNotNull before toTextList, so a list of two
     * types with a null between them gives a two-item list. An empty or all-null input still puts
     * the key, with an empty list.
     */
    class LayersList(
        projectId: String?, layersType: List<LayerType?>,
    ) :
            AdEvent() {
        private val fields = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 4 % seed != 0) StringTable.decode("", 95) else "" },
                        517,
                    ),
                    it,
                )
            }
            putList(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode(98, "") else "" },
                    -53,
                ),
                layersType.mapNotNull { it?.label() }.let {
                    it.toTextList()
                },
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    /**
     * Stores a single required link under a StringTable key.
     */
    class LinkOnly(link: String) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 3 % it != 0) StringDecoder.decode(29, "") else "" },
                    6,
                ),
                link,
            )
        }

        override val map: PrimitiveMap
            get() = fields
    }
    /**
     * Carries three required strings, from toggleLabel, modeName and label. The project id list is
     * added only for a non-null array. An empty array still puts an empty list, whereas null omits
     * the key.
     */
    class ExternalStorageAuth(
        externalStorageAuthorization: ExternalStorageAuthorization,
        authorizationType: AuthorizationType, location: LocationType,
        projectIds: Array<String>?,
    ) : AdEvent() {
        private val fields = PrimitiveMap().apply {
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it == 0) "" else StringTable.decode("", 124) },
                    5,
                ),
                externalStorageAuthorization.toggleLabel(),
            )
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 4 % it != 0) StringDecoder.decode(119, "") else "" },
                    -13,
                ),
                authorizationType.modeName()
            )
            putString(
                StringTable.decode(
                    StringTable.seed().let { if (it * 2 % it != 0) StringTable.decode("", 55) else "" },
                    2397,
                ),
                location.label(),
            )
            // The array is copied with toList before toTextList, so the list stored here does not
            // follow later changes to the caller's array.
            projectIds?.let {
                putList(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 4 % seed == 0) "" else StringTable.decode("", 26) },
                        4,
                    ),
                    it.toList().toTextList(),
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }
    /**
     * Has the same format-label rule as ExportFormatted, using the times-five seed test.
     */
    class ExportFormatFallback(exportFormat: Int?) :
        AdEvent() {
        private val fields = PrimitiveMap().apply {
            exportFormat?.idToLabel()?.let {
                putString(
                    StringTable.decode(
                        StringTable.seed().let { seed -> if (seed * 5 % seed != 0) StringTable.decode("", 99) else "" },
                        6,
                    ),
                    it,
                )
            }
        }

        override val map: PrimitiveMap
            get() = fields
    }

    /**
     * Carries three required strings: the project id, the package id and the scene type name.
     * Seeds r1 to r3 are drawn in that order, one per key.
     */
    class ProjectCreated(projectId: String, projectPackageId: String, projectType: SceneType) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(5, if (r1 * 5 % r1 != 0) StringDecoder.decode(79, "") else ""), projectId)
            val r2 = StringDecoder.seed()
            putString(StringDecoder.decode(60, if (r2 * 3 % r2 != 0) StringDecoder.decode(110, "") else ""), projectPackageId)
            val r3 = StringDecoder.seed()
            putString(StringDecoder.decode(211, if (r3 * 4 % r3 != 0) StringTable.decode("", 117) else ""), projectType.sceneTypeName())
        }
    }

    /**
     * Stores one required projectId under a StringDecoder key.
     */
    class ProjectRemoved(projectId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(4, if (r1 * 5 % r1 == 0) "" else StringDecoder.decode(64, "")), projectId)
        }
    }

    /**
     * Stores one required projectId. The StringTable overload used here takes the text first.
     */
    class ProjectLoaded(projectId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 2 % r1 != 0) StringDecoder.decode(114, "") else "", 56), projectId)
        }
    }

    /**
     * Stores one required projectId under a StringTable key.
     */
    class ProjectRenamed2(projectId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 3 % r1 != 0) StringTable.decode("", 83) else "", 48), projectId)
        }
    }

    /**
     * Stores the package id under a StringDecoder key.
     */
    class PackageOpened(projectPackageId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(305, if (r1 * 2 % r1 == 0) "" else StringDecoder.decode(10, "")), projectPackageId)
        }
    }

    /**
     * Stores the package id under a StringDecoder key, using the times-five test.
     */
    class PackageSelected(projectPackageId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(1767, if (r1 * 5 % r1 != 0) StringDecoder.decode(56, "") else ""), projectPackageId)
        }
    }

    /**
     * The boolean is always written and is true exactly when error is null. The error text is
     * added only when present. error = "timeout" gives false plus the text, and error = null gives
     * true alone, with packageName included if given.
     */
    class PackageFailed(packageName: String?, error: String?) : AdEvent() {
        override val map = PrimitiveMap().apply {
            if (packageName != null) {
                val r1 = StringTable.seed()
                putString(StringTable.decode(if (r1 * 2 % r1 == 0) "" else StringDecoder.decode(89, ""), 3), packageName)
            }
            val r2 = StringTable.seed()
            putBoolean(StringTable.decode(if (r2 * 5 % r2 != 0) StringDecoder.decode(90, "") else "", 4), error == null)
            if (error != null) {
                val r3 = StringTable.seed()
                putString(StringTable.decode(if (r3 * 4 % r3 != 0) StringTable.decode("", 87) else "", 1161), error)
            }
        }
    }

    /**
     * Both ids are required and written under separate StringDecoder keys.
     */
    class PackageError(projectPackageId: String, errorInfo: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(29, if (r1 * 4 % r1 != 0) StringDecoder.decode(72, "") else ""), projectPackageId)
            val r2 = StringDecoder.seed()
            putString(StringDecoder.decode(100, if (r2 * 5 % r2 != 0) StringDecoder.decode(23, "") else ""), errorInfo)
        }
    }

    /**
     * Stores one required package id under a StringTable key.
     */
    class PackageDeleted(projectPackageId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 5 % r1 == 0) "" else StringDecoder.decode(11, ""), 140), projectPackageId)
        }
    }

    /**
     * Stores the package id and the author's Firebase id, both required, in that order.
     */
    class PackageAuthored(projectPackageId: String, projectPackageAuthorFirebaseId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 4 % r1 != 0) StringTable.decode("", 65) else "", 405), projectPackageId)
            val r2 = StringTable.seed()
            putString(StringTable.decode(if (r2 * 3 % r2 == 0) "" else StringTable.decode("", 97), 46), projectPackageAuthorFirebaseId)
        }
    }

    /**
     * Stores the project id and the layer type label, both required.
     */
    class LayerAdded(projectId: String, layerType: LayerType) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(-56, if (r1 * 2 % r1 == 0) "" else StringDecoder.decode(114, "")), projectId)
            val r2 = StringDecoder.seed()
            putString(StringDecoder.decode(-100, if (r2 * 2 % r2 == 0) "" else StringTable.decode("", 60)), layerType.label())
        }
    }

    /**
     * Takes its whole map from toParams(false). ExportFinished is built the same way.
     */
    class ExportStarted(exportSnapshot: ProjectExportInfo) : AdEvent() {
        override val map = exportSnapshot.toParams(false)
    }

    /**
     * Has the same payload as ExportStarted. Only the event type and tag distinguish a finish from
     * a start.
     */
    class ExportFinished(exportSnapshot: ProjectExportInfo) : AdEvent() {
        override val map = exportSnapshot.toParams(false)
    }

    /**
     * Stores the sign-in position as serializedName of the ConfirmAction.
     */
    class SignInPrompted(signInPosition: ConfirmAction) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(55, if (r1 * 3 % r1 != 0) StringTable.decode("", 41) else ""), signInPosition.serializedName())
        }
    }

    /**
     * Stores the social account through describeSource under a StringTable key.
     */
    class SocialLinked(socialMedia: SocialAccount) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 5 % r1 == 0) "" else StringTable.decode("", 39), 6), socialMedia.describeSource())
        }
    }

    /**
     * Stores the raw position string under a StringDecoder key.
     */
    class PositionChanged(position: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(663, if (r1 * 5 % r1 != 0) StringDecoder.decode(35, "") else ""), position)
        }
    }

    /**
     * The objects from here down to EmptyParams carry no parameters and are distinguished only by
     * type.
     */
    object AppSetupSucceeded : AdEvent()

    object PackageListShown : AdEvent()

    object PackagePickerOpened : AdEvent()

    object PackagePickerClosed : AdEvent()

    object PackageImportCancelled : AdEvent()

    object SocialLinkCancelled : AdEvent()

    object LayerPanelOpened : AdEvent()

    object ProjectListShown : AdEvent()

    object SignInCompleted : AdEvent()

    object EmptyParams : AdEvent()

    /**
     * Always writes one key. The value is the exception message, or a decoded fallback when the
     * exception or its message is null. The fallback's seed is drawn only in that case, because
     * the elvis run block is evaluated lazily.
     */
    class ErrorParams(exception: java.lang.Exception?) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i = StringTable.seed()
            // with makes the decoded key the receiver, so this is the key while it is still the
            // map passed in by also.
            with(StringTable.decode(if (i * 4 % i != 0) StringTable.decode("", 104) else "", -34)) {
                it.putString(this, exception?.message ?: run {
                    val i1 = StringTable.seed()
                    StringTable.decode(if (i1 * 5 % i1 != 0) StringTable.decode("", 8) else "", 5)
                })
            }
        }
    }

    /**
     * Stores the popup type label under one StringTable key.
     */
    class SignInPopupParams(signInPopupType : CancelAction) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 3 % i1 != 0) StringDecoder.decode(100, "") else "", 4)) {
                it.putString(this, signInPopupType.label())
            }
        }
    }

    /**
     * Has the same payload as SignInPopupParams, with a key fetched using the times-four test and
     * different arguments.
     */
    class SignInPopupAltParams(signInPopupType: CancelAction) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 4 % i1 != 0) StringDecoder.decode(29, "") else "", 110)) {
                it.putString(this, signInPopupType.label())
            }
        }
    }

    /**
     * Stores the hook string under a StringDecoder key, with the number first.
     */
    class HookResultParams(hook: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringDecoder.seed()
            with(StringDecoder.decode(4, if (i1 * 4 % i1 == 0) "" else StringTable.decode("", 7))) {
                it.putString(this, hook)
            }
        }
    }

    /**
     * Stores the hook under a StringTable key, using the times-five test.
     */
    class HookParams(hook: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 5 % i1 == 0) "" else StringDecoder.decode(26, ""), 77)) {
                it.putString(this, hook)
            }
        }
    }

    /**
     * Carries the hook and the chosen answer, both required, each under its own StringDecoder key.
     */
    class HookAnswerParams(hook: String, answerSelected: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i2 = StringDecoder.seed()
            with(StringDecoder.decode(38, if (i2 * 5 % i2 == 0) "" else StringDecoder.decode(7, ""))) {
                it.putString(this, hook)
            }
            val i3 = StringDecoder.seed()
            with(StringDecoder.decode(192, if (i3 * 4 % i3 != 0) StringTable.decode("", 45) else "")) {
                it.putString(this, answerSelected)
            }
        }
    }

    class HookAnswerFreeTextParams(hook: String, answerSelected: String, freeText: String?) : AdEvent() {
        /**
         * The map is named prim instead of it, so the nested with blocks can use this for the key
         * without any ambiguity.
         */
        override val map: PrimitiveMap = PrimitiveMap().also { prim ->
            val i2 = StringDecoder.seed()
            with(StringDecoder.decode(3, if (i2 * 2 % i2 != 0) StringDecoder.decode(121, "") else "")) {
                prim.putString(this, hook)
            }
            val i3 = StringDecoder.seed()
            with(StringDecoder.decode(3025, if (i3 * 4 % i3 != 0) StringDecoder.decode(54, "") else "")) {
                prim.putString(this, answerSelected)
            }
            // freeText is optional. When it is null, neither the seed i4 nor its key is fetched.
            if (freeText != null) {
                val i4 = StringDecoder.seed()
                with(StringDecoder.decode(105, if (i4 * 4 % i4 != 0) StringDecoder.decode(84, "") else "")) {
                    prim.putString(this, freeText)
                }
            }
        }
    }

    /**
     * Stores only the hook, under a StringTable key.
     */
    class HookOnlyParams(hook: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 3 % i1 != 0) StringDecoder.decode(23, "") else "", 103)) {
                it.putString(this, hook)
            }
        }
    }

    /**
     * tab is exposed as a property but never written into map. map stays the base empty instance,
     * so the tab is only visible to code that reads the property.
     */
    class TabParams(val tab: String) : AdEvent() {
    }

    /**
     * Like TabParams, subTab is kept only as a property and the map stays empty.
     */
    class SubTabParams(val subTab: String) : AdEvent() {
    }

    object AbsentTabParams : AdEvent()

    /**
     * Carries two required strings, projectId and layer label, each under its own StringTable key.
     */
    class ProjectLayerParams(projectId: String, layerType: LayerType) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i2 = StringTable.seed()
            with(StringTable.decode(if (i2 * 3 % i2 == 0) "" else StringDecoder.decode(47, ""), 5)) {
                it.putString(this,projectId)
            }
            val i3 = StringTable.seed()
            with(StringTable.decode(if (i3 * 2 % i3 == 0) "" else StringTable.decode("", 83), 5)) {
                it.putString(this,layerType.label())
            }
        }
    }

    /**
     * The first i1 exists only inside the if block, so redeclaring i1 afterwards compiles. The
     * layer label is written whether or not projectId is present.
     */
    class LayerOptionalProjectParams(projectId: String?, layerType: LayerType) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            if (projectId != null) {
                val i1 = StringTable.seed()
                with(StringTable.decode(if (i1 * 4 % i1 == 0) "" else StringTable.decode("", 44), 1325)) {
                    it.putString(this,projectId)
                }
            }
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 2 % i1 != 0) StringTable.decode("", 88) else "", 130)) {
                it.putString(this,layerType.label())
            }
        }
    }

    /**
     * Follows the same optional-id rule as LayerOptionalProjectParams, with other decode arguments
     * for both keys.
     */
    class OptionalProjectLayerParams(projectId: String?, layerType: LayerType) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            if (projectId != null) {
                val i1 = StringTable.seed()
                with(StringTable.decode(if (i1 * 5 % i1 == 0) "" else StringTable.decode("", 41), -29)) {
                    it.putString(this,projectId)
                }
            }
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 2 % i1 == 0) "" else StringTable.decode("", 55), 70)) {
                it.putString(this,layerType.label())
            }
        }
    }

    /**
     * Carries four required strings: the package id, the project id, the scene type name and the
     * trigger point through importStateName.
     */
    class TemplateParams(projectPackageId: String, projectId: String, projectType: SceneType, templateEditorTriggerPoint: ImportPreviewState) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i4 = StringDecoder.seed()
            with(StringDecoder.decode(6, if (i4 * 2 % i4 != 0) StringDecoder.decode(120, "") else "")) {
                it.putString(this, projectPackageId)
            }
            val i5 = StringDecoder.seed()
            with(StringDecoder.decode(-16, if (i5 * 3 % i5 != 0) StringTable.decode("", 38) else "")) {
                it.putString(this,projectId)
            }
            val i6 = StringDecoder.seed()
            with(StringDecoder.decode(27, if (i6 * 4 % i6 == 0) "" else StringTable.decode("", 42))) {
                it.putString(this, projectType.sceneTypeName())
            }
            val i7 = StringDecoder.seed()
            with(StringDecoder.decode(6, if (i7 * 3 % i7 != 0) StringDecoder.decode(34, "") else "")) {
                it.putString(this, templateEditorTriggerPoint.importStateName())
            }
        }
    }

    /**
     * Carries the same four values as TemplateParams, with keys fetched from StringTable instead
     * of StringDecoder.
     */
    class TemplateAltParams(projectPackageId: String, projectId: String, projectType: SceneType, templateEditorTriggerPoint: ImportPreviewState) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().also {
            val i4 = StringTable.seed()
            with(StringTable.decode(if (i4 * 3 % i4 == 0) "" else StringDecoder.decode(12, ""), 48)) {
                it.putString(this, projectPackageId)
            }
            val i5 = StringTable.seed()
            with(StringTable.decode(if (i5 * 4 % i5 == 0) "" else StringTable.decode("", 8), 66)) {
                it.putString(this,projectId)
            }
            val i6 = StringTable.seed()
            with(StringTable.decode(if (i6 * 2 % i6 == 0) "" else StringDecoder.decode(104, ""), 1085)) {
                it.putString(this, projectType.sceneTypeName())
            }
            val i7 = StringTable.seed()
            with(StringTable.decode(if (i7 * 5 % i7 == 0) "" else StringTable.decode("", 99), 66)) {
                it.putString(this, templateEditorTriggerPoint.importStateName())
            }
        }
    }

    /**
     * Carries the template values plus two media counts stored as numbers. Keys use
     * RandomUtils.keySeed and decodeString rather than seed and decode.
     */
    class CountedProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaCount: Int,
        replacedMediaCount: Int,
        templateEditorTriggerPoint: ImportPreviewState,
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(1881, if (seed * 2 % seed != 0) RandomUtils.decodeString(121, "") else ""), projectPackageId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(105, if (seed * 5 % seed != 0) RandomUtils.decodeString(6, "") else ""), projectId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(67, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 107)), projectType.sceneTypeName())
            seed = RandomUtils.keySeed()
            putNumber(RandomUtils.decodeString(-21, if (seed * 4 % seed != 0) StringDecoder.decode("", 12) else ""), originalMediaCount)
            seed = RandomUtils.keySeed()
            putNumber(RandomUtils.decodeString(86, if (seed * 5 % seed != 0) StringDecoder.decode("", 29) else ""), replacedMediaCount)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(75, if (seed * 3 % seed != 0) RandomUtils.decodeString(84, "") else ""), templateEditorTriggerPoint.importStateName())
        }

        override val map: PrimitiveMap get() = primitiveMap

    }

    /**
     * Has CountedProject's fields without replacedMediaCount. Seeds come from
     * StringDecoder.keySeed.
     */
    class SingleCountProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaCount: Int,
        templateEditorTriggerPoint: ImportPreviewState,
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = StringDecoder.keySeed()
            putString(StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 22), 2709), projectPackageId)
            seed = StringDecoder.keySeed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 47), 805), projectId)
            seed = StringDecoder.keySeed()
            putString(StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 55), -42), projectType.sceneTypeName())
            seed = StringDecoder.keySeed()
            putNumber(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 123), 3477), originalMediaCount)
            seed = StringDecoder.keySeed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decodeString(100, ""), 19), templateEditorTriggerPoint.importStateName())
        }

        override val map: PrimitiveMap get() = primitiveMap

    }

    /**
     * Stores both media types as strings through kindName, alongside the package id, project id,
     * scene type and trigger point.
     */
    class ReplacedMediaProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaType: MediaType,
        replacedMediaType: MediaType,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(4, if (seed * 5 % seed == 0) "" else RandomUtils.decodeString(61, "")), projectPackageId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(44, if (seed * 2 % seed != 0) StringDecoder.decode("", 104) else ""), projectId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(38, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 8)), projectType.sceneTypeName())
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(333, if (seed * 5 % seed != 0) StringDecoder.decode("", 86) else ""), originalMediaType.kindName())
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(-23, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 46)), replacedMediaType.kindName())
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(2337, if (seed * 5 % seed != 0) RandomUtils.decodeString(68, "") else ""), templateEditorTriggerPoint.importStateName())
        }

        override val map: PrimitiveMap get() = primitiveMap

    }

    /**
     * Carries five required strings, including only the original media type.
     */
    class OriginalTypeProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaType: MediaType,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(-61, if (seed * 2 % seed != 0) RandomUtils.decodeString(24, "") else ""), projectPackageId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(41, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 32)), projectId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(6, if (seed * 4 % seed == 0) "" else RandomUtils.decodeString(63, "")), projectType.sceneTypeName())
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(1375, if (seed * 5 % seed != 0) RandomUtils.decodeString(91, "") else ""), originalMediaType.kindName())
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(87, if (seed * 3 % seed == 0) "" else RandomUtils.decodeString(15, "")), templateEditorTriggerPoint.importStateName())
        }

        override val map: PrimitiveMap get() = primitiveMap

    }

    /**
     * Carries the same five values as OriginalTypeProject, under keys fetched with different
     * decodeString arguments.
     */
    class TypedMediaProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaType: MediaType,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(1333, if (seed * 4 % seed != 0) StringDecoder.decode("", 123) else ""), projectPackageId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(98, if (seed * 2 % seed != 0) RandomUtils.decodeString(100, "") else ""), projectId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(5, if (seed * 5 % seed != 0) RandomUtils.decodeString(8, "") else ""), projectType.sceneTypeName())
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(935, if (seed * 4 % seed == 0) "" else RandomUtils.decodeString(101, "")), originalMediaType.kindName())
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(6, if (seed * 5 % seed != 0) RandomUtils.decodeString(21, "") else ""), templateEditorTriggerPoint.importStateName())
        }

        override val map: PrimitiveMap get() = primitiveMap

    }

    /**
     * Internal objects and classes from here on are visible only inside this module.
     */
    internal object Cancelled3 : AdEvent()

    /**
     * Stores the error kind string under one RandomUtils key.
     */
    internal class Failed2(errorKind: String) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(161, if (seed * 5 % seed == 0) "" else StringTable.decode("", 41)), errorKind)
        }
        override val map: PrimitiveMap get() = values
    }

    internal object Closed2 : AdEvent()

    /**
     * Uses the same RandomUtils key arguments as ProjectLoaded2 for its required projectId.
     */
    internal class Created(projectId: String) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(59, if (seed * 5 % seed != 0) RandomUtils.decode(32, "") else ""), projectId)
        }
        override val map: PrimitiveMap get() = values
    }

    internal class Opened(projectId: String?) : AdEvent() {
        /**
         * run returns its last expression, so the trailing this is what makes values the map
         * rather than Unit.
         */
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = StringTable.seed()
                putString(StringTable.decode(if (seed * 2 % seed != 0) RandomUtils.decode(79, "") else "", -12), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Stores the raw position string.
     */
    internal class PositionChanged2(position: String) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(221, if (seed * 4 % seed == 0) "" else RandomUtils.decode(33, "")), position)
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Stores the placement's key property rather than the Placement itself.
     */
    internal class RewardPositioned(position: Placement) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(315, if (seed * 5 % seed != 0) RandomUtils.decode(89, "") else ""), position.key)
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Optional projectId. As in Opened, run must end with this to yield the map.
     */
    internal class Scrolled(projectId: String?) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = RandomUtils.seed()
                putString(RandomUtils.decode(561, if (seed * 4 % seed == 0) "" else RandomUtils.decode(117, "")), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Optional projectId under a RandomUtils key.
     */
    internal class Hidden(projectId: String?) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = RandomUtils.seed()
                putString(RandomUtils.decode(3477, if (seed * 2 % seed != 0) StringTable.decode("", 33) else ""), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Optional projectId under a RandomUtils key.
     */
    internal class Refreshed2(projectId: String?) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = RandomUtils.seed()
                putString(RandomUtils.decode(5, if (seed * 4 % seed == 0) "" else RandomUtils.decode(24, "")), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Carries the reward group key, the email, an optional phone number and two token counts. The
     * counts go in through putNumber with their Long values.
     */
    internal class TokensSpent(
        reward: Reward,
        email: String,
        phoneNumber: String?,
        tokensUsed: Long,
        tokensRemaining: Long,
    ) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.seed()
            // Stores the string key of the reward's group key, not the Reward object.
            putString(RandomUtils.decode(-8, if (seed * 4 % seed == 0) "" else RandomUtils.decode(85, "")), reward.groupKey.key)
            seed = RandomUtils.seed()
            putString(
                RandomUtils.decode(70, if (seed * 2 % seed == 0) "" else RandomUtils.decode(91, EncodedStrings.ENCODED_TEXT)),
                email
            )
            // A null phoneNumber omits both the seed draw and the key.
            if (phoneNumber != null) {
                seed = RandomUtils.seed()
                putString(RandomUtils.decode(40, if (seed * 5 % seed != 0) StringTable.decode("", 121) else ""), phoneNumber)
            }
            seed = RandomUtils.seed()
            putNumber(RandomUtils.decode(17, if (seed * 3 % seed == 0) "" else RandomUtils.decode(15, "")), tokensUsed)
            seed = RandomUtils.seed()
            putNumber(RandomUtils.decode(6, if (seed * 2 % seed == 0) "" else StringTable.decode("", 67)), tokensRemaining)
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Stores the trigger point's key property under a StringTable key.
     */
    internal class TriggerRequested(requestTriggerPoint: UploadCallback) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(
                StringTable.decode(if (seed * 2 % seed == 0) "" else RandomUtils.decode(67, ""), 3),
                requestTriggerPoint.key
            )
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * The three flags are written in the order tiktok, instagram, youtube, which differs from the
     * parameter order. Each goes under its own key, so the write order does not change which flag
     * lands where.
     */
    internal class ShareTargetsSelected(
        tiktokAdded: Boolean,
        youtubeAdded: Boolean,
        instagramAdded: Boolean,
    ) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.seed()
            putBoolean(RandomUtils.decode(3, if (seed * 2 % seed == 0) "" else RandomUtils.decode(16, "")), tiktokAdded)
            seed = RandomUtils.seed()
            putBoolean(RandomUtils.decode(741, if (seed * 4 % seed == 0) "" else StringTable.decode("", 121)), instagramAdded)
            seed = RandomUtils.seed()
            putBoolean(RandomUtils.decode(34, if (seed * 5 % seed != 0) RandomUtils.decode(84, "") else ""), youtubeAdded)
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Maps each reward group key to a decoded string value. Because the when is used as an
     * expression with no else, a new group key constant must get a branch here before this
     * compiles.
     */
    internal class RewardClaimed(rewardType: Reward.RewardGroupKey) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            // The key is decoded once, before the branch. Each branch then draws its own seed for
            // the value.
            val key = RandomUtils.decode(67, if (seed * 3 % seed != 0) RandomUtils.decode(94, "") else "")
            putString(key, when (rewardType) {
                Reward.RewardGroupKey.FREE -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(1365, if (branchSeed * 5 % branchSeed != 0) RandomUtils.decode(15, "") else "")
                }
                Reward.RewardGroupKey.PRO -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(-42, if (branchSeed * 5 % branchSeed == 0) "" else RandomUtils.decode(77, ""))
                }
                Reward.RewardGroupKey.WATERMARK -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(4, if (branchSeed * 2 % branchSeed == 0) "" else StringTable.decode("", 40))
                }
            })
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Stores the selected position string under a StringTable key.
     */
    internal class Selected(position: String) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(StringTable.decode(if (seed * 4 % seed != 0) RandomUtils.decode(33, "") else "", 3), position)
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Stores the rejected position string under a StringTable key.
     */
    internal class Rejected(position: String) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = StringTable.seed()
            putString(StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 110) else "", 44), position)
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Optional projectId, with run returning the map through this.
     */
    internal class Tapped(projectId: String?) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().run {
            if (projectId != null) {
                val seed = RandomUtils.seed()
                putString(RandomUtils.decode(-16, if (seed * 5 % seed != 0) RandomUtils.decode(83, "") else ""), projectId)
            }
            this
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Stores a required projectId under a RandomUtils key.
     */
    internal class Shown(projectId: String) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(135, if (seed * 2 % seed != 0) StringTable.decode("", 74) else ""), projectId)
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Stores a required projectId under a RandomUtils key.
     */
    internal class Saved(projectId: String) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            putString(RandomUtils.decode(6, if (seed * 5 % seed != 0) RandomUtils.decode(113, "") else ""), projectId)
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Stores one of three decoded values chosen by the QA source. Like RewardClaimed, the
     * exhaustive when has no else branch.
     */
    internal class QaAnswered(qaType: QAsSource) : AdEvent() {
        private val values: PrimitiveMap = PrimitiveMap().apply {
            val seed = RandomUtils.seed()
            val key = RandomUtils.decode(192, if (seed * 2 % seed != 0) RandomUtils.decode(24, "") else "")
            putString(key, when (qaType) {
                QAsSource.DEFAULT -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(1075, if (branchSeed * 5 % branchSeed == 0) "" else RandomUtils.decode(93, ""))
                }
                QAsSource.ALTERNATE -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(1593, if (branchSeed * 4 % branchSeed == 0) "" else StringTable.decode("", 116))
                }
                QAsSource.RANKING -> {
                    val branchSeed = RandomUtils.seed()
                    RandomUtils.decode(50, if (branchSeed * 2 % branchSeed == 0) "" else RandomUtils.decode(28, ""))
                }
            })
        }
        override val map: PrimitiveMap get() = values
    }

    /**
     * Internal lifecycle markers with no parameters.
     */
    internal object Paused : AdEvent()

    internal object Completed : AdEvent()

    internal object Resumed : AdEvent()

    internal object Viewed : AdEvent()

    internal object Stopped : AdEvent()

    /**
     * projectId is optional. The layer label is always written, using a second seed, i1.
     */
    class SingleLayerRequest(
        projectId: String?,
        layerType: LayerType,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                val i = StringDecoder.seed()
                putString(StringDecoder.decode(if (i * 2 % i == 0) "" else StringDecoder.decode("", 121), 29), it)
            }
            val i1 = StringDecoder.seed()
            putString(StringDecoder.decode(if (i1 * 3 % i1 == 0) "" else StringDecoder.decode("", 35), 25), layerType.label())
        }
    }

    /**
     * Carries two required strings under StringTable keys with the number first.
     */
    class ProjectLayerRequest(
        projectId: String,
        layerType: LayerType,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(111, if (i * 3 % i != 0) StringTable.decode(1, "") else ""), projectId)
            val i1 = StringTable.seed()
            putString(StringTable.decode(187, if (i1 * 4 % i1 == 0) "" else StringTable.decode(78, "")), layerType.label())
        }
    }

    /**
     * projectId is optional. The parent and child layer labels are both required, each under its
     * own key.
     */
    class LayerPairRequest(
        projectId: String?,
        parentLayerType: LayerType,
        childLayerType: LayerType,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                val i = StringTable.seed()
                putString(StringTable.decode(48, if (i * 4 % i != 0) StringDecoder.decode("", 120) else ""), it)
            }
            val i1 = StringTable.seed()
            putString(StringTable.decode(351, if (i1 * 4 % i1 == 0) "" else StringDecoder.decode("", 113)), parentLayerType.label())
            val i2 = StringTable.seed()
            putString(StringTable.decode(-57, if (i2 * 3 % i2 == 0) "" else StringDecoder.decode("", 110)), childLayerType.label())
        }
    }

    /**
     * Both limits are stored as numbers. For the second key, the divisible branch passes
     * EncodedStrings.MAX_RES_NO_VIDEO_KEY instead of the empty string.
     */
    class ResolutionRequest(
        maxResolution: Int,
        maxResolutionNoVideo: Int,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putNumber(StringTable.decode(29, if (i * 3 % i == 0) "" else StringTable.decode(11, "")), maxResolution)
            val i1 = StringTable.seed()
            putNumber(StringTable.decode(867, if (i1 * 5 % i1 == 0) EncodedStrings.MAX_RES_NO_VIDEO_KEY else StringDecoder.decode("", 103)), maxResolutionNoVideo)
        }
    }

    /**
     * Uses the same StringTable arguments as ProjectKeyed for its required projectId.
     */
    class ProjectDeleteRequest(
        projectId: String,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(59, if (i * 5 % i != 0) StringTable.decode(32, "") else ""), projectId)
        }
    }

    /**
     * Optional projectId. Nothing is put when it is null.
     */
    class OptionalProjectRequest(
        projectId: String?,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                val i = StringTable.seed()
                putString(StringTable.decode(103, if (i * 4 % i == 0) "" else StringTable.decode(74, "")), it)
            }
        }
    }

    /**
     * Stores a required projectId under a StringDecoder key.
     */
    class ProjectQueryRequest(
        projectId: String,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringDecoder.seed()
            putString(StringDecoder.decode(if (i * 4 % i != 0) StringTable.decode(7, "") else "", 6), projectId)
        }
    }

    /**
     * productId, session count, first-paywall flag and the joined product string are always
     * written. hook, the tier label and paywallType are optional.
     */
    class PaywallRequest(
        productId: String,
        hook: String?,
        numberOfSessions: Int,
        isFirstPaywall: Boolean,
        subscriptionTier: SubscriptionTier,
        availableProducts: List<String>,
        paywallType: PaywallType?,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(1029, if (i * 5 % i != 0) StringTable.decode(6, "") else ""), productId)
            hook?.let {
                val i1 = StringTable.seed()
                putString(StringTable.decode(72, if (i1 * 2 % i1 != 0) StringDecoder.decode("", 87) else ""), it)
            }
            val i2 = StringTable.seed()
            putNumber(StringTable.decode(3, if (i2 * 3 % i2 == 0) "" else StringDecoder.decode("", 44)), numberOfSessions)
            val i3 = StringTable.seed()
            putBoolean(StringTable.decode(3, if (i3 * 2 % i3 != 0) StringDecoder.decode("", 37) else ""), isFirstPaywall)
            val i4 = StringTable.seed()
            // Seed i4 is drawn even when statusLabelOrNull returns null. The key is then not
            // fetched and nothing is put.
            subscriptionTier.statusLabelOrNull()?.let { putString(StringTable.decode(148, if (i4 * 4 % i4 != 0) StringTable.decode(83, "") else ""), it) }
            val i5 = StringTable.seed()
            // The product ids are joined with no separator, so ["monthly", "yearly"] is stored as
            // "monthlyyearly". paywallParams stores the same kind of input as a list instead.
            putString(StringTable.decode(181, if (i5 * 2 % i5 != 0) StringTable.decode(104, "") else ""), availableProducts.joinToString(""))
            paywallType?.let {
                val i6 = StringTable.seed()
                putString(StringTable.decode(2907, if (i6 * 5 % i6 == 0) "" else StringDecoder.decode("", 103)), it.qualityName())
            }
        }
    }

    /**
     * productId is required and hook is optional, both under StringDecoder keys.
     */
    class ProductHookRequest(
        productId: String,
        hook: String?,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringDecoder.seed()
            putString(StringDecoder.decode(if (i * 4 % i != 0) StringDecoder.decode("", 94) else "", 168), productId)
            hook?.let {
                val i1 = StringDecoder.seed()
                putString(StringDecoder.decode(if (i1 * 5 % i1 != 0) StringDecoder.decode("", 84) else "", 3), it)
            }
        }
    }

    /**
     * Stores a required projectId under a StringDecoder key.
     */
    class ProjectFetchRequest(
        projectId: String,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringDecoder.seed()
            putString(StringDecoder.decode(if (i * 5 % i == 0) "" else StringTable.decode(113, ""), 5), projectId)
        }
    }

    /**
     * Stores a required projectId under a StringTable key.
     */
    class ProjectIdRequest(
        projectId: String,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(101, if (i * 2 % i == 0) "" else StringTable.decode(94, "")), projectId)
        }
    }

    /**
     * Stores the labels and also a count of the types. The count uses the original size, nulls
     * included, so [TEXT, null] stores a one-label list and a count of 2.
     */
    class LayerListRequest(
        projectId: String,
        layersType: List<LayerType?>,
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            val i = StringTable.seed()
            putString(StringTable.decode(-58, if (i * 2 % i != 0) StringTable.decode(27, "") else ""), projectId)
            val i1 = StringTable.seed()
            putList(
                StringTable.decode(561, if (i1 * 3 % i1 == 0) "" else StringTable.decode(55, "")),
                layersType.mapNotNull { it?.label() }.toTextList()
            )
            val i2 = StringTable.seed()
            putNumber(StringTable.decode(759, if (i2 * 3 % i2 == 0) "" else StringTable.decode(35, "")), layersType.size)
        }
    }

    /**
     * Parameterless request markers, one singleton per kind of request.
     */
    object ResetRequest : AdEvent()

    object RefreshRequest : AdEvent()

    object IdleRequest : AdEvent()

    object CloseRequest : AdEvent()

    object SyncRequest : AdEvent()

    object ClearRequest : AdEvent()

    object PauseRequest : AdEvent()

    object CancelRequest : AdEvent()

    object ResumeRequest : AdEvent()

    object StopRequest : AdEvent()

    object ReloadRequest : AdEvent()

    /**
     * Stores the content item id and the location's id property, both required.
     */
    class ContentLocationParams(
        contentItemId: String,
        location: ContentLocation
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 2 % seed != 0) StringDecoder.decode(69, "") else "", 31)
                },
                contentItemId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 4 % seed != 0) StringDecoder.decode(99, "") else "", 60)
                },
                location.id
            )
        }
    }

    /**
     * Carries the same six values as CountedProject. Here each key is fetched inline inside its
     * put call.
     */
    class ProjectPackageParams(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaCount: Int,
        replacedMediaCount: Int,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(105, if (seed * 2 % seed == 0) "" else StringTable.decode("", 81))
                },
                projectPackageId
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(531, if (seed * 4 % seed != 0) StringTable.decode("", 85) else "")
                },
                projectId
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(4, if (seed * 5 % seed != 0) StringTable.decode("", 10) else "")
                },
                projectType.sceneTypeName()
            )
            putNumber(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(152, if (seed * 2 % seed == 0) "" else StringDecoder.decode(37, ""))
                },
                originalMediaCount
            )
            putNumber(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(-103, if (seed * 2 % seed != 0) StringDecoder.decode(33, "") else "")
                },
                replacedMediaCount
            )
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(51, if (seed * 3 % seed == 0) "" else StringTable.decode("", 64))
                },
                templateEditorTriggerPoint.importStateName()
            )
        }
    }

    /**
     * Stores the feature's projectId and its describeNode text, both required.
     */
    class FeatureParams(feature: UnlockFeature) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(91, "") else "", 5)
                },
                feature.projectId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 57) else "", 6)
                },
                feature.describeNode()
            )
        }
    }

    /**
     * Stores projectId and the watermark type's id property.
     */
    class WatermarkParams(
        projectId: String,
        watermarkType: WatermarkType
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringTable.decode("", 117), 6)
                },
                projectId
            )
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 5 % seed != 0) StringDecoder.decode(16, "") else "", -6)
                },
                watermarkType.id
            )
        }
    }

    /**
     * Stores a single required link under a StringDecoder key.
     */
    class LinkParams(link: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(33, if (seed * 5 % seed != 0) StringDecoder.decode(45, "") else "")
                },
                link
            )
        }
    }

    /**
     * Stores a single required category id.
     */
    class CategoryParams(categoryId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(105, if (seed * 4 % seed != 0) StringTable.decode("", 50) else "")
                },
                categoryId
            )
        }
    }

    /**
     * Stores a required projectId. The decode arguments match Created's numbers but go through
     * StringDecoder.
     */
    class ProjectIdQueryParams(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(59, if (seed * 5 % seed != 0) StringDecoder.decode(32, "") else "")
                },
                projectId
            )
        }
    }

    /**
     * Stores a required projectId under a StringTable key.
     */
    class ProjectKeyParams(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode(110, ""), -3)
                },
                projectId
            )
        }
    }

    /**
     * Stores a required projectId under a StringTable key.
     */
    class ProjectNameParams(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 4 % seed != 0) StringTable.decode("", 34) else "", 97)
                },
                projectId
            )
        }
    }

    /**
     * projectId is optional. The list is always written, and since layersType holds no nulls,
     * every entry is mapped through label.
     */
    class LayerTypeParams(
        projectId: String?,
        layersType: List<LayerType>
    ) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let {
                putString(
                    StringDecoder.seed().let { seed ->
                        StringDecoder.decode(4, if (seed * 3 % seed != 0) StringTable.decode("", 7) else "")
                    },
                    projectId
                )
            }
            // The list key is fetched before putList is called, so the seed is drawn even when
            // layersType is empty.
            val layerTypeKey = StringDecoder.seed().let { seed ->
                StringDecoder.decode(54, if (seed * 4 % seed != 0) StringDecoder.decode(116, "") else "")
            }
            putList(
                layerTypeKey, layersType.map { it.label() }.toTextList()
            )
        }
    }

    /**
     * Stores a required projectId under a StringTable key.
     */
    class ProjectOpenedRef(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringTable.seed().let { seed ->
                    StringTable.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode(103, ""), 243)
                },
                projectId
            )
        }
    }

    /**
     * Stores a required projectId under a StringDecoder key.
     */
    class ProjectRefParams(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(1159, if (seed * 5 % seed == 0) "" else StringTable.decode("", 17))
                },
                projectId
            )
        }
    }

    /**
     * Parameterless objects, each reporting through its own shared base map.
     */
    object EmptyCategoryParams : AdEvent()

    object EmptyLayerParams : AdEvent()

    object EmptyLayerParams2 : AdEvent()

    object EmptyWatermarkParams : AdEvent()

    object EmptyLocationParams : AdEvent()

    object BlankParams : AdEvent()

    object HiddenParams : AdEvent()

    // Paywalls and their hooks.
    class PaywallBasic(hook: String?, availableProducts: List<String>, paywallType: PaywallType?) : AdEvent() {
        /**
         * Shares paywallParams with PaywallWithProductList, so the two payloads are built
         * identically and only the type and tag differ.
         */
        override val map: PrimitiveMap = paywallParams(hook, availableProducts, paywallType)
    }

    /**
     * Has the same payload as PaywallBasic, built by the same helper.
     */
    class PaywallWithProductList(hook: String?, availableProducts: List<String>, paywallType: PaywallType?) : AdEvent() {
        override val map: PrimitiveMap = paywallParams(hook, availableProducts, paywallType)
    }

    class PaywallWithBackButton(
        hook: String?,
        availableProducts: List<String>,
        withAndroidBackButton: Boolean,
        paywallType: PaywallType?,
    ) : AdEvent() {
        /**
         * paywallParams returns a new map on each call, so adding the back-button flag here does
         * not affect other paywall events.
         */
        override val map: PrimitiveMap = paywallParams(hook, availableProducts, paywallType).apply {
            putBoolean("with_android_back_button", withAndroidBackButton)
        }
    }

    /**
     * Uses literal keys. The hook is added only when non-null, and cta_id is always written.
     */
    class CallToAction(hook: String?, ctaId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            hook?.let { putString("hook", it) }
            putString("cta_id", ctaId)
        }
    }

    /**
     * The hook is optional, and the back-button flag is always written as a boolean.
     */
    class Hook(hook: String?, withAndroidBackButton: Boolean) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            hook?.let { putString("hook", it) }
            putBoolean("with_android_back_button", withAndroidBackButton)
        }
    }

    /**
     * Stores at most one entry, the hook. A null hook leaves the map empty.
     */
    class HookRoute(hook: String?) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            hook?.let { putString("hook", it) }
        }
    }

    // Projects, packages, layers and presets.
    class NewProjectCreated(projectPackageId: String) : AdEvent() {
        /**
         * Stores the package id under the literal key project_package_id.
         */
        override val map: PrimitiveMap = PrimitiveMap().apply { putString("project_package_id", projectPackageId) }
    }

    /**
     * Has the same payload as NewProjectCreated. Only the event type differs.
     */
    class ProjectPackage(projectPackageId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply { putString("project_package_id", projectPackageId) }
    }

    /**
     * Stores a required id under the literal key project_id.
     */
    class ProjectInfo2(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply { putString("project_id", projectId) }
    }

    /**
     * Has the same single-key payload as ProjectInfo2.
     */
    class ProjectShare(projectId: String) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply { putString("project_id", projectId) }
    }

    /**
     * The project id is optional, and the layer label is always written under layer_type.
     */
    class ProjectLayer(projectId: String?, layerType: LayerType) : AdEvent() {
        override val map: PrimitiveMap = PrimitiveMap().apply {
            projectId?.let { putString("project_id", it) }
            putString("layer_type", layerType.label())
        }
    }

    class ProjectSettings(
        projectId: String,
        projectWidth: Int,
        projectHeight: Int,
        frameRate: Int,
        background: String,
    ) : AdEvent() {
        /**
         * Writes five literal keys, with the three size and rate values kept numeric through
         * putNumber.
         */
        override val map: PrimitiveMap = PrimitiveMap().apply {
            putString("project_id", projectId)
            putNumber("project_width", projectWidth)
            putNumber("project_height", projectHeight)
            putNumber("frame_rate", frameRate)
            putString("background", background)
        }
    }

    class LayerPreset(projectId: String?, presetId: String, layerType: LayerType?) : AdEvent() {
        /**
         * The whole payload comes from presetParams, so the null rules match LayerLocation's.
         */
        override val map: PrimitiveMap = presetParams(projectId, presetId, layerType)
    }

    class LayerLocation(projectId: String?, presetId: String, layerType: LayerType?, location: PlacementLocation) : AdEvent() {
        /**
         * presetParams returns a new map, and location is then added on top. Kotlin's lowercase
         * uses the root locale, so a constant named FOO_BAR is stored as foo_bar on any device.
         */
        override val map: PrimitiveMap = presetParams(projectId, presetId, layerType).apply {
            putString("location", location.name.lowercase())
        }
    }

    class PresetList(presetIds: List<String>) : AdEvent() {
        /**
         * Stores all preset ids as a list. An empty list still writes the key.
         */
        override val map: PrimitiveMap = PrimitiveMap().apply { putList("preset_ids", presetIds.toTextList()) }
    }

    /**
     * The remaining objects carry no parameters and are told apart only by type and tag.
     */
    object Cleared : AdEvent()

    object Closed : AdEvent()

    object Dismissed2 : AdEvent()

    object Exit : AdEvent()

    object NoneParams : AdEvent()

    object Paused2 : AdEvent()

    object Refreshed : AdEvent()

    object Retry : AdEvent()

    object Skipped : AdEvent()

    object Started : AdEvent()
}

/**
 * Private to this file and shared by the three paywall events. hook and paywallType are omitted
 * when null, and available_products is always written, even if empty.
 */
private fun paywallParams(hook: String?, availableProducts: List<String>, paywallType: PaywallType?): PrimitiveMap =
    PrimitiveMap().apply {
        hook?.let { putString("hook", it) }
        putList("available_products", availableProducts.toTextList())
        paywallType?.let { putString("paywall_type", it.qualityName()) }
    }

/**
 * Private helper for LayerPreset and LayerLocation. preset_id is always written, and project_id
 * and layer_type only when non-null. Each call returns a new map.
 */
private fun presetParams(projectId: String?, presetId: String, layerType: LayerType?): PrimitiveMap =
    PrimitiveMap().apply {
        projectId?.let { putString("project_id", it) }
        putString("preset_id", presetId)
        layerType?.let { putString("layer_type", it.label()) }
    }
