/*
 * Holds one page of DetailSedekah items with paging fields: page numbers, item range, totals and
 * neighbouring page URLs.
 */
package id.lanmerio.whitelabel.data.entities

data class Sedekah(
    val current_page: Int,
    val data: List<DetailSedekah>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: Any,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
)
