/*
 * Holds one withdrawal record: nominal, komisi before and after, customer id and timestamps.
 */
package id.lanmerio.whitelabel.modelnetwork

data class DataDownlinePenarikan (
    val id: Number,
    val created_at: String?,
    val customer_id: Number?,
    val komisi_after: Number?,
    val komisi_before: Number?,
    val nominal: Number?,
    val updated_at: String?
)
