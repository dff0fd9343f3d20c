/*
 * Value holder for the two string arguments of the transfer detail screen. It provides equality,
 * hashing and a text form over both fields, plus a factory that reads them from a Bundle.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;


public final class TransferDetailFragmentArgs {
    public final String idTransfer;
    public final String typeTransfer;

    public TransferDetailFragmentArgs(String typeTransfer, String idTransfer) {
        this.typeTransfer = typeTransfer;
        this.idTransfer = idTransfer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferDetailFragmentArgs)) {
            return false;
        }
        TransferDetailFragmentArgs other = (TransferDetailFragmentArgs) obj;
        // areEqual is null-safe, so two instances with both fields null are equal.
        if (!Intrinsics.areEqual(this.typeTransfer, other.typeTransfer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idTransfer, other.idTransfer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String type = this.typeTransfer;
        int idHash = 0;
        // Combines the two field hashes with the usual multiplier of 31, counting null as 0. Both
        // fields null hash to 0, and swapping the two values generally changes the hash.
        int hashCode = (type == null ? 0 : type.hashCode()) * 31;
        String id = this.idTransfer;
        if (id != null) {
            idHash = id.hashCode();
        }
        return hashCode + idHash;
    }

    @Override
    public final String toString() {
        return "TransferDetailFragmentArgs(typeTransfer=" + this.typeTransfer + ", idTransfer=" + this.idTransfer + ")";
    }

    /**
     * Reads the navigation arguments "typeTransfer" and "idTransfer"; a missing key stays null.
     */
    public static TransferDetailFragmentArgs fromBundle(android.os.Bundle bundle) {
        // Sets the class loader the Bundle uses if it must unparcel its contents; this happens
        // before any value is read.
        bundle.setClassLoader(TransferDetailFragmentArgs.class.getClassLoader());
        return new TransferDetailFragmentArgs(bundle.getString("typeTransfer"), bundle.getString("idTransfer"));
    }
}
