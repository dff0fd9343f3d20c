package id.lanmerio.whitelabel.modelnetwork

/**
 * A postpaid bill as the checkbill route returns it; the amounts in strings are parsed with
 * Long.parseLong, the numeric ones are read with longValue().
 */
data class Pascabayarinquiry(
    val invoice: String?,
    val no_pelanggan: String?,
    val nama_pelanggan: String?,
    val periode: String?,
    val jumlah_tagihan: String?,
    val biaya_admin: String?,
    val total_tagihan: String?,
    val total_bayar: Number?,
    val fee: Number?,
    val cashback: Number?,
    val detail: List<Tagihan>?
)
