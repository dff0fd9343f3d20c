/*
 * Holds a status flag, a non-null message and a ListHistoryPrabayar payload.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseListHistoryPrabayar(
        val status: Boolean,
        val message: String,
        val data: ListHistoryPrabayar
)
