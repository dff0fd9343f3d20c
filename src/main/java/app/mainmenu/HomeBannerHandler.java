/*
 * One-argument callbacks for HomeFragment, chosen by tag, and each one returns Unit. Tag 0 handles
 * a tapped banner. Tag 1 and any other tag take the Boolean result of the verify dialog: both
 * dismiss the dialog, and only tag 1 can go on to open the account screen.
 */
package app.mainmenu;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDialog;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;

import kotlin.Unit;

/**
 * Callbacks for HomeFragment: banner navigation and the verify dialog result.
 */
public final class HomeBannerHandler implements kotlin.jvm.functions.Function1 {

    public final int $tag;
    public final HomeFragment fragment;

    public HomeBannerHandler(HomeFragment fragment, int tag) {
        this.$tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param) {
        switch ($tag) {
            case 0: {
                DataBanner dataBanner = (DataBanner) param;
                // getClass works as a null check here: a null banner throws at this point.
                dataBanner.getClass();
                if (dataBanner.getInformation_id() != null) {
                    CategoryCallback viewModel = fragment.getViewModel();
                    // The id must be a decimal integer string. "12" posts 12 to the view model's
                    // pageIndex, while a non-numeric id throws NumberFormatException.
                    int informationId = Integer.parseInt(dataBanner.getInformation_id());
                    viewModel.pageIndex.postValue(Integer.valueOf(informationId));
                }
                break;
            }
            case 1: {
                boolean isRestore = ((Boolean) param).booleanValue();
                AppCompatDialog verifyDialog = fragment.verifyDialog;
                if (verifyDialog != null) {
                    verifyDialog.dismiss();
                }
                // Only true builds an AccountActivity intent. It carries the navigation action for
                // the verify request screen plus the auth token and the account JSON, and it is
                // handed to the view model's openActivity.
                if (isRestore) {
                    Intent accountIntent = new Intent(fragment.getContext(), AccountActivity.class);
                    accountIntent.putExtra("page", R.id.action_blankFragment_to_verifyRequestFragment);
                    accountIntent.putExtra("token", fragment.getAuthViewModel().token);
                    accountIntent.putExtra("userInfoString", fragment.getAuthViewModel().accountJson);
                    fragment.getViewModel().openActivity(accountIntent);
                }
                break;
            }
            default: {
                ((Boolean) param).getClass();
                // The Boolean was null-checked above but its value is ignored here: the dialog is
                // only dismissed.
                AppCompatDialog verifyDialog = fragment.verifyDialog;
                if (verifyDialog != null) {
                    verifyDialog.dismiss();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
