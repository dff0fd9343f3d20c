package ads;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import activityresult.ActivityResult;
import activityresult.ActivityResultCallback;
*/

import app.adapters2.MultiTypeAdapter;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import androidx.credentials.playservices.HiddenActivity;
*/
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import callbacks.ResultConsumer;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import app.camera.ClientRequest;
import camera2.RepositoryDeinit;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import compat.ContentInfoBuilder;
import compat.ContentInfoBuilderCompat;
import compat.OnApplyWindowInsetsListener;
import app.compat.ViewTagCache;
import app.compat.WindowInsetsCompat;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import concurrent.CompleterBuilder;
import concurrent.CompleterFuture;
import concurrent.PendingFuture;
import concurrent.Resolver;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import core.BackendResponse;
import core.CameraInternal;
import core.CameraRepository;
import core.ImageAvailableListener;
import core.ImageReaderProxy;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import db.EncodingException;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import dispatch.Task;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import encoding.EncoderConfig;
import encoding.JsonEncoder;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import executors.Executors;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import functions.Consumer;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import futures.Futures;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import graphics.InsetsRect;
*/

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.view.downline.DownlineActivity;
import id.lanmerio.whitelabel.view.helper.PageErrorFragment;
import id.lanmerio.whitelabel.view.helper.ReportFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import imaging.BottomSheetDialogHelper;
import imaging.CameraInfoImpl;
import imaging.CaptureResult;
import imaging.ImageCaptureException;
import imaging.ImageProxy;
import imaging.ListenerSet;
import imaging.TransportBackend;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import input.ContentInfoHolder;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import inputcontent.InputContentHolder;
*/

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import listenable.ListenableFuture;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import listeners.ResultListener;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import parcel.ChannelHolder;
import parcel.ParcelIntents;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import pipeline.Counter;
import pipeline.ImageHolder;
import pipeline.PendingImage;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import request.LogRequest;
import request.ResponseParser;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import runtime.Intrinsics;
*/
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters.PrayerScheduleCallback;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import tasks.Observer;
import tasks.Result;
import tasks.ResultHandler;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import text.StringFormat;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import transport.Config;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import app.animation.AnimationDispatcher;
import app.animation.ExecutorBackend;
*/

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import widget.NumberInputField;
*/

// Shared implementation of many callback interfaces; `type` selects the behaviour and `target` holds the receiver.
public final class CallbackDispatcher implements OnApplyWindowInsetsListener, OnCompleteListener, OnSuccessListener, FragmentResultListener, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, Callback {
    /**
     * Selects the branch in the methods that switch on it. Methods with a single body ignore it
     * and cast `target` to one fixed type.
     */
    public final int type;
    /**
     * Must match the type the selected branch casts to. A mismatch fails with ClassCastException
     * only when the callback fires, not when this object is built.
     */
    public final Object target;

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Runs only for a non-empty "nilai_awal" value. A null or empty value leaves the list and
        // adapter untouched.
        ManageVoucherFragment f = (ManageVoucherFragment) target;
        String serialNumber = bundle.getString("nilai_awal");
        if (serialNumber != null && serialNumber.length() > 0) {
            // The position is not range-checked here. A position outside the adapter's list throws
            // from get() below.
            int position = bundle.getInt("position");
            MultiTypeAdapter managePlnVouchervFixAdapter = f.adapter;
            if (managePlnVouchervFixAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterManageInjectVoucher");
                throw null;
            }
            ((Voucher) ((ArrayList) managePlnVouchervFixAdapter.items).get(position)).setSerial_number(serialNumber);
            // Receives the edited position and a count of 1, after the voucher's serial number has
            // been set in place.
            managePlnVouchervFixAdapter.notifyItemRangeChanged(position, 1, null);
            return;
        }
    }

    /**
     * Posts one gzip-compressed JSON log request and maps failures to a response code instead of
     * throwing. Only a failure after the body has been written, while reading the status or the
     * body, is thrown to the caller.
     */
    /* Left out: Firebase datatransport's CCT backend (library internals) merged here by R8; nothing in the app sends through it.
    public BackendResponse sendRequest(BottomSheetDialogHelper bottomSheetDialogHelper) throws IOException {
        Config config = (Config) target;
        URL url = (URL) bottomSheetDialogHelper.url;
        String tag = com.bumptech.glide.f_2.j("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(config.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is handed back with its Location so
        // the caller decides whether to resend.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        // The declared Content-Encoding must match the GZIPOutputStream that wraps the body below.
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) bottomSheetDialogHelper.apiKey;
        // The API key header is sent only when a key is present.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            // Opening the output stream is what connects. A ConnectException or
            // UnknownHostException here goes to the first catch and becomes 500, not 400.
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    AnimationDispatcher animationDispatcher = config.dispatcher;
                    LogRequest logRequest = (LogRequest) bottomSheetDialogHelper.payload;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    EncoderConfig encoderConfig = (EncoderConfig) animationDispatcher.target;
                    JsonEncoder jsonEncoder = new JsonEncoder(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    jsonEncoder.add(logRequest);
                    // The encoder and writer are flushed before the gzip stream is closed, so
                    // every buffered character is compressed before the gzip trailer is written.
                    jsonEncoder.close();
                    jsonEncoder.writer.flush();
                } catch (Throwable th5) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
                // The gzip stream is closed before the connection's stream, because closing it
                // writes the trailer into that stream.
                gZIPOutputStream.close();
            } catch (Throwable th7) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th8) {
                        th7.addSuppressed(th8);
                    }
                }
                throw th7;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            com.bumptech.glide.f_2.h("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            com.bumptech.glide.f_2.h("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new BackendResponse(400, null, 0L);
        }
        // Reading the status sends the request. An IOException from here on is not mapped and
        // propagates.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = com.bumptech.glide.f_2.j("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        com.bumptech.glide.f_2.g("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        com.bumptech.glide.f_2.g("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            // Any non-200, non-redirect status is returned as-is, and its body is never read.
            return new BackendResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        BackendResponse backendResponse;
        try {
            // The response is decompressed only when the server says it is gzip. Otherwise the raw
            // stream is parsed.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                // The wait time is taken only from a 200 body. Every other path returns 0.
                backendResponse = new BackendResponse(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestWaitMillis);
            } catch (Throwable th) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return backendResponse;
    }

    */
    /**
     * Wraps committed IME content and passes it on to the field. Returns true only when the
     * receive call hands back nothing left over.
     */
    /* Left out: AndroidX core's InputConnectionCompat internals merged here by R8; nothing in the app calls them.
    public boolean commitContent(ContentInfoHolder contentInfoHolder, int i, Bundle bundle) {
        NumberInputField numberInputField = (NumberInputField) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Bit 1 asks for a read grant on the content URI, which is requested only on API 25 and
        // up. A failed request rejects the content outright.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                ((InputContentHolder) contentInfoHolder.content).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentHolder) contentInfoHolder.content).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied, so adding the content info extra never changes
                // the bundle that was passed in.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentHolder inputContentHolder = (InputContentHolder) contentInfoHolder.content;
        ClipData clipData = new ClipData(inputContentHolder.getDescription(), new ClipData.Item(inputContentHolder.getContentUri()));
        ContentInfoBuilder contentInfoBuilderCompat;
        // From API 31 the builder takes the clip and source in its constructor. Below that, the
        // compat builder has both fields set directly. Both use source 2.
        if (sdkInt >= 31) {
            contentInfoBuilderCompat = new ExecutorBackend(clipData, 2);
        } else {
            ContentInfoBuilderCompat builderCompat = new ContentInfoBuilderCompat();
            contentInfoBuilderCompat = builderCompat;
            builderCompat.clip = clipData;
            builderCompat.source = 2;
        }
        contentInfoBuilderCompat.setLinkUri(inputContentHolder.getLinkUri());
        contentInfoBuilderCompat.setExtras(bundle);
        // A null result means the field accepted all of the content.
        return ViewTagCache.performReceiveContent(numberInputField, contentInfoBuilderCompat.build()) == null;
    }

    */
    @Override
    /* Left out: Gson's internal ObjectConstructor and a library Consumer merged here by R8; nothing in the app makes these kinds.
    public Object construct() {
        switch (type) {
            case 8:
                return ConstructorConstructor.e((Class) target);
            default:
                return ConstructorConstructor.s((Constructor) target);
        }
    }

    @Override
    public void accept(Object object) {
    */
    public void onSuccess(Object object) {
        switch (type) {
            case 10:
                {
                    ((PrayerScheduleCallback) this.target).invoke(object);
                    /* Left out: the result listeners of the Credential Manager's play-services bridge (HiddenActivity internals); the app's listener is kind 10 above.
                    return;
                }
            case 15:
                {
                    int n = HiddenActivity.M;
                    ((ResultConsumer) this.target).accept(object);
                    return;
                }
            case 16:
                {
                    int n = HiddenActivity.M;
                    ((ResultConsumer) this.target).accept(object);
                    return;
                }
            case 17:
                {
                    int n = HiddenActivity.M;
                    ((ResultConsumer) this.target).accept(object);
                    return;
                }
            default:
                {
                    int n = HiddenActivity.M;
                    ((ResultConsumer) this.target).accept(object);
                    */
                    return;
                }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (type) {
            case 0:
                {
                    DownlineActivity this_ = (DownlineActivity) target;
                    int i2 = DownlineActivity.DEFAULT_PAGE;
                    view.getClass();
                    Insets insets = windowInsetsCompat.getInsets(128);
                    insets.getClass();
                    // Bottom padding is the inset plus the 16dp dimension. For example, a 48 px
                    // inset with 16dp = 32 px gives 80 px.
                    int i3 = insets.bottom + this_.getResources().getDimensionPixelSize(R.dimen._16dp);
                    // The top inset is stored on the activity before the API check, so it is kept
                    // on every API level.
                    this_.topInset = insets.top;
                    // The status bar view is resized and shown only on API 35 and up. Below that
                    // it keeps its layout size and visibility.
                    if (Build.VERSION.SDK_INT >= 35) {
                        View view2 = this_.constraintLayout;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
                            throw null;
                        }
                        view2.setFitsSystemWindows(true);
                        // The subtraction is 16 raw pixels, not 16dp. For example, a 100 px top
                        // inset gives an 84 px bar.
                        int i4 = this_.topInset - 16;
                        View view3 = this_.statusBar;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                        layoutParams.height = i4;
                        View view4 = this_.statusBar;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        view4.setLayoutParams(layoutParams);
                        View view5 = this_.statusBar;
                        if (view5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        view5.setVisibility(0);
                    }
                    view.setPadding(insets.left, 0, insets.right, i3);
                    // Returning CONSUMED means child views receive no insets from this pass.
                    return WindowInsetsCompat.CONSUMED;
                }
            case 11:
                {
                    LinksActivity this_ = (LinksActivity) target;
                    int i5 = LinksActivity.DEFAULT_PAGE_INDEX;
                    view.getClass();
                    Insets insets = windowInsetsCompat.getInsets(128);
                    insets.getClass();
                    int i6 = insets.bottom + this_.getResources().getDimensionPixelSize(R.dimen._16dp);
                    this_.topInset = insets.top;
                    if (Build.VERSION.SDK_INT >= 35) {
                        View constraintLayout = this_.constraintLayout;
                        if (constraintLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
                            throw null;
                        }
                        constraintLayout.setFitsSystemWindows(true);
                        int i7 = this_.topInset - 16;
                        View statusBarColor = this_.statusBarColor;
                        if (statusBarColor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        ViewGroup.LayoutParams layoutParams2 = statusBarColor.getLayoutParams();
                        layoutParams2.height = i7;
                        View statusBarColor2 = this_.statusBarColor;
                        if (statusBarColor2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        statusBarColor2.setLayoutParams(layoutParams2);
                        View statusBarColor3 = this_.statusBarColor;
                        if (statusBarColor3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        statusBarColor3.setVisibility(0);
                    }
                    view.setPadding(insets.left, 0, insets.right, i6);
                    return WindowInsetsCompat.CONSUMED;
                }
            case 12:
                {
                    OnboardActivity this_ = (OnboardActivity) target;
                    int i8 = OnboardActivity.DEFAULT_PAGE_INDEX;
                    view.getClass();
                    Insets insets = windowInsetsCompat.getInsets(128);
                    insets.getClass();
                    int i9 = insets.bottom + this_.getResources().getDimensionPixelSize(R.dimen._16dp);

                    // This branch keeps the top inset in a local only, so it is not stored on the
                    // activity.
                    int i10 = insets.top;
                    if (Build.VERSION.SDK_INT >= 35) {
                        View constraintLayout = this_.constraintLayout;
                        if (constraintLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
                            throw null;
                        }
                        constraintLayout.setFitsSystemWindows(true);
                        int i11 = i10 - 16;
                        View statusBarColor = this_.statusBarColor;
                        if (statusBarColor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        ViewGroup.LayoutParams layoutParams = statusBarColor.getLayoutParams();
                        layoutParams.height = i11;
                        View statusBarColor2 = this_.statusBarColor;
                        if (statusBarColor2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        statusBarColor2.setLayoutParams(layoutParams);
                        View statusBarColor3 = this_.statusBarColor;
                        if (statusBarColor3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        statusBarColor3.setVisibility(0);
                    }
                    view.setPadding(insets.left, 0, insets.right, i9);
                    return WindowInsetsCompat.CONSUMED;
                }
            default:
                {
                    TransferActivity this_ = (TransferActivity) target;
                    int i12 = TransferActivity.DEFAULT_PAGE;
                    view.getClass();
                    Insets insets = windowInsetsCompat.getInsets(128);
                    insets.getClass();
                    int i13 = insets.bottom + this_.getResources().getDimensionPixelSize(R.dimen._16dp);
                    this_.topInset = insets.top;
                    if (Build.VERSION.SDK_INT >= 35) {
                        View constraintLayout = this_.constraintLayout;
                        if (constraintLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
                            throw null;
                        }
                        constraintLayout.setFitsSystemWindows(true);
                        int i14 = this_.topInset - 16;
                        View statusBarView = this_.statusBarView;
                        if (statusBarView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
                        layoutParams.height = i14;
                        View statusBarView2 = this_.statusBarView;
                        if (statusBarView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        statusBarView2.setLayoutParams(layoutParams);
                        View statusBarView3 = this_.statusBarView;
                        if (statusBarView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                            throw null;
                        }
                        statusBarView3.setVisibility(0);
                    }
                    view.setPadding(insets.left, 0, insets.right, i13);
                    return WindowInsetsCompat.CONSUMED;
                }
        }
    }

    @Override
    public void onRefresh() {
        HomeFragment homeFragment = (HomeFragment) target;
        homeFragment.getAuthViewModel().loadSession(homeFragment.requireContext());
        homeFragment.getViewModel().refresh(homeFragment.getAuthViewModel());
        SwipeRefreshLayout swipeRefreshLayout = homeFragment.refreshLayout;
        // The view fields may be null when the view is not created. In that case the spinner and
        // balance steps are skipped.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        TextView textView = homeFragment.balanceView;
        if (textView != null) {
            // The balance shows empty text until the refreshed value arrives.
            textView.setText("");
        }
    }

    @Override
    public void onComplete(Task result) {
        switch (type) {
            case 4:
                {
                    PageErrorFragment handlerHelper = (PageErrorFragment) target;
                    if (result.isSuccessful()) {
                        String str = (String) result.getResult();
                        String k = "subsription: " + str;

                        System.out.println((Object) k);
                        if (str != null) {
                            // Case 4 submits with false and case 5 with true. The flag is the only
                            // difference in how the token is handed over.
                            handlerHelper.getAuthViewModel().sendFirebaseToken(str, false);
                        }
                    }
                    return;
                }
            case 5:
                {
                    ReportFragment handlerHelper = (ReportFragment) target;
                    result.getClass();
                    if (result.isSuccessful()) {
                        String str = (String) result.getResult();

                        if (str != null) {
                            handlerHelper.getAuthViewModel().sendFirebaseToken(str, true);
                            return;
                        }
                    }
                    return;
                }
            case 21:
                {
                    SignPinFragment handlerHelper = (SignPinFragment) target;
                    result.getClass();
                    if (result.isSuccessful()) {
                        String str = (String) result.getResult();
                        if (str != null) {
                            handlerHelper.getAuthViewModel().sendFirebaseToken(str, false);
                            return;
                        }
                    }
                    handlerHelper.getAuthViewModel().setLoggedIn(Boolean.TRUE);
                    return;
                }
            case 22:
                {
                    SignUpPassFragment handlerHelper = (SignUpPassFragment) target;
                    result.getClass();
                    if (result.isSuccessful()) {
                        String str = (String) result.getResult();
                        if (str != null) {
                            handlerHelper.getAuthViewModel().sendFirebaseToken(str, false);
                            return;
                        }
                    }
                    handlerHelper.getAuthViewModel().setLoggedIn(Boolean.TRUE);
                    return;
                }
            /* Left out: Play services, coroutine channel and executor internals merged here by R8; nothing in the app makes these kinds.
            case 26:
                ParcelIntents.consume((Intent) target);
                return;
            case 27:
                ((ChannelHolder) target).channel.close(null);
                return;
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
            */
        }
    /* Left out: CameraX image-reader and executor internals merged here by R8; nothing in the app makes these kinds.
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (type) {
            case 3:
                {
                    ListenerSet listenerSet = (ListenerSet) target;
                    synchronized (listenerSet.lock) {
                        listenerSet.pendingCount++;
                    }
                    listenerSet.dispatch(imageReaderProxy);
                    return;
                }
            default:
                {
                    ClientRequest clientRequest = (ClientRequest) target;
                    try {
                        // Only the newest image is taken. A null image and an
                        // IllegalStateException are both handled as a failed capture for the
                        // current request.
                        ImageProxy latestImage = imageReaderProxy.acquireLatestImage();
                        if (latestImage != null) {
                            clientRequest.deliver(latestImage);
                            return;
                        }
                        PendingImage pendingImage = (PendingImage) clientRequest.latest;
                        if (pendingImage != null) {
                            // The sequence is recorded, and latest is read again below. A request
                            // that replaced this one in the meantime is not failed by this error.
                            int i = pendingImage.sequence;
                            ImageCaptureException imageCaptureException = new ImageCaptureException("Failed to acquire latest image", null);
                            com.bumptech.glide.f_2.d();
                            PendingImage pendingImage2 = (PendingImage) clientRequest.latest;
                            if (pendingImage2 == null || pendingImage2.sequence != i) {
                                return;
                            }
                            ImageHolder imageHolder = pendingImage2.holder;
                            Counter counter = imageHolder.counter;
                            com.bumptech.glide.f_2.d();
                            // A holder that is already closed gets no second error.
                            if (imageHolder.closed) {
                                return;
                            }
                            com.bumptech.glide.f_2.d();
                            int i2 = counter.count;
                            boolean z = false;
                            // The counter is decremented only while it is above zero. For example,
                            // a count of 2 becomes 1 and the releaser is called after the error. A
                            // count of 0 instead schedules Task 18 on the counter's executor.
                            if (i2 > 0) {
                                counter.count = i2 - 1;
                                z = true;
                            }
                            if (!z) {
                                com.bumptech.glide.f_2.d();
                                counter.executor.execute(new Task(18, counter, imageCaptureException));
                            }
                            // The holder is released before its callback is told about the error.
                            imageHolder.release();
                            imageHolder.callback.onError(imageCaptureException);
                            if (z) {
                                imageHolder.releaser.release(counter);
                            }
                            return;
                        }
                        return;
                    } catch (IllegalStateException e) {
                        // Same failure path as the null-image case, except the
                        // IllegalStateException is kept as the cause.
                        PendingImage pendingImage3 = (PendingImage) clientRequest.latest;
                        if (pendingImage3 != null) {
                            int i3 = pendingImage3.sequence;
                            ImageCaptureException imageCaptureException2 = new ImageCaptureException("Failed to acquire latest image", e);
                            com.bumptech.glide.f_2.d();
                            PendingImage pendingImage4 = (PendingImage) clientRequest.latest;
                            if (pendingImage4 == null || pendingImage4.sequence != i3) {
                                return;
                            }
                            ImageHolder imageHolder2 = pendingImage4.holder;
                            Counter counter2 = imageHolder2.counter;
                            com.bumptech.glide.f_2.d();
                            if (imageHolder2.closed) {
                                return;
                            }
                            com.bumptech.glide.f_2.d();
                            int i4 = counter2.count;
                            boolean z2 = false;
                            if (i4 > 0) {
                                counter2.count = i4 - 1;
                                z2 = true;
                            }
                            if (!z2) {
                                com.bumptech.glide.f_2.d();
                                counter2.executor.execute(new Task(18, counter2, imageCaptureException2));
                            }
                            imageHolder2.release();
                            imageHolder2.callback.onError(imageCaptureException2);
                            if (z2) {
                                imageHolder2.releaser.release(counter2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
        }
    }

    @Override
    public Object shutdownInternal(CompleterBuilder completerBuilder) {
        CameraInfoImpl cameraInfoImpl = (CameraInfoImpl) target;
        cameraInfoImpl.control.shutdown();
        CameraRepository cameraRepository = cameraInfoImpl.repository;
        ListenableFuture futureDeinit;
        synchronized (cameraRepository.lock) {
            // The whole check-and-create step runs under the repository lock, so concurrent
            // shutdowns share one deinit future.
            boolean empty = cameraRepository.cameras.isEmpty();
            futureDeinit = cameraRepository.deinitFuture;
            if (empty) {
                if (futureDeinit == null) {
                    // If no cameras are left and no deinit has started, Futures.NULL is used as
                    // the future to wait on.
                    futureDeinit = Futures.NULL;
                }
            } else {
                // An existing deinit future is reused, so a second shutdown waits on the same
                // release.
                if (futureDeinit == null) {
                    // The repository keeps the completer and finishes it once every camera is released.
                    CompleterBuilder deinitCompleter = new CompleterBuilder();
                    deinitCompleter.cancellationFuture = new PendingFuture();
                    CompleterFuture completerFuture = new CompleterFuture(deinitCompleter);
                    futureDeinit = completerFuture;
                    deinitCompleter.future = completerFuture;
                    deinitCompleter.tag = RepositoryDeinit.class;
                    try {
                        // This lock is already held by this thread, so entering it again does not
                        // block.
                        synchronized (cameraRepository.lock) {
                            cameraRepository.deinitCompleter = deinitCompleter;
                        }
                        deinitCompleter.tag = "CameraRepository-deinit";
                    } catch (Exception e) {
                        // A failure while storing the completer fails the future rather than
                        // escaping the lock.
                        completerFuture.setException(e);
                    }
                    cameraRepository.deinitFuture = completerFuture;
                }
                // Every camera is marked pending before any release listener is added, so a
                // release that completes at once still finds its entry.
                cameraRepository.pending.addAll(cameraRepository.cameras.values());
                for (CameraInternal cameraInternal : (Collection<CameraInternal>) cameraRepository.cameras.values()) {
                    // The direct executor runs Task 23 on whichever thread completes the camera's
                    // release.
                    cameraInternal.getReleaseFuture().addListener(new Task(23, cameraRepository, cameraInternal), Executors.directExecutor());
                }
                // After the map is cleared, a later shutdown sees an empty repository and reuses
                // the stored deinit future.
                cameraRepository.cameras.clear();
            }
        }
        futureDeinit.addListener(new Task(6, cameraInfoImpl, completerBuilder), cameraInfoImpl.executor);
        return "CameraX shutdownInternal";
    */
    }

    @Override
    public void onActivityResult(Object obj) {
        PurchasePascabayarFragment purchasePascabayarFragment = (PurchasePascabayarFragment) target;
        ActivityResult activityResult = (ActivityResult) obj;
        activityResult.getClass();
        // Only a result code of -1 (RESULT_OK) updates the field. Any other code leaves it
        // unchanged.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            // A missing intent or a missing "value" extra writes an empty string into the field.
            String stringExtra2 = "";
            if (intent != null) {
                String stringExtra3 = intent.getStringExtra("value");
                if (stringExtra3 != null) {
                    stringExtra2 = stringExtra3;
                }
            }
            TextView textView = purchasePascabayarFragment.destinationInput;
            if (textView != null) {
                textView.setText(stringExtra2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("destinationNumber");
                throw null;
            }
        }
    }


    /** Kind 28: hands the response body, or the failure, to the Function2 in target. */
    @Override
    public void onResponse(Call call, Response response) {
        ((Function2) target).invoke(response.body(), null);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ((Function2) target).invoke(null, t);
    }
}
