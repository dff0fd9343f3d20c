/*
 * Holds one payment option as eight nullable strings, so every field needs a null check before
 * use.
 */
package id.lanmerio.whitelabel.modelnetwork

data class Bank (
         val type_payment : String?,
         val payment_id  :String?,
         val payment_name : String?,
         val payment_description  : String?,
         val status : String?,
         val biaya_layanan : String?,
         val vendor_payment  : String?,
         val logo : String?
)
