/*
 * Saves one boolean flag alongside a parent view state, writing it as an int after the superclass
 * data and reading it back in that same order.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;


import androidx.customview.view.AbsSavedState;

public final class SavedFlagState extends AbsSavedState {
    public static final Parcelable.Creator<SavedFlagState> CREATOR;
	public boolean flag;
    static {
        // The class-loader form passes the given loader to the superclass; the plain form passes
        // null.
        CREATOR = new Parcelable.ClassLoaderCreator<SavedFlagState>() {
            public SavedFlagState createFromParcel(Parcel in, ClassLoader loader) { return new SavedFlagState(in, loader); }
            public SavedFlagState createFromParcel(Parcel in) { return new SavedFlagState(in, null); }
            public SavedFlagState[] newArray(int size) { return new SavedFlagState[size]; }
        };
    }

    public SavedFlagState(final Parcel parcel, final ClassLoader loader) {
        super(parcel, loader);
        boolean flag;
        // Only 1 reads as true; every other stored int gives false.
        if (parcel.readInt() == 1) {
            flag = true;
        }
        else {
            flag = false;
        }
        this.flag = flag;
    }

    /**
     * The flag starts false here until set.
     */
    public SavedFlagState(final Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        int n2;
        if (this.flag) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        // Written after the superclass data so the parcel constructor finds it in the same
        // position; true becomes 1 and false becomes 0.
        parcel.writeInt(n2);
    }
}
