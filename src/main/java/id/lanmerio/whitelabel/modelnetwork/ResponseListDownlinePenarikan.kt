/*
 * Holds a status flag, a non-null message and a ListDownlinePenarikan payload.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseListDownlinePenarikan(
        val status: Boolean,
        val message: String,
        val data: ListDownlinePenarikan
)
