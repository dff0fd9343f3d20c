/*
 * Function1 that refills a DownlineAdapter's History rows from one of five network record types,
 * chosen by mode: 0 DataPrabayar, 1 DataDownline, 2 DataHistoryDeposit, 3 DataPascabayar, any
 * other value TransferBank. Every mode runs the same sequence. It records the old size, clears
 * items and notifies removal of that range; then, for a non-empty input, it appends one History
 * per record and notifies insertion of input.size() rows from index 0. The status text and badge
 * color come from a JSONObject with keys "status" and "back", built by PaymentHelper or, in mode
 * 1, locally.
 */
package app.adapters2;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.model.History;
import id.lanmerio.whitelabel.modelnetwork.DataDownline;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar;
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar;
import id.lanmerio.whitelabel.modelnetwork.TransferBank;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class HistoryListUpdater implements Function1 {
    public final int mode;
    public final DownlineAdapter adapter;

    public HistoryListUpdater(DownlineAdapter downlineAdapter, int mode) {
        this.mode = mode;
        this.adapter = downlineAdapter;
    }

    /**
     * obj must be an ArrayList whose elements are the record type for this mode; otherwise the
     * cast in the loop throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Unit is the Function1 result that every branch returns.
            Unit unit = Unit.INSTANCE;
            switch (this.mode) {
                case 0:
                    ArrayList arrayList = (ArrayList) obj;
                    int size = this.adapter.items.size();
                    this.adapter.items.clear();
                    this.adapter.notifyItemRangeRemoved(0, size);
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            DataPrabayar dataPrabayar = (DataPrabayar) it.next();
                            RequestOptions appConfig = NetworkConfig.requestOptions;
                            // The badge object must contain "status" and an int "back", or
                            // get/getInt throw JSONException, which the catch below rethrows.
                            JSONObject mapStatusBadge = PaymentHelper.mapStatusBadge(dataPrabayar.getStatus());
                            // The id gets a "#" prefix, and the selling price goes to a long and
                            // through formatRupiah.
                            this.adapter.items.add(new History(dataPrabayar.getCreated_at(), dataPrabayar.getProduct_name(), dataPrabayar.getDestination(), "#" + dataPrabayar.getId(), PaymentHelper.formatRupiah(Long.valueOf(dataPrabayar.getPrice_selling().longValue()), true), mapStatusBadge.get("status").toString(), mapStatusBadge.getInt("back")));
                        }
                        this.adapter.notifyItemRangeInserted(0, arrayList.size());
                    }
                    return unit;
                case 1:
                    ArrayList arrayList2 = (ArrayList) obj;
                    int size2 = this.adapter.items.size();
                    this.adapter.items.clear();
                    this.adapter.notifyItemRangeRemoved(0, size2);
                    if (!arrayList2.isEmpty()) {
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            DataDownline dataDownline = (DataDownline) it2.next();
                            RequestOptions appConfig2 = NetworkConfig.requestOptions;
                            String status = dataDownline.getStatus();
                            // A null status throws NullPointerException here, before the switch.
                            status.getClass();
                            // Any status other than the two cases keeps these defaults. For
                            // example, "ACTIVE" gives "Aktif" with colorSuccess, "WAITING" gives
                            // "Menunggu" with colorPending, and anything else gives "Terhapus"
                            // with colorFailed.
                            String statusLabel = "Terhapus";
                            int statusColor = R.color.colorFailed;
                            switch (status) {
                                case "ACTIVE":
                                    statusLabel = "Aktif";
                                    statusColor = R.color.colorSuccess;
                                    break;
                                case "WAITING":
                                    statusLabel = "Menunggu";
                                    statusColor = R.color.colorPending;
                                    break;
                            }
                            // The badge is built locally with the same two keys that
                            // mapStatusBadge returns, so the History constructor call below reads
                            // it the same way as the other modes.
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("status", statusLabel);
                            jSONObject.put("back", statusColor);
                            // Downline rows use an "ID : " prefix instead of "#", and the balance
                            // is shown through toString without currency formatting.
                            this.adapter.items.add(new History(String.valueOf(dataDownline.getCreated_at()), dataDownline.getName(), dataDownline.getPhone(), "ID : " + dataDownline.getId(), dataDownline.getBalance().toString(), jSONObject.get("status").toString(), jSONObject.getInt("back")));
                        }
                        this.adapter.notifyItemRangeInserted(0, arrayList2.size());
                    }
                    return unit;
                case 2:
                    ArrayList arrayList3 = (ArrayList) obj;
                    int size3 = this.adapter.items.size();
                    this.adapter.items.clear();
                    this.adapter.notifyItemRangeRemoved(0, size3);
                    if (!arrayList3.isEmpty()) {
                        Iterator it3 = arrayList3.iterator();
                        while (it3.hasNext()) {
                            DataHistoryDeposit dataHistoryDeposit = (DataHistoryDeposit) it3.next();
                            RequestOptions appConfig3 = NetworkConfig.requestOptions;
                            JSONObject mapStatusBadge2 = PaymentHelper.mapStatusBadge(dataHistoryDeposit.getStatus());
                            ArrayList arrayList4 = this.adapter.items;
                            String created_at = dataHistoryDeposit.getCreated_at();
                            // getPayment() must be non-null for the payment name to be read.
                            String payment_name = dataHistoryDeposit.getPayment().getPayment_name();
                            String payment_number = dataHistoryDeposit.getPayment_number();
                            Number nominal_transfer = dataHistoryDeposit.getNominal_transfer();
                            String amount;
                            // A null nominal_transfer falls back to "0". Otherwise its toString
                            // must be integer text for parseLong: for example, 150000 becomes
                            // "150000" and then 150000L before formatting.
                            if (nominal_transfer == null || (amount = nominal_transfer.toString()) == null) {
                                amount = "0";
                            }
                            arrayList4.add(new History(created_at, payment_name, payment_number, "#" + dataHistoryDeposit.getId(), PaymentHelper.formatRupiah(Long.valueOf(Long.parseLong(amount)), true), mapStatusBadge2.get("status").toString(), mapStatusBadge2.getInt("back")));
                        }
                        this.adapter.notifyItemRangeInserted(0, arrayList3.size());
                    }
                    return unit;
                case 3:
                    ArrayList arrayList5 = (ArrayList) obj;
                    int size4 = this.adapter.items.size();
                    this.adapter.items.clear();
                    this.adapter.notifyItemRangeRemoved(0, size4);
                    if (!arrayList5.isEmpty()) {
                        Iterator it4 = arrayList5.iterator();
                        while (it4.hasNext()) {
                            DataPascabayar dataPascabayar = (DataPascabayar) it4.next();
                            RequestOptions appConfig4 = NetworkConfig.requestOptions;
                            // Postpaid records use mapPaidStatusBadge instead of mapStatusBadge,
                            // but read the same "status" and "back" keys.
                            JSONObject mapPaidStatusBadge = PaymentHelper.mapPaidStatusBadge(dataPascabayar.getStatus());
                            ArrayList arrayList6 = this.adapter.items;
                            String created_at2 = dataPascabayar.getCreated_at();
                            String product_name = dataPascabayar.getProduct_name();
                            String no_pelanggan = dataPascabayar.getNo_pelanggan();
                            String bill_total_tagihan = dataPascabayar.getBill_total_tagihan();
                            // A missing bill total counts as "0"; any other value must be integer
                            // text for parseLong.
                            if (bill_total_tagihan == null) {
                                bill_total_tagihan = "0";
                            }
                            arrayList6.add(new History(created_at2, product_name, no_pelanggan, "#" + dataPascabayar.getId(), PaymentHelper.formatRupiah(Long.valueOf(Long.parseLong(bill_total_tagihan)), true), mapPaidStatusBadge.get("status").toString(), mapPaidStatusBadge.getInt("back")));
                        }
                        this.adapter.notifyItemRangeInserted(0, arrayList5.size());
                    }
                    return unit;
                default:
                    ArrayList arrayList7 = (ArrayList) obj;
                    int size5 = this.adapter.items.size();
                    this.adapter.items.clear();
                    this.adapter.notifyItemRangeRemoved(0, size5);
                    if (!arrayList7.isEmpty()) {
                        Iterator it5 = arrayList7.iterator();
                        while (it5.hasNext()) {
                            TransferBank transferBank = (TransferBank) it5.next();
                            RequestOptions appConfig5 = NetworkConfig.requestOptions;
                            // The status goes through String.valueOf before the badge lookup.
                            JSONObject mapStatusBadge3 = PaymentHelper.mapStatusBadge(String.valueOf(transferBank.getStatus()));
                            ArrayList arrayList8 = this.adapter.items;
                            String transferId = "#" + transferBank.getId();
                            String created_at3 = transferBank.getCreated_at();
                            String product_name2 = transferBank.getProduct_name();
                            String no_rekening = transferBank.getNo_rekening();
                            // The transfer nominal is passed on as received, without formatRupiah,
                            // unlike the other modes.
                            String nominal = transferBank.getNominal();
                            // getString throws JSONException if the key is missing, and the catch
                            // below rethrows it.
                            String string = mapStatusBadge3.getString("status");
                            int back = mapStatusBadge3.getInt("back");
                            arrayList8.add(new History(created_at3, product_name2, no_rekening, transferId, nominal, string, back));
                        }
                        this.adapter.notifyItemRangeInserted(0, arrayList7.size());
                    }
                    return unit;
            }
        } catch (Throwable th) {
            // Any Throwable from the body, the checked JSONException included, leaves as the same
            // object. The throw keyword only lets the method end without a return value, since
            // sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no runtime check, so the original exception keeps its type and stack
        // trace.
        throw (T) thrown;
    }
}
