/*
 * Holds one page of DataPrabayar records with paging numbers and links; only next_page_url accepts
 * null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ListHistoryPrabayar (
    val current_page : Number,
    val data :List<DataPrabayar>,
    val first_page_url : String,
    val from : Number,
    val next_page_url : String?,
    val path : String,
    val per_page : Number,
    val prev_page_url : String,
    val to : Number
)
