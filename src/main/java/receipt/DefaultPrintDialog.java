/*
 * An empty subclass: it adds no members and inherits everything from PrinterCommands.
 */
package receipt;

public final class DefaultPrintDialog extends PrinterCommands {
}
