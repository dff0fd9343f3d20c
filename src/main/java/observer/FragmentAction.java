package observer;

import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.click.VerifyMethodSubmit;

import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Callback group picked by kind. Kind 29: the last PIN field of AccountVerifyMethodFragment got a
 * digit, so the six fields are joined into the code, validated (VerifyMethodSubmit variant 0) and
 * cleared, with the focus back on the first field.
 */
public final class FragmentAction implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public FragmentAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.kind) {
            default: {
                AccountVerifyMethodFragment fragment = (AccountVerifyMethodFragment) this.target;
                EditText[] fields = {fragment.editTextNumber1, fragment.editTextNumber2, fragment.editTextNumber3,
                        fragment.editTextNumber4, fragment.editTextNumber5, fragment.editTextNumber6};
                // An empty field only shortens the code, as in the sign-up verify screen.
                StringBuilder code = new StringBuilder();
                for (EditText field : fields) {
                    code.append(field.getText());
                }
                fields[0].requestFocus();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new VerifyMethodSubmit(fragment, code.toString(), null, 0));
                for (EditText field : fields) {
                    field.setText("");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
