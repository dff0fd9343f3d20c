/*
 * Base parcelable whose describeContents always reports zero special contents.
 */
package parcel;

public abstract class ParcelableBase implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
