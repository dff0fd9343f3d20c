/*
 * Routes a picked operator back to the screen that owns the picker, choosing the screen type by
 * kind and casting target to it. Kind 16 records the choice in the purchase view model and
 * requests that operator's products; kind 18 launches a coroutine on the prepaid screen. Other
 * kinds ignore operator picks, and transfer picks are ignored for every kind.
 */
package listeners;

import com.google.gson.JsonObject;

import app.purchase.PurchaseViewModel;
import app.sheet.OperatorPickListener;
import app.sheet.TransferPickListener;

import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment;

import v4.PurchaseHolder;

/**
 * Item-pick listener of a purchase or transfer screen, picked by kind; target is that screen.
 * Kind 15: confirm callback of PurchasePascabayarFragment's transaction sheet (read as the sheet's
 * PurchaseHolder). Kind 16: operator picked on PurchasePrabayarPostpaidFragment's selector. Kind
 * 18: operator picked on PurchasePrabayarFragment's selector. Kind 20: CpTransferSelector of
 * TransferBankFragment, whose picked bank is written to the fragment by the selector's sheet.
 */
public final class ItemClickListener extends PurchaseHolder implements OperatorPickListener, TransferPickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        // PurchaseHolder receives the same target, so a sheet that reads this listener as a holder
        // reaches the screen too.
        super(target);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16 stores the operator and loads its products with the operator id; kind 18 hands it to
     * the prepaid screen's operator choice.
     */
    @Override
    public void onOperatorPicked(Operator operator) {
        // Throws NullPointerException on a null operator before any branch runs.
        operator.getClass();
        switch (this.kind) {
            case 16: {
                PurchasePrabayarPostpaidFragment fragment = (PurchasePrabayarPostpaidFragment) this.target;
                PurchaseViewModel viewModel = fragment.getViewModel();
                // postValue stores the choice from any thread; observers see it later on the main
                // thread.
                viewModel.selectedOperator.postValue(operator);
                JsonObject jsonObject = new JsonObject();
                // The body holds only operator_id, for example {"operator_id": 5} when the
                // operator's id is 5.
                jsonObject.addProperty("operator_id", operator.getId());
                viewModel.sendRequest(fragment.getAuthViewModel(), jsonObject);
                return;
            }
            case 18: {
                // The picked operator opens its omni page or loads its products (ActionContinuation.selectOperator).
                PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.target;
                // Launched in the fragment's lifecycle scope, so the work is cancelled once that
                // lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> app.tasks.ActionContinuation.INSTANCE.selectOperator(operator, fragment, continuation));
                return;
            }
            default:
                return;
        }
    }

    /**
     * The transfer selector reports its choice by writing the fragment directly; nothing else is
     * done here.
     */
    @Override
    public void onTransferPicked(Transfer transfer) {
    }
}
