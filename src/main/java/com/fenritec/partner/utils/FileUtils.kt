package com.fenritec.partner.utils

object FileUtils {
    /** The text after the last dot of the file name, e.g. "jpg" for "/a/b.jpg"; "" when there is none. */
    @JvmStatic
    fun getExtensionsName(path: String): String {
        // Only the last path segment is searched, so "/a.b/c" gives "" and "x.tar.gz" gives "gz".
        val name = path.substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }
}
