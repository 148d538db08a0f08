/*
 * Keeps the same lazy per-constant fragment cache as the bottom tabs, but keyed by page position 0
 * or 1 and with a display title for each page. from returns DYNAMIC for any other index, and
 * onDestroy drops both cached fragments.
 */
package com.live.bean;

import androidx.fragment.app.Fragment;

import com.live.fragment.HomeAttentionFragment;
import com.live.fragment.HomeDynamicFragment;

public enum TabHomeFragmentEnum {
    DYNAMIC(0, HomeDynamicFragment.class,"动态"),
    ATTENTION(1, HomeAttentionFragment.class,"关注");

    private final int menuId;
    private final Class<? extends Fragment> clazz;
    /**
     * Nothing in this enum changes title after construction, even though the field is not final.
     */
    private String title;
    private Fragment fragment;

    TabHomeFragmentEnum(int menuId, Class<? extends Fragment> clazz,
                        String title) {
        this.menuId = menuId;
        this.clazz = clazz;
        this.title = title;
    }

    public Fragment fragment() {
        if (fragment == null) {
            try {
                // If instantiation fails, a blank Fragment is cached and returned, so callers
                // never get null.
                fragment = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                fragment = new Fragment();
            }
        }
        return fragment;
    }

    public static TabHomeFragmentEnum from(int newValue) {
        for (TabHomeFragmentEnum e : values()) {
            if (e.menuId == newValue) {
                return e;
            }
        }
        return DYNAMIC;
    }

    public static void onDestroy() {
        for (TabHomeFragmentEnum e : values()) {
            e.fragment = null;
        }
    }

    public String getTitle() {
        return title;
    }

}
