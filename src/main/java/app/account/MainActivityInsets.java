/*
 * Handles two MainActivity events: window insets applied to a view, and the result of an activity
 * it launched. The insets handler stores the top inset as the activity's status bar height and
 * pads the view at the sides and bottom. On API 35 and above it also resizes and shows the status
 * bar spacer. The result handler reads a menu id from the returned intent. For the history screen
 * it clears and reloads the chosen tab's list before navigating there; for the account screen it
 * runs the account handler first.
 */
package app.account;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.contacts.TransactionHistoryViewModel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.MainActivity;

import java.util.ArrayList;



public final class MainActivityInsets implements ActivityResultCallback, OnApplyWindowInsetsListener {


    public MainActivityInsets(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        view.getClass();
        // Insets for the type mask passed to getInsets; each field is a size in pixels.
        Insets systemBars = windowInsetsCompat.getInsets(128);

        systemBars.getClass();

        // Bottom padding adds a fixed margin to the bottom inset. For example, on a screen where
        // _16dp resolves to 42 px, a 48 px bottom inset gives 90 px.
        int newPadding = systemBars.bottom + this.activity
                .getResources()
                .getDimensionPixelSize(R.dimen._16dp);

        int statusBarHeight = systemBars.top;
        MainActivity activity = this.activity;
        // Written on every insets pass, so the activity always holds the latest top inset.
        activity.statusBarHeight = statusBarHeight;

    if (Build.VERSION.SDK_INT >= 35) {
        View rootView = activity.rootView;
        if (rootView != null) {
            rootView.setFitsSystemWindows(true);
        }

        // The spacer is made 16 px shorter than the top inset; for example, a 63 px inset gives a
        // 47 px spacer.
        int spacerHeight = statusBarHeight - 16;

        View spacer = activity.statusBarColor;
        if (spacer == null) {
            // statusBarColor is a Kotlin lateinit property. If it was never set, this throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
            throw null;
        }

        // The same LayoutParams object is changed and then set back; setLayoutParams makes the
        // view lay itself out again with the new height.
        ViewGroup.LayoutParams lp = spacer.getLayoutParams();
        lp.height = spacerHeight;

        View spacerForParams = activity.statusBarColor;
        if (spacerForParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
            throw null;
        }
        spacerForParams.setLayoutParams(lp);

        View spacerForVisibility = activity.statusBarColor;
        if (spacerForVisibility == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusBarColor");
            throw null;
        }
        spacerForVisibility.setVisibility(View.VISIBLE);
    }

        // Top padding stays 0. The top inset is only recorded in statusBarHeight and, on API 35
        // and above, used for the spacer.
        view.setPadding(
                systemBars.left,    // left
                0,                  // top
                systemBars.right,   // right
                newPadding          // bottom
        );

        // Consume the insets so they don't propagate further
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onActivityResult(Object obj) {
        ViewModelLazy transferViewModel = this.activity.transferViewModel;
        ActivityResult result = (ActivityResult) obj;
        int DEFAULT_TAB_INDEX = MainActivity.DEFAULT_TAB_INDEX;
        result.getClass();
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, does nothing.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // Missing data or a missing extra gives menu id 0. Resource ids are never 0, so such a
            // result matches neither screen and ends without navigating.
            int menuId = data != null ? data.getIntExtra("menu", 0) : 0;
            // Only the account id reaches the account handler below. The history id takes its own
            // branch, and every other id returns without navigating.
            if (menuId != R.id.accountFragment) {
                if (menuId == R.id.historyFragment) {
                    // The tab extra also defaults to 0, so a result without it reloads the first
                    // list.
                    this.activity.getMainViewModel().selectedTab = data != null ? data.getIntExtra("tab", 0) : 0;
                    int tab = this.activity.getMainViewModel().selectedTab;
                    GlobalScope dispatcher = GlobalScope.INSTANCE;
                    // Tab 0 clears and reloads prabayarItems and tab 1 does the same for
                    // pascabayarItems. Any other tab only navigates.
                    if (tab == 0) {
                        // The list is emptied at once (set, not posted), so the reload adds its page to
                        // an empty list.
                        ((TransactionHistoryViewModel) transferViewModel.getValue()).prabayarItems.setValue(new ArrayList<>());

                        // The reload runs on GlobalScope, so it is not tied to the activity's
                        // lifecycle and can outlive it.
                        MainActivityStateCollector block = new MainActivityStateCollector(0, this.activity);
                        BuildersKt.launch(dispatcher, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> block.collect(continuation));

                    } else if (tab == 1) {
                        ((TransactionHistoryViewModel) transferViewModel.getValue()).pascabayarItems.setValue(new ArrayList<>());

                        MainActivityStateCollector block = new MainActivityStateCollector(1, this.activity);
                        BuildersKt.launch(dispatcher, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> block.collect(continuation));

                    }

                    NavController controller = this.activity.navController;
                    if (controller != null) {
                        // Navigation happens right after the reload is launched, without waiting
                        // for it to finish.
                        controller.navigate(menuId, null, null);
                    }
                    return;
                }
                return;
            }

            MainActivity host = this.activity;
            // The account handler runs before the navigation to the account screen.
            host.getAccountHandler().handle(host);

            NavController controller = this.activity.navController;
            if (controller != null) {
                controller.navigate(menuId, null, null);
            }
        }
    }
    public final MainActivity activity;
}
