/*
 * Mutable key-value pair of nullable strings with a status flag defaulting to true.
 */
package id.lanmerio.whitelabel.data.entities

data class Detail(
    var keys: String? = null,
    var values: String? = null,
    var status: Boolean = true
)
