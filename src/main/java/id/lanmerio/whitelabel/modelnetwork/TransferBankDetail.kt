package id.lanmerio.whitelabel.modelnetwork

/**
 * One bank transfer ("sendmoney") as the detail route returns it. Amounts come as strings
 * and are parsed where they are shown; any field may be missing.
 */
data class TransferBankDetail(
    val id: String?,
    val status: String?,
    val product_name: String?,
    val no_rekening: String?,
    val nama_rekening: String?,
    val nominal: String?,
    val fee_admin: String?,
    val total: String?,
    val serial_number: String?,
    val message: String?,
    val created_at: String?,
    val updated_at: String?
)
