package app.util

import android.app.Activity
import android.net.Uri
import java.io.File

object UriPathResolver {
    /**
     * A file Uri gives its own path. Any other Uri (a document or media content Uri) is copied into
     * the cache folder and that copy's path is returned; an unreadable or null Uri gives "".
     */
    fun resolvePath(activity: Activity, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == "file") return uri.path ?: ""
        val file = File(activity.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        return try {
            activity.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
                file.absolutePath
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
