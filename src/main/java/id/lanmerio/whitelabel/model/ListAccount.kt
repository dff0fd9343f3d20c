/*
 * Pairs a title with the Account entries that are listed under it.
 */
package id.lanmerio.whitelabel.model

import java.util.ArrayList

data class ListAccount (
    val title:String,
    val account:ArrayList<Account>
)
