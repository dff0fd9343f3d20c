/*
 * Holds a status flag, a non-null message and a ListDownlineKomisi payload.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseListDownlineKomisi(
    val status: Boolean,
    val message: String,
    val data: ListDownlineKomisi
)
