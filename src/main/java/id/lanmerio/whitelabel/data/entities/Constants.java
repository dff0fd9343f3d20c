/*
 * Shared constants with a private constructor and one INSTANCE. They hold an alarm id, Indonesian
 * status and dialog text, sound-choice labels, and lower-case keys for zakat, deposit and transfer
 * kinds.
 */
package id.lanmerio.whitelabel.data.entities;

public final class Constants {

    /**
     * The single instance; the private constructor below keeps any other from being made.
     */
    public static final Constants INSTANCE = new Constants();
    public static final int ALARM_ID = 21710;
    public static final java.lang.String BERHASIL = "Berhasil";
    public static final java.lang.String GAGAL = "Gagal";
    public static final java.lang.String BELUM_TERSEDIA = "Belum Tersedia";
    public static final java.lang.String PILIH_PRODUK = "Pilih Produk";
    public static final java.lang.String INFO_FITUR = "Informasi Fitur";
    /**
     * These values are display text, so changing one changes what the user sees.
     */
    public static final java.lang.String SOUND_MADINAH = "Madinah";
    public static final java.lang.String SOUND_SILENT = "Bisukan";
    public static final java.lang.String SOUND_QORI = "Adzan Radio An-Nashihah";
    public static final java.lang.String SOUND_DEFAULT = "Suara Default";
    /**
     * These keys use lower-case snake_case, unlike the display strings above, so code can match
     * them as fixed identifiers.
     */
    public static final java.lang.String ZAKAT_FITRAH = "zakat_fitrah";
    public static final java.lang.String ZAKAT_MAAL = "zakat_maal";
    public static final java.lang.String ZAKAT_EMAS = "zakat_emas";
    public static final java.lang.String DEPOSIT = "deposit";
    public static final java.lang.String TRANSFER_TO_MEMBER = "transfer_member";
    public static final java.lang.String TRANSFER_TO_BANK = "transfer_bank";

    private Constants() {
    }
}
