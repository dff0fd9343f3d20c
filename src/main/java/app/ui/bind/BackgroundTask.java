/*
 * Bundles ten coroutine bodies into one suspend lambda, chosen by caseIndex: seven make a network
 * call, one updates a Bluetooth printer dialog, one tests a captured result for failure, and one
 * shrinks an image file in place. A caller builds an instance with the receiver in capturedValue.
 * invoke then makes a fresh copy through create and runs invokeSuspend on it with Unit. Several
 * bodies write ApiSettings.baseUrl and ApiSettings.authorization, static state that other bodies
 * read, so whichever body ran last decides the host and credentials the next one uses.
 */
package app.ui.bind;

import network.ApiClient;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AccountViewModel;
import app.account2.AuthFragment;
import app.auth.challenge.NotificationViewModel;
import app.auth.challenge.ReferralForm;

import kotlin.ResultKt;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function2;

import config.ApiSettings;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.helper.AboutAppFragment;
import id.lanmerio.whitelabel.view.helper.ContactUsFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import app.util.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;

import receipt.PrinterDialog;

import api.AccountApi;
import api.PrepaidPostpaidApi;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

/**
 * Extends SuspendLambda so the coroutine runtime can call it as a two-argument function of scope
 * and continuation; all per-run state lives in the two fields, which create copies into a new
 * instance.
 */
public final class BackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the body run by create, invoke and invokeSuspend: 0 to 8 map to fixed receiver
     * types, and any other value falls to the image body, which create rewrites to 9.
     */
    public final int caseIndex;
    /**
     * Receiver of the selected body (fragment, view model, dialog, form or File), or for case 7
     * the value passed to create; each body casts it to its own expected type, so a mismatched
     * pairing fails with ClassCastException.
     */
    public Object capturedValue;

    /**
     * Arity is fixed at 2 to match the Function2 shape; every case except 7 is built through here.
     */
    public BackgroundTask(Object object, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.capturedValue = object;
    }

    /**
     * Only path to case 7: capturedValue stays null here and is filled in by create afterward.
     */
    public BackgroundTask(int arity, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = 7;
    }

    @Override
    public final Continuation create(Object value,
                                     Continuation completion) {

        // Returns a new instance for the same case rather than reusing this one, so each run
        // starts with fresh coroutine state; every case except 7 carries over capturedValue and
        // ignores value.
        switch (caseIndex) {
            case 0:
                return new BackgroundTask((AboutAppFragment) capturedValue, completion, 0);
            case 1:
                return new BackgroundTask((ContactUsFragment) capturedValue, completion, 1);
            case 2:
                return new BackgroundTask((PurchasePrabayarFragment) capturedValue, completion, 2);
            case 3:
                return new BackgroundTask((PrinterDialog) capturedValue, completion, 3);
            case 4:
                return new BackgroundTask((AccountViewModel) capturedValue, completion, 4);
            case 5:
                return new BackgroundTask((NotificationViewModel) capturedValue, completion, 5);
            case 6:
                return new BackgroundTask((ReferralForm) capturedValue, completion, 6);
            case 7:
                // Case 7 takes its captured value from the create argument instead, which is what
                // invokeSuspend later tests.
                BackgroundTask backgroundTask = new BackgroundTask(2, completion);
                backgroundTask.capturedValue = value;
                return backgroundTask;
            case 8:
                return new BackgroundTask((AccountUpgradeFragment) capturedValue, completion, 8);
            default:
                // Any unlisted index lands here and is rewritten to 9, so the copy keeps the File
                // body.
                return new BackgroundTask((File) capturedValue, completion, 9);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Each branch creates a fresh copy and runs it once with Unit as the resumed value, which
        // lets throwOnFailure pass; the result is whatever that body returns.
        switch (caseIndex) {
            case 0:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                // Only case 7 skips the CoroutineScope cast, since its first argument is the value
                // to test rather than a scope.
                return ((BackgroundTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BackgroundTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any IOException from a body, including the EXIF reads in the image case, is caught here
        // and rethrown unchanged through sneakyThrow, so callers see the original exception type.
        try {
            switch (caseIndex) {
                case 0: {
                    // Rethrows if the coroutine was resumed with a failure; with the Unit passed
                    // by invoke it returns normally.
                    ResultKt.throwOnFailure(obj);
                    AuthFragment fragment = (AboutAppFragment) capturedValue;
                    String baseUrl = fragment.getAuthViewModel().baseUrl;
                    ApiSettings.baseUrl = baseUrl;
                    // Stores the fresh authorization in the static field as well as using it, so
                    // later bodies that read ApiSettings.authorization, such as cases 1 and 4,
                    // reuse it.
                    String authorization = ApiSettings.authorization = fragment.getAuthViewModel().authorization();
                    return ((PrepaidPostpaidApi) ApiClient.createService(ApiSettings.baseUrl, authorization, true, PrepaidPostpaidApi.class)).getSetting().execute();
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    String baseUrl = ((ContactUsFragment) capturedValue).getAuthViewModel().baseUrl;
                    ApiSettings.baseUrl = baseUrl;
                    // Unlike cases 0 and 8, this reads the authorization from static state instead
                    // of refreshing it, so it carries whatever the last body to set it stored.
                    return ((PrepaidPostpaidApi) ApiClient.createService(baseUrl, ApiSettings.authorization, true, PrepaidPostpaidApi.class)).getCareCenter().execute();
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    AuthFragment fragment = (PurchasePrabayarFragment) capturedValue;
                    // Points the shared static base URL at the flag host, so code reading
                    // ApiSettings.baseUrl afterwards gets this value until another body resets
                    // it.
                    ApiSettings.baseUrl = "https://flags.example";
                    // Refreshes the shared authorization the same way cases 0 and 8 do.
                    String authorization = ApiSettings.authorization = fragment.getAuthViewModel().authorization();
                    PrepaidPostpaidApi appApi = (PrepaidPostpaidApi) ApiClient.createService(ApiSettings.baseUrl, authorization, true, PrepaidPostpaidApi.class);
                    // Request body naming the flag and namespace that evaluateBoolean evaluates.
                    JsonObject object = new JsonObject();
                    object.addProperty("flagKey", "FF_OMNI");
                    object.addProperty("namespaceKey", "default");
                    return appApi.evaluateBoolean(object).execute();
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    BluetoothSocket socket = ((PrinterDialog) capturedValue).socket;
                    // The printer-ready UI updates below run only when a socket exists and reports
                    // connected; otherwise the body goes straight to the connecting check.
                    if (socket != null && socket.isConnected()) {
                        Dialog dialog = ((PrinterDialog) capturedValue).progressDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Context attachedContext = ((PrinterDialog) capturedValue).getContext();
                        BluetoothDevice device = ((PrinterDialog) capturedValue).selectedDevice;
                        String printAddress = device != null ? device.getAddress() : null;

                        // Mode 0 is Context.MODE_PRIVATE; if no device is selected the address is
                        // null, and putString with null removes the key.
                        SharedPreferences sharedPreferences = attachedContext.getSharedPreferences("print", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("printAddress", printAddress);
                        edit.apply();

                        // setVisibility(0) is View.VISIBLE, revealing the last-printer section.
                        View viewById = ((PrinterDialog) capturedValue).findViewById(R.id.txvLastPrint);
                        ((TextView) viewById).setVisibility(0);

                        View viewById2 = ((PrinterDialog) capturedValue).findViewById(R.id.lvLastPrint);
                        ((ConstraintLayout) viewById2).setVisibility(0);

                        View viewById3 = ((PrinterDialog) capturedValue).findViewById(R.id.txvPrintName);
                        TextView textView = (TextView) viewById3;
                        BluetoothDevice device2 = ((PrinterDialog) capturedValue).selectedDevice;
                        textView.setText(device2 != null ? device2.getName() : null);

                        View viewById4 = ((PrinterDialog) capturedValue).findViewById(R.id.txvPrintBound);
                        TextView textView2 = (TextView) viewById4;
                        BluetoothDevice device3 = ((PrinterDialog) capturedValue).selectedDevice;
                        String address = device3 != null ? device3.getAddress() : null;
                        textView2.setText(address);

                        BluetoothDevice device4 = ((PrinterDialog) capturedValue).selectedDevice;
                        // Type 3 is BluetoothDevice.DEVICE_TYPE_DUAL, so only dual-mode devices
                        // get the print icon.
                        if (device4 != null && device4.getType() == 3) {
                            View viewById5 = ((PrinterDialog) capturedValue).findViewById(R.id.last_device_logo);
                            ((ImageView) viewById5).setImageResource(R.drawable.ic_baseline_print_24);
                        }
                    }
                    // Checked even after the connected branch above. If a connection is already
                    // flagged, the activity is told about the device and message 0 is posted; the
                    // boolean from sendEmptyMessage becomes the result. Otherwise the flag is set
                    // before connect, so the next run takes the first branch.
                    if (((PrinterDialog) capturedValue).connecting) {
                        BluetoothDevice device5 = ((PrinterDialog) capturedValue).selectedDevice;
                        if (device5 != null) {
                            PrinterActivity activity = ((PrinterDialog) capturedValue).printerActivity;
                            if (activity != null) {
                                activity.onDeviceConnected(device5);
                            }
                        }
                        return ((PrinterDialog) capturedValue).handler.sendEmptyMessage(0);
                    }
                    ((PrinterDialog) capturedValue).connecting = true;
                    ((PrinterDialog) capturedValue).connect();
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    String baseUrl = ((AccountViewModel) capturedValue).baseUrl;
                    ApiSettings.baseUrl = baseUrl;
                    // Passes the static authorized flag instead of true, so whether the request is
                    // authorized depends on state set elsewhere.
                    return ((AccountApi) ApiClient.createService(baseUrl, ApiSettings.authorization, ApiSettings.authorized, AccountApi.class)).getCustomer().execute();
                }
                case 5:
                    ResultKt.throwOnFailure(obj);
                    // Uses the view model's own service and neither reads nor writes ApiSettings.
                    return ((NotificationViewModel) capturedValue).radioApi.getRadioAnnashihah("1").execute();
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    ReferralForm referralForm = (ReferralForm) capturedValue;
                    AccountApi accountApi = referralForm.api;
                    JsonObject object = new JsonObject();
                    // Gson stores a null form value as JsonNull instead of dropping the property.
                    object.addProperty("full_name", (String) referralForm.fullName.getValue());
                    object.addProperty("phone_number", (String) referralForm.phoneNumber.getValue());
                    object.addProperty("email", (String) referralForm.email.getValue());
                    object.addProperty("referrer_code", (String) referralForm.referrerCode.getValue());
                    return accountApi.register(object).execute();
                }
                case 7:
                    ResultKt.throwOnFailure(obj);
                    // True when the captured value is not a kotlin.Result failure; any other
                    // object, including null, counts as success.
                    return !(capturedValue instanceof kotlin.Result.Failure);
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    AuthFragment fragment = (AccountUpgradeFragment) capturedValue;
                    String baseUrl = fragment.getAuthViewModel().baseUrl;
                    ApiSettings.baseUrl = baseUrl;
                    String authorization = ApiSettings.authorization = fragment.getAuthViewModel().authorization();
                    // Same steps as case 0, taking the view model from the upgrade fragment.
                    return ((PrepaidPostpaidApi) ApiClient.createService(ApiSettings.baseUrl, authorization, true, PrepaidPostpaidApi.class)).getSetting().execute();
                }
                default: {
                    ResultKt.throwOnFailure(obj);
                    Object compressor = ImageUtils.INSTANCE;
                    File file = (File) capturedValue;
                    // Stays null unless every step of re-encoding succeeds.
                    File compressed = null;
                    // Keep the original EXIF orientation so it can be written back after re-encoding.
                    String orientation = new ExifInterface(file.getAbsolutePath()).getAttribute("Orientation");
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        options.inSampleSize = 6;
                        FileInputStream stream = new FileInputStream(file);
                        BitmapFactory.decodeStream(stream, null, options);
                        stream.close();
                        int sampleSize = 1;
                        // Doubles the sample size while halving again keeps both sides at least 75
                        // pixels. For a 4000 by 3000 image it goes 1, 2, 4, 8, 16, 32; then
                        // 4000/32/2 = 62 is below 75, so 32 is used and the bitmap decodes to
                        // about 125 by 93. If bounds decoding failed, outWidth is -1 and the loop
                        // never runs.
                        while (options.outWidth / sampleSize / 2 >= 75 && options.outHeight / sampleSize / 2 >= 75) {
                            sampleSize *= 2;
                        }
                        BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
                        scaledOptions.inSampleSize = sampleSize;
                        FileInputStream scaledStream = new FileInputStream(file);
                        Bitmap bitmap = BitmapFactory.decodeStream(scaledStream, null, scaledOptions);
                        scaledStream.close();
                        // A null decode becomes an exception so the inner catch handles it,
                        // leaving compressed null.
                        if (bitmap == null) {
                            throw new IOException("Image could not be decoded");
                        }
                        // Overwrites the source file in place at JPEG quality 100; createNewFile
                        // does nothing when the file already exists.
                        file.createNewFile();
                        FileOutputStream outputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                        compressed = file;
                    } catch (Exception e) {
                    }
                    // Runs whether or not re-encoding succeeded, because a JPEG written by
                    // Bitmap.compress carries no EXIF data of its own.
                    if (orientation != null) {
                        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                        exif.setAttribute("Orientation", orientation);
                        exif.saveAttributes();
                    }
                    // Any exception in decoding or writing leaves compressed null and no error
                    // reaches the caller. Both branches name the same path, since compression
                    // writes back into file; compressed only records whether the rewrite finished.
                    return compressed != null ? compressed : file;
                }
            }
        } catch (IOException e) {
            // The IOException leaves invokeSuspend unchanged even though the method declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
