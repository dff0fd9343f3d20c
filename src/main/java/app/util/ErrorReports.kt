/*
 * Builds org.json objects with two string keys, title and endpoint. errorReport calls toString on
 * the message, so an exception without a message gives the title "null".
 */
package app.util

import org.json.JSONObject

/**
 * Error object posted to AccountViewModel.response when a request fails: the exception message as
 * title and the failed endpoint ("METHOD:/path").
 */
fun errorReport(endpoint: String, e: Throwable): JSONObject = jsonObjectOf(e.message.toString(), endpoint)

/**
 * Error object with the given message as title; callers compare the title with "Unauthenticated.".
 */
fun jsonObjectOf(message: String, endpoint: String): JSONObject {
    val json = JSONObject()
    json.put("title", message)
    json.put("endpoint", endpoint)
    return json
}
