/*
 * Runs a full-screen camera screen for one photo whose kind comes from the "type" intent extra and
 * appears in the title and hint text. onCreate builds the layout and wires the capture, flash,
 * close and flip buttons to CameraControlClick handlers. It also picks the output folder and
 * creates a single-thread executor. Once the camera permission is held, startCamera asks CameraX
 * for the process camera provider and hands it to a CameraTask on the main thread. showError and
 * showMessage put text into the one SimpleSheet made in onCreate. onDestroy shuts the executor
 * down, so onCreate must have finished first.
 */
package id.lanmerio.whitelabel.view.account;

import androidx.core.view.ViewCompat;

import ads.DispatchFunction;
import app.camera.CompositeCallback;
import app.camera2.CameraTask;
import app.account2.StatusBottomSheet;
import app.util.ComponentHolder;
import app.databinding.CameraBindingBase;
import app.databinding.CameraBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.bind.MultiCallback;
import id.lanmerio.astipayagen.R;
import app.ui.click.CameraControlClick;
import app.sheet.SimpleSheet;
import tasks.IndexedRunnable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;





public final class CameraActivity extends AppCompatActivity {
    /**
     * Only the first entry is checked in onCreate and in the permission result, while
     * requestPermissions is given the whole array.
     */
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};
    public static int defaultMode = 2;
    public ImageAnalysis imageAnalysis;
    public File outputDirectory;
    public CameraBindingBase binding;
    public int flags;
    public ImageCapture imageCapture;
    /**
     * Created in onCreate before the permission check, and null until then; showError checks for
     * null before using it.
     */
    public SimpleSheet loadingSheet;
    public Preview preview;
    /**
     * Created at the end of onCreate and shut down in onDestroy, which throws
     * UninitializedPropertyAccessException if it was never set.
     */
    public ExecutorService cameraExecutor;
    public CameraSelector cameraSelector;
    /**
     * Stays empty until onCreate reads the "type" extra, and becomes the empty string when the
     * extras exist but hold no "type".
     */
    public String photoType = "";
    /**
     * Starts at 1; onCreate sets it to 0 for any type other than "KTP", including an empty one.
     */
    public int facingMode = 1;
    public ConstraintLayout constraintLayout;
    public View statusBarColor;
    public Camera keyRegistry;
    public ProcessCameraProvider cameraProvider;
    public int topInset;
    /*
     * The names the camera callbacks (CameraTask, CameraControlClick) use for the bound camera,
     * the analysis use case and the lens; a caller keeps to one name of each pair. lensFacing
     * follows facingMode as onCreate sets it.
     */
    public Camera camera;
    public ImageAnalysis imageAnalyzer;
    public int lensFacing = 1;

    /**
     * Does nothing when the sheet is missing or already added, so a message that arrives while the
     * sheet is on screen is not shown. Otherwise it first fills the sheet with an error response
     * and only then shows it under the tag "sheet_loading". The same object is used as a
     * StatusBottomSheet for the content step and as a DialogFragment for the show step.
     */
    public final void showError(String errorDesc) {
        SimpleSheet simpleSheet = this.loadingSheet;
        if (simpleSheet != null && !simpleSheet.isAdded()) {
            StatusBottomSheet statusBottomSheet = this.loadingSheet;
            if (statusBottomSheet != null) {
                statusBottomSheet.showResponse("Error", errorDesc, "error", null);
            }
            DialogFragment sheetDialog = this.loadingSheet;
            if (sheetDialog != null) {
                sheetDialog.show(getSupportFragmentManager(), "sheet_loading");
            }
        }
    }

    /** Same as showError. */
    public final void showMessage(String message) {
        showError(message);
    }

    /** The photo type, returned with the picture as its file name. */
    public final String getFileName() {
        return photoType;
    }

    /**
     * Called from onCreate when the permission is already held, and from
     * onRequestPermissionsResult once it is granted. The provider future's listener runs through
     * the main executor, which posts to the main thread. So when this is called from onCreate, the
     * CameraTask cannot run before onCreate returns, and photoType and the lens fields set later
     * in onCreate are already in place.
     */
    public final void startCamera() {
        // Obtains the shared camera provider, starting its initialization on first use
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        /* Left out: ProcessCameraProvider.getInstance inlined (CameraX-internal provider holder and
           future chaining that no public API offers); the call above does the same
        e_2 providerHolder = h_2.b.a_3;
        va.a_2 initFuture;
        // The lock makes sure only one caller starts provider initialization. Later callers reuse
        // the future stored in providerHolder.b.
        synchronized (providerHolder.a_3) {
            initFuture = providerHolder.b;
            if (initFuture == null) {
                u_2 cameraX = new u_2(this, null);
                // The new initialization is chained after the holder's previous shutdown future,
                // so it never overlaps a pending shutdown.
                d_2 shutdownChain = d_2.b(providerHolder.c);
                MultiCallback initFunction = new MultiCallback(26, cameraX);
                d_2 initChain = k_2.g(shutdownChain, new ResponseBody(7, initFunction), g_2.d());
                providerHolder.b = initChain;
                InitFutureCallback initCallback = new InitFutureCallback(providerHolder, cameraX, this, 14);
                j0.a_2 initExecutor = g_2.d();
                initChain.a(new k0.j_2(0, initChain, initCallback), initExecutor);
                initFuture = k_2.d(initChain);
            }
        }
        DispatchFunction providerFunction = new DispatchFunction(24);
        Logger providerTransform = new Logger(providerFunction);
        j0.a_2 directExecutor = g_2.d();
        d_2 providerFuture = k_2.g(initFuture, new ComponentHolder(17, providerTransform), directExecutor);
        */
        // Binds the camera use cases once the provider is ready, on the main thread
        providerFuture.addListener(new CameraTask(1, this, providerFuture), ContextCompat.getMainExecutor(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraBindingBase bindingBase = new CameraBinding(getLayoutInflater().inflate(R.layout.activity_camera, null, false));
        this.binding = bindingBase;
        // The runnable is posted on viewFinder before setContentView and runs 500 ms later, by
        // which time the layout is attached to the window.
        bindingBase.viewFinder.postDelayed(new IndexedRunnable(15, this), 500L);
        CameraBindingBase bindingBase2 = this.binding;
        // Each later read of binding repeats this guard, which throws
        // UninitializedPropertyAccessException naming the field; binding is assigned just above,
        // so the guards here pass.
        if (bindingBase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(bindingBase2.rootLayout);
        View containerView = findViewById(R.id.fragment_container);
        this.constraintLayout = (ConstraintLayout) containerView;
        View statusBarView = findViewById(R.id.statusBarColor);
        this.statusBarColor = statusBarView;
        ConstraintLayout constraintLayout = this.constraintLayout;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }
        // The container fits system windows and also receives an insets listener whose
        // CompositeCallback holds this activity.
        constraintLayout.setFitsSystemWindows(true);
        ConstraintLayout constraintLayout2 = this.constraintLayout;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, new CompositeCallback(10, this));
        CameraBindingBase bindingBase3 = this.binding;
        if (bindingBase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the Lottie progress view starts hidden and takes no layout space.
        bindingBase3.progress.setVisibility(8);
        final int color = getColor(R.color.md_theme_primary);
        CameraBindingBase bindingBase4 = this.binding;
        if (bindingBase4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tints every layer of the animation with the theme's primary color
        bindingBase4.progress.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, (SimpleLottieValueCallback<ColorFilter>) frameInfo -> new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        // The sheet is made before the permission check so that showError has a sheet as soon as
        // the camera can start.
        this.loadingSheet = new SimpleSheet(this);
        SimpleSheet simpleSheet = this.loadingSheet;
        if (simpleSheet != null) {
            simpleSheet.showLoading();
        }
        String permission = REQUIRED_PERMISSIONS[0];
        // 0 is PackageManager.PERMISSION_GRANTED; otherwise the system dialog is requested with
        // code 10, which onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(getBaseContext(), permission) == 0) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 10);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Example: type "Selfie" gives the title "Foto Selfie" and sets both lens fields to 0,
            // while "KTP" keeps them at 1. With no extras bundle at all, the title is left unset
            // and both fields stay 1.
            String string = extras.getString("type", "");
            this.photoType = string;
            CameraBindingBase bindingBase5 = this.binding;
            if (bindingBase5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bindingBase5.titleText.setText("Foto " + string);
            CameraBindingBase bindingBase6 = this.binding;
            if (bindingBase6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            bindingBase6.descriptionText.setText(this.photoType + " Harus Pas di tengah kotak foto yang telah disediakan");
            if (!Intrinsics.areEqual(this.photoType, "KTP")) {
                this.facingMode = 0;
                this.lensFacing = 0;
            }
        }
        CameraBindingBase bindingBase7 = this.binding;
        if (bindingBase7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each button gets a CameraControlClick holding this activity, and the number picks the
        // action: 2 on capture, 1 on flash, 0 on close and 3 on flip.
        bindingBase7.captureButton.setOnClickListener(new CameraControlClick(this, 2));
        CameraBindingBase bindingBase8 = this.binding;
        if (bindingBase8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindingBase8.flashButton.setImageResource(R.drawable.ic_baseline_flashlight_on_24);
        CameraBindingBase bindingBase9 = this.binding;
        if (bindingBase9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindingBase9.flashButton.setOnClickListener(new CameraControlClick(this, 1));
        CameraBindingBase bindingBase10 = this.binding;
        if (bindingBase10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindingBase10.closeButton.setOnClickListener(new CameraControlClick(this, 0));
        CameraBindingBase bindingBase11 = this.binding;
        if (bindingBase11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindingBase11.flipButton.setOnClickListener(new CameraControlClick(this, 3));
        // The output folder is an app-named subfolder of the first external media directory, and
        // otherwise the internal files directory. The result of mkdirs is ignored; the exists
        // check below catches a folder that could not be made. Example: with no external media
        // directory the array is empty, file is null, and getFilesDir() is used.
        File[] externalMediaDirs = getExternalMediaDirs();
        File file = externalMediaDirs.length == 0 ? null : externalMediaDirs[0];
        if (file != null) {
            File file2 = new File(file, getString(R.string.app_name));
            file2.mkdirs();
            file = file2;
        }
        if (file == null || !file.exists()) {
            file = getFilesDir();
        }
        this.outputDirectory = file;
        // A single worker thread runs submitted tasks one at a time and in order, away from the
        // main thread.
        this.cameraExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = this.cameraExecutor;
        if (executorService != null) {
            // shutdown lets tasks already queued finish but accepts no new ones.
            executorService.shutdown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10 is the request code used for the camera permission
        if (requestCode == 10) {
            // The permission is checked again instead of reading grantResults. On denial, a short
            // toast (length 0) is shown and the activity finishes.
            String permission = REQUIRED_PERMISSIONS[0];
            if (ContextCompat.checkSelfPermission(getBaseContext(), permission) == 0) {
                startCamera();
                return;
            }
            Toast.makeText(this, "Permissions not granted by the user.", 0).show();
            finish();
        }
    }
}
