/*
 * Parcelable data class of three nullable fields, written to the parcel in the fixed order id,
 * serial_number, message. The creator reads them back in that same order, so both sides must
 * change together.
 */
package id.lanmerio.whitelabel.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One voucher of a prepaid order: its position, the serial number the user enters (the
 * purchase destination) and the message the purchase returned for it.
 */
data class Voucher(
    var id: Int? = null,
    var serial_number: String? = null,
    var message: String? = null
) : Parcelable {

    /** The default-argument call in the form Java code makes it: mask bit 4 leaves message null. */
    constructor(id: Int?, serial_number: String?, message: String?, mask: Int, marker: Any?) :
        this(id, serial_number, if (mask and 4 != 0) null else message)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a type tag before the value, so a null id survives the trip and
        // readValue returns it as Int or null.
        dest.writeValue(id)
        dest.writeString(serial_number)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {
            override fun createFromParcel(source: Parcel): Voucher =
                Voucher(source.readValue(Int::class.java.classLoader) as Int?, source.readString(), source.readString())

            // Returns an array of nulls of the requested size, which the caller fills.
            override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
        }
    }
}
