package com.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * An empty page: pagers show it at positions that have no fragment of their own.
 */
public class BlankFragment extends Fragment {

    private static final String ARG_TITLE = "title";

    public BlankFragment() {
        // Required empty public constructor
    }

    /**
     * @param title the page's title, kept in the arguments
     */
    public static Fragment newInstance(String title) {
        BlankFragment fragment = new BlankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
