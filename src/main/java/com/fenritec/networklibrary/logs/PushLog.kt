package com.fenritec.networklibrary.logs

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * Logs a head line followed by the JSON text, indented when it parses as JSON.
 */
object PushLog {
    @JvmStatic
    fun json(tag: String, json: String?, head: String) {
        // Null or blank input logs the head followed by an empty line.
        val text = json?.trim().orEmpty()
        // If parsing fails, the raw text is logged as is, e.g. "{broken". Input '{"a":1}' prints
        // over three lines, with the inner line indented by two spaces.
        val pretty = try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> text
            }
        } catch (e: Exception) {
            text
        }
        Log.d(tag, head + "\n" + pretty)
    }
}
