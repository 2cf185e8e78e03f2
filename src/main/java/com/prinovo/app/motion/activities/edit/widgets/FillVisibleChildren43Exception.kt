/*
 * Plain unchecked exception with no constructor parameters and no added members.
 */
package com.prinovo.app.motion.activities.edit.widgets

class FillVisibleChildren43Exception : RuntimeException()
