package com.prinovo.app.motion.activities.main

import e.GMo

suspend fun importActionCoroutine(source: GMo, activity: MainActivity){
    source.b()
    MainActivity.getBottomSheetViewModel(activity).onLoaded()

}
