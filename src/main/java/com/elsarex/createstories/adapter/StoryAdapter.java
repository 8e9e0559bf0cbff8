/*
 * Lists saved stories as a name and a thumbnail, and turns taps and long presses on a row into
 * listener calls. Each row is filled from a Story, with its image loaded by Glide and the defaut
 * drawable shown when loading fails. A tap reports the story's name, and a long press reports its
 * id and name. Both listeners are optional and are set through their setters.
 */
package com.elsarex.createstories.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elsarex.createstories.R;
import com.elsarex.createstories.data.Story;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    /**
     * Replaced by the constructor with the caller's list, held by reference, so getItemCount
     * follows that list.
     */
    private ArrayList<Story> listStory = new ArrayList<>();

    private Context context;

    public StoryAdapter(Context context, ArrayList<Story> listStory) {
        this.listStory = listStory;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_story,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Story story = listStory.get(position);
        holder.tvName.setText(story.getName());
        Glide.with(context)
                .load(story.getImage())
                .error(R.drawable.defaut)
                .into(holder.imStory);
        holder.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the story's name; the id is reported only on a long press.
                if(onItemClickedListener != null){onItemClickedListener.onItemClick(story.getName());}
            }
        });
        holder.line.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The listener's result tells whether the long press is consumed, so that no click
                // follows it.
                if(onItemLongClickListener != null){return onItemLongClickListener.onItemLongClick(story.getId(),story.getName());}
                // With no listener set, the long press is left unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return listStory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imStory;
        FrameLayout line;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvNameStory);
            imStory = itemView.findViewById(R.id.imStory);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Both listener fields are public and may be null; each handler checks before calling.
     */
    public OnItemClickedListener onItemClickedListener;
    public OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickedListener{
        void onItemClick(String path);
    }
    public interface OnItemLongClickListener{
        /**
         * Takes both the numeric id and the name, unlike the click callback, which gets only the
         * name.
         */
        boolean onItemLongClick(int idstory, String name);
    }
}
