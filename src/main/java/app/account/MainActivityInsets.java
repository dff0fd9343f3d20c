package app.account;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.contacts.TransactionHistoryViewModel;

import app.compat.InsetsListener;
import app.compat.WindowInsetsCompat;
import app.graphics.InsetsRect;

import coroutines.AppScope;
import coroutines.CoroutineUtils;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.MainActivity;

import java.util.ArrayList;

import navigation.RouteController;

import results.ActivityResult;
import results.ResultCallback;

import runtime.NullChecks;

public final class MainActivityInsets implements ResultCallback, InsetsListener {

    public MainActivityInsets(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        view.getClass();
        // Type 128 is the insets type asked for here; the bottom inset plus 16dp becomes the
        // bottom padding.
        InsetsRect systemBars = windowInsetsCompat.impl.getInsets(128);

        systemBars.getClass();

        int newPadding = systemBars.bottom + this.activity
                .getResources()
                .getDimensionPixelSize(R.dimen._16dp);

        int statusBarHeight = systemBars.top;
        MainActivity activity = this.activity;
        // Stores the top inset on the activity so other code can read the status bar height.
        activity.statusBarHeight = statusBarHeight;

    // Only on API 35 and above does the root fit system windows and the status bar spacer get
    // sized and shown.
    if (Build.VERSION.SDK_INT >= 35) {
        View rootView = activity.rootView;
        if (rootView != null) {
            rootView.setFitsSystemWindows(true);
        }

        // For example a 63px top inset gives a 47px spacer; 16 is subtracted in pixels, not dp.
        int spacerHeight = statusBarHeight - 16;

        View spacer = activity.statusBarColor;
        // The spacer is a late-initialised field; reading it before setup throws the
        // uninitialised-property error.
        if (spacer == null) {
            NullChecks.throwUninitialized("statusBarColor");
            throw null;
        }

        ViewGroup.LayoutParams lp = spacer.getLayoutParams();
        lp.height = spacerHeight;

        View spacerForParams = activity.statusBarColor;
        if (spacerForParams == null) {
            NullChecks.throwUninitialized("statusBarColor");
            throw null;
        }
        spacerForParams.setLayoutParams(lp);

        View spacerForVisibility = activity.statusBarColor;
        if (spacerForVisibility == null) {
            NullChecks.throwUninitialized("statusBarColor");
            throw null;
        }
        spacerForVisibility.setVisibility(View.VISIBLE);
    }

        // Top padding stays 0 because the top inset is handled by the spacer or by
        // fitsSystemWindows.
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
    public void onResult(Object obj) {
        ViewModelLazy transferViewModel = this.activity.transferViewModel;
        ActivityResult result = (ActivityResult) obj;
        int DEFAULT_TAB_INDEX = MainActivity.DEFAULT_TAB_INDEX;
        result.getClass();
        // Only RESULT_OK (-1) is handled; a missing intent gives menu id 0, which matches no
        // branch and is ignored.
        if (result.resultCode == -1) {
            Intent data = result.data;
            int menuId = data != null ? data.getIntExtra("menu", 0) : 0;
            if (menuId != R.id.accountFragment) {
                if (menuId == R.id.historyFragment) {
                    // The history tab comes from the "tab" extra, 0 by default; tab 0 resets the
                    // prepaid list and tab 1 the postpaid list before reloading.
                    this.activity.getMainViewModel().selectedTab = data != null ? data.getIntExtra("tab", 0) : 0;
                    int tab = this.activity.getMainViewModel().selectedTab;
                    AppScope dispatcher = AppScope.INSTANCE;
                    if (tab == 0) {
                        ((TransactionHistoryViewModel) transferViewModel.getValue()).appendPrabayarItems(new ArrayList<>());

                        MainActivityStateCollector block = new MainActivityStateCollector(this.activity, null, 0);
                        // Launched on the app-wide scope, so the reload can outlive this callback.
                        CoroutineUtils.launch(dispatcher, null, block, 3);

                    } else if (tab == 1) {
                        ((TransactionHistoryViewModel) transferViewModel.getValue()).appendPascabayarItems(new ArrayList<>());

                        MainActivityStateCollector block = new MainActivityStateCollector(this.activity, null, 1);
                        CoroutineUtils.launch(dispatcher, null, block, 3);

                    }

                    RouteController controller = this.activity.navController;
                    if (controller != null) {
                        controller.navigate(menuId, null, null);
                    }
                    return;
                }
                return;
            }

            MainActivity host = this.activity;
            // The account result runs the account handler before navigating to the account screen.
            host.getAccountHandler().handle(host);

            RouteController controller = this.activity.navController;
            if (controller != null) {
                controller.navigate(menuId, null, null);
            }
        }
    }
    public final MainActivity activity;
}
