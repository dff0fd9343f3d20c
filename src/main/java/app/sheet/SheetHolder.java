package app.sheet;

public final class SheetHolder {

    public final InfoSheet sheet;

    public SheetHolder(InfoSheet sheet) {
        this.sheet = sheet;
    }
}
