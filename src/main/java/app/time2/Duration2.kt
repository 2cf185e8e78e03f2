/*
 * Parses a duration string into a Duration2 made of seven Double parts. The first character is
 * checked and dropped. Each loop pass then reads a number prefix and the unit letter after it, and
 * adds the value to the matching local total. A 'T' switches from date units to time units, so 'M'
 * counts as months before it and as minutes after it. Any malformed piece throws
 * DurationFormatException.
 */
package app.time2

import com.prinovo.time.DurationFormatException
import text.StringTable

data class Duration2(
   val years: Double = 0.0, val months: Double = 0.0, val days: Double = 0.0,
   val weeks: Double = 0.0,
   val hours: Double = 0.0, val minutes: Double = 0.0, val seconds: Double = 0.0) {
   companion object {

      fun parse(durationString: String) : Duration2 {
         var Y = 0.0
         var M = 0.0
         var D = 0.0

         var H = 0.0
         var Mi = 0.0
         var S = 0.0
         var W = 0.0


         // Date fields come before the 'T' separator, time fields after it
         if (!durationString.startsWith(StringTable.decode("", 40))) {
            throw DurationFormatException(StringTable.decode("", -14) + durationString + "'")
         }
         var s = durationString.drop(1)
         // Only one 'T' is allowed; a second one throws.
         var time = false
         while (s.isNotEmpty()) {
            if (s[0] == 'T') {
               if (time) throw DurationFormatException(StringTable.decode("", 153) + durationString + "'")
               time = true
               s = s.drop(1)
               continue
            }
            val num = s.takeWhile { it in StringTable.decode("", 183) }

            val rawNum = num.replace("", "")
            if(rawNum.isEmpty()) throw DurationFormatException(StringTable.decode("", 4) + s.take(1) + StringTable.decode("", 1599) + durationString + "'")

            // The rest must start with the unit letter, which decides where numVal goes.
            val rest = s.drop(rawNum.length)

            val numVal = rawNum.toDoubleOrNull() ?: throw DurationFormatException(StringTable.decode("", 72) + rawNum + StringTable.decode("", 6) + durationString + "'")
            if(rest.isEmpty()) throw DurationFormatException(StringTable.decode("", -13) + rawNum + StringTable.decode("", 235) + durationString + "'")
            val sym = rest.first()
            if (!time) {
               // Repeated units add up: after the leading character, "1M2M" gives months 3.0,
               // while "T30M" gives minutes 30.0.
               when (sym) {
                  'Y' -> Y += numVal
                  'M' -> M += numVal
                  'W' -> W += numVal
                  'D' -> D += numVal
                  else -> throw DurationFormatException(StringTable.decode("", 2109) + rawNum + StringTable.decode("", 3) + durationString + "'")
               }
            } else {
               when (sym) {
                  'H' -> H += numVal
                  'M' -> Mi += numVal
                  'S' -> S += numVal
                  else -> throw DurationFormatException(StringTable.decode("", 225) + rawNum + StringTable.decode("", 1845) + durationString + "'")
               }
            }
            // Dropping the unit letter leaves the next number or 'T' at the front.
            s = rest.drop(1)
         }
         // These arguments are positional, so their order must match the constructor, with weeks
         // fourth.
         return Duration2(Y,M, D, W, H, Mi, S)
      }
   }
}
