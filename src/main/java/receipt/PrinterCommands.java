package receipt;

/**
 * ESC/POS command prefixes a receipt is printed with; the printing activity fills them in before
 * building the byte arrays of a print.
 */
public class PrinterCommands {
    public byte[] escAlign;
    public byte[] gsSize;
    public byte[] escBold;
    public byte[] escUnderline;
    public byte[] escCodePage;
    public byte[] escLineSpacing;
    public Object gsMode;
}
