/*
 * Holds one page of Contact items with its paging fields; both next_page_url and prev_page_url may
 * be null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListContact(
    val current_page: Number,
    val data: List<Contact>,
    val first_page_url: String,
    val from: Number,
    val next_page_url: String?,
    val path: String,
    val per_page: Number,
    val prev_page_url: String?
)
