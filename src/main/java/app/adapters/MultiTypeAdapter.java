/*
 * Serves three kinds of list from one adapter, chosen by the constructor through mode. Mode 0
 * shows cities in GeneralViewHolder rows. Mode 1 shows key and value contacts in SheetItemHolder
 * rows. Mode 2 shows withdrawal amounts in WithdrawalViewHolder rows. The fields source, items and
 * callback hold different types in each mode, and getItemCount, onBindViewHolder and
 * onCreateViewHolder each switch on mode before casting them. Row clicks are passed to
 * ActionClickListener2 or PositionClickListener.
 */
package app.adapters;

import ads.ActionClickListener2;
import ads.ActionDispatcher;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account2.SheetItemHolder;
import app.adapters2.PositionClickListener;
import app.adapters2.ItemFilter;
import app.adapters2.WithdrawalViewHolder;
import com.bumptech.glide.request.RequestOptions;
import app.contact.ListContactsHandler;
import app.payment.NetworkConfig;
import app.payment.PaymentHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.data.entities.CityItem;
import id.lanmerio.whitelabel.modelnetwork.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at construction; any value other than 0 or 1 takes the withdrawal branches.
     */
    public final int mode;
    /**
     * In mode 1, source holds the contacts, items the handler and callback an ItemFilter. In mode
     * 2, source holds the Context, items the amount strings and callback the dispatcher.
     */
    public Object source, items, callback;


    public MultiTypeAdapter() {
        super();
        mode = 0;
    }

    public MultiTypeAdapter(Context context, List places, ActionDispatcher dispatcher) {
        super();
        mode = 2;
        source = context;
        items = places;
        callback = dispatcher;
    }

    public MultiTypeAdapter(ArrayList contacts, ListContactsHandler listener) {
        super();
        mode = 1;
        source = contacts;
        items = listener;
        callback = new ItemFilter(0);
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // In mode 0 the row count comes from items, which must be a List of CityItem.
                return ((List) items).size();
            case 1:
                return ((ArrayList) source).size();
            default:
                return ((List<String>)items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                GeneralViewHolder generalViewHolder = (GeneralViewHolder) holder;
                View   teksView = generalViewHolder.itemView;
                ViewGroup.LayoutParams layoutParams = teksView.getLayoutParams();
                layoutParams.getClass();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;

                Resources resources = teksView.getResources();
                int adapPosition = resources.getDimensionPixelSize(R.dimen._12dp);
                int itemCount = resources.getDimensionPixelSize(R.dimen._8dp);

                // The margins follow the same scheme as the alarm list: 12dp on the outer edge of
                // the first and last rows and 8dp between rows.
                if (position == 0) {
                    marginLayoutParams.topMargin = adapPosition;
                    marginLayoutParams.bottomMargin = itemCount;
                }
                else if (position == ((ArrayList)source).size() - 1) {
                    marginLayoutParams.topMargin = itemCount;
                    marginLayoutParams.bottomMargin = adapPosition;
                }
                else {
                    marginLayoutParams.topMargin = itemCount;
                    marginLayoutParams.bottomMargin = itemCount;
                }
                teksView.setLayoutParams(marginLayoutParams);

                CityItem model = ((List<CityItem>) items).get(position);
                // Throws NullPointerException on a null city entry before any view changes.
                model.getClass();

                // Every visibility is set on each bind, so a recycled view never keeps another
                // row's state.
                generalViewHolder.imageView.setVisibility(View.GONE);
                generalViewHolder.titleView.setText(model.getLokasi());
                generalViewHolder.arrowView.setVisibility(View.VISIBLE);
                generalViewHolder.dividerView.setVisibility(View.GONE);

                MultiTypeAdapter holder1 = generalViewHolder.adapter;
                // The click listener gets the adapter stored in the holder and the bound city.
                teksView.setOnClickListener(new ActionClickListener2(4, holder1, model));
                return;
            case 1:
                View teksContactView = ((SheetItemHolder) holder).itemView;

                View tv = teksContactView.findViewById(R.id.item_info_name);
                // Throws NullPointerException if the row layout lacks the name view.
                tv.getClass();
                TextView keyTV = (TextView) tv;

                View tv2 = teksContactView.findViewById(R.id.item_info_description);
                tv2.getClass();
                TextView valTV = (TextView) tv2;

                ArrayList<Contact> contacts = (ArrayList<Contact>)source;
                keyTV.setText(contacts.get(position).getKey());
                String str = contacts.get(position).getValue();
                // The description is shown again first, because a recycled view may have hidden
                // it. It is then hidden when the value is null, empty or only whitespace.
                valTV.setVisibility(View.VISIBLE);
                if (str == null || StringsKt.isBlank(str)) valTV.setVisibility(View.GONE);
                else valTV.setText(contacts.get(position).getValue());

                // The listener receives this adapter, the row position and the constant 2.
                teksContactView.setOnClickListener(new PositionClickListener(this, position, 2));
                return;
            default:
                WithdrawalViewHolder withdrawalViewHolder = (WithdrawalViewHolder) holder;

                String nominal = ((List<String>)items).get(position);
                ActionDispatcher dispatcher = (ActionDispatcher) callback;
                nominal.getClass();
                dispatcher.getClass();

                RequestOptions req = NetworkConfig.requestOptions;

                // Each amount must be a decimal integer string; anything else throws
                // NumberFormatException.
                long teks = Long.parseLong(nominal);
                String teksNom = PaymentHelper.formatRupiah(teks, true);

                withdrawalViewHolder.nameText.setText(teksNom);
                // The click passes the raw amount string, not the formatted text shown in the row.
                withdrawalViewHolder.itemView.setOnClickListener(new ActionClickListener2(15, dispatcher, nominal));

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                View generalView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_general_tv_rv, parent, false);
                return new GeneralViewHolder(this, Objects.requireNonNull(generalView));
            case 1:
                return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
            default:
                // Mode 2 inflates from the Context given to the constructor rather than from the
                // parent's.
                View view = LayoutInflater.from((Context) source)
                        .inflate(R.layout.item_withdrawal, parent, false);
                return new WithdrawalViewHolder(Objects.requireNonNull(view));
        }
    }
}
