/*
 * Pairs a required caption with a non-null list of Bank entries, which may be empty.
 */
package id.lanmerio.whitelabel.modelnetwork

data class BankGroup(
        val caption: String,
        val data: List<Bank>
)
