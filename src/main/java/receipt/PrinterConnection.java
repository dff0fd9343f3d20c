package receipt;

import app.databinding.PrintItemBindingBase;

import p3.g1_2;

/**
 * Pairs a bound print item with the dialog it belongs to; the binding's root view goes to the
 * superclass.
 */
public final class PrinterConnection extends g1_2 {

    public final PrintItemBindingBase connection;
    public final PrinterDialog dialog;

    public PrinterConnection(PrintItemBindingBase bound, PrinterDialog dialog) {
        super(bound.root);
        this.connection = bound;
        this.dialog = dialog;
    }
}
