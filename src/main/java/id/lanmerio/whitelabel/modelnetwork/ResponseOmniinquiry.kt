/*
 * Holds a status flag, message, description, invoice, a Detail list and a price kept as a String.
 */
package id.lanmerio.whitelabel.modelnetwork

import id.lanmerio.whitelabel.model.Detail

data class ResponseOmniinquiry(
    val description : String,
    val detail  : List<Detail>,
    val price : String,
    val message: String,
    val invoice : String,
    val status: Boolean
)
