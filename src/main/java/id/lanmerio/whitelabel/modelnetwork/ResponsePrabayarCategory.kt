/*
 * Holds a Boolean status, a nullable message and a non-null list of PrabayarCategory values.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePrabayarCategory(
    val status: Boolean,
    val message: String?,
    val data: List<PrabayarCategory>
)
