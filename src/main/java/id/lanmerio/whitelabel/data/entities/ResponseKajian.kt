/*
 * Pairs a Data payload with a boolean status flag in one response.
 */
package id.lanmerio.whitelabel.data.entities

data class ResponseKajian(
    val data: Data,
    val status: Boolean
)
