/*
 * Holds one page of DataDownlineKomisi items; the counters are typed as Number, so callers must
 * convert them with toInt() before integer arithmetic.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListDownlineKomisi(
    val current_page: Number,
    val data: List<DataDownlineKomisi>,
    val first_page_url: String,
    val from: Number,
    val next_page_url: String?,
    val path: String,
    val per_page: Number,
    val prev_page_url: String,
    val to: Number
)
