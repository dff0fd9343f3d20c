/*
 * Glide request listener that InfoSheet.showInfo attaches to its banner image load.
 */
package app.sheet;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class SheetHolder implements RequestListener {

    /**
     * Kept for the listener's lifetime, but neither callback reads it.
     */
    public final InfoSheet sheet;

    public SheetHolder(InfoSheet sheet) {
        this.sheet = sheet;
    }

    // Neither callback consumes the event, so Glide shows the image or the failure as usual.
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
