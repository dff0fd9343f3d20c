/*
 * Holds a status flag, a non-null message and a ListHistoryPascabayar payload.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseListHistoryPascabayar(
    val status: Boolean,
    val message: String,
    val data: ListHistoryPascabayar
)
