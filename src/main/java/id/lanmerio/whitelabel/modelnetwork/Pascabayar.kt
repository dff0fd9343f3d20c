package id.lanmerio.whitelabel.modelnetwork

/**
 * A postpaid product of a category; its id is sent as product_id to check and pay a bill.
 */
data class Pascabayar(
    val id: Number?,
    val product_id: String?,
    val product_name: String?,
    val status: String?,
    val description: String? = null
)
