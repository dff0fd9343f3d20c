package id.lanmerio.whitelabel.view.account;

import app.compat.r0_2;

import ads.DispatchFunction;
import callbacks.ResponseBody;
import app.account2.StatusBottomSheet;
import app.util.ComponentHolder;
import app.databinding.BindingBase;
import fe.i;
import futures.InitFutureCallback;
import h.j_2;
import app.ui.bind.MultiCallback;
import id.lanmerio.astipayagen.R;
import logging.Logger;
import app.ui.click.CameraControlClick;
import app.sheet.SimpleSheet;
import tasks.IndexedRunnable;
import app.payment.IntPair;
import b0.k0_2;
import b0.l1_2;
import b0.u_2;
import b0.v0_2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k0.d_2;
import k0.k_2;

import sf.g_2;

import w0.c_2;
import w0.e_2;
import w0.h_2;

import p2.b_2;

/**
 * Captures document or selfie photos. The camera starts only once the single camera permission is
 * granted, and photoType comes from the "type" extra.
 */
public final class CameraActivity extends j_2 {
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};
    public static int defaultMode = 2;
    public l1_2 imageAnalysis;
    public File outputDirectory;
    public BindingBase binding;
    public int flags;
    public c_2 imageCapture;
    public SimpleSheet loadingSheet;
    public h_2 preview;
    public ExecutorService cameraExecutor;
    public k0_2 cameraSelector;
    public String photoType = "";
    public int facingMode = 1;
    public ConstraintLayout constraintLayout;
    public View statusBarColor;
    public v0_2 keyRegistry;

    /**
     * Shows the error on the loading sheet. Nothing happens if the sheet is missing or t() reports
     * it is already showing, which prevents a second show with the same tag.
     */
    public final void showError(String errorDesc) {
        SimpleSheet simpleSheet = this.loadingSheet;
        if (simpleSheet != null && !simpleSheet.t()) {
            StatusBottomSheet statusBottomSheet = this.loadingSheet;
            if (statusBottomSheet != null) {
                statusBottomSheet.showResponse("Error", errorDesc, "error", null);
            }
            p_2 sheetDialog = this.loadingSheet;
            if (sheetDialog != null) {
                sheetDialog.c0(getSupportFragmentManager(), "sheet_loading");
            }
        }
    }

    public final void startCamera() {
        // Obtains the shared camera provider, starting its initialization on first use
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
        // Binds the camera use cases once the provider is ready, on the main thread
        providerFuture.a(new w0.b_2(1, this, providerFuture), p1.c_2.c(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindingBase bindingBase = (BindingBase) b_2.a(R.layout.activity_camera, getLayoutInflater(), null);
        this.binding = bindingBase;
        // The delayed post runs 500 ms after creation, after the view finder has had time to lay
        // out.
        bindingBase.viewFinder.postDelayed(new IndexedRunnable(15, this), 500L);
        BindingBase bindingBase2 = this.binding;
        if (bindingBase2 == null) {
            i.d("binding");
            throw null;
        }
        setContentView(bindingBase2.c);
        View containerView = findViewById(R.id.fragment_container);
        this.constraintLayout = (ConstraintLayout) containerView;
        View statusBarView = findViewById(R.id.statusBarColor);
        this.statusBarColor = statusBarView;
        ConstraintLayout constraintLayout = this.constraintLayout;
        if (constraintLayout == null) {
            i.d("constraintLayout");
            throw null;
        }
        constraintLayout.setFitsSystemWindows(true);
        ConstraintLayout constraintLayout2 = this.constraintLayout;
        if (constraintLayout2 == null) {
            i.d("constraintLayout");
            throw null;
        }
        r0_2.k(constraintLayout2, new ResponseBody(10, this));
        BindingBase bindingBase3 = this.binding;
        if (bindingBase3 == null) {
            i.d("binding");
            throw null;
        }
        bindingBase3.animationView.setVisibility(8);
        final int color = getColor(R.color.md_theme_primary);
        BindingBase bindingBase4 = this.binding;
        if (bindingBase4 == null) {
            i.d("binding");
            throw null;
        }
        // Tints every layer of the animation with the theme's primary color
        bindingBase4.animationView.g0.a(new r4.e_2("**"), m4.b0_2.I, new m4.g_2(0, new IntPair(color, 1)));
        this.loadingSheet = new SimpleSheet(this);
        SimpleSheet simpleSheet = this.loadingSheet;
        if (simpleSheet != null) {
            simpleSheet.showLoading();
        }
        String permission = REQUIRED_PERMISSIONS[0];
        // A result of 0 means the permission is granted. Otherwise the request goes out with code
        // 10, and onRequestPermissionsResult starts the camera later.
        if (p1.c_2.a(getBaseContext(), permission) == 0) {
            startCamera();
        } else {
            p1.c_2.j(this, REQUIRED_PERMISSIONS, 10);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "type" gives an empty photoType, so the title reads "Foto " and the hint
            // starts with a space.
            String string = extras.getString("type", "");
            this.photoType = string;
            BindingBase bindingBase5 = this.binding;
            if (bindingBase5 == null) {
                i.d("binding");
                throw null;
            }
            bindingBase5.titleText.setText("Foto " + string);
            BindingBase bindingBase6 = this.binding;
            if (bindingBase6 == null) {
                i.d("binding");
                throw null;
            }
            bindingBase6.hintText.setText(this.photoType + " Harus Pas di tengah kotak foto yang telah disediakan");
            // Only "KTP" keeps facingMode at 1. Every other type, including the empty default when
            // the extra has no "type", switches facingMode to 0.
            if (!i.a(this.photoType, "KTP")) {
                this.facingMode = 0;
            }
        }
        BindingBase bindingBase7 = this.binding;
        if (bindingBase7 == null) {
            i.d("binding");
            throw null;
        }
        bindingBase7.captureButton.setOnClickListener(new CameraControlClick(this, 0));
        BindingBase bindingBase8 = this.binding;
        if (bindingBase8 == null) {
            i.d("binding");
            throw null;
        }
        bindingBase8.flashButton.setImageResource(R.drawable.ic_baseline_flashlight_on_24);
        BindingBase bindingBase9 = this.binding;
        if (bindingBase9 == null) {
            i.d("binding");
            throw null;
        }
        bindingBase9.flashButton.setOnClickListener(new CameraControlClick(this, 1));
        BindingBase bindingBase10 = this.binding;
        if (bindingBase10 == null) {
            i.d("binding");
            throw null;
        }
        bindingBase10.closeButton.setOnClickListener(new CameraControlClick(this, 2));
        BindingBase bindingBase11 = this.binding;
        if (bindingBase11 == null) {
            i.d("binding");
            throw null;
        }
        bindingBase11.switchButton.setOnClickListener(new CameraControlClick(this, 3));
        // Photos go to an app-named folder under the first external media dir. If there is no such
        // dir, or the folder still doesn't exist after mkdirs, internal files storage is used
        // instead.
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
        // This executor is created last in onCreate, and onDestroy shuts it down. If onCreate
        // throws before this line, onDestroy throws on the null check.
        this.cameraExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = this.cameraExecutor;
        if (executorService != null) {
            executorService.shutdown();
        } else {
            i.d("cameraExecutor");
            throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10 is the request code used for the camera permission
        if (requestCode == 10) {
            String permission = REQUIRED_PERMISSIONS[0];
            if (p1.c_2.a(getBaseContext(), permission) == 0) {
                startCamera();
                return;
            }
            // When the permission is denied, the activity closes, because there is no camera to
            // show.
            Toast.makeText(this, "Permissions not granted by the user.", 0).show();
            finish();
        }
    }
}
