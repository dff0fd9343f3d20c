/*
 * A screen that, once its view exists, shows a loading sheet and starts an API request in the
 * fragment's lifecycle scope. onCreate prepares the sheet in loading state. onViewCreated shows
 * the sheet and starts the request only when the sheet is not already added, so recreating the
 * view while the sheet is up does not start a second request. upgradeAccount starts a separate
 * coroutine task on demand.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.click.AccountFormViewModel;

import app.account2.AuthFragment;

import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.AlertDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.request.ApiRequestLambda;

import app.sheet.SimpleSheet;

public final class AccountUpgradeFragment extends AuthFragment {

    /**
     * Created in onCreate in loading state; onViewCreated depends on it being set by then.
     */
    public SimpleSheet loadingSheet;
    public AlertDialog upgradeState;

    public AccountUpgradeFragment() {
        Reflection.getOrCreateKotlinClass(AccountFormViewModel.class);
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        final SimpleSheet simpleSheet = new SimpleSheet(requireContext());
        simpleSheet.showLoading();
        this.loadingSheet = simpleSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        final View view = layoutInflater.inflate(R.layout.fragment_account_upgrade, viewGroup, false);
        if (view != null) {
            final CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (cpToolbar != null) {
                cpToolbar.setActivity(requireActivity());
            }
            return view;
        }
        return null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        view.getClass();
        final SimpleSheet loadingSheet = this.loadingSheet;
        if (loadingSheet != null) {
            // XOR with true is plain negation, so this branch runs only when the sheet is not
            // already shown.
            if (loadingSheet.isAdded() ^ true) {
                final SimpleSheet loadingSheet2 = this.loadingSheet;
                if (loadingSheet2 != null) {
                    loadingSheet2.showLoading();
                }
                final SimpleSheet loadingSheet3 = this.loadingSheet;
                if (loadingSheet3 != null) {
                    // Shown through the activity's fragment manager under the tag "sheet_loading",
                    // not through this fragment's child manager.
                    loadingSheet3.show(requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
                // Runs in the fragment's lifecycleScope, so the request is cancelled when the
                // fragment is destroyed; it is given this fragment and the root view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ApiRequestLambda(this, view, 4).invoke(scope, (kotlin.coroutines.Continuation) continuation));
            }
        }
    }

    /** The loading sheet, which also shows the request's result. */
    public final SimpleSheet getLoadingDialog() {
        return this.loadingSheet;
    }

    /** Requests the premium upgrade in this fragment's lifecycle scope (CoroutineTask kind 9). */
    public final void upgradeAccount() {
        // This does not show the loading sheet itself, and each call launches a new coroutine with
        // nothing to stop two running at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new app.tasks.CoroutineTask(9, this).run((kotlin.coroutines.Continuation) continuation));
    }
}
