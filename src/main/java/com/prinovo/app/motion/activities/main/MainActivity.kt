package com.prinovo.app.motion.activities.main

class MainActivity {
    open class IOException : RuntimeException()
}
