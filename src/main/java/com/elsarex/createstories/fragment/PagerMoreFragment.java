/*
 * Shows one full-size image in a pager page, loaded by Glide from a link, with a cube transition.
 * setLink puts the link into the fragment's arguments. onCreateView inflates the layout, reads the
 * link back and starts the image load. onCreateAnimation gives the same right-side cube animation
 * for both entering and leaving.
 */
package com.elsarex.createstories.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;
import com.labo.kaji.fragmentanimations.CubeAnimation;

public class PagerMoreFragment extends Fragment{
    private View view;
    private String link;
    private ImageView imShowMore;

    public PagerMoreFragment() {
    }

    /**
     * Must be called before the fragment is added. The link is kept in the arguments, so a
     * fragment recreated after rotation or a process restore still has it.
     */
    public void setLink(String link) {
        Bundle bundle = new Bundle();
        bundle.putString(Contains.PATH, link);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pager_more, container, false);
        imShowMore = view.findViewById(R.id.imShowMore);
        link = getArguments().getString(Contains.PATH);
        // Glide.with(getActivity()) ties the request to the hosting activity's lifecycle, so the
        // load stops when that activity is destroyed.
        Glide.with(getActivity()).load(link).into(imShowMore);
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The transit and nextAnim values are ignored. Only enter changes the direction, and the
        // animation lasts 1000 milliseconds.
        return CubeAnimation.create(CubeAnimation.RIGHT, enter, 1000);
    }
}
