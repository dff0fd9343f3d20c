/*
 * Holds a status flag, a non-null message and a ListDownline payload.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseListDownline(
    val status: Boolean,
    val message: String,
    val data: ListDownline
)
