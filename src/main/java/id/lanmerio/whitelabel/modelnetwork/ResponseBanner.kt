/*
 * Unlike the other wrappers shown, message and data here cannot be null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseBanner (
	val status : Boolean,
	val message : String,
	val data : List<DataBanner>
)
