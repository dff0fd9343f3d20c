package app.sheet;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.r0_2;

import com.google.android.material.button.MaterialButton;

import app.request.ApiRequestLambda;
import app.account2.StatusBottomSheet;
import app.deposit.DepositHolder;
import id.lanmerio.whitelabel.component.CpNominalSelector;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;

import oe.b0_2;

public final class SheetButtonListener implements View.OnClickListener {

    public final int mode;

    public final HelpCenterSheet sheet;

    public final MaterialButton button;

    public SheetButtonListener(HelpCenterSheet sheet, MaterialButton button) {
        this.mode = 0;
        this.sheet = sheet;
        this.button = button;
    }

    public SheetButtonListener(MaterialButton button, HelpCenterSheet sheet) {
        this.mode = 1;
        this.button = button;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DepositHolder adapter = (DepositHolder) this.sheet.adapter;
                if (adapter != null) {
                    DepositFeatureFragment fragment = (DepositFeatureFragment) adapter.fragment;
                    p_2 viewDialog = fragment.nominalSheet;
                    if (viewDialog != null) {
                        viewDialog.Z(false, false);
                    }
                    String nominal = ((CpNominalSelector) adapter.nominalSelector).getNominal();
                    if (nominal != null) {
                        a0_2 loadingDialog = fragment.loadingSheet;
                        if (loadingDialog != null && !loadingDialog.t()) {
                            StatusBottomSheet loadingSheet = fragment.loadingSheet;
                            if (loadingSheet != null) {
                                loadingSheet.showLoading();
                            }
                            p_2 loadingDialog2 = fragment.loadingSheet;
                            if (loadingDialog2 != null) {
                                Dialog dialog = loadingDialog2.d1;
                                if (dialog != null) {
                                    dialog.setCancelable(false);
                                }
                            }
                            p_2 loadingDialog3 = fragment.loadingSheet;
                            if (loadingDialog3 != null) {
                                loadingDialog3.c0(fragment.R().getSupportFragmentManager(), "sheet_loading");
                            }
                            b0_2.m(r0_2.f(fragment), null, new ApiRequestLambda(fragment, nominal, null, 9), 3);
                        }
                    }
                    this.button.setOnClickListener(null);
                }
                this.sheet.dialog.dismiss();
                return;
            }
            default: {
                this.button.setOnClickListener(null);
                this.sheet.dialog.dismiss();
                return;
            }
        }
    }
}
