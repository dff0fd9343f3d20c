/*
 * Receipt ready to print: header and body text, the serial label and number, a default upper-cased
 * footer and the server's footer.
 */
package id.lanmerio.whitelabel.view.print

data class DataPrint(
    val name: String,
    val datetime: String,
    val title: String,
    val printHead: String,
    val printBody: String,
    val snLabel: String = "SN/TOKEN/NO.REF",
    var sn: String,
    val footer: String = "harap simpan struk ini sebagai ".plus("\n").plus("tanda bukti pembayaran yang sah.").uppercase(),
    val footerResponse: String
)
