/*
 * RecyclerView holder for a category row. It finds the category_name TextView once, at creation,
 * and keeps the MultiTypeAdapter passed to its constructor.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import id.lanmerio.astipayagen.R;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryName;
    public final MultiTypeAdapter adapter;

    public CategoryViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);

        this.adapter = multiTypeAdapter;
        View findViewById = view.findViewById(R.id.category_name);
        this.categoryName = (TextView) findViewById;
    }
}
