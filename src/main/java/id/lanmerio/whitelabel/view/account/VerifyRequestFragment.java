/*
 * Collects the verification form: three photo cards (imvKTP, imvSelfie, imvDocumen), two text
 * fields and a submit button, backed by a lazily obtained AccountFormViewModel. Tapping a card
 * runs a DocumentTypeClick. showPhotoSheet fills a bottom sheet with an example image and a hint
 * for the chosen photo type and gives its confirm button a ClickHandler. Results from the camera
 * launcher registered in the constructor go to a CompositeCallback. One SimpleSheet serves both as
 * the loading dialog and as the error display, where showErrorFromJson puts the first message from
 * an error JSON string; toJpegBytes re-encodes an image file as JPEG bytes.
 */
package id.lanmerio.whitelabel.view.account;

import ads.ActionClickListener2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Iterator;

import app.sheet.HelpCenterSheet;
import app.sheet.SimpleSheet;
import app.ui.bind.ClickHandler;
import app.ui.click.AccountFormViewModel;
import app.ui.click.DocumentTypeClick;
import app.ui.click.VerifyRequestOwnerStores;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.payment.NetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.FragmentCallback;

import app.camera.CompositeCallback;

public final class VerifyRequestFragment extends AuthFragment {
    /**
     * Created in onCreate, where showLoading is called on it; it is null before onCreate.
     */
    public SimpleSheet alertSheet;
    /** The alert sheet under the name the verify-request callbacks use (same sheet). */
    public SimpleSheet txAlertSheet;

    /**
     * Registered in the constructor because AndroidX allows registerForActivityResult only before
     * the fragment is created; results go to a CompositeCallback holding this fragment.
     */
    public final ActivityResultLauncher cameraLauncher;
    public ImageView ktpImage;
    public HelpCenterSheet permissionSheet;
    public ImageView selfieImage;
    public ImageView documentImage;

    /**
     * ViewModelLazy creates the view model on the first getValue and returns the same one
     * afterwards. In constructor order, the three VerifyRequestOwnerStores supply the store (0),
     * the factory (2) and the creation extras (1).
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AccountFormViewModel.class), new VerifyRequestOwnerStores(this, 0), new VerifyRequestOwnerStores(this, 2), new VerifyRequestOwnerStores(this, 1));

    public VerifyRequestFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.cameraLauncher = registerForActivityResult(contract, new CompositeCallback(11, this));
    }

    public final AccountFormViewModel getViewModel() {
        return (AccountFormViewModel) this.viewModel.getValue();
    }

    /** The form view model, as getViewModel(). */
    public final AccountFormViewModel getAccountFormViewModel() {
        return getViewModel();
    }

    /** The alert sheet, which also serves as the loading dialog while the form is submitted. */
    public final SimpleSheet getLoadingDialog() {
        return this.alertSheet;
    }

    /**
     * Parses str and reads "errors" as a string that is parsed again, so it may hold a nested
     * object or a string containing one. Each value is read as text, with every [" and "] removed.
     * Example: {"errors":{"nik":["required"]}} gives the value ["required"], which is shown as
     * required. Throws JSONException when str is not JSON or has no "errors".
     */
    public static final void showErrorFromJson(VerifyRequestFragment verifyRequestFragment, String str) throws JSONException {
        JSONObject response = new JSONObject(str);
        JSONObject errors = new JSONObject(response.getString("errors"));
        // An empty errors object skips to the end, where the raw str is shown instead.
        if (errors.length() >= 1) {
            Iterator<String> keys = errors.keys();
            // Shows only the first non-empty error message
            while (keys.hasNext()) {
                String errorMessage = errors.getString(keys.next());
                String cleanedMessage = StringsKt.replace(StringsKt.replace(errorMessage, "[\"", "", false), "\"]", "", false);
                if (cleanedMessage.length() > 0) {
                    StatusBottomSheet statusBottomSheet = verifyRequestFragment.alertSheet;
                    if (statusBottomSheet != null) {
                        statusBottomSheet.showResponse("Gagal", cleanedMessage, "error", null);
                    }
                    return;
                }
            }
            // When every message is empty after cleaning, no sheet content is set.
            return;
        }
        StatusBottomSheet statusBottomSheet2 = verifyRequestFragment.alertSheet;
        if (statusBottomSheet2 != null) {
            statusBottomSheet2.showResponse("Gagal", str, "error", null);
        }
    }

    /**
     * Decodes the whole image into a Bitmap and re-encodes it as JPEG at quality 80, all in
     * memory. The file must be one BitmapFactory can decode, because a failed decode returns null.
     */
    public static byte[] toJpegBytes(File file) {
        String path = file.getPath();
        Bitmap decodeFile = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        decodeFile.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("param1");
            bundle.getString("param2");
        }
        this.alertSheet = new SimpleSheet(requireContext());
        // Assigned right after creation, so both names refer to the same sheet.
        this.txAlertSheet = this.alertSheet;
        SimpleSheet simpleSheet = this.alertSheet;
        if (simpleSheet != null) {
            simpleSheet.showLoading();
        }
        this.permissionSheet = new HelpCenterSheet(requireContext(), 0);
        HelpCenterSheet helpCenterSheet = this.permissionSheet;
        // The permission sheet's adapter is a FragmentCallback holding this fragment;
        // showPhotoSheet later fills and shows this sheet.
        helpCenterSheet.adapter = new FragmentCallback(7, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_verify_request, container, false);
        if (inflate != null) {
            CpToolbar cpToolbar = (CpToolbar) inflate.findViewById(R.id.toolbar);
            if (cpToolbar != null) {
                cpToolbar.setActivity(requireActivity());
            }
            TextView textView = (TextView) inflate.findViewById(R.id.txvNikValidation);
            if (textView != null) {
                // 8 is View.GONE, so both validation messages start hidden.
                textView.setVisibility(8);
            }
            TextView textView2 = (TextView) inflate.findViewById(R.id.txvNamaIbuValidation);
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
            TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.txvNik);
            if (textInputEditText != null) {
                // Both input fields take the typeface from NetworkConfig.getTypeface for this
                // context.
                textInputEditText.setTypeface(NetworkConfig.getTypeface(requireContext()));
            }
            TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.txvIbu);
            if (textInputEditText2 != null) {
                textInputEditText2.setTypeface(NetworkConfig.getTypeface(requireContext()));
            }
            return inflate;
        }
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The three image views are kept in fields and stay null until this method runs.
        this.ktpImage = (ImageView) view.findViewById(R.id.imvKTP);
        this.selfieImage = (ImageView) view.findViewById(R.id.imvSelfie);
        this.documentImage = (ImageView) view.findViewById(R.id.imvDocumen);
        ((CardView) view.findViewById(R.id.CardimvKTP)).setOnClickListener(new DocumentTypeClick(this, 0));
        ((CardView) view.findViewById(R.id.CardSelfie)).setOnClickListener(new DocumentTypeClick(this, 1));
        ((CardView) view.findViewById(R.id.CardCameraDokumen)).setOnClickListener(new DocumentTypeClick(this, 2));
        ((MaterialButton) view.findViewById(R.id.submit_verify)).setOnClickListener(new ActionClickListener2(26, view, this));
    }

    /**
     * Returns at once while the sheet is null or already added, so a second tap does not show it
     * twice. The content view is set again on every call before the image and text for the type
     * are filled in.
     */
    public final void showPhotoSheet(String photoType) {
        HelpCenterSheet helpCenterSheet = this.permissionSheet;
        if (helpCenterSheet == null || true == helpCenterSheet.isAdded()) {
            return;
        }
        HelpCenterSheet helpCenterSheet2 = this.permissionSheet;
        if (helpCenterSheet2 != null) {
            BottomSheetDialog dialog = helpCenterSheet2.dialog;
            dialog.setContentView(R.layout.df_sheet_permission);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.img_verify);
            TextView textView = (TextView) dialog.findViewById(R.id.desc_verify);
            // Switching on hashCode and then calling equals matches only the exact strings
            // "Selfie", "Dokumen" and "KTP". Any other type keeps the layout's own image and text.
            switch (photoType.hashCode()) {
                case -1822153336:
                    if (photoType.equals("Selfie")) {
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.img_foto_selfie);
                        }
                        if (textView != null) {
                            textView.setText("Saat foto selfie, seluruh wajah terlihat utuh dan tidak tertutup.");
                        }
                        break;
                    }
                    break;
                case -794013087:
                    if (photoType.equals("Dokumen")) {
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.img_foto_document);
                        }
                        if (textView != null) {
                            textView.setText("Pastikan lembar konfirmasi dan KTP tidak menutupi wajah.");
                        }
                        break;
                    }
                    break;
                case 74759:
                    if (photoType.equals("KTP")) {
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.img_foto_ktp);
                        }
                        if (textView != null) {
                            textView.setText("Saat foto KTP, seluruh tulisan dapat dibaca dengan jelas.");
                        }
                        break;
                    }
                    break;
            }
            MaterialButton materialButton = (MaterialButton) dialog.findViewById(R.id.btnConfirm);
            if (materialButton != null) {
                // The confirm button's ClickHandler gets the button, the sheet and the photo type,
                // with number 5.
                materialButton.setOnClickListener(new ClickHandler(materialButton, helpCenterSheet2, photoType, 5));
            }
        }
        HelpCenterSheet helpCenterSheet3 = this.permissionSheet;
        if (helpCenterSheet3 != null) {
            // Shown through the activity's fragment manager under the tag "sheet_loading".
            helpCenterSheet3.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
        }
    }
}
