package app.sheet;

import id.lanmerio.whitelabel.modelnetwork.Pascabayar;

/**
 * Callback for the postpaid item the user picks from a list.
 */
public interface PascabayarPickListener {
    void onPascabayarPicked(Pascabayar pascabayar);

    /** The same call under the name the option list uses. */
    default void onItemClick(Pascabayar pascabayar) {
        onPascabayarPicked(pascabayar);
    }
}
