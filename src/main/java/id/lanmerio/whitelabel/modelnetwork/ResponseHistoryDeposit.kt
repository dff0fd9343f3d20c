/*
 * Holds a status flag, a non-null message and a ListHistoryDeposit payload.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseHistoryDeposit(
    val status: Boolean,
    val message: String,
    val data: ListHistoryDeposit
)
