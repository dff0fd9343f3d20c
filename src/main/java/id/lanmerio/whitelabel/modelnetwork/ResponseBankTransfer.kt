/*
 * Has the same wrapper shape, but data is a mutable java.util.ArrayList of BankTransfer.
 */
package id.lanmerio.whitelabel.modelnetwork

import java.util.ArrayList

data class ResponseBankTransfer(
	val status : Boolean,
	val message : String?,
	val data : ArrayList<BankTransfer>?
)
