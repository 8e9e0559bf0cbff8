package com.elsarex.createstories.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;

import java.io.File;

/**
 * One page of a story: shows the page's image file, whose path is kept in the arguments under
 * Contains.PATH.
 */
public class PagerFragment extends Fragment {
    private View view;
    private ImageView imPager;

    /**
     * The system needs the empty constructor when it recreates the fragment. Arguments survive
     * that, so the path goes in them, not in a field.
     */
    public PagerFragment() {
    }

    /**
     * path is the page's image file on disk.
     */
    public static PagerFragment newInstance(String path) {
        PagerFragment fragment = new PagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Contains.PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pager, container, false);
        imPager = view.findViewById(R.id.imPager);
        // A missing file gives lastModified 0, so the signature is "0".
        String path = getArguments().getString(Contains.PATH);
        // Page files are named by their index and a new page can reuse a deleted page's name, so
        // the file's modification time keys the cached image.
        Glide.with(getActivity())
                .load(path)
                .signature(new StringSignature(String.valueOf(new File(path).lastModified())))
                .into(imPager);
        return view;
    }
}
