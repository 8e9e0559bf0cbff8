package com.elsarex.createstories.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.elsarex.createstories.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Carousel images. Mode 0: file names of images in the assets folder "start/"; mode 1: paths of
 * story cover files, where an empty path shows the default image.
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    /**
     * The constructor replaces this list with the caller's own. Later changes to that list show
     * after a notify call.
     */
    private ArrayList<String> listImage = new ArrayList<>();
    private int mode;

    /**
     * Any mode other than 0 is treated as mode 1.
     */
    public ShopAdapter(ArrayList<String> listImage, int mode) {
        this.listImage = listImage;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached here, since RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String image = listImage.get(position);
        Context context = holder.itemView.getContext();
        // Asset file names are loaded through the android_asset URI, so they must be relative to
        // "start/".
        if (mode == 0) {
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/start/" + image))
                    .into(holder.imShop);
        } else {
            // Cover files are page files, whose names a new page can reuse, so the file's
            // modification time keys the cached image.
            Glide.with(context)
                    .load(image)
                    .signature(new StringSignature(String.valueOf(new File(image).lastModified())))
                    .error(R.drawable.defaut)
                    .into(holder.imShop);
        }
    }

    @Override
    public int getItemCount() {
        return listImage.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imShop;
        public ViewHolder(View itemView) {
            super(itemView);
            imShop = itemView.findViewById(R.id.imShop);
        }
    }
}
