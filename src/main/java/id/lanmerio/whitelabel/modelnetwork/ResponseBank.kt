/*
 * Wraps a status flag, a nullable message and a nullable list of BankGroup entries.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseBank (
	val status : Boolean,
	val message : String?,
	val data : List<BankGroup>?
)
