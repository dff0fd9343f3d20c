/*
 * Holds one page of DataKajian items plus page numbers, counts and URLs; the two Any-typed URL
 * fields take any non-null value.
 */
package id.lanmerio.whitelabel.data.entities

data class Paging(
    val current_page: Int,
    val data: List<DataKajian>,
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
