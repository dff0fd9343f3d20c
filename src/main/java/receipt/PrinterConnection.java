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
}
