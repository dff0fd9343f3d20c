/*
 * Scans one barcode with the camera and hands its value back to the previous screen. onCreate asks
 * for camera permission when it is missing and reads the mode and list position from the
 * arguments. onViewCreated binds the scanner views, starts the capture manager and registers this
 * fragment for a single decode. barcodeResult turns the scanned text into a value, publishes it as
 * the "barcode" fragment result under a key picked by mode, then pops the back stack. onPause and
 * onResume pause and resume the scanner view, and the torch button flips the camera flash through
 * setTorch.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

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

import kotlin.text.MatchGroup;

import kotlin.text.MatchResult;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ScanBarcodeFragment extends Fragment implements BarcodeCallback, View.OnClickListener {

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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole permissions array is requested once, as soon as any entry is not granted; the
        // break stops a second request for later entries.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode);
                break;
            }
        }
        BaseBundle args = getArguments();
        if (args != null) {
            mode = args.getString("value");
            // getInt returns 0 when the key is absent, so position is non-null whenever arguments
            // exist and stays null only when there are no arguments.
            position = args.getInt("position");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_barcode, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();

        if(barcodeViewDecorated != null)
            barcodeViewDecorated.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if(barcodeViewDecorated != null)
            barcodeViewDecorated.resume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        barcodeViewDecorated = view.findViewById(R.id.barcodeview);
        ViewfinderView viewfinderView = view.findViewById(R.id.zxing_viewfinder_view);
        barcodeView = view.findViewById(R.id.zxing_barcode_surface);
        torchButton = view.findViewById(R.id.imagebutton_torch);
        PackageManager pm = requireContext().getPackageManager();
        // Devices without a camera flash never see the torch button, so setTorch can only be
        // reached on devices that report one.
        if(!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && torchButton != null)
            torchButton.setVisibility(View.GONE);

        captureManager = new CaptureManager(requireActivity(), barcodeViewDecorated);
        // The scan options come from the host activity's intent, not from this fragment's
        // arguments.
        captureManager.initializeFromIntent(requireActivity().getIntent(), savedInstanceState);
        // With the dialog off, a missing camera permission does not trigger the capture manager's
        // own dialog; permission is requested in onCreate instead.
        captureManager.setShowMissingCameraPermissionDialog(false);
        captureManager.decode();

        if(barcodeViewDecorated != null)
            barcodeViewDecorated.setSoundEffectsEnabled(true);

        // Single decoding calls barcodeResult for the first code seen only.
        if(barcodeViewDecorated != null)
            barcodeViewDecorated.decodeSingle(this);

        if(torchButton != null)
            torchButton.setOnClickListener(this);
    }

    /**
     * The icon is picked from torchOn before it is updated. onClick always passes the opposite of
     * torchOn, so turning on (torchOn false) shows the on icon and turning off shows the off icon,
     * matching newValue.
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
        if(StringsKt.contains(barcodeResult.getText(), "https", false) || StringsKt.contains(barcodeResult.getText(), "sn", false)) {
            // The contains checks pass ignoreCase false, so text with only uppercase HTTPS or SN
            // takes the plain branch below.
            String url = barcodeResult.getText();
            Pattern snPattern = Pattern.compile("sn=([0-9]+)");
            String input = String.valueOf(url);
            Matcher sn = snPattern.matcher(input);
            // Kotlin's find returns the first sn= match starting at index 0, or null when there is
            // none; group 1 holds only the digits.
            MatchResult snResult = new Regex(snPattern).find(input, 0);
            String snValue = null;
            if (snResult != null) {
                MatchGroup group = snResult.getGroups().get(1);
                if (group != null)
                    snValue = group.getValue();

            }

            // A missing capture becomes an empty string, so value is never null on this branch.
            value = snValue != null ? snValue : "";
            // Example: text containing sn=123456789012345 yields 15 digits; being longer than 12,
            // it is cut to 123456789012. A 12-digit serial is kept whole.
            if (!Pattern.compile("\\d+").matcher(value).matches()) value = "";
            // Serial numbers longer than 12 digits drop their last three digits
            if (value.length() > 12)
                value = value.substring(0, value.length() - 3);
        } else {
            // Any other text is passed on unchanged, with no digit check or trimming.
            value = barcodeResult.getText();
        }

        // Mode "nilai_awal" sends the value under that key plus the position when known. Every
        // other mode, null included, sends it under "nilai_akhir" with no position. Both use the
        // request key "barcode", so the listener tells them apart by the key inside the bundle.
        if(Objects.equals(mode, "nilai_awal")){
            Bundle bundle = new Bundle();
            bundle.putString("nilai_awal", value);
            if(position != null) {
                bundle.putInt("position", position);
            }
            getParentFragmentManager().setFragmentResult("barcode", bundle);
        } else{
            Bundle bundle = new Bundle();
            bundle.putString("nilai_akhir", value);
            getParentFragmentManager().setFragmentResult("barcode", bundle);
        }

        // The result is published before popping, so the previous screen gets it when it comes
        // back to the foreground.
        NavHostFragment.findNavController(this)
                .popBackStack();
    }

    @Override
    public final void possibleResultPoints(List list) {

    }

    @Override
    public final void onClick(View view) {
        // Clicks from other views are ignored; the torch is set to the opposite of torchOn.
        if(Objects.equals(view, torchButton)){
            if(torchOn)
                setTorch(false);
            else
                setTorch(true);
        }
    }
}
