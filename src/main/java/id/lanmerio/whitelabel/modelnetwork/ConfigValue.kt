/*
 * Groups four optional settings, each defaulting to null, so any subset can be supplied.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ConfigValue(
        val client_id: ClientId? = null,
        val input_referral: InputReferral? = null,
        val max_prabayar: MaxPrabayar? = null,
        val max_pascabayar: MaxPascabayar? = null
)
