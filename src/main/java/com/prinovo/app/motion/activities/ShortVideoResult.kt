/*
 * Data-free singleton case of EditActivity.ImportResult, used as one import outcome.
 */
package com.prinovo.app.motion.activities

object ShortVideoResult : EditActivity.ImportResult() {

}
