/*
 * Shows a user's interests as six groups of selectable labels, lets the viewer toggle them and
 * submits the result. onCreateView wires a throttled submit button and starts two requests: the
 * tag catalog, handled by handleInterest, and the user's chosen tag ids, handled by
 * handleUsrInterest. Both handlers share mHabitsResponse and mHabitsTagUser, and whichever of them
 * runs second marks the selections, so the arrival order does not matter. Label toggles edit the
 * id lists inside mHabitsTagUser, and commit sends that same object back to the server.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.HabitsResponse;
import com.live.bean.HabitsTag;
import com.live.bean.HabitsTagUser;
import com.live.bean.UserInfoSimple;
import com.live.databinding.UserInfoHabitsLayoutBinding;
import com.live.http.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description: 兴趣
 */
public class UserInfoHabitsFragment extends Fragment {

    /**
     * Bound views for the layout; it is assigned in onCreateView, and every response handler and
     * listener below writes to it, so they all depend on the view having been created.
     */
    private UserInfoHabitsLayoutBinding mBinding;
    /**
     * User parsed from the argument JSON; its user_id drives both the fetch of the user's tags and
     * the submit request.
     */
    private UserInfoSimple mUserInfoSimple;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes without onCreate running again, so
        // the parsed user and loaded tag state are kept while onCreateView builds new views and
        // fetches again.
        setRetainInstance(true);
        Bundle bundle = getArguments();
        if (null != bundle){
            // The arguments carry the user as a JSON string under UserInfoSimple.TAG; a missing or
            // empty string leaves mUserInfoSimple null.
            String json = bundle.getString(UserInfoSimple.TAG);
            if(!TextUtils.isEmpty(json)){
                mUserInfoSimple = new Gson().fromJson(json,UserInfoSimple.class);
            }
        }

        // A missing user or blank user_id shows a dialog whose only button closes the hosting
        // activity; the fragment still goes on to create its view, so the later steps check
        // mUserInfoSimple for null themselves.
        if (null == mUserInfoSimple || TextUtils.isEmpty(mUserInfoSimple.getUser_id())){
            new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                    .setMessage("该用户不存在")
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (null != getActivity()){
                                getActivity().finish();
                            }
                        }
                    }).create()
                    .show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.user_info_habits_layout,container,false);
        // initListener and getData both use mBinding, so they run only after the inflate above.
        initListener();
        getData();
        return mBinding.getRoot();
    }

    private void initListener() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap sends a single submit request.
        RxView.clicks(mBinding.commit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commit();
                    }
                });
    }

    /**
     * Sends the edited selections back for this user. mHabitsTagUser is set only after the user's
     * own tags have loaded, so until that response arrives a click does nothing.
     */
    private void commit(){
        if (null == mHabitsTagUser || null == getContext() || null == mUserInfoSimple){
            return;
        }

        final String user_id = mUserInfoSimple.getUser_id();

        // The user id is written into the same object the label listeners edit, so the request
        // carries the current selections of all six groups.
        mHabitsTagUser.setUser_id(user_id);
        HttpMethods.getInstance().changeUserInterestsInfo(mChangeObserver,mHabitsTagUser);
    }

    /**
     * Used to delay the user-tag request in getData.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts both loads; each response goes to its own observer field, and those observers ignore
     * errors, so a failed load just leaves labels missing or unmarked.
     */
    private void getData(){
        if (null == getContext()){
            return ;
        }

        // The catalog request goes out first and the user request 500 ms later. Whichever of the
        // two arrives last marks the user's selections on the labels.
        HttpMethods.getInstance().allInterestInfo(mInterestsObserver);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers the case where onCreate found no user; then only the
                // catalog loads, and commit stays inert because mHabitsTagUser is never set.
                if (null != mUserInfoSimple){
                    final String user_id = mUserInfoSimple.getUser_id();
                    HttpMethods.getInstance().userInterestsInfo(mUserInterestsObserver,user_id);
                }
            }
        },500);

    }

    /**
     * 用户提交给服务端的资料
     * */
    private HabitsTagUser mHabitsTagUser;
    /**
     * 初始化标签时所使用的原始标签数据
     * */
    private HabitsResponse mHabitsResponse;
    /**
     * Stores the user's tags, cleans their six id lists and, if the catalog has loaded, marks the
     * matching labels. It is called from the user response and again at the end of handleInterest
     * with the stored object; with a null argument, meaning the user tags have not loaded yet, it
     * returns at once.
     */
    private void handleUsrInterest(HabitsTagUser habitsTagUser){
        if (null == habitsTagUser){
            return;
        }

        // After the six calls below every list getter returns a non-null list, because
        // removeNullString turns a null list into an empty one; the contains calls here and the
        // add and remove calls in the label listeners rely on that.
        mHabitsTagUser = habitsTagUser;
        // 去除空字符串
        mHabitsTagUser.setDiet(removeNullString(mHabitsTagUser.getDiet()));
        mHabitsTagUser.setLeisure(removeNullString(mHabitsTagUser.getLeisure()));
        mHabitsTagUser.setLife(removeNullString(mHabitsTagUser.getLife()));
        mHabitsTagUser.setMusic(removeNullString(mHabitsTagUser.getMusic()));
        mHabitsTagUser.setPet(removeNullString(mHabitsTagUser.getPet()));
        mHabitsTagUser.setSports(removeNullString(mHabitsTagUser.getSports()));

        // Without the catalog there are no labels to mark yet; handleInterest calls back here once
        // it has set them.
        if (null != mHabitsResponse){
            List<HabitsTag> lifeList = mHabitsResponse.getLife();
            List<HabitsTag> sportList = mHabitsResponse.getSports();
            List<HabitsTag> dietList = mHabitsResponse.getDiet();
            List<HabitsTag> petList = mHabitsResponse.getPet();
            List<HabitsTag> musicList = mHabitsResponse.getMusic();
            List<HabitsTag> leisureList = mHabitsResponse.getLeisure();

            // live
            if (null != lifeList && lifeList.size() > 0){
                // Label positions follow the catalog list order, since the same list was passed to
                // setLabels. Ids are compared as strings because the user lists hold strings: with
                // catalog ids 3, 7, 9 and a user list of "7" and "9", selected becomes positions 1
                // and 2.
                List<Integer> selected = new ArrayList<>();
                for (int i = 0, count = lifeList.size();i < count;i ++){
                    final HabitsTag tag = lifeList.get(i);
                    if(mHabitsTagUser.getLife().contains(String.valueOf(tag.getId()))){
                        selected.add(i);
                    }
                }
                // Groups whose catalog list is null or empty are skipped, so their labels are left
                // unmarked.
                mBinding.habitsLive.setSelects(selected);
            }

            // sport
            if (null != sportList && sportList.size() > 0){
                // Same marking as the life group, matched against the user's sports ids.
                List<Integer> selected = new ArrayList<>();
                for (int i = 0, count = sportList.size();i < count;i ++){
                    final HabitsTag tag = sportList.get(i);
                    if(mHabitsTagUser.getSports().contains(String.valueOf(tag.getId()))){
                        selected.add(i);
                    }
                }

                mBinding.habitsSport.setSelects(selected);
            }

            // food
            if (null != dietList && dietList.size() > 0){
                List<Integer> selected = new ArrayList<>();
                for (int i = 0, count = dietList.size();i < count;i ++){
                    final HabitsTag tag = dietList.get(i);
                    if(mHabitsTagUser.getDiet().contains(String.valueOf(tag.getId()))){
                        selected.add(i);
                    }
                }

                mBinding.habitsFood.setSelects(selected);
            }

            // pet
            if (null != petList && petList.size() > 0){
                List<Integer> selected = new ArrayList<>();
                for (int i = 0, count = petList.size();i < count;i ++){
                    final HabitsTag tag = petList.get(i);
                    if(mHabitsTagUser.getPet().contains(String.valueOf(tag.getId()))){
                        selected.add(i);
                    }
                }
                mBinding.habitsPet.setSelects(selected);
            }

            // music
            if (null != musicList && musicList.size() > 0){
                List<Integer> selected = new ArrayList<>();
                for (int i = 0, count = musicList.size();i < count;i ++){
                    final HabitsTag tag = musicList.get(i);
                    if(mHabitsTagUser.getMusic().contains(String.valueOf(tag.getId()))){
                        selected.add(i);
                    }
                }
                mBinding.habitsMusic.setSelects(selected);
            }

            // leisure
            if (null != leisureList && leisureList.size() > 0){
                // Same marking again for leisure; each of the six groups is matched only against
                // its own user list.
                List<Integer> selected = new ArrayList<>();
                for (int i = 0, count = leisureList.size();i < count;i ++){
                    final HabitsTag tag = leisureList.get(i);
                    if(mHabitsTagUser.getLeisure().contains(String.valueOf(tag.getId()))){
                        selected.add(i);
                    }
                }
                mBinding.habitsLeisure.setSelects(selected);
            }
        }
    }

    /**
     * Receives the tag catalog; only a non-null response whose resultSuccess is true reaches
     * handleInterest, and errors are dropped without any message.
     */
    private Observer<BaseResponse<HabitsResponse>> mInterestsObserver = new Observer<BaseResponse<HabitsResponse>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<HabitsResponse> response) {
            if (null != response && response.resultSuccess()){
                final HabitsResponse tagResponse = response.getData();
                handleInterest(tagResponse);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Receives the user's selected tag ids and hands a successful result to handleUsrInterest,
     * which keeps that object as mHabitsTagUser for editing and submitting.
     */
    private Observer<BaseResponse<HabitsTagUser>> mUserInterestsObserver = new Observer<BaseResponse<HabitsTagUser>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<HabitsTagUser> response) {
            if (null != response && response.resultSuccess()){
                final HabitsTagUser usrTag = response.getData();
                handleUsrInterest(usrTag);
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Shows the server message for any non-null response, successful or not. Transport errors show
     * a failure message.
     */
    private Observer<BaseResponse> mChangeObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse response) {
            if (null != response){
                final String msg = response.getMessage();
                showToast(msg);
            }
        }

        @Override
        public void onError(Throwable e) {
            showToast("提交失败");
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Builds the six label groups from the catalog, installs one select listener per group and
     * then replays the stored user tags. Groups with a null or empty list keep whatever labels
     * they had, while their listeners are still installed.
     */
    private void handleInterest(HabitsResponse response){
        if (null == response){
            return;

        }

        mHabitsResponse = response;
        List<HabitsTag> lifeList = response.getLife();
        List<HabitsTag> sportList = response.getSports();
        List<HabitsTag> dietList = response.getDiet();
        List<HabitsTag> petList = response.getPet();
        List<HabitsTag> musicList = response.getMusic();
        List<HabitsTag> leisureList = response.getLeisure();

         //live
        if (null != lifeList && lifeList.size() > 0){
            mBinding.habitsLive.setLabels(lifeList, new LabelsView.LabelTextProvider<HabitsTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, HabitsTag data) {
                    // Each label shows the tag's interest text; the select listeners below expect
                    // the label's data object to be this HabitsTag and ignore anything else.
                    return data.getInterest();
                }
            });
        }

        // sport
        if (null != sportList && sportList.size() > 0){
            mBinding.habitsSport.setLabels(sportList, new LabelsView.LabelTextProvider<HabitsTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, HabitsTag data) {
                    return data.getInterest();
                }
            });
        }

        // food
        if (null != dietList && dietList.size() > 0){
            mBinding.habitsFood.setLabels(dietList, new LabelsView.LabelTextProvider<HabitsTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, HabitsTag data) {
                    return data.getInterest();
                }
            });
        }

        // pet
        if (null != petList && petList.size() > 0){
            mBinding.habitsPet.setLabels(petList, new LabelsView.LabelTextProvider<HabitsTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, HabitsTag data) {
                    return data.getInterest();
                }
            });
        }

        // music
        if (null != musicList && musicList.size() > 0){
            mBinding.habitsMusic.setLabels(musicList, new LabelsView.LabelTextProvider<HabitsTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, HabitsTag data) {
                    return data.getInterest();
                }
            });
        }

        // leisure
        if (null != leisureList && leisureList.size() > 0){
            mBinding.habitsLeisure.setLabels(leisureList, new LabelsView.LabelTextProvider<HabitsTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, HabitsTag data) {
                    return data.getInterest();
                }
            });
        }

        // Keeps mHabitsTagUser's life list in step with the labels: selecting adds the tag id as a
        // string only if absent, deselecting removes it, so no id is stored twice. Toggles made
        // before the user's tags have loaded are not recorded, because mHabitsTagUser is still
        // null.
        mBinding.habitsLive.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (data instanceof HabitsTag){
                    final HabitsTag tag = (HabitsTag) data;

                    if (null != mHabitsTagUser){
                        // The list is read from mHabitsTagUser on each event, so edits land in the
                        // object that commit sends.
                        final List<String> list = mHabitsTagUser.getLife();
                        if (isSelect){
                            if (!list.contains(String.valueOf(tag.getId()))){
                                list.add(String.valueOf(tag.getId()));
                            }
                        }else {
                            if (list.contains(String.valueOf(tag.getId()))){
                                // The argument is a String, so List.remove(Object) runs and
                                // deletes by value, not by index.
                                list.remove(String.valueOf(tag.getId()));
                            }
                        }
                    }
                }
            }
        });

        // Same toggling as the life group, applied to the sports list.
        mBinding.habitsSport.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (data instanceof HabitsTag){
                    final HabitsTag tag = (HabitsTag) data;

                    if (null != mHabitsTagUser){
                        final List<String> list = mHabitsTagUser.getSports();
                        if (isSelect){
                            if (!list.contains(String.valueOf(tag.getId()))){
                                list.add(String.valueOf(tag.getId()));
                            }
                        }else {
                            if (list.contains(String.valueOf(tag.getId()))){
                                list.remove(String.valueOf(tag.getId()));
                            }
                        }
                    }
                }
            }
        });

        // Same toggling, applied to the diet list behind the food labels.
        mBinding.habitsFood.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (data instanceof HabitsTag){
                    final HabitsTag tag = (HabitsTag) data;

                    if (null != mHabitsTagUser){
                        final List<String> list = mHabitsTagUser.getDiet();
                        if (isSelect){
                            if (!list.contains(String.valueOf(tag.getId()))){
                                list.add(String.valueOf(tag.getId()));
                            }
                        }else {
                            if (list.contains(String.valueOf(tag.getId()))){
                                list.remove(String.valueOf(tag.getId()));
                            }
                        }
                    }
                }
            }
        });

        // Same toggling, applied to the pet list.
        mBinding.habitsPet.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (data instanceof HabitsTag){
                    final HabitsTag tag = (HabitsTag) data;

                    if (null != mHabitsTagUser){
                        final List<String> list = mHabitsTagUser.getPet();
                        if (isSelect){
                            if (!list.contains(String.valueOf(tag.getId()))){
                                list.add(String.valueOf(tag.getId()));
                            }
                        }else {
                            if (list.contains(String.valueOf(tag.getId()))){
                                list.remove(String.valueOf(tag.getId()));
                            }
                        }
                    }
                }
            }
        });

        // Same toggling, applied to the music list.
        mBinding.habitsMusic.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (data instanceof HabitsTag){
                    final HabitsTag tag = (HabitsTag) data;

                    if (null != mHabitsTagUser){
                        final List<String> list = mHabitsTagUser.getMusic();
                        if (isSelect){
                            if (!list.contains(String.valueOf(tag.getId()))){
                                list.add(String.valueOf(tag.getId()));
                            }
                        }else {
                            if (list.contains(String.valueOf(tag.getId()))){
                                list.remove(String.valueOf(tag.getId()));
                            }
                        }
                    }
                }
            }
        });

        // Same toggling, applied to the leisure list.
        mBinding.habitsLeisure.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (data instanceof HabitsTag){
                    final HabitsTag tag = (HabitsTag) data;

                    if (null != mHabitsTagUser){
                        final List<String> list = mHabitsTagUser.getLeisure();
                        if (isSelect){
                            if (!list.contains(String.valueOf(tag.getId()))){
                                list.add(String.valueOf(tag.getId()));
                            }
                        }else {
                            if (list.contains(String.valueOf(tag.getId()))){
                                list.remove(String.valueOf(tag.getId()));
                            }
                        }
                    }
                }
            }
        });

        // The user's tags may have arrived first; mark them now that the labels exist.
        handleUsrInterest(mHabitsTagUser);
    }

    private Toast mToast;
    /**
     * Reuses one Toast, so a new message replaces the one on screen instead of queueing behind it;
     * the Toast is first built with the context present at that call, and nothing is shown while
     * the fragment has no context.
     */
    private void showToast(String msg){
        if (null != getContext()){
            if (null != mToast){
                mToast.setText(msg);
                mToast.show();
            }else {
                mToast = Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT);
                mToast.show();
            }
        }
    }

    /**
     * Strips null and empty strings from the list in place and returns the same list; a null list
     * becomes a new empty list. The scan runs from the last index down, and remove(Object) drops
     * the first element equal to the empty item, which is itself empty: ["", "5", null] ends as
     * ["5"].
     */
    private List<String> removeNullString(List<String> source){
        if (null != source) {
            for (int i = (source.size() - 1);i >= 0;i--){
                String item = source.get(i);
                if (TextUtils.isEmpty(item)){
                    source.remove(item);
                }
            }

            return source;
        }

        return new ArrayList<>();
    }
}
