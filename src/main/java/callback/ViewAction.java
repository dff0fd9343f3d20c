/*
 * Kotlin Function1 used as a list item-select callback. Each invocation casts target to
 * AccountQuestionFragment and item to Detail, copies the item's value into the question field
 * found under view, then dismisses the fragment's sheet.
 */
package callback;

import android.view.View;
import android.widget.AutoCompleteTextView;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Item-select callbacks picked by kind. Kind 22: a security question picked in
 * AccountQuestionFragment's sheet is written into the question field and the sheet is closed.
 */
public final class ViewAction implements Function1<Object, Unit> {
    public final int kind;
    public final View view;
    public final Object target;

    public ViewAction(int kind, View view, Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object item) {
        switch (this.kind) {
            default: {
                AccountQuestionFragment fragment = (AccountQuestionFragment) this.target;
                AutoCompleteTextView question = this.view.findViewById(R.id.question);
                // If the lookup finds no field in this view, the text is skipped but the sheet is
                // still dismissed.
                if (question != null) {
                    // The sheet lists each question as a Detail whose value is the question text.
                    question.setText(((Detail) item).getValue());
                }
                // getSheet is read at pick time, so the sheet the fragment holds at that moment is
                // the one closed.
                fragment.getSheet().dismiss();
                // Returns Unit, so Kotlin callers see a function that yields nothing.
                return Unit.INSTANCE;
            }
        }
    }
}
