/*
 * Immutable holder of four strings, set once in the constructor and read through public final
 * fields; the nominal amount also travels as text, and no value is checked for null.
 */
package app.request;

/**
 * Payload of a transfer confirmed in the PIN sheet: recipient name (or the sheet's first value),
 * nominal, destination (account number or phone) and the PIN typed in the sheet.
 */
public final class TransferRequest {
    public final String name;
    public final String nominal;
    public final String destination;
    public final String pin;

    public TransferRequest(String name, String nominal, String destination, String pin) {
        this.name = name;
        this.nominal = nominal;
        this.destination = destination;
        this.pin = pin;
    }
}
