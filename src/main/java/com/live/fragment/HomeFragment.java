/*
 * Hosts the home screen's tab pager and a toolbar showing the current city and a search action.
 * Tab titles and pages both come from TabHomeFragmentEnum in declaration order, and the adapter
 * shows or hides page fragments through the child fragment manager. Location and address-choice
 * events from EventBus change the toolbar subtitle. Tapping the navigation icon or the subtitle
 * opens the address chooser, which gets the last located city when one is known.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.amap.api.location.AMapLocation;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.SearchBean;
import com.live.bean.TabHomeFragmentEnum;
import com.live.utils.MapLocationSingleton;
import com.live.utils.SharePreferencesUtil;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseTabPagerFragment {

    private Toolbar mToolbar;
    private PagerFragmentAdapter mPagerFragmentAdapter;
    /**
     * Last location received through EventBus. It stays null until the first one arrives, and
     * chooseCity then opens the chooser with no preset.
     */
    private AMapLocation aMapLocation;

    @Override
    public String[] getTabTitles() {
        // Titles follow enum order, so title i matches the page the adapter builds for position i.
        int length = TabHomeFragmentEnum.values().length;
        String[] titles = new String[length];
        TabHomeFragmentEnum[] pagerFragmentEnums = TabHomeFragmentEnum.values();
        for (int i=0; i<length; i++) {
            titles[i] = pagerFragmentEnums[i].getTitle();
        }
        return titles;
    }

    @Override
    public FragmentStatePagerAdapter getFragmentPagerAdapter() {
        // Created once and reused, so every call returns the same adapter bound to the child
        // fragment manager.
        if (null == mPagerFragmentAdapter) {
            mPagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager());
        }
        return mPagerFragmentAdapter;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        if (null != toolbar) {
            mToolbar = toolbar;
            toolbar.setNavigationIcon(R.drawable.t_ic_gps);
            String localCity = SharePreferencesUtil.getLocalCity(getContext());
            // Until a city is stored, the subtitle shows a locating placeholder; handleMapLocation
            // or handleInputWord replaces it later.
            if(TextUtils.isEmpty(localCity)) {
                toolbar.setSubtitle("定位中...");
            }else{
                toolbar.setSubtitle(localCity);
            }
            toolbar.inflateMenu(R.menu.menu_home);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseCity();
                }
            });
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    int id = menuItem.getItemId();
                    switch (id) {
                        case R.id.menu_search:
                            SwitchFragmentActivity.goToSearchTabFragment(getActivity());
                            break;
                        default:
                            break;
                    }
                    // Returning true marks every menu click as handled, including items other than
                    // search.
                    return true;
                }
            });
            declareFieldByToolbarSub(toolbar);
        }
    }

    private void chooseCity() {
        if(aMapLocation != null) {
            SearchBean searchBean = new SearchBean();
            // Id -1 paired with the located city's name hands the current location to the chooser.
            searchBean.setId("-1");
            searchBean.setName(aMapLocation.getCity());
            SwitchFragmentActivity.goToChooseAddressFragment(getContext(), searchBean);
        }else{
            SwitchFragmentActivity.goToChooseAddressFragment(getContext(), null);
        }
    }

    /**
     * Toolbar has no public accessor for its subtitle view, so the private mSubtitleTextView field
     * is read by reflection. Long names are then cut at the start, and the subtitle opens the
     * chooser. This runs after setSubtitle, which creates that view. If the field cannot be found
     * or read, the exception is printed and the subtitle keeps its default behaviour.
     */
    private void declareFieldByToolbarSub(Toolbar toolbar) {
        try {
            Field field = toolbar.getClass().getDeclaredField("mSubtitleTextView");
            if(field != null) {
                field.setAccessible(true);
                TextView label = (TextView) field.get(toolbar);
                label.setEllipsize(TextUtils.TruncateAt.START);
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseCity();
                    }
                });
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private class PagerFragmentAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fm;

        public PagerFragmentAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return TabHomeFragmentEnum.values()[position].fragment();
        }

        @Override
        public int getCount() {
            return getTabTitles().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitles()[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiated page is shown explicitly; destroyItem hides a page instead of
            // removing it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fm.beginTransaction().hide(getItem(position)).commit();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TabHomeFragmentEnum.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMapLocation(AMapLocation aMapLocation) {
        if(aMapLocation != null) {
            this.aMapLocation = aMapLocation;
            // A city the user has chosen takes precedence over the located city.
            if(TextUtils.isEmpty(MapLocationSingleton.getInstance().getSelectCity())) {
                mToolbar.setSubtitle(aMapLocation.getCity());
            }else{
                mToolbar.setSubtitle(MapLocationSingleton.getInstance().getSelectCity());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchsBean) {
        // Only SearchBean events whose type is ChooseAddressFragment.TAG change the subtitle.
        // Other search events and empty names are ignored.
        if(searchsBean != null && ChooseAddressFragment.TAG.equals(searchsBean.getType())) {
            String word = searchsBean.getName();
            if(!TextUtils.isEmpty(word)) {
                if(mToolbar != null) {
                    mToolbar.setSubtitle(word);
                }
            }
        }
    }
}
