/*
 * Lists fonts from the app assets, showing each name in its own typeface, and passes the tapped
 * Font to an optional listener.
 */
package com.elsarex.createstories.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsarex.createstories.R;
import com.elsarex.createstories.data.Font;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {
    private ArrayList<Font> listFont;
    Context context;

    public FontAdapter(Context context ,ArrayList<Font> listFont) {
        this.context = context;
        this.listFont = listFont;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_font, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Font font = listFont.get(position);
        holder.tvFont.setText(font.getName());
        // A new Typeface is built from the fonts asset folder on every bind, replacing the one set
        // when the holder was created.
        holder.tvFont.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/"+ font.getFont()));
        holder.tvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if(onClickItemListener != null){
                    onClickItemListener.onClickItem(font);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFont.size();
    }

    /**
     * An inner class, so its constructor can read the adapter's context to load the asset
     * typeface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvFont;
        public ViewHolder(View itemView) {
            super(itemView);
            tvFont = itemView.findViewById(R.id.tvFont);
            // This is the starting typeface of a new row, and onBindViewHolder replaces it with
            // the row's own font before the row is shown.
            tvFont.setTypeface(Typeface.createFromAsset(context.getAssets(),"logo/SF-UI-Display-Light.otf"));
        }
    }
    /**
     * Null until setOnClickItemListener is called; the click handler checks for that.
     */
    private OnClickItemListener onClickItemListener;
    public interface OnClickItemListener{
        void onClickItem(Font font);
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
