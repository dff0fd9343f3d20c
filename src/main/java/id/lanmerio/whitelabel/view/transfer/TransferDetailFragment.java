/*
 * Shows the details of one transfer, named by its id and type in the navigation arguments.
 * onCreate reads those arguments, parses the "assets" JSON stored in the "application" shared
 * preferences into an Application, and prepares a loading sheet. onViewCreated observes the view
 * model's listStatus and errorState, then calls showLoadingSheet. That method shows the sheet as
 * "sheet_loading" and launches a coroutine that runs ActionContinuation.loadTransferDetail for
 * this fragment. Both appConfig and appInfo refer to the same parsed object.
 */
package id.lanmerio.whitelabel.view.transfer;

import ads.ActionDispatcher;
import ads.DelegatingObserver;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.tasks.ActionContinuation;

import app.ui.bind.TransferDetailBinder;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import kotlin.jvm.internal.Reflection;

import app.account2.AuthFragment;
import app.account2.StatusBottomSheet;

import app.transfer.TransferDetailFragmentArgs;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.Application;

import app.sheet.SimpleSheet;

import app.transfer.TransferDetailViewModelProvider;
import app.transfer.TransferHistoryViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TransferDetailFragment extends AuthFragment {
    public Application appConfig;
    /** The same application settings under the name the detail actions read. */
    public Application appInfo;
    public SimpleSheet loadingSheet;
    public String transferId;
    public String transferType;
    public final ViewModelLazy viewModel;

    public TransferDetailFragment() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TransferHistoryViewModel.class), new TransferDetailViewModelProvider(this, 0), new TransferDetailViewModelProvider(this, 2), new TransferDetailViewModelProvider(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Without arguments, transferId and transferType both stay null.
            this.transferId = TransferDetailFragmentArgs.fromBundle(arguments).idTransfer;
            this.transferType = TransferDetailFragmentArgs.fromBundle(arguments).typeTransfer;
        }

        // When nothing is stored, the default "" reaches Gson, which returns null for empty input,
        // so appConfig and appInfo are then null.
        String assets = this.requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Object parsed = new Gson().fromJson(assets, Application.class);
        this.appConfig = (Application) parsed;
        this.appInfo = this.appConfig;

        SimpleSheet simpleSheet = new SimpleSheet(this.requireContext());
        simpleSheet.showLoading();
        this.loadingSheet = simpleSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The print button is hidden on every inflation of the layout.
        View view = inflater.inflate(R.layout.fragment_transfer_detail, container, false);
        if (view != null) {
            ((MaterialButton) view.findViewById(R.id.btn_print)).setVisibility(8);
            return view;
        }

        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TransferHistoryViewModel) this.viewModel.getValue()).listStatus.observe(this.requireActivity(), new DelegatingObserver(new ActionDispatcher(18, view, this), 22));
        ((TransferHistoryViewModel) this.viewModel.getValue()).errorState.observe(this.requireActivity(), new DelegatingObserver(new TransferDetailBinder(view, 3), 22));

        // The observers above use the activity as their lifecycle owner, so they stay registered
        // until the activity is destroyed, beyond the life of this view.
        this.showLoadingSheet();
    }

    public final void showLoadingSheet() {
        SimpleSheet sheet = this.loadingSheet;
        // The isAdded() check stops the sheet from being shown a second time, since show() on an
        // already added DialogFragment throws; it also blocks a second load coroutine.
        if (sheet != null && !sheet.isAdded()) {
            StatusBottomSheet statusSheet = this.loadingSheet;
            if (statusSheet != null) {
                statusSheet.showLoading();
            }
            DialogFragment dialogFragment = this.loadingSheet;
            if (dialogFragment != null) {
                // getDialog() is null until the sheet has created its dialog, and this step is
                // then skipped.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
            }

            dialogFragment = this.loadingSheet;
            if (dialogFragment != null) {
                // The sheet is added to the activity's fragment manager, not this fragment's child
                // manager, under the tag "sheet_loading".
                dialogFragment.show(this.requireActivity().getSupportFragmentManager(), "sheet_loading");
            }
            // The coroutine runs in this fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed; it hands this fragment and its continuation to
            // loadTransferDetail.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionContinuation.INSTANCE.loadTransferDetail(this, continuation));
        }
    }

    /** The account view model from the base fragment, under the name other screens' code uses. */
    public app.account.AccountViewModel getAccountViewModel() {
        return getAuthViewModel();
    }
}
