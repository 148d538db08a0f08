/*
 * Maps menu IDs 0 to 2 to the news, matchmaker and activity Fragment classes with titles, and
 * keeps one lazily built Fragment per constant in a static-lifetime enum field. Callers get tabs
 * through from and fragment(), and must call onDestroy when the host goes away so that stale
 * instances are dropped and rebuilt on the next access.
 */
package com.live.bean;

import androidx.fragment.app.Fragment;

import com.live.fragment.FoundActivityFragment;
import com.live.fragment.FoundFragment;
import com.live.fragment.FoundMatchmakerFragment;

public enum TabFoundFragmentEnum {

    NEWS(0, FoundFragment.class,"喜闻"),

    MAKER(1, FoundMatchmakerFragment.class, "红娘"),

    ACTIVITY(2, FoundActivityFragment.class, "活动");

    private final Class<? extends Fragment> clazz;

    private Fragment fragment;
    private final int menuId;
    private String title;

    TabFoundFragmentEnum(int menuId, Class<? extends Fragment> clazz, String title) {
        this.menuId = menuId;
        this.clazz = clazz;
        this.title = title;
    }

    /**
     * On the first call, or the first call after onDestroy, it instantiates clazz by reflection.
     * If that throws, it logs the error and caches a plain empty Fragment, so the tab shows blank
     * content until the cache is cleared.
     */
    public Fragment fragment() {
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                fragment = new Fragment();
            }
        }
        return fragment;
    }

    /**
     * Any menuId outside 0 to 2 returns NEWS.
     */
    public static TabFoundFragmentEnum from(int menuId) {
        for (TabFoundFragmentEnum tffe : TabFoundFragmentEnum.values()) {
            if (tffe.menuId == menuId) {
                return tffe;
            }
        }
        return NEWS;
    }

    /**
     * Only clears the cached references; it does not touch the fragments' own lifecycle.
     */
    public static void onDestroy() {
        for (TabFoundFragmentEnum tffe : TabFoundFragmentEnum.values()) {
            tffe.fragment = null;
        }
    }

    public String getTitle() {
        return title;
    }
}
