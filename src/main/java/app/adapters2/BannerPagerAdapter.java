/*
 * Backs one RecyclerView adapter with two row kinds, fixed by whichever constructor runs: mode 0
 * for banners and mode 1 for verify methods. Both modes share the items list, and the mode decides
 * which layout is inflated and how a row is bound. In mode 0 the constructor registers a forever
 * observer on the view model's banners and keeps it in observer so it can be removed later. In
 * mode 1 handler holds the callback that receives the tapped method.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ads.ActionClickListener2;
import ads.ActionDispatcher;

import app.account2.SheetItemHolder;
import app.mainmenu.CategoryCallback;
import app.mainmenu.HomeBannerHandler;
import app.payment.NetworkConfig;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import id.lanmerio.astipayagen.R;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Two pager/list adapters in one, chosen by the constructor. Home banners: rows come from the
 * home view model's banners (the observer registered here replaces them; HomeFragment removes it
 * again), each shows the banner image and a tap goes to the banner handler. Verify methods: rows
 * are filled by the caller, each is a "Verifikasi via ..." button whose tap goes to the handler.
 */
public final class BannerPagerAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects banner rows and layout, 1 selects verify-method rows and layout; it never changes
     * after construction.
     */
    public final int mode;
    /**
     * Holds DataBanner objects in mode 0 and VerifyMethod objects in mode 1, so onBindViewHolder's
     * cast depends on mode.
     */
    public final ArrayList items = new ArrayList();
    public final Object viewModel;
    /**
     * Only set in mode 0. observeForever ignores lifecycles, so this reference is what allows
     * removeObserver to stop the updates.
     */
    public final Object observer;
    public final Object handler;
    public final String phoneNumber;
    public final String email;

    public BannerPagerAdapter(CategoryCallback viewModel, HomeBannerHandler handler) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.handler = handler;
        this.phoneNumber = null;
        this.email = null;
        // Removals are reported before insertions. For example, 3 old banners and 5 new ones
        // report remove(0, 3) and then insert(0, 5). A null value leaves the list empty.
        Observer bannerObserver = value -> {
            // Read before clear, because the list's size is 0 afterwards and the removal would
            // then report nothing.
            int oldSize = this.items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, oldSize);
            if (value != null) {
                this.items.addAll((List) value);
                notifyItemRangeInserted(0, this.items.size());
            }
        };
        this.observer = bannerObserver;
        // LiveData delivers a value it already holds to a new forever observer right away, so
        // items may be filled before the constructor returns.
        viewModel.banners.observeForever(bannerObserver);
    }

    public BannerPagerAdapter(String phoneNumber, String email, ActionDispatcher onMethodSelected) {
        this.mode = 1;
        this.viewModel = null;
        this.observer = null;
        // In mode 1, viewModel and observer stay null and handler is the method callback.
        this.handler = onMethodSelected;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    /** Reports removed rows, as notifyItemRangeRemoved. */
    public final void notifyRemoved(int start, int count) {
        notifyItemRangeRemoved(start, count);
    }

    /** Reports inserted rows, as notifyItemRangeInserted. */
    public final void notifyInserted(int start, int count) {
        notifyItemRangeInserted(start, count);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        switch (this.mode) {
            case 0: {
                DataBanner banner = (DataBanner) this.items.get(position);
                ImageView imageView = itemView.findViewById(R.id.item_banner_image);
                Context context = itemView.getContext();
                // The URL is the API base, then "img/banner/", then the banner's file name. The
                // placeholder shows until Glide finishes loading.
                Glide.with(context).load(NetworkConfig.getApiBaseUrl(context) + "img/banner/" + banner.getBanner())
                        .placeholder(R.drawable.ic_placeholder).into(imageView);
                // This is set on every bind, so a recycled row never keeps the previous banner's
                // listener.
                itemView.setOnClickListener(new ActionClickListener2(17, this, banner));
                return;
            }
            default: {
                VerifyMethod method = (VerifyMethod) this.items.get(position);
                MaterialButton button = itemView.findViewById(R.id.verify_method);
                button.setText("Verifikasi via " + method.getName());
                // The lambda captures this row's method, so a tap hands exactly that VerifyMethod
                // to the handler.
                button.setOnClickListener(view -> ((ActionDispatcher) this.handler).invoke(method));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on mode; viewType is ignored because each mode has a single row
        // type.
        int layout = this.mode == 0 ? R.layout.item_banner : R.layout.item_verify_method;
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new SheetItemHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }
}
