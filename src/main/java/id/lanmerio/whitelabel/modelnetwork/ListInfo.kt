/*
 * Holds one page of Info records with paging numbers and links; both next_page_url and
 * prev_page_url accept null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListInfo (
    val current_page : Number,
    val data :List<Info>,
    val first_page_url : String,
    val from : Number,
    val next_page_url : String?,
    val path : String,
    val per_page : Number,
    val prev_page_url : String?
)
