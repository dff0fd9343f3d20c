/*
 * Holds one product record; price is a var, so it can be reassigned after construction.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Only description, syarat and zona accept null.
 */
data class Product (
        val id : Number,
        val cashback: Number,
        val description : String?,
        var price: Number,
        val product_id : String,
        val product_name : String,
        val status : String,
        val syarat : String?,
        val zona : String?
)
