package receipt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Connects the dialog's selected device over the Serial Port Profile. The socket is opened on a
 * worker thread; on success the address is kept as the last printer and the activity is told.
 */
public final class BluetoothConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrinterDialog dialog;
    public final int kind;

    public BluetoothConnectCoroutine(PrinterDialog dialog, Continuation continuation, int kind) {
        super(2, continuation);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BluetoothConnectCoroutine(this.dialog, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BluetoothConnectCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        final PrinterDialog printerDialog = this.dialog;
        final BluetoothDevice device = printerDialog.selectedDevice;
        // A connect already running, or no device chosen, leaves the current state as it is.
        if (device == null || printerDialog.connecting) {
            return Unit.INSTANCE;
        }
        printerDialog.connecting = true;
        new Thread(() -> {
            try {
                if (printerDialog.bluetoothAdapter != null) {
                    printerDialog.bluetoothAdapter.cancelDiscovery();
                }
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(printerDialog.sppUuid);
                socket.connect();
                printerDialog.socket = socket;
                printerDialog.lastDevice = device;
                printerDialog.getContext().getSharedPreferences("print", 0).edit().putString("printAddress", device.getAddress()).apply();
                printerDialog.handler.sendEmptyMessage(0);
                printerDialog.printerActivity.runOnUiThread(() -> printerDialog.printerActivity.onDeviceConnected(device));
            } catch (Exception e) {
                Log.e("PrintDialog", String.valueOf(e.getMessage()));
                BluetoothSocket socket = printerDialog.socket;
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception ignored) {
                    }
                }
                printerDialog.socket = null;
                // Without a connection the scan starts so another printer can be picked.
                printerDialog.printerActivity.runOnUiThread(printerDialog::startScan);
            } finally {
                printerDialog.connecting = false;
            }
        }).start();
        return Unit.INSTANCE;
    }
}
