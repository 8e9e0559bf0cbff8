/*
 * Shows a row of colour swatches, one per Blend, and lets the user pick at most one of them. Each
 * swatch is tinted from a colour resource chosen by the Blend's path, and the edit marker shows
 * when the Blend is checked. A tap moves or clears the selection, which is kept both in lastPos
 * and in the Blends' check flags. It reports the chosen path, or 0 for none, then re-binds every
 * row so the markers match the flags.
 */
package com.elsarex.createstories.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsarex.createstories.R;
import com.elsarex.createstories.data.Blend;

import java.util.ArrayList;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so check flags set here are seen by whoever built the
     * list.
     */
    ArrayList<Blend> listEffect = new ArrayList<>();
    /**
     * Index of the checked item, or -1 when none is checked; it is used to clear the old item's
     * flag when another row is tapped.
     */
    private int lastPos = -1 ;
    private Context context;
    public EffectAdapter(Context context,ArrayList<Blend> listEffect) {
        this.context = context;
        this.listEffect = listEffect;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_blend,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Blend blend = listEffect.get(position);
        // Paths 1 to 18 map to mcolor1 to mcolor18; any other path matches no case, so the view
        // keeps whatever filter it already had, including one from an earlier bind of a recycled
        // holder.
        switch (blend.getPath()){
            case 1:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor1));
                break;
            case 2:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor2));
                break;
            case 3:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor3));
                break;
            case 4:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor4));
                break;
            case 5:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor5));
                break;
            case 6:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor6));
                break;
            case 7:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor7));
                break;
            case 8:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor8));
                break;
            case 9:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor9));
                break;
            case 10:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor10));
                break;
            case 11:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor11));
                break;
            case 12:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor12));
                break;
            case 13:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor13));
                break;
            case 14:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor14));
                break;
            case 15:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor15));
                break;
            case 16:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor16));
                break;
            case 17:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor17));
                break;
            case 18:
                holder.imBlend.setColorFilter(context.getResources().getColor(R.color.mcolor18));
                break;
        }
        // Both branches set visibility because holders are reused; a re-bound unchecked row would
        // otherwise keep a stale marker.
        if(blend.isCheck()){
            holder.imEdit.setVisibility(View.VISIBLE);
        }else{
            holder.imEdit.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with nothing checked, tapping row 3 takes the outer else, checks it,
                // sets lastPos to 3 and reports its path. Tapping row 3 again unchecks it, resets
                // lastPos to -1 and reports 0. Tapping row 5 while row 3 is checked clears row 3's
                // flag and checks row 5.
                if(position == lastPos){
                    if(blend.isCheck()){
                        holder.imEdit.setVisibility(View.GONE);
                        blend.setCheck(false);
                        lastPos = -1;
                        if(onItemClickedListener != null){onItemClickedListener.onItemClick(0);}}
                    else{
                        holder.imEdit.setVisibility(View.VISIBLE);
                        blend.setCheck(true);
                        if(onItemClickedListener != null){onItemClickedListener.onItemClick(blend.getPath());}
                        lastPos = position;
                    }
                }else{
                    // Only the old item's flag changes here; its marker is hidden when the re-bind
                    // below runs for that row.
                    if(lastPos != -1){
                        listEffect.get(lastPos).setCheck(false);
                    }
                    blend.setCheck(true);
                    holder.imEdit.setVisibility(View.VISIBLE);
                    lastPos = position;
                    if(onItemClickedListener != null){onItemClickedListener.onItemClick(blend.getPath());}
                }
                // The setVisibility calls above touch only the tapped row's holder, so all rows
                // are re-bound to follow the updated flags.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listEffect.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imEdit,imBlend;
        public ViewHolder(View itemView) {
            super(itemView);
            imBlend = itemView.findViewById(R.id.imBlend);
            imEdit = itemView.findViewById(R.id.imEdit);
        }
    }
    /**
     * May be null; taps still change the selection but report nothing.
     */
    public OnItemClickedListener onItemClickedListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }
    public interface OnItemClickedListener{
        void onItemClick(int path);
    }
}
