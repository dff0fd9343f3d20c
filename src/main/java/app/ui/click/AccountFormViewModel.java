package app.ui.click;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import id.lanmerio.astipayagen.R;

import java.io.File;

/**
 * Holds pending form input and file handles for the account screens.
 */
public final class AccountFormViewModel extends ViewModel {
    public String pendingName;
    public String pendingValue;
    public Integer pendingCode;
    public Intent menuIntent;
    /** The same intent as menuIntent, under the name AccountActivity's result path reads. */
    public Intent resultIntent;
    public File outputFile;
    public File imageFile;
    public File tempFile;
    /** PIN-set flow state: the mode ("reset-confirm" for the first entry, then "reset") and the first PIN entered. */
    public String mode;
    public String pin;

    public final void prepareMenuIntent() {
        // Builds the result intent carrying the account menu id under "menu"; any exception leaves
        // menuIntent unchanged.
        try {
            Intent intent = new Intent();
            intent.putExtra("menu", R.id.accountFragment);
            this.menuIntent = intent;
            this.resultIntent = intent;
        } catch (Exception ignored) {}
    }
}
