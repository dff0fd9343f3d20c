/*
 * Holds one page of DataDownline items with its paging fields; next_page_url may be null, but
 * prev_page_url is declared non-null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListDownline(
    val current_page: Number,
    val data: List<DataDownline>,
    val first_page_url: String,
    val from: Number,
    val next_page_url: String?,
    val path: String,
    val per_page: Number,
    val prev_page_url: String,
    val to: Number
)
