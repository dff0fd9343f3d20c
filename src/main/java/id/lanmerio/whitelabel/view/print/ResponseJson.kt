/*
 * Holds a status flag, message and detail parsed from a reply.
 */
package id.lanmerio.whitelabel.view.print

data class ResponseJson(val status: Boolean, val message: String, val detail: DetailRes)
