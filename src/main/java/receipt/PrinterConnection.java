package receipt;

import app.databinding.PrintItemBindingBase;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a bound print item with the dialog it belongs to; the binding's root view goes to the
 * superclass.
 */
public final class PrinterConnection extends RecyclerView.ViewHolder {

    public final PrintItemBindingBase connection;
    public final PrinterDialog dialog;

    public PrinterConnection(PrintItemBindingBase bound, PrinterDialog dialog) {
        super(bound.getRoot());
        this.connection = bound;
        this.dialog = dialog;
    }

    /**
     * Closes the device list once a device is picked (ActionClickListener2 kind 19); dismissing
     * the sheet also stops a running discovery before the connect or bond starts.
     */
    public final void closeList() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
