/*
 * Loading and error state shown while a receipt is fetched.
 */
package id.lanmerio.whitelabel.view.print

data class DataLoader(val state: Boolean, val title: String?, val message: String?, val img: String)
