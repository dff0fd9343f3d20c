/*
 * Carries an Int image value, status text and an Int color together.
 */
package id.lanmerio.whitelabel.model

data class ResponseFactoryStatus(val img: Int,val status:String,val color:Int)
