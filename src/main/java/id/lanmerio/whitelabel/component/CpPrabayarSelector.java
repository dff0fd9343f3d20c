/*
 * Selector view that inflates its layout, sets a fixed title and description, and builds an
 * InfoSheet whose item clicks go to a SheetItemAction holding this view. The view model and pick
 * listener are set through setters and fragmentManager is a public field; this class only stores
 * them. isKeyboardVisible is a static helper that works on any view.
 */
package id.lanmerio.whitelabel.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import id.lanmerio.astipayagen.R;

import java.util.Objects;

import app.sheet.InfoSheet;
import app.sheet.OperatorPickListener;

import app.purchase.PurchaseViewModel;

import v4.SheetItemAction;

public final class CpPrabayarSelector extends ConstraintLayout {
    public static final int DEFAULT_ZERO = 0;
    public final InfoSheet bottomSheet;
    public PurchaseViewModel purchaseViewModel;
    public FragmentManager fragmentManager;
    public OperatorPickListener onItemClickListener;

    public CpPrabayarSelector(@NonNull Context context, @NonNull AttributeSet attr) {
        super(context, attr);
        View.inflate(getContext(), R.layout.cp_prabayar_selector, this);

        TextView textView = (TextView) findViewById(R.id.txvPrabayarTitle);
        if (textView != null) {
            // The fixed strings replace whatever the layout sets for title and description.
            textView.setText("Produk");
        }

        TextView textView1 = (TextView) findViewById(R.id.txvPrabayarDescription);
        if (textView1 != null) {
            textView1.setText("Pilih Operator");
        }

        InfoSheet bottomSheet = new InfoSheet(Objects.requireNonNull(this.getContext()), 2);
        this.bottomSheet = bottomSheet;

        this.bottomSheet.onItemClickListener = new SheetItemAction(15,this);
    }

    // keyboard is considered visible when it covers more than 15% of the root view height
    public static boolean isKeyboardVisible(View view) {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        // The full root height, keyboard included, is the baseline, and r.bottom marks where the
        // visible window area ends.
        int usableHeightSansKeyboard = view.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - r.bottom;
        // Example: a root height of 2000 with a frame bottom of 1600 gives 400, above 300, so
        // true; a bottom of 1800 gives 200, so false.
        boolean keyboardVisible = heightDifference > usableHeightSansKeyboard*0.15;
        return keyboardVisible;
    }

    public final PurchaseViewModel getPurchaseViewModel() {
        return this.purchaseViewModel;
    }

    public final void setOnItemClickListener(@NonNull OperatorPickListener listener) {
        this.onItemClickListener = listener;
    }

    public final void setPurchaseViewModel(PurchaseViewModel viewModel) {
        this.purchaseViewModel = viewModel;
    }
}
