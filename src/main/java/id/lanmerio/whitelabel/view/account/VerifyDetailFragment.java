/*
 * Shows the outcome of account verification in one of three states, read from the account JSON
 * held by the AuthFragment's view model. onCreateView decodes that JSON with Gson into an Account.
 * It picks the image, title and description from the verified status: "APPROVED", "REJECTED", or
 * any other value, including null, which shows the checking-in-progress state. The back arrow and
 * the bottom button get VerifyDetailClick handlers. Only the rejected state changes the bottom
 * button's label and handler.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.account2.AuthFragment;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import app.ui.click.AccountFormViewModel;
import app.ui.click.VerifyDetailClick;

public final class VerifyDetailFragment extends AuthFragment {
    public VerifyDetailFragment() {
        // Resolves the class reference of the shared form view model
        Reflection.getOrCreateKotlinClass(AccountFormViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getString("param1");
            bundle.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Gson gson = new Gson();
        // Requires accountJson to decode to a non-null Account, because its status is read below
        // with no check.
        String string = getAuthViewModel().accountJson;
        Account account = gson.fromJson(string, Account.class);
        View inflate = inflater.inflate(R.layout.fragment_verify_detail, container, false);
        if (inflate != null) {
            CpToolbar cpToolbar = (CpToolbar) inflate.findViewById(R.id.toolbar);
            ImageButton imageButton = cpToolbar != null ? (ImageButton) cpToolbar.findViewById(R.id.toolbarBack) : null;
            if (imageButton != null) {
                // Number 0 goes on the toolbar back button and 1 on the bottom button.
                imageButton.setOnClickListener(new VerifyDetailClick(this, 0));
            }
            MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btn_kembali);
            if (materialButton != null) {
                materialButton.setOnClickListener(new VerifyDetailClick(this, 1));
            }
            String account_verified_status = account.getAccount_verified_status();
            // areEqual accepts a null status, which then falls through to the last branch.
            if (Intrinsics.areEqual(account_verified_status, "APPROVED")) {
                ImageView imageView = (ImageView) inflate.findViewById(R.id.animationView);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_verify_success);
                }
                TextView textView = (TextView) inflate.findViewById(R.id.verify);
                if (textView != null) {
                    textView.setText("Berhasil Diverifikasi");
                }
                TextView textView2 = (TextView) inflate.findViewById(R.id.verify_desc);
                if (textView2 != null) {
                    textView2.setText("Kini kamu bisa mengakses semua fitur, produk dan layanan kami.");
                }
            } else if (Intrinsics.areEqual(account_verified_status, "REJECTED")) {
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.animationView);
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.ic_verify_failed);
                }
                TextView textView3 = (TextView) inflate.findViewById(R.id.verify);
                if (textView3 != null) {
                    textView3.setText("Verifikasimu Ditolak");
                }
                TextView textView4 = (TextView) inflate.findViewById(R.id.verify_desc);
                if (textView4 != null) {
                    textView4.setText("Saat ini data yang kamu kirimkan masih belum sesuai. Yuk verifikasi ulang!");
                }
                ((MaterialButton) inflate.findViewById(R.id.btn_kembali)).setText("Verifikasi Ulang");
                // Replaces the number-1 listener set above with number 2, since a view holds only
                // one click listener.
                MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.btn_kembali);
                if (materialButton2 != null) {
                    materialButton2.setOnClickListener(new VerifyDetailClick(this, 2));
                }
            } else {
                // Any other status, for example an empty string or null, shows the in-progress
                // image and text.
                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.animationView);
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.ic_verify_proccess);
                }
                TextView textView5 = (TextView) inflate.findViewById(R.id.verify);
                if (textView5 != null) {
                    textView5.setText("Proses Pengecekan");
                }
                TextView textView6 = (TextView) inflate.findViewById(R.id.verify_desc);
                if (textView6 != null) {
                    textView6.setText("Kami sedang memeriksa data kamu. Akan kami beritahu jika sudah selesai.");
                }
            }
            return inflate;
        }
        return null;
    }
}
