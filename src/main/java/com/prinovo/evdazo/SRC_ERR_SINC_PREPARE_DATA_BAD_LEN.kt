/*
 * Declares an exception whose message StringDecoder.decode builds at construction, with a nested
 * open IOException extending RuntimeException.
 */
package com.prinovo.evdazo

import util.StringDecoder

public class SRC_ERR_SINC_PREPARE_DATA_BAD_LEN : Exception(StringDecoder.randomInt().let { StringDecoder.decode(if (it * 2 % it != 0) StringDecoder.decode("", 12) else "", 583) }) {    open class IOException: RuntimeException()}
