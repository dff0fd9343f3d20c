/*
 * Handles Bluetooth broadcasts for a PrinterDialog; the mode given at construction picks one of
 * three behaviours. Mode 0 closes the dialog when the adapter reports it has turned off. Mode 1
 * tracks discovery: it toggles the scanning and empty-list views, appends newly found devices to
 * the dialog's shared devices list, and pushes that list to the dialog's adapter. Any other mode
 * watches bonding; once pairing finishes, it unregisters itself and starts a connection to the
 * dialog's selected device, behind a progress dialog. The dialog owns every piece of state this
 * receiver reads or changes.
 */
package receipt;

import app.util.ComponentHolder;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.adapters2.MultiTypeAdapter;

import id.lanmerio.astipayagen.R;

import java.util.ArrayList;

public final class BluetoothEventReceiver extends BroadcastReceiver {

    // 0: adapter state changes, 1: device discovery, other: bonding
    public final int mode;
    public final PrinterDialog owner;

    public BluetoothEventReceiver(PrinterDialog bluetoothPrinterDialog, int i) {
        this.mode = i;
        this.owner = bluetoothPrinterDialog;
    }

    @Override
    public final void onReceive(Context state, Intent intent) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                String action = intent.getAction();
                if (action != null && action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // State 10 is BluetoothAdapter.STATE_OFF. The Integer.MIN_VALUE default makes
                    // a missing extra never match.
                    if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 10) {
                        this.owner.dismiss();
                    }
                }
                break;
            }
            case 1: {
                // This is the dialog's own list instance, so clearing or adding here changes what
                // the dialog's adapter displays.
                ArrayList vals = this.owner.devices;
                String action = intent != null ? intent.getAction() : null;
                if ("android.bluetooth.adapter.action.DISCOVERY_STARTED".equals(action)) {
                    // Each new scan starts from an empty list, with the empty-state view hidden
                    // and the scanning indicator shown.
                    vals.clear();

                    var view = this.owner.findViewById(R.id.lvPrintEmpty);
                    ConstraintLayout layout = (ConstraintLayout) view;
                    layout.setVisibility(View.GONE);


                    view = this.owner.findViewById(R.id.printScannLayout);
                    layout = (ConstraintLayout) view;
                    layout.setVisibility(View.VISIBLE);
                } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
                    var view = this.owner.findViewById(R.id.printScannLayout);
                    ConstraintLayout layout = (ConstraintLayout) view;
                    layout.setVisibility(View.GONE);
                    // The empty-state view reappears only when the finished scan found nothing.
                    if (vals.isEmpty()) {
                        view = this.owner.findViewById(R.id.lvPrintEmpty);
                        layout = (ConstraintLayout) view;
                        layout.setVisibility(View.VISIBLE);
                    }
                } else if ("android.bluetooth.device.action.FOUND".equals(action)) {
                    BluetoothDevice device = intent != null ? (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE") : null;
                    if (device != null) {
                        // getName can throw a SecurityException on newer Android when the connect
                        // permission is missing. Any exception here just drops this device.
                        try {
                            BluetoothDeviceItem bd = new BluetoothDeviceItem(device, device.getName(), device.getAddress());
                            // contains relies on BluetoothDeviceItem.equals, so a device reported
                            // again with the same name and address is added once.
                            if (!vals.contains(bd)) {
                                vals.add(bd);
                                MultiTypeAdapter ad = this.owner.deviceAdapter;
                                if (ad != null) {
                                    ((AsyncListDiffer) ad.source).submitList(vals);
                                    // The same list instance is resubmitted, which gives the
                                    // differ no change to compute. The full notifyDataSetChanged
                                    // is what makes the new row appear.
                                    ad.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                }
                break;
            }
            default: {
                String action = intent.getAction();
                if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(action)) {
                    int previousState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                    int currentState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                    // Bond state going from 11 (BOND_BONDING) to 12 (BOND_BONDED) means pairing
                    // just completed. The receiver then stops listening and connects to
                    // selectedDevice.
                    if (currentState == 12 && previousState == 11) {
                        state.unregisterReceiver(this);
                        BluetoothDevice bd = this.owner.selectedDevice;
                        if (bd != null) {
                            ComponentHolder holder = this.owner.connector;
                            if (holder != null) {
                                // The connector's target is cast to PrinterDialog. The progress
                                // dialog is stored on it before connect() launches the connection
                                // coroutine.
                                PrinterDialog dialog = (PrinterDialog) holder.target;
                                Context context = dialog.getContext();
                                String dialogTitle = "Connecting...";
                                String dialogMessage = bd.getName() + " : " + bd.getAddress();
                                // The progress dialog is indeterminate (true) and not cancelable
                                // (false), and its message shows the device name and address.
                                dialog.progressDialog = ProgressDialog.show(context, dialogTitle, dialogMessage, true, false);
                                dialog.connect();
                            }
                        }
                    } else if (currentState == 10 && previousState == 12) {
                        // Going from 12 to 10 (BOND_NONE) also unregisters, but without
                        // connecting. A failed attempt going from 11 to 10 matches neither branch,
                        // so the receiver stays registered.
                        state.unregisterReceiver(this);
                    }
                }
                break;
            }
        }
    }
}
