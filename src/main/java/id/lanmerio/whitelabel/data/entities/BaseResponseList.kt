/*
 * Unlike BaseResponse, holds a List of T and carries no code field.
 */
package id.lanmerio.whitelabel.data.entities

data class BaseResponseList<T>(
    val data: List<T>? = null,
    val message: String? = null,
    val status: Boolean? = null
)
