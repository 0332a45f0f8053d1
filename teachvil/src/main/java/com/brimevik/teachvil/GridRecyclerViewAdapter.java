/*
 * Shows a mixed list of items in a RecyclerView as grid cards and category headers.
 * getItemViewType sorts each entry into a type number, onCreateViewHolder picks a layout and
 * holder from that number, and onBindViewHolder fills the holder from the same list position. Taps
 * on a grid card are passed to the listener given at construction.
 */
package com.brimevik.teachvil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class GridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnGridFragmentInteractionListener mListener;
    /**
     * The caller's list is stored as is, with no copy, so the caller must notify the adapter after
     * changing it.
     */
    private final ArrayList<Object> items;
    private final Context context;

    private LayoutInflater mInflater;

    GridRecyclerViewAdapter(Context context, ArrayList<Object> items, OnGridFragmentInteractionListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.mListener = listener;
    }

    /**
     * AdProject entries map to 2; anything else must be an Item, or the cast throws, and maps to 1
     * for a category and 0 otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        Object o = items.get(position);
        if (o instanceof AdProject) {
            return 2;
        }

        return ((Item) o).getIsCategory() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;

        // Only type 0 gets the grid card layout; every other type is inflated from the header
        // layout into a ViewHolderHeader.
        if (viewType == 0) {
            view = mInflater.inflate(R.layout.gridlayout_item, parent, false);
            vh = new ViewHolder(view);
        }
        else {
            view = mInflater.inflate(R.layout.header_item, parent, false);
            vh = new ViewHolderHeader(view);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            ViewHolder h = (ViewHolder) holder;
            final Item item = (Item) items.get(position);
            h.myTextView.setText(item.getName());

            // The item's description is shown after a "Steps: " prefix, so for a description of
            // "5" the text reads "Steps: 5".
            String stepStr = "Steps: " + item.getDescription();
            h.stepsCount.setText(stepStr);

            if (item.getIsLoaded()) {
                h.downloadIndicator.setImageResource(R.drawable.icon_check);
            }
            else {
                h.downloadIndicator.setImageResource(R.mipmap.icon_download);
            }

            // For an ident of "abc" this looks up the drawable named "i_abc_icon"; getIdentifier
            // gives 0 when no such resource exists.
            int id = context.getResources().getIdentifier("i_" + item.getIdent() + "_icon", "drawable", context.getPackageName());
            // Only a positive id is kept, so a failed lookup becomes 0 and the icon is cleared
            // rather than left showing a recycled row's image.
            id = id > 0 ? id : 0;
            h.icon.setImageResource(id);

            // A new listener is set on every bind so it always captures the item now at this
            // position, not the one the recycled view showed before.
            h.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, in which case taps are ignored.
                    if (null != mListener) {
                        mListener.onGridFragmentInteraction(item);
                    }
                }
            });

        }
        else if (holder.getItemViewType() == 1) {
            final Item item = (Item) items.get(position);
            ViewHolderHeader vhh = (ViewHolderHeader) holder;
            vhh.firstLine.setText(item.getName());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView myTextView;
        ImageView downloadIndicator;
        TextView stepsCount;
        final ImageView icon;

        ViewHolder(View itemview) {
            super(itemview);
            this.view = itemview;
            myTextView = (TextView) itemview.findViewById(R.id.info_text);
            icon = (ImageView) itemview.findViewById(R.id.icon);
            stepsCount = (TextView) itemview.findViewById(R.id.steps_counter);
            downloadIndicator = (ImageView) itemview.findViewById(R.id.download_indicator);
        }
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        final View mView;
        View view;
        final TextView firstLine;

        ViewHolderHeader(View itemview) {
            super(itemview);
            this.view = itemview;
            mView = itemview;
            firstLine = (TextView) itemview.findViewById(R.id.firstLine);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + firstLine.getText() + "'" ;
        }
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        View view;

        NativeExpressAdViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
        }
    }

    public class AdProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        Button button;

        /**
         * Looks up the image, name label and download button views once, when the holder is
         * created.
         */
        AdProjectViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.ad_project_image);
            this.name = (TextView) view.findViewById(R.id.ad_project_name);
            this.button = (Button) view.findViewById(R.id.ad_project_download);
        }
    }
}
