/*
 * Splash screen. It shows the app name with its version and tints a loading animation. If a
 * Firebase app exists, it may ask for notification permission on Android 13 and later, then turns
 * on messaging auto-init and requests a token. After one second it starts SplashFetchJob in the
 * fragment's lifecycle scope. `onCreate` must run before `onCreateView`, because the view reads
 * the version from `packageInfo`.
 */
package id.lanmerio.whitelabel.view.aboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.account2.AuthFragment;
import app.camera.CompositeCallback;
import app.payment.PaymentHelper;




import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;



import id.lanmerio.astipayagen.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import splash.SplashFetchJob;

/**
 * Suppresses the lint check that objects to a custom splash screen.
 */
@SuppressLint(value={"CustomSplashScreen"})
public final class SplashScreenFragment extends AuthFragment {
    // Set in `onCreate` and read in `onCreateView` for the version label.
    public PackageInfo packageInfo;
    // The launcher is registered as a field so it exists before the fragment is created, as the
    // Activity Result API requires. The permission result goes to CompositeCallback with this
    // fragment.
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CompositeCallback(6, this));

    // Messaging setup runs only when the flag is true. The delayed job is scheduled either way, so
    // navigation goes on even without Firebase.
    public final void initFirebaseAndNavigate(boolean isLogged) {
        if (isLogged) {
            // The returned context is not used.
            requireActivity().getApplicationContext();
            /* Left out: library-internal; FirebaseMessaging.setAutoInitEnabled(true) below does this
            AccountStore me = (AccountStore) ListUtil.first(AccountStore.getAccounts());
            AutoInit autoInit = FirebaseMessaging.c().e;
            */
            // Switch messaging auto-init on and persist the flag.
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            /* Left out: library-internal; the auto-init switch as setAutoInitEnabled(true) above runs it
            synchronized (autoInit) {
                autoInit.initialize();
                EventHandler listener = (EventHandler) autoInit.handler;
                if (listener != null) {
                    ((EventBus) (EventSubscriber) autoInit.subscriber).unsubscribe(listener);
                    autoInit.handler = null;
                }
                AccountStore store = ((FirebaseMessaging) autoInit.messaging).a;
                store.ensureActive();
                SharedPreferences.Editor editor = store.context.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                editor.putBoolean("auto_init", true);
                editor.apply();
                ((FirebaseMessaging) autoInit.messaging).j();
                autoInit.enabled = Boolean.TRUE;
            }
            */
            FirebaseMessaging.getInstance().getToken();
        }
        // A main-looper handler with a 1000 ms delay keeps the splash visible for at least a
        // second. The coroutine runs in the fragment's lifecycle scope.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SplashFetchJob(0, this).run(continuation));
        handler.postDelayed(runnable, 1000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // `getPackageInfo` declares a checked exception, so any failure is rethrown unchecked
        // through `sneakyThrow`.
        try {
            super.onCreate(savedInstanceState);
            // Flags of 0 ask for the basic package data, which includes `versionName`.
            PackageInfo packageInfo = requireActivity().getPackageManager().getPackageInfo(this.requireContext().getPackageName(), 0);
            this.packageInfo = packageInfo;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With app name "Agen" and version name "2.1", the label reads "Agen 2.1".
        java.lang.String appString2 = getString(R.string.app_name) + " " + packageInfo.versionName;
        View view = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        if (view != null) {
            TextView appnameText = view.findViewById(R.id.appname_text);
            appnameText.setText(appString2);
            LottieAnimationView loader = (LottieAnimationView)view.findViewById(R.id.loader);
            if (loader != null) {
                // The loader is tinted only when the layout contains it.
                PaymentHelper.applyPrimaryColorFilter(loader);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstance) {
        Context ctx = view.getContext();
        ctx.getApplicationContext();
        // Despite the name, this is true when at least one FirebaseApp is initialized for the
        // context; `^ true` negates `isEmpty()`.
        boolean isLogged = FirebaseApp.getApps(ctx).isEmpty() ^ true;
        // Notification permission is a runtime permission only from API 33, so older versions skip
        // the request.
        if (isLogged && Build.VERSION.SDK_INT >= 33) {
            // A result other than 0, PERMISSION_GRANTED, means the permission has not been given
            // yet.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                // Setup is not called here; it waits for the launcher's result callback.
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            } else {
                initFirebaseAndNavigate(true);
            }
        } else {
            // On older versions, or with no Firebase app, setup runs with the flag as it is; false
            // skips messaging and only schedules the job.
            initFirebaseAndNavigate(isLogged);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so the
        // compiler needs no throws clause. The method never returns, which lets callers write
        // `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
