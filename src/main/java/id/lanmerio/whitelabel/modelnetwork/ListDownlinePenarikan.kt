/*
 * Holds one page of DataDownlinePenarikan items with its paging fields; only next_page_url is
 * nullable, so prev_page_url must always be present.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListDownlinePenarikan(
    val current_page: Number,
    val data: List<DataDownlinePenarikan>,
    val first_page_url: String,
    val from: Number,
    val next_page_url: String?,
    val path: String,
    val per_page: Number,
    val prev_page_url: String,
    val to: Number
)
