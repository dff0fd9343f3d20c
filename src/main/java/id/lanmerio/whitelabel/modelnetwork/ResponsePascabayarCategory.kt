/*
 * Holds a Boolean status, a nullable message and a non-null list of PascabayarCategory values.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePascabayarCategory(
    val status: Boolean,
    val message: String?,
    val data: List<PascabayarCategory>
)
