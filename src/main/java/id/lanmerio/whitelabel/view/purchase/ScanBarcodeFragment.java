package id.lanmerio.whitelabel.view.purchase;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.a0_2;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import id.lanmerio.astipayagen.R;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.d_2;
import me.g_2;
import me.k_2;

import p1.c_2;

import app.sync.t_2;

/**
 * Barcode scanner screen that hands the scanned value back to the previous screen as a "barcode"
 * fragment result.
 */
public final class ScanBarcodeFragment extends a0_2 implements BarcodeCallback, View.OnClickListener {

    public DecoratedBarcodeView barcodeViewDecorated;
    public CaptureManager captureManager;
    public BarcodeView barcodeView;
    public boolean torchOn;
    public ImageButton torchButton;
    public final String[] permissions = new String[]{Manifest.permission.CAMERA};
    public final int requestCode = 10;
    public String mode = null;
    public Integer position = null;

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        // One missing permission is enough to request the whole array once; the break stops a
        // second request.
        for (String p : permissions) {
            if (c_2.a(S(), p) != PackageManager.PERMISSION_GRANTED) {
                c_2.j(R(), permissions, requestCode);
                break;
            }
        }
        // The "value" argument decides whether the result is sent under "nilai_awal" or
        // "nilai_akhir".
        BaseBundle args = Y;
        if (args != null) {
            mode = args.getString("value");
            // getInt yields 0 when "position" is absent, so position is only null when there are
            // no arguments at all.
            position = args.getInt("position");
        }
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_scan_barcode, container, false);
    }

    @Override
    public final void I() {
        super.I();

        if(barcodeViewDecorated != null)
            barcodeViewDecorated.pause();
    }

    @Override
    public final void J() {
        super.J();

        if(barcodeViewDecorated != null)
            barcodeViewDecorated.resume();
    }

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        barcodeViewDecorated = view.findViewById(R.id.barcodeview);
        ViewfinderView viewfinderView = view.findViewById(R.id.zxing_viewfinder_view);
        barcodeView = view.findViewById(R.id.zxing_barcode_surface);
        torchButton = view.findViewById(R.id.imagebutton_torch);
        PackageManager pm = S().getPackageManager();
        if(!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && torchButton != null)
            torchButton.setVisibility(View.GONE);

        // The capture manager is built on the activity, so it reads the activity's intent and
        // saved state, not the fragment's arguments.
        captureManager = new CaptureManager(R(), barcodeViewDecorated);
        captureManager.initializeFromIntent(R().getIntent(), savedInstanceState);
        // The permission dialog is turned off because this fragment requests the camera permission
        // itself.
        captureManager.setShowMissingCameraPermissionDialog(false);
        captureManager.decode();

        if(barcodeViewDecorated != null)
            barcodeViewDecorated.setSoundEffectsEnabled(true);

        // Continuous decoding calls barcodeResult for every code seen, not just the first.
        if(barcodeViewDecorated != null)
            barcodeViewDecorated.decodeContinuous(this);

        if(torchButton != null)
            torchButton.setOnClickListener(this);
    }

    /**
     * The icon is chosen from the old torchOn value before it is updated, so turning the torch on
     * shows the "off" icon as the next action.
     */
    public final void setTorch(boolean newValue){
        if(torchOn){
            if(torchButton != null)
                torchButton.setImageResource(R.drawable.ic_baseline_flashlight_off_24);
        } else {
            if(torchButton != null)
                torchButton.setImageResource(R.drawable.ic_baseline_flashlight_on_24);
        }
        torchOn = newValue;
        if(barcodeView != null)
            barcodeView.setTorch(newValue);
    }

    @Override
    public final void barcodeResult(BarcodeResult barcodeResult) {
        String value = null;
        // Link and "sn" payloads carry the serial number in an sn= parameter
        if(k_2.G(barcodeResult.getText(), "https", false) || k_2.G(barcodeResult.getText(), "sn", false)) {
            String url = barcodeResult.getText();
            Pattern snPattern = Pattern.compile("sn=([0-9]+)");
            String input = String.valueOf(url);
            Matcher sn = snPattern.matcher(input);
            g_2 snResult = t_2.a(sn, 0, input);
            String snValue = null;
            if (snResult != null) {
                d_2 group = snResult.c.b(1);
                if (group != null)
                    snValue = group.a;

            }

            // A link or "sn" payload without a numeric sn parameter yields an empty string rather
            // than the raw text.
            value = snValue != null ? snValue : "";
            if (!Pattern.compile("\\d+").matcher(value).matches()) value = "";
            // Serial numbers longer than 12 digits drop their last three digits
            if (value.length() > 12)
                value = value.substring(0, value.length() - 3);
        } else {
            value = barcodeResult.getText();
        }

        if(Objects.equals(mode, "nilai_awal")){
            Bundle bundle = new Bundle();
            bundle.putString("nilai_awal", value);
            // Position is sent only in "nilai_awal" mode; "nilai_akhir" results never carry it.
            if(position != null) {
                bundle.putInt("position", position);
            }
            n().Y("barcode", bundle);
        } else{
            Bundle bundle = new Bundle();
            bundle.putString("nilai_akhir", value);
            n().Y("barcode", bundle);
        }

        com.bumptech.glide.c_2.d(this)
                .b();
    }

    @Override
    public final void possibleResultPoints(List list) {

    }

    @Override
    public final void onClick(View view) {
        // Pressing the torch button toggles between on and off.
        if(Objects.equals(view, torchButton)){
            if(torchOn)
                setTorch(false);
            else
                setTorch(true);
        }
    }
}
