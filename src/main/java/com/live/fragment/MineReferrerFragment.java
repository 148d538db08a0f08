/*
 * Shows the current user's referrer in a card, reloaded each time the fragment resumes.
 * getMineReferrer requests it with the stored user id; mIntroObserver switches the view switcher
 * to the referrer card on success and fills it through updateIntroducer, or to the empty page when
 * the response code equals ErrCode.FAIL. Tapping the card opens the referrer's detail screen,
 * tapping the empty page opens the choose-referrer screen, and the toolbar navigation button
 * closes the activity.
 */
package com.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Introducer;
import com.live.bean.UserInfoSimple;
import com.live.databinding.MineReferrerItemBinding;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MineReferrerFragment extends Fragment {
    public static final String TAG = MineReferrerFragment.class.getSimpleName();;

    private MineReferrerItemBinding mBinding;

    /**
     * Stays null until a successful response arrives, so taps on the card before then do nothing.
     */
    private Introducer mIntroducer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mine_referrer_item, container, false);

        mBinding.title.setText(R.string.mine_referrer);

        initListener();

        return mBinding.getRoot();
    }

    private void initListener() {
        // throttleFirst lets only the first click in each second through, so a quick double tap
        // opens one screen.
        RxView.clicks(mBinding.layoutUser)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        if (getContext() != null && mIntroducer != null) {
                            UserInfoSimple simple = new UserInfoSimple();
                            simple.setUser_id(mIntroducer.getIntro_id());
                            simple.setRole(mIntroducer.getRole());
                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), simple);
                        }
                    }
                });

        // The empty page is shown when no referrer is set; tapping it leads to choosing one.
        RxView.clicks(mBinding.layoutEmpty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (getContext() != null) {
                    SwitchFragmentActivity.goToChooseReferrerFragment(getContext());
                }
            }
        });

        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null ) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requesting in onResume means the card is reloaded whenever the user comes back to this
        // screen, for example from the choose-referrer screen.
        getMineReferrer();
    }

    //获取推荐人信息
    private void getMineReferrer() {
        if (getContext() != null) {
            String token = SharePreferencesUtil.getUserId(getContext());
            // Without a stored user id no request is sent and the switcher keeps whatever it
            // already shows.
            if (!TextUtils.isEmpty(token)) {
                HttpMethods.getInstance().mineReferrerInfo(mIntroObserver, token);
            }
        }
    }

    private Observer<BaseResponse<Introducer>> mIntroObserver = new Observer<BaseResponse<Introducer>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Introducer> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    // Child 0 is the referrer card and child 1 the empty page; failure codes other
                    // than ErrCode.FAIL leave the switcher unchanged.
                    mBinding.viewSwitcher.setDisplayedChild(0);
                    updateIntroducer(response.getData());
                } else if (ErrCode.FAIL.equals(response.getCode())){
                    mBinding.viewSwitcher.setDisplayedChild(1);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network error only shows a short toast; the current view stays as it was.
            if (getContext() != null) {
                Toast.makeText(getContext(), "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {
        }
    };

    private void updateIntroducer(Introducer introducer) {
        if (introducer != null) {
            mIntroducer = introducer;
            CommonUtils.setRoundRectHeadImageGlide(getContext(), mBinding.headerImg, introducer.getUserIntroHead());
            mBinding.nickname.setText(introducer.getNick());
            mBinding.elatedInfo.setText(introducer.joinTogetherIntro());

            // The referrer's intro comment is preferred; when it is empty the referrer's signature
            // is shown instead.
            if (TextUtils.isEmpty(introducer.getIntro_comment())) {
                mBinding.content.setText(introducer.getSign());
            } else {
                mBinding.content.setText(introducer.getIntro_comment());
            }

            // The sex icon is hidden when the sex is unset, otherwise it shows the female or male
            // drawable.
            if (introducer.userSexUnset()) {
                mBinding.sexIcon.setVisibility(View.GONE);
            } else {
                mBinding.sexIcon.setVisibility(View.VISIBLE);
                int sexIcon = introducer.userSexIsFemale() ? R.drawable.t_ic_sex_female : R.drawable.t_ic_sex_male;
                mBinding.sexIcon.setImageResource(sexIcon);
            }

            mBinding.vipIcon.setVisibility(introducer.userIsVip() ? View.VISIBLE : View.GONE);
        }

    }
}
