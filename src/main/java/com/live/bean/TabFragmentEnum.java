/*
 * Ties each bottom-navigation menu id to a fragment class and caches one fragment per constant.
 * from maps a menu id to its constant, falling back to HOME for an unknown id; fragment builds or
 * reuses that constant's instance; onDestroy nulls every cache so later calls build new fragments.
 * The cache lives on enum constants, so it is shared by the whole process.
 */
package com.live.bean;

import androidx.fragment.app.Fragment;

import com.live.R;
import com.live.fragment.DatingTabFragment;
import com.live.fragment.FoundTabFragment;
import com.live.fragment.HomeFragment;
import com.live.fragment.TabMeFragment;
import com.live.fragment.TabSessionFragment;

public enum TabFragmentEnum {
    HOME(R.id.navigation_love, DatingTabFragment.class),
    COMPASS(R.id.navigation_info, FoundTabFragment.class),
    NEAR(R.id.navigation_empty, HomeFragment.class),
    RELEASE(R.id.navigation_notice, TabSessionFragment.class),
    MINE(R.id.navigation_me, TabMeFragment.class);

    private final int menuId;
    private final Class<? extends Fragment> clazz;
    private Fragment fragment;

    TabFragmentEnum(int menuId, Class<? extends Fragment> clazz) {
        this.menuId = menuId;
        this.clazz = clazz;
    }

    public Fragment fragment() {
        if (fragment == null) {
            try {
                // Needs a public no-argument constructor; on any failure a blank Fragment is
                // cached instead, so this method never returns null.
                fragment = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                fragment = new Fragment();
            }
        }
        return fragment;
    }

    public static TabFragmentEnum from(int newValue) {
        for (TabFragmentEnum e : values()) {
            if (e.menuId == newValue) {
                return e;
            }
        }
        return HOME;
    }

    public static void onDestroy() {
        for (TabFragmentEnum e : values()) {
            e.fragment = null;
        }
    }

    public int getMenuId() {
        return menuId;
    }
}
