/*
 * Merges several unrelated callbacks into one class. Each instance carries a kind number and a
 * target object, and every interface method switches on kind and casts target to the type that
 * branch needs. onActivityResult handles a notification-permission answer, an outlet image picked
 * by the user and photos returned for verification. onApplyWindowInsets pads four activities,
 * apply returns futures, execute returns null, and create hands back target. The two final fields
 * are the only state, so a kind paired with the wrong target type fails with ClassCastException at
 * the first callback, not at construction.
 */
package app.camera;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import kotlin.Pair;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import app.sheet.SimpleSheet;
import app.ui.bind.MultiCallback;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

/* Left out: first-commit imports of shrunk library names; the real classes are imported above.
import checks.Errors;
*/
import com.bumptech.glide.Glide;
/* Left out: first-commit imports of shrunk library names; the real classes are imported above.
import diagnostics.ByteUtils;
import events.EventTarget;
import eventstore.EventStore;
import executors.SerialExecutor;
import futures.CompleterFuture;
import futureutils.AsyncTransform;
import futureutils.CompletedFuture;
import futureutils.TimeoutResolver;
import graphics.InsetsRect;
import imaging.ImageFrame;
import listenable.PendingResult;
import logging.Logger;
import metrics.MetricsUploader;
import notices.SnackMessage;
import pipeline.ImageAvailableListener;
import pipeline.ImageSource;
import results.ActivityResult;
import results.ResultCallback;
import runnables.DispatchRunnable;
import runtime.Intrinsics;
import scheduling.UploadScheduler;
import streams.CloseableUtils;
import sync.CriticalSection;
import tokens.CommentToken;
import tokens.DataToken;
import tokens.TextToken;
import tokens.ValueToken;
import traversal.TokenVisitor;
import tuples.ValuePair;
*/

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.view.aboard.SplashScreenFragment;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import id.lanmerio.whitelabel.view.contact.ContactActivity;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class CompositeCallback implements AsyncFunction, ImageReaderProxy.OnImageAvailableListener, ActivityResultCallback,
        OnApplyWindowInsetsListener, SynchronizationGuard.CriticalSection, ComponentFactory {
    /**
     * Branch selector read by onActivityResult, execute, onApplyWindowInsets and apply. A value no
     * case matches falls into that method's default branch; for example, kind 3 in
     * onApplyWindowInsets is handled as DepositActivity.
     */
    public final int kind;
    /**
     * The object each branch casts to its own type. create also returns it unchanged.
     */
    public final Object target;

    public CompositeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only casts target to StringBuilder, which throws ClassCastException for any other target.
     * Nothing is appended, and index and token are not read.
     */
    public void onEnter(int index, Object token) {
        StringBuilder sb = (StringBuilder) target;
        /* Left out: jsoup's own text-collecting node visitor (library internals) merged here by R8; the app calls jsoup's public API (app/tasks/CoroutineTask.kt).
        if (token instanceof TextToken) {
            sb.append(((TextToken) token).text());
        } else if (token instanceof DataToken) {
            sb.append(((DataToken) token).text());
        } else if (token instanceof CommentToken) {
            sb.append(((CommentToken) token).text());
        }
        */
    }

    @Override
    public void onActivityResult(Object value) {
        // Kind 6 expects a Boolean permission answer and kind 9 an ActivityResult from an image
        // pick. Every other kind expects an ActivityResult whose extras name a photo for
        // VerifyRequestFragment.
        switch (kind) {
            case 6: {
                // SplashScreenFragment notification permission result
                SplashScreenFragment fragment = (SplashScreenFragment) target;
                // Unboxing throws NullPointerException if the delivered value is null.
                boolean isGranted = ((Boolean) value).booleanValue();
                // A snackbar is shown only on denial, and only while the fragment still has a
                // view; otherwise the message is skipped without error.
                if (!isGranted) {
                    View rootView = fragment.getView();
                    if (rootView != null) {
                        Snackbar.make(rootView, "Berikan izin Notifikasi Agar Notifikasi bisa muncul!", Snackbar.LENGTH_SHORT).show();
                    }
                }
                // Called in both outcomes, after any snackbar has been queued, with the grant flag
                // passed through unchanged.
                fragment.initFirebaseAndNavigate(isGranted);
                return;
            }

            case 9: {
                // AccountOutletFragment picked image
                AccountOutletFragment fragment = (AccountOutletFragment) target;
                // A value that is not an ActivityResult throws ClassCastException here.
                ActivityResult result = (ActivityResult) value;

                // Only result code -1 continues. Any other code leaves the fragment's fields and
                // views untouched.
                if (result.getResultCode() != -1) {
                    return;
                }
                Intent data = result.getData();
                // A missing Intent or a missing data URI makes imageUri null, and the handler then
                // returns without any message.
                android.net.Uri imageUri = data != null ? data.getData() : null;

                if (imageUri != null) {
                    Pair dimensions;

                    try {
                        // First pass over the image. A bounds-only decode fills outWidth and
                        // outHeight without allocating pixels.
                        InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(imageUri);
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(inputStream, null, options);
                            dimensions = new Pair(Integer.valueOf(options.outWidth),
                                    Integer.valueOf(options.outHeight));
                        } catch (Throwable t) {
                            // closeFinally closes the stream while keeping t as the primary error.
                            // The rethrow then lands in the outer catch below.
                            CloseableKt.closeFinally(inputStream, t);
                            throw t;
                        }
                        // The success path closes the stream here, so the stream is closed on both
                        // paths before the size checks run.
                        CloseableKt.closeFinally(inputStream, null);
                    } catch (Exception e) {
                        // Any exception in the first pass, including a failed open, is logged and
                        // sets dimensions to null. That leads to the error sheet in the else
                        // branch further down.
                        Log.e("AccountOutletFragment", "Error getting image size", e);
                        dimensions = null;
                    }

                    if (dimensions != null) {
                        // Width and height come back boxed in the Pair and are unboxed through
                        // Number.
                        int width = ((Number) dimensions.getFirst()).intValue();
                        int height = ((Number) dimensions.getSecond()).intValue();

                        // Width above 700 pixels is rejected before anything is copied. For
                        // example, 800x600 stops here, while 700x500 passes this check.
                        if (width > 700) {
                            SimpleSheet sheet;
                            androidx.fragment.app.Fragment session = fragment.sessionManager;
                            // The fragment's existing sheet is reused only when one is set and not
                            // currently added. If none is set, or it is already added, a fresh
                            // SimpleSheet is built and set up.
                            if (session == null || session.isAdded()) {
                                sheet = new SimpleSheet(fragment.requireContext());
                                sheet.setup();
                            } else {
                                sheet = fragment.sessionManager;
                            }

                            if (sheet != null) {
                                // showResponse fills in the title, message and error style before
                                // the sheet is shown, so the order of these two calls matters.
                                sheet.showResponse("Gagal",
                                        "Ukuran gambar terlalu besar. Maksimal lebar gambar adalah 700px.",
                                        "error", null);
                            }
                            if (sheet != null) {
                                // Shown under the tag sheet_loading on the hosting activity's
                                // fragment manager.
                                sheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                            }

                            // After a rejection the edit button is hidden. imageFile keeps
                            // whatever it held before, because this path never assigns it.
                            View rootView = fragment.getView();
                            if (rootView != null) {
                                ImageButton editBtn = (ImageButton) rootView.findViewById(R.id.btnEditImage);
                                if (editBtn != null) {
                                    editBtn.setVisibility(View.GONE);
                                }
                            }
                            // Set even though nothing new was stored; the early return skips the
                            // copy step entirely.
                            fragment.isImageEmpty = false;
                            return;
                        }

                        // The portrait check runs only for images within the width limit. For
                        // example, 600x800 stops here, while a square 500x500 passes because width
                        // equals height.
                        if (width < height) {
                            SimpleSheet sheet2;
                            androidx.fragment.app.Fragment session2 = fragment.sessionManager;
                            // Same sheet reuse rule as in the width check, with a
                            // portrait-specific message.
                            if (session2 == null || session2.isAdded()) {
                                sheet2 = new SimpleSheet(fragment.requireContext());
                                sheet2.setup();
                            } else {
                                sheet2 = fragment.sessionManager;
                            }

                            if (sheet2 != null) {
                                sheet2.showResponse("Gagal", "Tidak bisa menggunakan gambar portrait.", "error", null);
                            }
                            if (sheet2 != null) {
                                sheet2.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                            }

                            View rootView = fragment.getView();
                            if (rootView != null) {
                                ImageButton editBtn = (ImageButton) rootView.findViewById(R.id.btnEditImage);
                                if (editBtn != null) {
                                    editBtn.setVisibility(View.GONE);
                                }
                            }
                            fragment.isImageEmpty = false;
                            return;
                        }

                        // Second pass: the image is read again from a freshly opened stream,
                        // because the first stream was consumed and closed.
                        File saved = null;
                        try {
                            InputStream input = fragment.requireContext().getContentResolver().openInputStream(imageUri);
                            // The copy goes under storage/image/customer-brand inside the app's
                            // external files directory. The folder is created on first use.
                            File storageDir = new File(fragment.requireContext().getExternalFilesDir(null),
                                    "storage/image/customer-brand");
                            if (!storageDir.exists()) {
                                storageDir.mkdirs();
                            }
                            // The name carries the current millisecond time, for example
                            // outlet_image_1700000000000.jpg. The bytes are copied unchanged, so
                            // the .jpg suffix does not mean the image was converted.
                            File file = new File(storageDir, "outlet_image_" + System.currentTimeMillis() + ".jpg");
                            FileOutputStream fos = new FileOutputStream(file);
                            if (input != null) {
                                // copyTo moves the bytes through an 8192-byte buffer until the
                                // input is exhausted.
                                ByteStreamsKt.copyTo(input, fos, 8192);
                            }
                            if (input != null) {
                                input.close();
                            }
                            fos.close();
                            saved = file;
                        } catch (Exception e) {
                            // On any failure saved stays null, so the fragment's image state and
                            // buttons are left as they were and the error is only logged.
                            Log.e("AccountOutletFragment", "Error saving image", e);
                            e.printStackTrace();
                        }

                        if (saved != null) {
                            // imageFile points to the new copy, but the preview below is loaded
                            // from the original URI rather than from that file.
                            fragment.imageFile = saved;
                            if (fragment.outletImage != null) {
                                // Glide is bound to the fragment here, and the load is skipped
                                // when outletImage is null.
                                Glide.with(fragment).load(imageUri).into(fragment.outletImage);
                            }
                            if (fragment.cameraIcon != null) {
                                fragment.cameraIcon.setVisibility(View.GONE);
                            }
                            // The edit and delete buttons both become visible and the camera icon
                            // is hidden. This is the reverse of the rejection paths, which hide
                            // the edit button.
                            View rootView2 = fragment.getView();
                            if (rootView2 != null) {
                                ImageButton editBtn = (ImageButton) rootView2.findViewById(R.id.btnEditImage);
                                if (editBtn != null) {
                                    editBtn.setVisibility(View.VISIBLE);
                                }
                            }
                            View rootView3 = fragment.getView();
                            if (rootView3 != null) {
                                ImageButton delBtn = (ImageButton) rootView3.findViewById(R.id.btnDeleteImage);
                                if (delBtn != null) {
                                    delBtn.setVisibility(View.VISIBLE);
                                }
                            }
                            fragment.isImageEmpty = false;
                        }
                    } else {
                        // Reached only when reading the dimensions threw. The user gets a
                        // dimension-read error sheet under the same reuse rule, and the edit
                        // button is hidden.
                        SimpleSheet sheet3;
                        androidx.fragment.app.Fragment session3 = fragment.sessionManager;
                        if (session3 == null || session3.isAdded()) {
                            sheet3 = new SimpleSheet(fragment.requireContext());
                            sheet3.setup();
                        } else {
                            sheet3 = fragment.sessionManager;
                        }
                        if (sheet3 != null) {
                            sheet3.showResponse("Gagal", "Gagal membaca dimensi gambar. Silakan pilih gambar lain.",
                                    "error", null);
                        }
                        if (sheet3 != null) {
                            sheet3.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                        }
                        View rootView = fragment.getView();
                        if (rootView != null) {
                            ImageButton editBtn = (ImageButton) rootView.findViewById(R.id.btnEditImage);
                            if (editBtn != null) {
                                editBtn.setVisibility(View.GONE);
                            }
                        }
                        fragment.isImageEmpty = false;
                    }
                }
                return;
            }

            default: {
                // VerifyRequestFragment photo result
                VerifyRequestFragment fragment = (VerifyRequestFragment) target;
                // Expects an ActivityResult. The extra under location is parsed as a URI whose
                // path becomes a File, and the extra under filename names the slot that receives
                // it.
                ActivityResult result = (ActivityResult) value;

                // Each missing piece ends the handler quietly without touching the view model: a
                // code other than -1, no Intent, no extras, or a URI with no path.
                if (result.getResultCode() != -1) {
                    return;
                }
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                var bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String filename = bundle.getString("location", "");
                String photoType = bundle.getString("filename", "");

                // The parsed Uri is kept for the Glide preview, and its path builds the File
                // stored in the view model.
                Uri filePath = Uri.parse(filename);
                String path = filePath.getPath();
                if (path == null) {
                    return;
                }
                File file = new File(path);

                if (photoType == null) {
                    return;
                }
                // KTP fills imageFile, Selfie fills tempFile and Dokumen fills outputFile, each
                // with its own preview. Matching is case-sensitive, so a value such as selfie
                // falls to default and the file is dropped.
                switch (photoType) {
                    case "KTP": {
                        fragment.getViewModel().imageFile = file;
                        if (fragment.ktpImage != null) {
                            // Glide is bound to the image view's context, not the fragment, and
                            // loads the URI rather than the File.
                            Glide.with(fragment.ktpImage.getContext()).load(filePath)
                                    .into(fragment.ktpImage);
                        }
                        break;
                    }
                    case "Selfie": {
                        fragment.getViewModel().tempFile = file;
                        if (fragment.selfieImage != null) {
                            Glide.with(fragment.selfieImage.getContext()).load(filePath)
                                    .into(fragment.selfieImage);
                        }
                        break;
                    }
                    case "Dokumen": {
                        fragment.getViewModel().outputFile = file;
                        if (fragment.documentImage != null) {
                            Glide.with(fragment.documentImage.getContext()).load(filePath)
                                    .into(fragment.documentImage);
                        }
                        break;
                    }
                    // An unrecognised photo type changes nothing, and the File built above is
                    // discarded.
                    default:
                        break;
                }
            }
        }
    }

    public void onExit(int index, Object token) {
    }

    @Override
    public Object execute() {
        // Kind 12 and every other kind both return null, so callers always get null from execute.
        switch (kind) {
            case 12: {
                // MetricsUploader
                /* Left out: library-internal code of a merged case (no public API offers these members); the lines below stand in for it.
                EventStore store = ((MetricsUploader) target).store;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is concatenated into the SQL as a plain number literal.
                    String setUpload = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now();
                    db.compileStatement(setUpload).execute();
                    // Without this mark, endTransaction rolls both statements back; that is also
                    // what happens when either statement throws.
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
                */
                return null;
            }

            default: {
                // ComponentContainer
                /* Left out: library-internal code of a merged case (no public API offers these members); the lines below stand in for it.
                ComponentContainer record = (ComponentContainer) target;
                var table = (EventStore) record.store;
                // Every row returned is scheduled for upload with the fixed arguments 1 and false;
                // an empty result schedules nothing.
                Iterable pending = (Iterable) table.runQuery(new Logger(23));
                var dispatcher = (UploadScheduler) record.dispatcher;
                for (Object item : pending) {
                    dispatcher.schedule((EventTarget) item, 1, false);
                }
                */
                return null;
            }
        }
    }

    /**
     * The reader passed in is not read. The only effect is target.getClass(), which throws
     * NullPointerException when target is null.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy request) {
        /* Left out: library-internal code of a merged case (no public API offers these members); the lines below stand in for it.
        ZslControl slot = (ZslControl) target;
        slot.getClass();
        try {
            // Taking the latest image skips older queued frames; null means no frame is ready.
            ImageFrame image = request.acquireLatestImage();
            if (image != null) {
                slot.imageBuffer.enqueue(image);
            }
        } catch (IllegalStateException e) {
            // IllegalStateException is logged and the frame is dropped instead of escaping the
            // callback.
            ByteUtils.warn("ZslControlImpl",
                    "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
        */
        target.getClass();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Every branch returns CONSUMED, so the insets are not dispatched further to child views.
        WindowInsetsCompat consumed = WindowInsetsCompat.CONSUMED;
        // Kinds 8, 10 and 14 go to AccountActivity, CameraActivity and ContactActivity, and any
        // other kind is treated as DepositActivity. All four branches run the same steps on their
        // own activity's fields.
        switch (kind) {
            case 8: {
                // AccountActivity
                AccountActivity activity = (AccountActivity) target;
                // Insets of type mask 128 are read. Their left, right and bottom values drive the
                // padding, and their top value is stored in topInset.
                Insets bars = insets.getInsets(128);
                // getClass() makes a null Insets fail at once with NullPointerException.
                bars.getClass();
                int bottom = bars.bottom;
                // Bottom padding adds the 16dp dimension to the inset. For example, a 48px inset
                // with a 42px dimension gives 90px.
                int pad = bottom + activity.getResources().getDimensionPixelSize(R.dimen._16dp);
                // topInset is stored before the version check, so the activity has it on every API
                // level.
                activity.topInset = bars.top;
                // Only on API 35 and above does the layout fit system windows and the status-bar
                // view get resized and shown. Older versions only receive the padding.
                if (Build.VERSION.SDK_INT >= 35) {
                    View cl = activity.constraintLayout;
                    if (cl == null) {
                        // Throws if the lateinit field was never assigned, so the throw null after
                        // it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
                        throw null;
                    }
                    cl.setFitsSystemWindows(true);
                    // The height subtracts 16 raw pixels, not dp, from the top inset. For example,
                    // a top inset of 80 gives a 64px bar.
                    int h = activity.topInset - 16;
                    View bar = activity.statusBarColor;
                    if (bar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    // The same LayoutParams object is edited and then set back, so the view
                    // requests a new layout with the new height.
                    ViewGroup.LayoutParams lp = bar.getLayoutParams();
                    lp.height = h;
                    View bar2 = activity.statusBarColor;
                    if (bar2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    bar2.setLayoutParams(lp);
                    View bar3 = activity.statusBarColor;
                    if (bar3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    // The bar is made visible only after its height is applied, so it first
                    // appears at the new height.
                    bar3.setVisibility(View.VISIBLE);
                }
                // Top padding is forced to 0 while left and right follow the insets. This runs on
                // every API level after any status-bar update.
                view.setPadding(bars.left, 0, bars.right, pad);
                return consumed;
            }

            case 10: {
                // Same steps as the AccountActivity branch, reading and writing CameraActivity's
                // topInset, constraintLayout and statusBarColor.
                CameraActivity activity = (CameraActivity) target;
                Insets bars = insets.getInsets(128);
                bars.getClass();
                int bottom = bars.bottom;
                int pad = bottom + activity.getResources().getDimensionPixelSize(R.dimen._16dp);
                activity.topInset = bars.top;
                if (Build.VERSION.SDK_INT >= 35) {
                    View cl = activity.constraintLayout;
                    if (cl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
                        throw null;
                    }
                    cl.setFitsSystemWindows(true);
                    int h = activity.topInset - 16;
                    View bar = activity.statusBarColor;
                    if (bar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    ViewGroup.LayoutParams lp = bar.getLayoutParams();
                    lp.height = h;
                    View bar2 = activity.statusBarColor;
                    if (bar2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    bar2.setLayoutParams(lp);
                    View bar3 = activity.statusBarColor;
                    if (bar3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    bar3.setVisibility(View.VISIBLE);
                }
                view.setPadding(bars.left, 0, bars.right, pad);
                return consumed;
            }

            case 14: {
                // Same steps again for ContactActivity. A 90px top inset there gives a 74px
                // status-bar view on API 35 and above.
                ContactActivity activity = (ContactActivity) target;
                Insets bars = insets.getInsets(128);
                bars.getClass();
                int bottom = bars.bottom;
                int pad = bottom + activity.getResources().getDimensionPixelSize(R.dimen._16dp);
                activity.topInset = bars.top;
                if (Build.VERSION.SDK_INT >= 35) {
                    View cl = activity.constraintLayout;
                    if (cl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
                        throw null;
                    }
                    cl.setFitsSystemWindows(true);
                    int h = activity.topInset - 16;
                    View bar = activity.statusBarColor;
                    if (bar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    ViewGroup.LayoutParams lp = bar.getLayoutParams();
                    lp.height = h;
                    View bar2 = activity.statusBarColor;
                    if (bar2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    bar2.setLayoutParams(lp);
                    View bar3 = activity.statusBarColor;
                    if (bar3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    bar3.setVisibility(View.VISIBLE);
                }
                view.setPadding(bars.left, 0, bars.right, pad);
                return consumed;
            }

            default: {
                // The default branch covers every kind other than 8, 10 and 14, casting target to
                // DepositActivity with the same padding and status-bar steps.
                DepositActivity activity = (DepositActivity) target;
                Insets bars = insets.getInsets(128);
                bars.getClass();
                int bottom = bars.bottom;
                int pad = bottom + activity.getResources().getDimensionPixelSize(R.dimen._16dp);
                activity.topInset = bars.top;
                if (Build.VERSION.SDK_INT >= 35) {
                    View cl = activity.constraintLayout;
                    if (cl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
                        throw null;
                    }
                    cl.setFitsSystemWindows(true);
                    int h = activity.topInset - 16;
                    View bar = activity.statusBarColor;
                    if (bar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    ViewGroup.LayoutParams lp = bar.getLayoutParams();
                    lp.height = h;
                    View bar2 = activity.statusBarColor;
                    if (bar2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    bar2.setLayoutParams(lp);
                    View bar3 = activity.statusBarColor;
                    if (bar3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
                        throw null;
                    }
                    bar3.setVisibility(View.VISIBLE);
                }
                view.setPadding(bars.left, 0, bars.right, pad);
                return consumed;
            }
        }
    }

    @Override
    public Object create(ComponentContainer record) {
        // Ignores the container and returns the same target object on every call, so each request
        // for the component receives that one instance.
        return target;
    }

    @Override
    public ListenableFuture apply(Object value) {
        // Kind 1 returns an already completed future holding null and never looks at value. Every
        // other kind hands value to the MultiCallback target.
        switch (kind) {
            case 1: {
                /* Left out: library-internal code of a merged case (no public API offers these members); the lines below stand in for it.
                ChallengeParams record = (ChallengeParams) target;
                PendingResult futureResult;
                // A null or false value skips waiting and yields an already-completed null result.
                if (Boolean.TRUE.equals((Boolean) value)) {
                    // timeout is kept in nanoseconds
                    long timeoutMillis = record.timeoutNanos / 1000000L;
                    var scheduler = record.scheduler;
                    CaptureControl task = record.control;
                    Errors predicate = new Errors(24);
                    var waiter = new ChallengeWrapper(predicate);
                    // The waiter receives capture results from here on.
                    task.addResultListener(waiter);
                    DispatchRunnable onExit = new DispatchRunnable(26, task, waiter);
                    SerialExecutor executor = task.executor;
                    CompleterFuture completer = waiter.future;
                    // The cleanup runnable runs on the task's executor once the waiter's future
                    // completes.
                    completer.delegate.addListener(onExit, executor);
                    // The timeout wraps the waiter's future, using the scheduler and the
                    // millisecond value computed above.
                    PendingResult wrapped = com.bumptech.glide.c_2.f(
                            new TimeoutResolver(completer, scheduler, timeoutMillis, 0));
                    futureResult = wrapped;
                } else {
                    futureResult = CompletedFuture.NULL_RESULT;
                }
                */
                ListenableFuture futureResult;
                futureResult = Futures.immediateFuture(null);
                return futureResult;
            }

            default: {
                var manager = (MultiCallback) target;
                // A result that is not a ListenableFuture throws ClassCastException here. A null
                // result passes the cast and is returned as null.
                ListenableFuture result = (ListenableFuture) manager.invoke(value);
                return result;
            }
        }
    }
}
