/*
 * Abstract base activity that gates Bluetooth printing behind a chain of checks, each of which
 * either asks the user through a result launcher or stops with a message. Both launchers lead back
 * to printBluetooth, so the chain restarts from the top after every answer. It also renders a view
 * to a shareable image and turns text into a list of ESC/POS byte arrays using a PrinterCommands
 * holder.
 */
package receipt;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the printing screen: holds the printer dialog and the info dialog, checks Bluetooth,
 * its permission and GPS before a print, and builds the ESC/POS bytes of a text.
 */
public abstract class ReceiptActivity extends AppCompatActivity {
    /**
     * Dialog created elsewhere; dismissInfoDialog closes it when set.
     */
    public AppCompatDialog infoDialog;
    /**
     * Set by the subclass; while null, printBluetooth runs its checks but opens nothing.
     */
    private PrinterDialog printerDialog;
    // A result from the Bluetooth enable screen retries the print.
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPrintResult(this, result));
    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires; one launcher serves both the connect and the scan
     * permission.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> showGpsPermissionDialog(this, granted));

    public final ActivityResultLauncher<Intent> getResultLauncher() {
        return this.resultLauncher;
    }

    public final PrinterDialog getPrinterDialog() {
        return this.printerDialog;
    }

    public final void setPrinterDialog(PrinterDialog dialog) {
        this.printerDialog = dialog;
    }

    /**
     * Called on the main thread once the printer socket is connected.
     */
    public void onDeviceConnected(BluetoothDevice device) {
    }

    /**
     * Any result other than RESULT_OK, such as the user declining to turn Bluetooth on, ends the
     * flow without a message.
     */
    public static void onPrintResult(ReceiptActivity activity, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.printBluetooth();
        }
    }

    /**
     * A granted permission retries the print; a refusal shows the GPS warning.
     */
    public static void showGpsPermissionDialog(ReceiptActivity activity, boolean granted) {
        if (granted) {
            activity.printBluetooth();
        } else {
            // LocationCallback kind 0 with FALSE is the same call printBluetooth makes when GPS is
            // off.
            new LocationCallback(activity, 0).invoke(Boolean.FALSE);
        }
    }

    public static void dismissInfoDialog(ReceiptActivity activity) {
        AppCompatDialog dialog = activity.infoDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Checks, in order, the Bluetooth adapter, the connect and scan permissions (API 31+), that
     * Bluetooth is on and that GPS is on; then opens the printer dialog on the last printer.
     */
    public final void printBluetooth() {
        // Each failed check launches at most one prompt and returns; the launcher callbacks call
        // printBluetooth again, so a granted connect permission moves on to the scan check.
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            Toast.makeText(this, "Bluetooth tidak tersedia", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked only on API 31 and up, where these runtime permissions exist; 0 is
        // PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != 0) {
            this.permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT);
            return;
        }
        // The printer dialog's scan starts discovery only with this permission (API 31+).
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != 0) {
            this.permissionLauncher.launch(Manifest.permission.BLUETOOTH_SCAN);
            return;
        }
        if (!adapter.isEnabled()) {
            // The system enable screen's result comes back through resultLauncher.
            this.resultLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager skips the GPS check rather than blocking the print.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new LocationCallback(this, 0).invoke(Boolean.FALSE);
            return;
        }
        if (this.printerDialog != null) {
            this.printerDialog.loadLastPrinter();
        }
    }

    /**
     * Draws the layout into a bitmap, stores it in the gallery and offers it to share.
     */
    public final void generateImage(View layout) {
        // Width and height are at least 1 because createBitmap throws for zero sizes, as with a
        // layout not yet measured.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(layout.getWidth(), 1), Math.max(layout.getHeight(), 1), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        // The title ends with the current time in milliseconds so each saved receipt gets its own
        // name; a null path means the insert failed.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "struk_" + System.currentTimeMillis(), null);
        if (path == null) {
            Toast.makeText(this, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        // The content URI string returned by insertImage is what the share target reads.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        startActivity(Intent.createChooser(share, null));
    }

    public final List<byte[]> getPrintableByteArray(String text, PrinterCommands printer) {
        // Size 0 prints plain text: bold off and normal character size.
        return getPrintableByteArray(text, printer, 0);
    }

    /**
     * Left alignment, bold on for a non-zero size, the character size, the text, then size and
     * bold reset.
     */
    public final List<byte[]> getPrintableByteArray(String text, PrinterCommands printer, int size) {
        List<byte[]> list = new ArrayList<>();
        // Each entry is one command written in order; for size 0 the list is alignment 0, bold 0,
        // size 0, the text, size 0, bold 0.
        list.add(command(printer.escAlign, 0));
        list.add(command(printer.escBold, size != 0 ? 1 : 0));
        list.add(command(printer.gsSize, size));
        // Text is encoded as UTF-8, so characters outside ASCII become multi-byte sequences.
        list.add(text.getBytes(StandardCharsets.UTF_8));
        list.add(command(printer.gsSize, 0));
        list.add(command(printer.escBold, 0));
        return list;
    }

    /**
     * Appends one parameter byte to a prefix: a two-byte prefix and value 17 give three bytes
     * ending in 17. Values above 127 keep only their low 8 bits.
     */
    private static byte[] command(byte[] prefix, int value) {
        byte[] prefixBytes = prefix == null ? new byte[0] : prefix;
        byte[] bytes = new byte[prefixBytes.length + 1];
        System.arraycopy(prefixBytes, 0, bytes, 0, prefixBytes.length);
        bytes[prefixBytes.length] = (byte) value;
        return bytes;
    }
}
