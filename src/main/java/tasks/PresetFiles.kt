package tasks

import android.content.Context
import app.util2.projectCacheByUuid
import java.io.File
import java.util.UUID

/** The file that a saved preset's scene is kept in, beside the projects. */
fun presetFile(context: Context, presetId: UUID): File = context.projectCacheByUuid(presetId)
