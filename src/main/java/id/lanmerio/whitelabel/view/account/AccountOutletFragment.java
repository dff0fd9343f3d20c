/*
 * Edits the outlet's name and brand image. onViewCreated sets the name field's typeface and wires
 * the camera icon and edit button to one listener. It wires the delete button to a handler that
 * also gets both image buttons. When the auth view model holds accountJson, it fills the name and
 * loads the brand image with Glide. The image controls follow one rule: with an image shown, the
 * camera icon hides and edit and delete appear; without one, the camera icon shows and they hide.
 * Picker results come back through pickImageLauncher's callback, which was registered with this
 * fragment.
 */
package id.lanmerio.whitelabel.view.account;

import ads.ActionClickListener2;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import app.account2.AuthFragment;
import app.ui.bind.ClickHandler;
import app.camera.CompositeCallback;
import app.payment.NetworkConfig;
import kotlin.jvm.internal.Reflection;
import app.sheet.SimpleSheet;
import app.ui.click.AccountFormViewModel;
import app.ui.click.OutletClickListener;
import app.ui.click.OutletViewModelSupplier;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.io.File;

public final class AccountOutletFragment extends AuthFragment {

    /**
     * Per androidx ViewModelLazy, the suppliers give the store (0), then the factory (2), then the
     * extras (1).
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AccountFormViewModel.class), new OutletViewModelSupplier(this, 0), new OutletViewModelSupplier(this, 2), new OutletViewModelSupplier(this, 1));
    /**
     * Set to false when an account brand image is loaded below; as a Java field it also starts out
     * false.
     */
    public boolean isImageEmpty;
    public ImageView cameraIcon;
    public ImageView outletImage;
    /** The outlet image view under the name the image callbacks use (same view). */
    public ImageView outletImageView;
    public SimpleSheet sessionManager;
    public AlertDialog dialog;
    public File imageFile;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Registering later, for example in a click handler, throws
     * IllegalStateException.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CompositeCallback(9, this));

    public AccountOutletFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            baseBundle.getString("param1");
            baseBundle.getString("param2");
        }

        Context context = requireContext();
        // Created in onCreate from the attached context, before any view or listener exists.
        SimpleSheet cpsessionManager = new SimpleSheet(context);
        cpsessionManager.showLoading();
        sessionManager = cpsessionManager;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_account_outlet, container, false);
        if (inflate != null) {
            CpToolbar toolbar = inflate.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((ImageButton) toolbar.findViewById(R.id.toolbarBack)).setOnClickListener(new OutletClickListener(this, 1));
            }
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextInputEditText textInputEditText = view.findViewById(R.id.textNamaOutlet);
        if (textInputEditText != null) {
            Object instance = NetworkConfig.requestOptions;
            // Gives the name field the typeface that NetworkConfig returns for this context.
            textInputEditText.setTypeface(NetworkConfig.getTypeface(requireContext()));
        }

        outletImage = view.findViewById(R.id.ivOutletImage);
        // Both fields refer to the same ImageView.
        outletImageView = outletImage;
        cameraIcon = view.findViewById(R.id.ivCameraIcon);
        ImageButton btnEditImage = view.findViewById(R.id.btnEditImage);
        ImageButton btnDeleteImage = view.findViewById(R.id.btnDeleteImage);

        // One listener instance serves both the camera icon and the edit button, so either starts
        // the same flow.
        OutletClickListener cameraClick = new OutletClickListener(this, 0);
        if (cameraIcon != null) {
            cameraIcon.setOnClickListener(cameraClick);
        }
        if (btnEditImage != null) {
            btnEditImage.setOnClickListener(cameraClick);
        }
        if (btnDeleteImage != null) {
            // The handler gets both image buttons along with this fragment.
            btnDeleteImage.setOnClickListener(new ClickHandler(this, btnEditImage, btnDeleteImage, 10));
        }

        // Start hidden and are shown only once a brand image is loaded below, so with no
        // accountJson they stay hidden.
        if (btnEditImage != null) {
            btnEditImage.setVisibility(View.GONE);
        }
        if (btnDeleteImage != null) {
            btnDeleteImage.setVisibility(View.GONE);
        }

        Button submit = view.findViewById(R.id.submit);
        // Not null-checked like the other views, so the layout must contain R.id.submit.
        submit.setOnClickListener(new ActionClickListener2(24, textInputEditText, this));

        // accountJson is the same-named field that AccountActivity fills from the userInfoString
        // extra. When it is null, the name stays empty and no image state is applied.
        if (getAuthViewModel().accountJson != null) {
            Account map = (Account) new Gson().fromJson(getAuthViewModel().accountJson, Account.class);

            textInputEditText.setText(map.getName());

            String brandImage = map.getBrand_image();
            if (brandImage != null) {
                // An empty string counts as no image: "" takes the else branch exactly as null
                // does.
                String str = brandImage.length() > 0 ? brandImage : null;
                if (str != null) {
                    ImageView imageView = outletImage;
                    if (imageView != null) {
                        // Glide.with(this) binds the load to the fragment's lifecycle, so it is
                        // paused or cleared along with the fragment.
                        Glide.with(this).load(str).into(imageView);
                    }
                    if (cameraIcon != null) {
                        cameraIcon.setVisibility(View.GONE);
                    }
                    if (btnEditImage != null) {
                        btnEditImage.setVisibility(View.VISIBLE);
                    }
                    if (btnDeleteImage != null) {
                        btnDeleteImage.setVisibility(View.VISIBLE);
                    }
                    // The only place the flag is assigned in this method.
                    isImageEmpty = false;
                } else {
                    // Non-empty accountJson without an image: the camera icon is shown so the user
                    // can add one, and the edit and delete buttons stay hidden.
                    if (cameraIcon != null) {
                        cameraIcon.setVisibility(View.VISIBLE);
                    }
                    if (btnEditImage != null) {
                        btnEditImage.setVisibility(View.GONE);
                    }
                    if (btnDeleteImage != null) {
                        btnDeleteImage.setVisibility(View.GONE);
                    }
                }
            } else {
                if (cameraIcon != null) {
                    cameraIcon.setVisibility(View.VISIBLE);
                }
                if (btnEditImage != null) {
                    btnEditImage.setVisibility(View.GONE);
                }
                if (btnDeleteImage != null) {
                    btnDeleteImage.setVisibility(View.GONE);
                }
            }
        }
    }
}
