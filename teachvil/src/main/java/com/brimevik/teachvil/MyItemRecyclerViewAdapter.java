/*
 * Chooses one of two layouts per row from getIsCategory, keeps no view references and looks up
 * every child view on each bind. The list is the caller's own and is not copied, so the caller
 * must notify the adapter after changing it.
 */
package com.brimevik.teachvil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list of category headers, each followed by its lessons. A tap on a lesson goes to the
 * listener.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<Item> items;
    private final OnListFragmentInteractionListener mListener;
    private final Context context;

    MyItemRecyclerViewAdapter(ArrayList<Item> items, OnListFragmentInteractionListener listener, Context context) {
        this.items = items;
        this.mListener = listener;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 selects header_item and 0 selects gridlayout_item. RecyclerView keeps recycled views
        // apart by type, so a header row never carries a lesson's click listener.
        return items.get(position).getIsCategory() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.gridlayout_item : R.layout.header_item;
        // ViewHolder is abstract, so an empty anonymous subclass is used.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Item item = items.get(position);
        View view = holder.itemView;
        if (item.getIsCategory()) {
            ((TextView) view.findViewById(R.id.firstLine)).setText(item.getName());
            return;
        }
        ((TextView) view.findViewById(R.id.info_text)).setText(item.getName());
        ((TextView) view.findViewById(R.id.steps_counter)).setText("Steps: " + item.getDescription());
        ((ImageView) view.findViewById(R.id.download_indicator)).setImageResource(item.getIsLoaded() ? R.drawable.icon_check : R.mipmap.icon_download);
        // Ident 5 looks up drawable i_5_icon; a missing drawable gives 0, and setImageResource(0)
        // leaves the icon empty.
        int id = context.getResources().getIdentifier("i_" + item.getIdent() + "_icon", "drawable", context.getPackageName());
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(id);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
