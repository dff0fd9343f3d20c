/*
 * Models one commission entry for a downline customer from network data.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * The numeric fields are typed as Number, so any numeric subtype fits.
 */
data class DataDownlineKomisi(
    val id: Number,
    val created_at: String,
    val created_by: Number,
    val customer_id: Number,
    val description: String,
    val komisi: Number,
    val nominal: Number,
    val type: String,
    val updated_at: String
)
