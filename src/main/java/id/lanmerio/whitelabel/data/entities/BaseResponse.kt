/*
 * Wraps a single payload of type T with nullable status fields.
 */
package id.lanmerio.whitelabel.data.entities

data class BaseResponse<T>(
    val data: T? = null,
    val status: Boolean? = null,
    val code: Number? = null,
    val message: String? = null
)
