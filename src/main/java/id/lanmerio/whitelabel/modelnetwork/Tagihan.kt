package id.lanmerio.whitelabel.modelnetwork

/**
 * One labelled line of a postpaid bill's detail.
 */
data class Tagihan(
    val key: String?,
    val value: String?
)
