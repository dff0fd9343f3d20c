/*
 * Holds an error reply; errors stays an untyped Gson JsonObject for callers to read.
 */
package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.JsonObject

data class ErrorResponse(
        val status      : Boolean?,
        val message     : String?,
        val errors      : JsonObject?
        )
