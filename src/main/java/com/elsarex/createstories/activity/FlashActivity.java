/*
 * Shows the file names in the "start" assets folder as a looping horizontal carousel. The names go
 * to a ShopAdapter, which is wrapped in an InfiniteScrollAdapter so scrolling wraps around the
 * list; items away from the centre shrink to 80%.
 */
package com.elsarex.createstories.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.elsarex.createstories.R;
import com.elsarex.createstories.adapter.ShopAdapter;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FlashActivity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener {

    private ArrayList<String> list = new ArrayList<>();
    private DiscreteScrollView discreteScrollView;
    private InfiniteScrollAdapter infiniteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);

        discreteScrollView = findViewById(R.id.item_picker);

        // An empty default gives an empty carousel if listing the assets fails.
        String[] files = new String[0];
        try {
            files = getApplicationContext().getAssets().list("start");

        } catch (IOException e) {
            e.printStackTrace();
        }
        list = new ArrayList<>(Arrays.asList(files));

        // The wrapper makes the list endless; its getRealPosition maps an adapter position back to
        // an index from 0 to list size minus 1.
        infiniteAdapter = InfiniteScrollAdapter.wrap(new ShopAdapter(list,0));
        discreteScrollView.setAdapter(infiniteAdapter);
        // The centred item is full size and the items beside it scale down to 0.8.
        discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());



    }


    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
        // Converts the endless adapter position into an index in list.
        infiniteAdapter.getRealPosition(adapterPosition);
    }

}
