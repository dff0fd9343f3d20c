package id.lanmerio.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import start.AppRunner;
import start.AppStart;
import stubs.AppServer;

/**
 * Transfers to a bank and to a member, their history and detail, and the receipt printed over
 * Bluetooth and shared, from a stored-token start. The transfer screens open from the home tab's
 * Transfer tile and the kind picked in its sheet; history is the toolbar's history action of the
 * transfer screen.
 */
@RunWith(AppRunner.class)
public class TransferTest {
    private static final String BUDI = "081234567890", SARI = "081298765432";
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(443);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Budi (verified, Rp 500.000) signed in from a stored token; Sari is a second member. */
    private Activity transferScreen(String kind) throws Exception {
        String token = server.register("Budi", BUDI, "rahasia1", "123456", 500000);
        server.register("Sari", SARI, "rahasia2", "654321", 10000);
        server.setVerification(BUDI, "APPROVED");
        RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        MainActivity main = (MainActivity) AppStart.follow(Robolectric.buildActivity(OnboardActivity.class).setup().get(), 6000);
        AppStart.tap(tile(main.getWindow().getDecorView(), "Transfer"));
        AppStart.follow(main, 1000);
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), kind));
        return AppStart.follow(main, 1500);
    }

    /** The tile or card that shows this word. */
    private static View tile(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(word));
        View view = found.get(0);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String dialogTexts() {
        return AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).toString();
    }

    /** Types recipient and amount, submits, enters the PIN in the confirmation sheet; returns the answer shown. */
    private static String send(Activity screen, String recipient, String nominal, String pin) throws Exception {
        ((TextView) screen.findViewById(R.id.nomor_penerima)).setText(recipient);
        ((TextView) screen.findViewById(R.id.txvNominal)).setText(nominal);
        AppStart.tap(screen.findViewById(R.id.submit_transfer));
        AppStart.follow(screen, 1500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet.findViewById(R.id.pin) != null) {
            ((TextView) sheet.findViewById(R.id.pin)).setText(pin);
            AppStart.tap(sheet.findViewById(R.id.positive_button));
            AppStart.follow(screen, 1500);
        }
        String answer = dialogTexts();
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        AppStart.follow(screen, 300);
        return answer;
    }

    private static String bankTransfer(Activity screen, String bank, String account, String nominal, String pin) throws Exception {
        AppStart.tap(tile(screen.getWindow().getDecorView(), "Pilih Bank"));
        AppStart.follow(screen, 1000);
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), bank));
        return send(screen, account, nominal, pin);
    }

    private static Activity history(Activity screen, int rows) throws Exception {
        AppStart.tap(DownlineContactsTest.toolbarButton(screen.getWindow().getDecorView(), "Riwayat"));
        screen = AppStart.follow(screen, 1500);
        assertEquals(rows, ((RecyclerView) screen.findViewById(R.id.rv_product)).getAdapter().getItemCount());
        return screen;
    }

    @Test
    public void bankTransfersWithThePinThenHistoryAndDetail() throws Exception {
        Activity screen = transferScreen("Transfer ke Bank");
        assertTrue(bankTransfer(screen, "Bank BCA", "1234567890", "", "123456").contains("Nominal tidak valid"));
        assertTrue(bankTransfer(screen, "Bank BCA", "1234567890", "50000", "111111").contains("PIN salah"));
        assertEquals(500000, server.balance(BUDI));
        assertTrue(bankTransfer(screen, "Bank BCA", "1234567890", "50000", "123456").contains("Transfer berhasil"));
        assertTrue(bankTransfer(screen, "Bank BRI", "9876543210", "75000", "123456").contains("Transfer berhasil"));
        assertEquals(500000 - 52500 - 77500, server.balance(BUDI));

        screen = history(screen, 2);
        assertTrue(AppStart.texts(screen.findViewById(R.id.rv_product), new ArrayList<>()).containsAll(List.of("Bank BRI", "75000")));
        AppStart.tap(SharedGapsTest.row(screen.getWindow().getDecorView(), "9876543210"));
        screen = AppStart.follow(screen, 1500);
        assertTrue(AppStart.texts(screen.findViewById(R.id.rv_detail), new ArrayList<>()).containsAll(List.of("Transfer Bank * Bank BRI", "9876543210")));

        // Back on the form, which shows no bank: Kirim books nothing to the bank picked before; the bank picked now is booked.
        ((TransferActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        ((TransferActivity) screen).getOnBackPressedDispatcher().onBackPressed();
        assertFalse(AppStart.texts(AppStart.follow(screen, 1500).findViewById(R.id.transfer_selector), new ArrayList<>()).contains("Bank BRI"));
        assertTrue(send(screen, "7001002003", "25000", "123456").contains("Gagal"));
        assertEquals(500000 - 52500 - 77500, server.balance(BUDI));
        assertTrue(bankTransfer(screen, "Bank BCA", "7001002003", "25000", "123456").contains("Transfer berhasil"));
        assertTrue(AppStart.texts(SharedGapsTest.row(history(screen, 3).getWindow().getDecorView(), "7001002003"), new ArrayList<>()).contains("Bank BCA"));
    }

    @Test
    public void memberTransfersWithThePinThenHistoryAndDetail() throws Exception {
        Activity screen = transferScreen("Transfer ke Sesama");
        assertTrue(send(screen, "081299999999", "20000", "123456").contains("Penerima tidak ditemukan"));
        assertTrue(send(screen, SARI, "20000", "123456").contains("Transfer berhasil"));
        assertTrue(send(screen, SARI, "30000", "123456").contains("Transfer berhasil"));
        assertEquals(450000, server.balance(BUDI));
        assertEquals(60000, server.balance(SARI));

        screen = history(screen, 2);
        // The search field draws one hint, its box's: the field has none of its own.
        assertEquals("Cari transaksi", ((TextInputLayout) screen.findViewById(R.id.pencarian_label)).getHint().toString());
        assertNull(ReflectionHelpers.getField(screen.findViewById(R.id.pencarian_text), "mHint"));
        AppStart.tap(SharedGapsTest.row(screen.getWindow().getDecorView(), "Rp 30.000"));
        screen = AppStart.follow(screen, 1500);
        assertTrue(AppStart.texts(screen.findViewById(R.id.rv_detail), new ArrayList<>()).containsAll(List.of("APP", BUDI)));
        assertEquals("Berhasil", ((TextView) screen.findViewById(R.id.txv_status)).getText().toString());
        assertEquals(R.drawable.ic_res_check, shadowOf(((ImageView) screen.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId());
        // The back button, at a button's size, returns to the history.
        View back = screen.findViewById(R.id.toolbarBack);
        assertTrue(back.getWidth() < ((View) back.getParent()).getWidth() / 4);
        AppStart.tap(back);
        screen = AppStart.follow(screen, 1000);
        assertTrue(screen.findViewById(R.id.rv_product).isShown());
    }

    /** The bytes the app wrote to the printer's socket so far (one socket stands for each connection). */
    private static String printed(BluetoothAdapter adapter) throws Exception {
        InputStream sink = ((ShadowBluetoothSocket) Shadow.extract(adapter.getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.randomUUID()))).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiptPrintsOnAPairedAndANewPrinterAndIsShared() throws Exception {
        String send = "{\"no_rekening\":\"9876543210\",\"product_id\":\"BRI\",\"nominal\":\"75000\",\"pin\":\"123456\"}";
        Activity screen = transferScreen("Transfer ke Bank");
        new OkHttpClient().newCall(new Request.Builder().url("https://wlastipayagen-api.lanmerio.id/api/sendmoney/send")
                .header("Authorization", "Bearer " + ((TransferActivity) screen).getAuthViewModel().token)
                .post(RequestBody.create(send, MediaType.get("application/json"))).build()).execute().close();
        screen = history(screen, 1);
        AppStart.tap(SharedGapsTest.row(screen.getWindow().getDecorView(), "9876543210"));
        AppStart.tap(AppStart.follow(screen, 1500).findViewById(R.id.btn_print));
        Activity printer = AppStart.follow(screen, 1500);
        assertTrue(printer instanceof PrinterActivity);
        String receipt = ((TextView) printer.findViewById(R.id.print_text_edited)).getText().toString();
        assertTrue(receipt, receipt.contains("Penerima 9876543210") && receipt.contains("77500") && receipt.contains("TRANSFER BANK"));

        // Bluetooth and GPS on; the Bluetooth and location permissions are asked and granted on the taps.
        BluetoothAdapter adapter = ((BluetoothManager) printer.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf((LocationManager) printer.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (int tap = 0; tap < 3 && !adapter.isDiscovering(); tap++) {
            AppStart.tap(printer.findViewById(R.id.btnPrint));
            AppStart.follow(printer, 600);
        }
        assertTrue(adapter.isDiscovering());
        // No printer in reach at first: the sheet says it searches, then that none was found; a tap
        // beside it closes it and Cetak searches again.
        printer.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        AppStart.follow(printer, 300);
        assertTrue(dialogTexts().contains("Mencari printer..."));
        printer.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        AppStart.follow(printer, 300);
        assertTrue(dialogTexts().contains("Printer tidak ditemukan"));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.touch_outside));
        AppStart.follow(printer, 1500);
        AppStart.tap(printer.findViewById(R.id.btnPrint));
        AppStart.follow(printer, 600);
        printer.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55"), fresh = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(paired).setName("Printer Kasir");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(fresh).setName("Printer Baru");
        shadowOf(fresh).setBondState(BluetoothDevice.BOND_NONE);
        printer.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, paired));
        printer.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, fresh));
        AppStart.follow(printer, 300);
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Printer Kasir"));
        AppStart.follow(printer, 1500);
        String bytes = printed(adapter);
        // Left-aligned text; the serial number in bold at double size (ESC E 1, GS ! 16).
        assertTrue(bytes.startsWith("\u001ba\u0000\u001bE\u0000\u001d!\u0000** Budi **"));
        assertTrue(bytes.contains("Penerima 9876543210") && bytes.matches("(?s).*\u001bE\u0001\u001d!\u0010TF\\d+\n.*"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The saved printer is out of reach (its socket is closed), so a scan offers the new one, which pairs.
        AppStart.tap(printer.findViewById(R.id.btnPrint));
        AppStart.follow(printer, 600);
        printer.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, fresh));
        AppStart.follow(printer, 300);
        AppStart.tap(SharedGapsTest.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Printer Baru"));
        AppStart.follow(printer, 1500);
        ShadowBluetoothDevice.reset();
        shadowOf(fresh).setBondState(BluetoothDevice.BOND_BONDED);
        printer.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, fresh)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        AppStart.follow(printer, 1500);
        assertTrue(printed(adapter).contains("Penerima 9876543210"));
        assertEquals("66:77:88:99:AA:BB", printer.getSharedPreferences("print", 0).getString("printAddress", null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Shared as a picture stored in the gallery: the receipt as the screen draws it, dark text on white.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(printer.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(printer.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        AppStart.tap(printer.findViewById(R.id.toolbarMore));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap image = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        int dark = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                dark += Color.luminance(image.getPixel(x, y)) < 0.5f ? 1 : 0;
            }
        }
        assertTrue(image.getWidth() + "x" + image.getHeight() + " " + dark, image.getHeight() > 200 && dark > 1000 && dark < image.getWidth() * image.getHeight() / 4);

        // The serial starts bold; the switch's first tap makes it plain.
        AppStart.tap(printer.findViewById(R.id.pinSwitch));
        Spanned shown = ((EditText) printer.findViewById(R.id.print_text_edited)).getText();
        assertEquals(0, shown.getSpans(0, shown.length(), RelativeSizeSpan.class).length);
    }
}
