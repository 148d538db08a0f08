/*
 * Registers no cell types and sets no list data in either override.
 */
package com.live.fragment;

import com.tmall.wireless.tangram.TangramBuilder;

public class NearFragment extends BaseListFragment {

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {

    }

    @Override
    public void onCreateView() {
    }
}
