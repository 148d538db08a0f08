/*
 * Maps menu IDs 0 to 2 to Fragment classes and titles, and caches one Fragment per constant, which
 * fragment() builds lazily. Enum constants live as long as the process, so this cache outlives any
 * single screen; onDestroy clears all three so that the next fragment() call builds new instances.
 */
package com.live.bean;

import androidx.fragment.app.Fragment;

import com.live.fragment.DatingNearbyFragment;
import com.live.fragment.DatingNearbyMapFragment;
import com.live.fragment.DatingUserCertFragment;

public enum TabDatingFragmentEnum {

    DATING(0, DatingNearbyFragment.class,"交友"),

    NEARBY(1, DatingNearbyMapFragment.class, "附近"),

    CERT(2, DatingUserCertFragment.class, "婚恋");

    private final Class<? extends Fragment> clazz;

    private Fragment fragment;
    private final int menuId;
    private String title;

    TabDatingFragmentEnum(int menuId, Class<? extends Fragment> clazz, String title) {
        this.menuId = menuId;
        this.clazz = clazz;
        this.title = title;
    }

    /**
     * Builds the fragment by reflection on first use, which needs a public no-argument
     * constructor. If that fails, it prints the stack trace and caches a blank Fragment, which
     * every later call returns until onDestroy.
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
     * An unmatched menuId falls back to DATING instead of null.
     */
    public static TabDatingFragmentEnum from(int menuId) {
        for (TabDatingFragmentEnum tdfe : TabDatingFragmentEnum.values()) {
            if (tdfe.menuId == menuId) {
                return tdfe;
            }
        }
        return DATING;
    }

    public static void onDestroy() {
        for (TabDatingFragmentEnum tdfe : TabDatingFragmentEnum.values()) {
            tdfe.fragment = null;
        }
    }

    public String getTitle() {
        return title;
    }
}
