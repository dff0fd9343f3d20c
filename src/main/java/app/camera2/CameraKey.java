/*
 * Immutable key pairing an int owner hash with a CameraIdentifier, compared on both fields so it
 * can index maps or sets.
 */
package app.camera2;

import androidx.camera.core.CameraIdentifier;

/**
 * Camera id and lifecycle owner id hash.
 */
public final class CameraKey {
    public final int lifecycleOwnerHash;
    public final CameraIdentifier cameraIdentifier;

    public CameraKey(int lifecycleOwnerHash, CameraIdentifier cameraIdentifier) {
        this.lifecycleOwnerHash = lifecycleOwnerHash;
        // requireNonNull throws NullPointerException with the message, so the field is never null
        // and equals and hashCode can dereference it.
        if (cameraIdentifier == null) {
            java.util.Objects.requireNonNull(cameraIdentifier, "Null cameraIdentifier");
            throw null;
        }
        this.cameraIdentifier = cameraIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof CameraKey) {
            CameraKey key = (CameraKey) o;
            return lifecycleOwnerHash == key.lifecycleOwnerHash
                    && cameraIdentifier.equals(key.cameraIdentifier);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, so equal keys always hash alike; multiplying by
        // 1000003 mixes the owner hash before XOR with the identifier's hash.
        return ((lifecycleOwnerHash ^ 1000003) * 1000003 ^ cameraIdentifier.hashCode());
    }

    @Override
    public String toString() {
        return "Key{"
                + "lifecycleOwnerHash=" + lifecycleOwnerHash
                + ", cameraIdentifier=" + cameraIdentifier
                + '}';
    }
}
