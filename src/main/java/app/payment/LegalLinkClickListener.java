/*
 * Click listener that starts the given intent on a legal page chosen by mode.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class LegalLinkClickListener implements View.OnClickListener{
    public final int mode;
    public final Intent intent;
    public final Context context;
    public LegalLinkClickListener(Intent intent, Context context, int mode){
        this.mode = mode;
        this.intent = intent;
        this.context = context;
    }
    @Override
    public final void onClick(View view) {
        // Mode 0 sets the page extra to the terms link and any other mode to the privacy link; the
        // page extra on the shared intent is overwritten on each click.
        switch (mode){
            case 0:
                intent.putExtra("page", "app://tos");
                context.startActivity(intent);
                break;
            default:
                intent.putExtra("page", "app://privacy");
                context.startActivity(intent);
        }
    }
}
