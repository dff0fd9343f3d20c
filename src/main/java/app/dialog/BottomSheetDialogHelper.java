/*
 * Wraps one BottomSheetDialog, created with the constructor's context and reused for every
 * message. Each showMessage call inflates a fresh sheet layout, fills in the message, hides the
 * negative button, wires the positive button to the caller's listener and replaces the sheet's
 * content before showing it. dismiss closes that same dialog, and showError leads into the same
 * path. The context is stored twice, as context and as L, and both hold the same object.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import id.lanmerio.astipayagen.R;

/**
 * The app's helper around the bottom sheet of the prayer-schedule screen (JadwalSholatFragment):
 * it keeps the context and the BottomSheetDialog, shows a message with a close button, and holds
 * the sound picked in the sound settings list (AnimationDispatcher.showSoundSettings).
 */
public final class BottomSheetDialogHelper {
    public final Object context;
    public final Object dialog;
    /** context under the name AnimationDispatcher.showSoundSettings reads it by. */
    public final Object L;
    /** The Destination row picked in the sound settings list; null until one is tapped. */
    public Object selectedDestination;

    public BottomSheetDialogHelper(Context context) {
        this.context = context;
        this.L = context;
        // One dialog per helper; every later showMessage reuses it.
        this.dialog = new BottomSheetDialog(context);
    }

    public final void dismiss() {
        ((BottomSheetDialog) this.dialog).dismiss();
    }

    /** Shows message in the sheet with a single button that runs onClose. */
    public final void showMessage(String message, View.OnClickListener onClose) {
        BottomSheetDialog sheet = (BottomSheetDialog) this.dialog;
        // Inflated without a parent, so the root's layout_ attributes are not applied; each call
        // builds a new view that replaces the previous content.
        View view = LayoutInflater.from((Context) this.context).inflate(R.layout.cp_sheet_dialog, null);
        TextView messageView = view.findViewById(R.id.dialog_message);
        // Each lookup is null-checked, so a layout lacking one of these ids still shows the rest
        // instead of throwing.
        if (messageView != null) {
            messageView.setText(message);
        }
        View negative = view.findViewById(R.id.negative_button);
        if (negative != null) {
            negative.setVisibility(View.GONE);
        }
        View positive = view.findViewById(R.id.positive_button);
        if (positive != null) {
            // Nothing here dismisses the sheet on click; closing it is left to onClose, for
            // example by calling dismiss.
            positive.setOnClickListener(onClose);
        }
        sheet.setContentView(view);
        sheet.show();
    }

    /** The same as showMessage, under the name the location error uses. */
    public final void showError(String message, View.OnClickListener onClose) {
        showMessage(message, onClose);
    }
}
