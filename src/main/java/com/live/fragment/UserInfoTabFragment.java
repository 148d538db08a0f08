/*
 * Hosts a user's profile as four tabbed pages backed by the basic, more, habits and mate-criteria
 * fragments. onCreate checks that the arguments hold a parsable user JSON and otherwise shows a
 * dialog that closes the activity. getFragmentPagerAdapter builds the four child fragments once,
 * gives each the same argument Bundle, and serves them through an adapter that shows and hides
 * pages instead of destroying them.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.UserInfoSimple;

import java.util.ArrayList;
import java.util.List;

public class UserInfoTabFragment extends BaseTabPagerFragment {

    public static final String TAG = UserInfoTabFragment.class.getSimpleName();

    private PagerFragmentAdapter mPagerFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    private Bundle mArgBundle;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArgBundle = getArguments();
        // Three cases show the closing dialog: no arguments, a missing or empty user JSON, and
        // JSON that Gson parses to null. Unlike the interests page, a user with an empty user_id
        // passes here.
        if (null == mArgBundle){
            closeDialog();
        }else {
            String json = mArgBundle.getString(UserInfoSimple.TAG);
            if (!TextUtils.isEmpty(json)){
                UserInfoSimple userInfoSimple = new Gson().fromJson(json,UserInfoSimple.class);
                if (null == userInfoSimple){
                    closeDialog();
                }
            }else {
                closeDialog();
            }
        }
    }

    /**
     * Pressing the button and cancelling with back both close the hosting activity, and outside
     * touches cannot cancel, so the dialog is only left by closing the screen.
     */
    private void closeDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("该用户不存在")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (null != getActivity()){
                            getActivity().finish();
                        }
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (null != getActivity()){
                    getActivity().finish();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{"基本资料","详情","兴趣","择偶条件"};
    }

    @Override
    public FragmentStatePagerAdapter getFragmentPagerAdapter() {
        // Built once: later calls return the same adapter, so the children and their order, which
        // must match getTabTitles, are fixed on first use.
        if (null == mPagerFragmentAdapter){
            mFragmentList.clear();
            Fragment bFragment = new UserInfoBaseFragment();
            Fragment mFragment = new UserInfoMoreFragment();
            Fragment hFragment = new UserInfoHabitsFragment();
            Fragment mCriteriaFragment = new UserInfoMateCriteriaFragment();

            // All four children receive the same Bundle instance, and each reads the user JSON
            // under UserInfoSimple.TAG on its own.
            bFragment.setArguments(mArgBundle);
            mFragment.setArguments(mArgBundle);
            hFragment.setArguments(mArgBundle);
            mCriteriaFragment.setArguments(mArgBundle);

            mFragmentList.add(bFragment);
            mFragmentList.add(mFragment);
            mFragmentList.add(hFragment);
            mFragmentList.add(mCriteriaFragment);

            mPagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager());
        }

        return mPagerFragmentAdapter;
    }

    private class PagerFragmentAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fm;
        public PagerFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past the prepared list get a BlankFragment; with four titles and four
            // children this branch is not reached.
            if(position < mFragmentList.size()){
                return mFragmentList.get(position);
            }
            return BlankFragment.newInstance("title"+position);
        }

        @Override
        public int getCount() {
            return getTabTitles().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitles()[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class can hand back a fragment that destroyItem hid earlier, so it is shown
            // again here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fm.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Listed pages are only hidden, so their fragments keep their views and loaded data
            // when swiped out of range; other positions use the normal removal.
            if(position < mFragmentList.size()){
                fm.beginTransaction().hide(getItem(position)).commit();
            }else{
                super.destroyItem(container, position, object);
            }
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        if (null != toolbar){
            toolbar.setNavigationIcon(R.drawable.ic_back_navigation);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != getActivity()) {
                        getActivity().finish();
                    }
                }
            });
        }
    }
}
