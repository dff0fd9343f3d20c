/*
 * Holds a BluetoothDevice together with the name and address read from it, so that discovery
 * results can be compared and deduplicated in a list. Equality and hashing cover all three fields.
 * The device must be non-null, because both methods dereference it; name and address may be null.
 */
package receipt;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothDeviceItem {
    public final BluetoothDevice device;
    public final String name;
    public final String address;

    public BluetoothDeviceItem(BluetoothDevice bluetoothDevice, String name, String address) {
        this.device = bluetoothDevice;
        this.name = name;
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            boolean eq = other instanceof BluetoothDeviceItem;
            if (!eq) {
                return false;
            } else {
                BluetoothDeviceItem fsbd = (BluetoothDeviceItem) other;
                // The device is compared first. After that, name and address use null-tolerant
                // comparison, so two null names count as equal.
                if (!this.device.equals(fsbd.device)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, fsbd.name)) {
                    return false;
                } else return Intrinsics.areEqual(this.address, fsbd.address);
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int a = this.device.hashCode();
        // This uses the usual multiplier-31 combination. A null name or address adds 0, which
        // matches equals treating two nulls as equal.
        a = a * 31 + (this.name == null ? 0 : this.name.hashCode());
        a = a * 31 + (this.address == null ? 0 : this.address.hashCode());
        return a;
    }

    @Override
    public String toString() {
        return new StringBuilder("FSBluetoothDevice(device=").append(this.device).append(", name=").append(this.name).append(", address=").append(this.address).append(")").toString();
    }
}
