package ads;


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

import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;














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

    @Override
    public void onSuccess(Object object) {
        switch (type) {
            case 10:
                {
                    ((PrayerScheduleCallback) this.target).invoke(object);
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
        }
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
