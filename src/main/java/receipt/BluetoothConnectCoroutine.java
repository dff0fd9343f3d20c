/*
 * Coroutine body that connects the dialog's selected Bluetooth device on a plain worker thread and
 * reports back through the dialog's coroutine scope. The dialog's socket and lastDevice are the
 * shared state: they are replaced only after a successful connect and cleared on failure, so a
 * later call reuses an open socket to the same device.
 */
package receipt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ui.bind.BackgroundTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Connects the dialog's selected device over the Serial Port Profile (PrinterDialog.connect).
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
        // Each start gets a fresh instance bound to the new completion, carrying the same dialog
        // and kind.
        return new BluetoothConnectCoroutine(this.dialog, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds that instance and runs its body once; the body never suspends, so it returns Unit
        // right after starting the thread.
        return ((BluetoothConnectCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Opens the socket on a worker thread unless one is already open to the selected device, then
     * hands on to BackgroundTask kind 3 on the main thread, which updates the sheet, keeps the
     * address and, on its second pass (connecting set), tells the activity. A failed connect
     * closes the socket and the "Connecting..." dialog and starts a scan.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        final PrinterDialog printerDialog = this.dialog;
        final BluetoothDevice device = printerDialog.selectedDevice;
        // With no device selected, nothing is started.
        if (device == null) {
            return Unit.INSTANCE;
        }
        // connect() blocks until it succeeds or fails, so the work runs on its own thread.
        new Thread(() -> {
            try {
                BluetoothSocket open = printerDialog.socket;
                // Reconnects when there is no socket, it dropped, or a different device was
                // picked; otherwise the open socket is reused.
                if (open == null || !open.isConnected() || !device.equals(printerDialog.lastDevice)) {
                    if (printerDialog.bluetoothAdapter != null) {
                        // Discovery is cancelled first because an ongoing scan slows down a
                        // connect.
                        printerDialog.bluetoothAdapter.cancelDiscovery();
                    }
                    if (open != null) {
                        try {
                            open.close();
                        } catch (Exception ignored) {
                        }
                        printerDialog.socket = null;
                    }
                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(printerDialog.sppUuid);
                    try {
                        // On failure the new socket is closed here and the error is rethrown to
                        // the outer handler.
                        socket.connect();
                    } catch (Exception connectError) {
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                        throw connectError;
                    }
                    // Saved only after connect succeeds, so a failed attempt never leaves an
                    // unconnected socket in the dialog.
                    printerDialog.socket = socket;
                    printerDialog.lastDevice = device;
                }
                BuildersKt.launch(printerDialog.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(printerDialog, null, 3));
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
                // Dismissing the dialog and scanning touch the UI, so they run on the activity's
                // main thread.
                printerDialog.printerActivity.runOnUiThread(() -> {
                    if (printerDialog.progressDialog != null) {
                        printerDialog.progressDialog.dismiss();
                    }
                    // Without a connection the scan starts so another printer can be picked.
                    printerDialog.startScan();
                });
            }
        }).start();
        return Unit.INSTANCE;
    }
}
