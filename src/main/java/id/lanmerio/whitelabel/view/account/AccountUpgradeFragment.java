package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.r0_2;

import app.ui.click.AccountFormViewModel;

import app.account2.AuthFragment;

import fe.Reflection;

import h.h_2;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import oe.b0_2;

import app.request.ApiRequestLambda;

import app.sheet.SimpleSheet;

/**
 * Screen that starts a request as soon as its view is created, with a loading sheet shown while it
 * runs.
 */
public final class AccountUpgradeFragment extends AuthFragment {

    public SimpleSheet loadingSheet;
    public h_2 upgradeState;

    public AccountUpgradeFragment() {
        Reflection.a(AccountFormViewModel.class);
    }

    @Override
    public final void B(Bundle arguments) {
        super.B(arguments);
        arguments = super.Y;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        // The sheet is built in the loading state ahead of N, so it can be shown at once there.
        final SimpleSheet simpleSheet = new SimpleSheet(super.S());
        simpleSheet.showLoading();
        this.loadingSheet = simpleSheet;
    }

    @Override
    public final View C(LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        layoutInflater.getClass();
        final View view = layoutInflater.inflate(R.layout.fragment_account_upgrade, viewGroup, false);
        if (view != null) {
            final CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.toolbar);
            if (cpToolbar != null) {
                cpToolbar.setActivity(super.R());
            }
            return view;
        }
        return null;
    }

    @Override
    public final void N(final View view, final Bundle bundle) {
        view.getClass();
        final SimpleSheet loadingSheet = this.loadingSheet;
        if (loadingSheet != null) {
            // Nothing is shown or launched while t() is true, and nothing at all when loadingSheet
            // is null.
            if (loadingSheet.t() ^ true) {
                final SimpleSheet loadingSheet2 = this.loadingSheet;
                if (loadingSheet2 != null) {
                    loadingSheet2.showLoading();
                }
                final SimpleSheet loadingSheet3 = this.loadingSheet;
                if (loadingSheet3 != null) {
                    loadingSheet3.c0(super.R().getSupportFragmentManager(), "sheet_loading");
                }
                // The request is launched only after the sheet is shown, so the loading state
                // covers it from the start.
                b0_2.m(r0_2.f(this), null, new ApiRequestLambda(this, view, null, 4), 3);
            }
        }
    }
}
