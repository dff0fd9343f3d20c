/*
 * Handles a click in one of two ways, chosen by the kind fixed at construction and acting on the
 * fragment passed in. Kind 0 moves the fragment view model's selected id forward by one, using the
 * fragment's auth view model. Any other kind builds a new bottom sheet from the update-referral
 * layout and fills its text field with the fragment's current affiliate id. It then wires the
 * sheet's positive button to submit the entered referral and its negative button to a separate
 * listener before showing the sheet.
 */
package ads;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/* Left out: first-commit imports under shrunk or other names; what the compiled code uses is imported beside them.
import dialogs.ProgressDialog2;
*/
import com.google.android.material.bottomsheet.BottomSheetDialog;
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.component.CpInputEditText;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DownlineCustomerFragment fragment;

    public DialogClickListener(DownlineCustomerFragment downlineCustomerFragment, int i) {
        this.kind = i;
        this.fragment = downlineCustomerFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other kind value, negative ones included, opens
        // the referral sheet.
        switch (this.kind) {
            case 0:
                DownlineCustomerFragment downlineCustomerFragment = this.fragment;
                DownlineViewModel viewModel = downlineCustomerFragment.getViewModel();
                Number count = viewModel.selectedId;
                // When no id is selected yet, the click does nothing; with selectedId 4 the view
                // model is asked to select 5.
                if (count != null) {
                    viewModel.setSelectedId(downlineCustomerFragment.getAuthViewModel(), count.intValue() + 1);
                    return;
                }
                return;
            default:
                DownlineCustomerFragment downlineCustomerFragment2 = this.fragment;
                String affiliateId = downlineCustomerFragment2.affiliateId;
                // Each click builds a fresh dialog, so no sheet state carries over from an earlier
                // click.
                BottomSheetDialog progressDialog2 = new BottomSheetDialog(downlineCustomerFragment2.requireContext(), 0);
                // Take the edge-to-edge setting from the dialog's theme
                TypedArray typedArray = progressDialog2.getContext().getTheme()
                        .obtainStyledAttributes(new int[]{R.attr.enableEdgeToEdge});
                /* Left out: BottomSheetDialog's package-private edge-to-edge flag (Material internals), which no public API sets.
                progressDialog2.edgeToEdgeEnabled = typedArray.getBoolean(0, false);
                */
                // The TypedArray must be recycled after reading or it leaks a pooled resource.
                typedArray.recycle();
                // The layout has to be set before the findViewById lookups below, which would
                // otherwise find nothing.
                progressDialog2.setContentView((int) R.layout.bottom_sheet_update_referral);
                final CpInputEditText cpInputEditText = (CpInputEditText) progressDialog2.findViewById(R.id.input_referral);
                final TextInputEditText textInputEditText = (TextInputEditText) progressDialog2.findViewById(R.id.et_referral);
                final MaterialButton materialButton = (MaterialButton) progressDialog2.findViewById(R.id.positive_button);
                final MaterialButton materialButton2 = (MaterialButton) progressDialog2.findViewById(R.id.negative_button);
                // Each lookup may return null if the layout lacks that id, so each view is used
                // only behind a null check and a missing view just skips its step.
                if (textInputEditText != null) {
                    textInputEditText.setText(affiliateId);
                }
                if (materialButton != null) {
                    // The submit listener gets both input views, the fragment, the button and the
                    // dialog, so it can read the entered text and act on the sheet itself.
                    materialButton.setOnClickListener(new ReferralSubmitListener(textInputEditText, cpInputEditText, downlineCustomerFragment2, materialButton, progressDialog2));
                }
                if (materialButton2 != null) {
                    materialButton2.setOnClickListener(new ActionClickListener(1, progressDialog2));
                }
                // The sheet is shown only after its text and buttons are wired.
                progressDialog2.show();
                return;
        }
    }
}
