package app.ads

import resources.strings.EncodedStrings
import app.rewards.AdFormat
import app.serialization2.PrimitiveMap
import formats.optionName
import text.TextDecoder
import util.StringDecoder

// Ad events: the base holds the event tag and a parameter map, and each event
// subclass builds its own parameter map when it is created.
sealed class AdEvent {

	companion object

	private val tag: String = tag(this)
	fun getTag(): String {
		return tag
	}

	private val params = PrimitiveMap()
	open fun getMap(): PrimitiveMap {
		return params
	}

	class Loaded(
		type: AdFormat,
		location: String,
		responseId: String,
		unitId: String,
		mediator: String,
		network: String,
		rewardContent: String,
	): AdEvent() {
		private val map = PrimitiveMap().also {
			val typeSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (typeSeed * 3 % typeSeed != 0) TextDecoder.decode(70, "") else "", 105), type.optionName)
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
			it.putString(StringDecoder.decode(if (rewardContentSeed * 4 % rewardContentSeed == 0) "" else TextDecoder.decode(96, ""), 111), rewardContent)
		}

		override fun getMap(): PrimitiveMap {
			return map
		}
	}

	class Shown2(
		type: AdFormat,
		location: String,
		responseId: String,
		unitId: String,
		mediator: String,
		network: String,
		rewardContent: String,
	): AdEvent() {
		private val map: PrimitiveMap = PrimitiveMap().also {
			val typeSeed = TextDecoder.seed()
			it.putString(TextDecoder.decode(261, if (typeSeed * 4 % typeSeed == 0) "" else TextDecoder.decode(119, "")), type.optionName)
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

		override fun getMap(): PrimitiveMap {
			return map
		}
	}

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
		private val map: PrimitiveMap = PrimitiveMap().also {
			val typeSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (typeSeed * 4 % typeSeed != 0) StringDecoder.decode("", 48) else "", 10), type.optionName)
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

		override fun getMap(): PrimitiveMap {
			return map
		}
	}

	class Clicked(
		type: AdFormat,
		location: String,
		responseId: String?,
		unitId: String,
		mediator: String,
		network: String?,
		rewardContent: String?,
	): AdEvent() {
		private val map: PrimitiveMap = PrimitiveMap().also {
			val typeSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (typeSeed * 3 % typeSeed == 0) "" else StringDecoder.decode(EncodedStrings.AD_TYPE_KEY, 1), 549), type.optionName)
			val locationSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (locationSeed * 4 % locationSeed != 0) TextDecoder.decode(68, "") else "", 3), location)
			responseId?.let { x ->
				val responseIdSeed = StringDecoder.seed()
				it.putString(StringDecoder.decode(if (responseIdSeed * 4 % responseIdSeed != 0) TextDecoder.decode(81, "") else "", 97), x)
			}
			val unitIdSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (unitIdSeed * 2 % unitIdSeed != 0) TextDecoder.decode(114, "") else "", 567), unitId)
			val mediatorSeed = StringDecoder.seed()
			it.putString(StringDecoder.decode(if (mediatorSeed * 4 % mediatorSeed == 0) "" else TextDecoder.decode(80, ""), 5), mediator)
			network?.let { x ->
				val networkSeed = StringDecoder.seed()
				it.putString(StringDecoder.decode(if (networkSeed * 3 % networkSeed == 0) "" else TextDecoder.decode(84, ""), 13), x)
			}
			rewardContent?.let { x ->
				val rewardContentSeed = StringDecoder.seed()
				it.putString(StringDecoder.decode(if (rewardContentSeed * 2 % rewardContentSeed != 0) StringDecoder.decode("", 124) else "", 3), x)
			}
		}

		override fun getMap(): PrimitiveMap {
			return map
		}
	}

	object Empty2: AdEvent()
}
