/*
 * Holds a Boolean status, a nullable message and a non-null list of Pascabayar values.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePascabayar(
    val status: Boolean,
    val message: String?,
    val data: List<Pascabayar>
)
