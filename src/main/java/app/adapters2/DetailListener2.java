/*
 * Single-method callback that hands a selected Detail to whoever implements it.
 */
package app.adapters2;

import id.lanmerio.whitelabel.model.Detail;

public interface DetailListener2 {
    void onDetailSelected(Detail detail);
}
