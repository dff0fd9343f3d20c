/*
 * A bottom sheet that finds, pairs with and connects to a Bluetooth printer for PrinterActivity.
 * The constructor builds the device list and its adapter, three BluetoothEventReceiver instances
 * (adapter state, discovery, bonding) that call back into this dialog, a main-thread coroutine
 * scope and a message Handler. loadLastPrinter is the entry point: it either connects straight to
 * the address saved in the "print" preferences or starts discovery, whose results land in the
 * shared devices list. connect launches the connection coroutine on the scope. dismiss stops any
 * discovery and posts a delayed task.
 */
package receipt;

import app.util.ComponentHolder;
import app.util.DispatchTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.print.PrinterActivity;

import app.adapters2.MultiTypeAdapter;

import app.sheet.ActionClickListener;

import java.util.ArrayList;
import java.util.UUID;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class PrinterDialog extends BottomSheetDialog {

    public final PrinterActivity printerActivity;
    /**
     * Holds discovered BluetoothDeviceItem entries. The same instance is submitted to the adapter
     * and mutated by the discovery receiver.
     */
    public final ArrayList devices;
    public final BluetoothEventReceiver stateReceiver;
    public final BluetoothEventReceiver discoveryReceiver;
    public final BluetoothEventReceiver bondReceiver;
    /**
     * Targets this dialog; the bond receiver goes through it to start a connection. It stays null
     * if constructor setup fails before it is assigned.
     */
    public ComponentHolder connector;
    // Serial Port Profile UUID
    public final UUID sppUuid;
    public BluetoothSocket socket;
    public BluetoothDevice lastDevice;
    public ProgressDialog progressDialog;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * A main-looper handler whose callback shows a toast for any message it receives.
     */
    public final Handler handler;
    public MultiTypeAdapter deviceAdapter;
    public boolean connecting;
    /**
     * The device the next connection targets. loadLastPrinter sets it from the saved address, and
     * the bond receiver reads it after pairing.
     */
    public BluetoothDevice selectedDevice;
    /** The open socket under the name PrinterActivity reads (Kotlin property mBluetoothSocket). */
    public final BluetoothSocket getMBluetoothSocket() {
        return this.socket;
    }

    /** Listener for a failed bond request; nothing sets it, so a bond failure is only dropped. */
    public Object bondError;

    /**
     * connect launches every connection coroutine into this main-dispatcher scope.
     */
    public final CoroutineScope scope;

    public PrinterDialog(PrinterActivity activity, PrinterActivity printActivity) {
        super(activity, R.style.BottomSheetDialog);
        // The location permission asks in startScan go to the owner activity.
        setOwnerActivity(activity);
        this.printerActivity = printActivity;
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        mainDispatcher.getClass();
        // Combining the main dispatcher with a fresh Job makes launched coroutines start on the
        // main thread under one parent job.
        CoroutineScope newScope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
        this.scope = newScope;
        this.devices = new ArrayList();
        this.sppUuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
        this.handler = new Handler(Looper.getMainLooper(), new PrinterMessageHandler(activity));
        // Mode 0 handles adapter state, 1 handles discovery, and 2 falls into the receiver's
        // default bonding branch.
        this.stateReceiver = new BluetoothEventReceiver(this, 0);
        this.discoveryReceiver = new BluetoothEventReceiver(this, 1);
        this.bondReceiver = new BluetoothEventReceiver(this, 2);
        // The content view must be set before the findViewById calls below, which cast their
        // results without null checks.
        this.setContentView(R.layout.cp_sheet_printer_dialog_helpers);

        var view = this.findViewById(R.id.txvPrintName);
        TextView printName = (TextView) view;

        view = this.findViewById(R.id.txvPrintBound);
        TextView printBound = (TextView) view;

        view = this.findViewById(R.id.lvPrintEmpty);
        ConstraintLayout layout = (ConstraintLayout) view;
        // The empty-state view starts hidden; the discovery receiver shows it only after a scan
        // that finds nothing.
        layout.setVisibility(View.GONE);

        view = this.findViewById(R.id.lvLastPrint);
        layout = (ConstraintLayout) view;

        int b = 2;
        layout.setOnClickListener
                (new ActionClickListener(this, activity, printName, printBound, b));

        // Any failure here dismisses the sheet instead of throwing out of the constructor. For
        // example, a device without a Bluetooth service makes the getAdapter call fail.
        try {
            // This runs while deviceAdapter is still null, so it only clears the list.
            this.refreshDevices();
            this.deviceAdapter = new MultiTypeAdapter(this);
            view = this.findViewById(R.id.avaliable_devices);
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setAdapter(deviceAdapter);
            this.connector = new ComponentHolder(18, this);
            Object ad = activity.getSystemService("bluetooth");
            this.bluetoothAdapter = ((BluetoothManager) ad).getAdapter();
            // Registering on the activity lets the state receiver close this sheet when Bluetooth
            // is switched off.
            activity.registerReceiver(stateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        } catch (Exception e) {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // On API 31 and later, discovery may be cancelled only with BLUETOOTH_SCAN granted (0 is
        // PERMISSION_GRANTED). Below 31 no runtime check is needed. The delayed task is posted
        // only inside this branch.
        if ((Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(this.getContext(), "android.permission.BLUETOOTH_SCAN") == 0)) {
            BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
            if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }

            (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask(15, this), 1000L);
        }

    }

    /**
     * Empties the shared list and, if the adapter exists, resubmits it with a full refresh.
     * Failures are only logged, under the tag PrintDialog.
     */
    public final void refreshDevices() {
        try {
            this.devices.clear();
            MultiTypeAdapter ad = this.deviceAdapter;
            if (ad != null) {
                ((AsyncListDiffer) ad.source).submitList(this.devices);
                ad.notifyDataSetChanged();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            Log.e("PrintDialog", message);
        }

    }

    /**
     * Returns at once. The connection runs in a BluetoothConnectCoroutine launched with default
     * start on the main-dispatcher scope, so it begins on a later main-thread dispatch.
     */
    public final void connect() {
        BluetoothConnectCoroutine ok = new BluetoothConnectCoroutine(this, null, 1);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ok);
    }

    /**
     * Asks for coarse location, then fine location, one per call, both with request code 200, and
     * returns. Discovery starts only on a call made once both are granted; that call registers the
     * discovery receiver and restarts discovery.
     */
    public final void startScan() {

        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            Activity activity = getOwnerActivity();
            if (activity != null)
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 200);
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                Activity activity = getOwnerActivity();
                if (activity != null)
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 200);
            } else {
                IntentFilter intentFilter = new IntentFilter();
                // Only FOUND, DISCOVERY_STARTED and DISCOVERY_FINISHED are acted on by mode 1. The
                // state and name-change actions arrive but match no branch.
                intentFilter.addAction(android.bluetooth.BluetoothDevice.ACTION_FOUND);
                intentFilter.addAction(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
                intentFilter.addAction(android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
                intentFilter.addAction(android.bluetooth.BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED);
                getContext().registerReceiver(discoveryReceiver, intentFilter);
                if (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_SCAN") == 0) {
                    BluetoothAdapter ad = this.bluetoothAdapter;
                    // Cancelling a running discovery first makes startDiscovery begin a fresh one.
                    // Its DISCOVERY_STARTED broadcast then clears the list.
                    if (ad != null && ad.isDiscovering()) {
                        ad.cancelDiscovery();
                    }
                    if (ad != null) {
                        ad.startDiscovery();
                    }
                }
            }
        }
    }

    /**
     * Clears the list and hides the last-printer views. It then either connects to the saved
     * printer or scans, and finally shows the sheet.
     */
    public final void loadLastPrinter() {
        this.refreshDevices();
        var view = this.findViewById(R.id.txvLastPrint);
        TextView txvLastPrint = (TextView) view;
        txvLastPrint.setVisibility(View.GONE);

        view = this.findViewById(R.id.lvLastPrint);
        ConstraintLayout lvLlastPrint = (ConstraintLayout) view;
        lvLlastPrint.setVisibility(View.GONE);

        Context context = getContext();
        // Reads the saved MAC from the private "print" preferences. Null means no printer address
        // has been stored.
        String lastMac = context.getSharedPreferences("print", 0).getString("printAddress", null);

        if (this.bluetoothAdapter != null && lastMac != null) {
            // getRemoteDevice builds a device object for the address without scanning. It throws
            // IllegalArgumentException for a malformed address.
            BluetoothDevice bd = bluetoothAdapter.getRemoteDevice(lastMac);
            this.selectedDevice = bd;
            this.connecting = false;
            this.connect();
        } else {
            this.startScan();
        }

        // show comes last, after the connect launch or the scan has been started.
        show();
    }


}
