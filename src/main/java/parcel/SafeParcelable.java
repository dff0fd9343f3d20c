/*
 * Parcelable subtype that adds one shared marker string constant, NULL.
 */
package parcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {

    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
