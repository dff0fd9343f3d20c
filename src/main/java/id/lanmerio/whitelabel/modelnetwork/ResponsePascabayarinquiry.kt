/*
 * Pairs one Pascabayarinquiry value with a Boolean status and carries no message field.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponsePascabayarinquiry(
    val data: Pascabayarinquiry,
    val status: Boolean
)
