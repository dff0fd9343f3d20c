/*
 * Describes one transfer product; id and product_name are required, every other field may be null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class BankTransfer(
         val id : Number,
         val product_id : String?,
         val product_name : String,
         val fee_admin : Number?,
         val status : String?,
         val logo : String?
)
