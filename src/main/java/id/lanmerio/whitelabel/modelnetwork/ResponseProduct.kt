/*
 * Holds a Boolean status, a non-null message and a nullable list of Product values.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseProduct(
    val status: Boolean,
    val message: String,
    val data: List<Product>?
)
