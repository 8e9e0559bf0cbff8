/*
 * Shows frame images stored in the app's frame asset folder, one per file name in the list, loaded
 * with Glide. It reports the tapped file name to an optional listener.
 */
package com.elsarex.createstories.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.elsarex.createstories.R;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {

    /**
     * The empty list here is replaced by the constructor with the caller's own list, held by
     * reference.
     */
    ArrayList<String> listFrame = new ArrayList<>();
    private Context context;
    public FrameAdapter(Context context,ArrayList<String> listFrame) {
        this.context = context;
        this.listFrame = listFrame;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_frame,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final String filen = listFrame.get(position);
        // Loads into the ImageView, so rebinding a recycled holder cancels its earlier item's load.
        Glide.with(context)
                .load(Uri.parse("file:///android_asset/frame/" + filen))
                .asBitmap()
                .into(holder.imFrame);
        // The click goes on the LinearLayout found by R.id.line, not on the image, and reports the
        // file name captured at bind time.
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickedListener != null){
                    onItemClickedListener.onItemClick(filen);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFrame.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imFrame;
        LinearLayout line;
        public ViewHolder(View itemView) {
            super(itemView);
            imFrame = itemView.findViewById(R.id.imFrame);
            line = itemView.findViewById(R.id.line);
        }
    }
    /**
     * Public and may be null; the click handler does nothing while it is unset.
     */
    public FrameAdapter.OnItemClickedListener onItemClickedListener;

    public void setOnItemClickedListener(FrameAdapter.OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }
    public interface OnItemClickedListener{
        /**
         * Receives the bare file name, without the asset folder prefix.
         */
        void onItemClick(String frame);
    }
}
