package id.lanmerio.whitelabel.modelnetwork

/**
 * One bank transfer of the send-money history.
 */
data class TransferBank(
    val id: Number?,
    val status: String?,
    val product_name: String?,
    val no_rekening: String?,
    val nominal: String?,
    val created_at: String?
)
