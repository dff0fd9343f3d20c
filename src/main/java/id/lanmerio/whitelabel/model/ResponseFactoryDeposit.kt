/*
 * Bundles an Int image value, status text, Detail rows and a single DataHistoryDeposit record.
 */
package id.lanmerio.whitelabel.model

import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit

import java.util.ArrayList

data class ResponseFactoryDeposit(
    val img: Int,
    val status: String,
    val data : ArrayList<Detail>,
    val deposit : DataHistoryDeposit
)
