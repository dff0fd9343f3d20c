/*
 * Holds a referral input whose name, status and description are all non-null Strings.
 */
package id.lanmerio.whitelabel.modelnetwork

data class InputReferral(
        val name        : String,
        val status      : String,
        val description : String
)
