/*
 * Wraps a response in an optional status flag and message, with its data left as a raw JSON
 * object.
 */
package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.JsonObject

data class DefaultResponse(val status : Boolean?, val message : String?, val data: JsonObject? )
