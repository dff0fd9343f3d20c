/*
 * Function1 that replaces a DownlineAdapter's rows with a newly received list, turning network
 * records into Downline rows. Mode 0 takes DataDownlineKomisi records and tags each row "komisi".
 * Any other mode takes DataDownlinePenarikan records and tags each row "penarikan", and that tag
 * decides how the adapter draws the badge. Every call clears items, notifies removal of the old
 * range, then appends the new rows and notifies their insertion from index 0. It returns Unit.
 */
package app.adapters2;

/* Left out: first-commit lines of library internals under shrunk names that no public API offers; the lines around stand in for them.
import i0.StringFormat;
*/
import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.Downline;
import id.lanmerio.whitelabel.modelnetwork.DataDownlineKomisi;
import id.lanmerio.whitelabel.modelnetwork.DataDownlinePenarikan;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

public final class DownlineListUpdater implements Function1 {
    public final int mode;
    public final DownlineAdapter adapter;

    public DownlineListUpdater(DownlineAdapter downlineAdapter, int mode) {
        this.mode = mode;
        this.adapter = downlineAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                // The old size is read before clearing, so the removal notice covers exactly the
                // rows that were shown. For example, 5 old rows give notifyItemRangeRemoved(0, 5).
                int size = this.adapter.items.size();
                this.adapter.items.clear();
                this.adapter.notifyItemRangeRemoved(0, size);
                // An empty input leaves the list empty and sends no insertion notice.
                if (!arrayList.isEmpty()) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        DataDownlineKomisi dataDownlineKomisi = (DataDownlineKomisi) it.next();
                        // Type "+" maps to colorSuccess and anything else, null included, maps to
                        // colorFailed. The same resource fills both color slots of the row.
                        int colorRes = kotlin.jvm.internal.Intrinsics.areEqual(dataDownlineKomisi.getType(), "+") ? R.color.colorSuccess : R.color.colorFailed;
                        RequestOptions appConfig = NetworkConfig.requestOptions;
                        // getNominal() and getKomisi() must be non-null, because longValue() is
                        // called on them.
                        String formatRupiah = PaymentHelper.formatRupiah(dataDownlineKomisi.getNominal().longValue(), true);
                        String formatRupiah2 = PaymentHelper.formatRupiah(dataDownlineKomisi.getKomisi().longValue(), true);
                        // The fourth value is the type, a space, then the formatted commission, so
                        // the sign of the amount is shown in front of it.
                        arrayList2.add(new Downline(dataDownlineKomisi.getCreated_at(), dataDownlineKomisi.getDescription(), formatRupiah, dataDownlineKomisi.getType() + " " + formatRupiah2, "komisi", colorRes, colorRes));
                    }
                    // Rows are built in a temporary list, then added in one step before the
                    // insertion notice.
                    this.adapter.items.addAll(arrayList2);
                    this.adapter.notifyItemRangeInserted(0, arrayList.size());
                }
                return unit;
            default:
                ArrayList arrayList3 = (ArrayList) obj;
                int size2 = this.adapter.items.size();
                this.adapter.items.clear();
                this.adapter.notifyItemRangeRemoved(0, size2);
                if (!arrayList3.isEmpty()) {
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        DataDownlinePenarikan dataDownlinePenarikan = (DataDownlinePenarikan) it2.next();
                        // The name embeds the raw nominal after "Denom Bonus Rp ", without
                        // formatRupiah. Both colors are fixed to colorSuccess.
                        this.adapter.items.add(new Downline(dataDownlinePenarikan.getUpdated_at(), "Denom Bonus Rp " + dataDownlinePenarikan.getNominal(), String.valueOf(dataDownlinePenarikan.getKomisi_after()), String.valueOf(dataDownlinePenarikan.getNominal()), "penarikan", R.color.colorSuccess, R.color.colorSuccess));
                    }
                    // The inserted range counts input entries, as in mode 0.
                    this.adapter.notifyItemRangeInserted(0, arrayList3.size());
                }
                return unit;
        }
    }
}
