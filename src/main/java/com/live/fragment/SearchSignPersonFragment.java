/*
 * Searches the staff of the organisation given by the "id" argument and shows the matches in a
 * Tangram list. onCreate reads the arguments and the stored user id, and shows a blocking dialog
 * that finishes the activity if either id is missing. It registers with EventBus, and onDestroy
 * unregisters it. Search words arrive as SearchBean events from the search toolbar. Each request
 * returns the whole result list, and each response replaces all cells in the list card.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.ResponsePage;
import com.live.bean.SearchBean;
import com.live.bean.UserInfo;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.SearchToolbarView;
import com.live.view.UserItemView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of users.
 * <p/>
 */
public class SearchSignPersonFragment extends BaseListFragment {

    public static final String TAG = SearchSignPersonFragment.class.getSimpleName();
    public static final String TAG_MATCH = "match";
    public static final String TAG_COMPANY = "company";

    /**
     * 机构id
     */
    private String mCompanyId;
    /**
     * 类型
     */
    private String mType;
    /**
     * 用户id
     */
    private String mUserId;

    private MineJson mMineJson;

    private ResponsePage<SearchBean> mResponsePage;
    /**
     * Starts empty, so the request made from onCreateView is sent with an empty keyword.
     */
    private String mSearchWord = "";
    private AsyncPageLoader.LoadedCallback mLoadedCallback;

    public SearchSignPersonFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            mType = bundle.getString("type");
        }
        // The user id is read only when a company id exists, so a missing company reports only the
        // company message.
        if (TextUtils.isEmpty(mCompanyId)) {
            closeDialog("该企业不存在");
        } else {
            mUserId = SharePreferencesUtil.getUserId(getContext());
            if (TextUtils.isEmpty(mUserId)) {
                closeDialog("该用户不存在");
            }
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Both the Close button and a cancel (such as the back key) dismiss the dialog and finish the
     * activity. Outside touches are ignored, so the user cannot get back to the screen without an
     * id.
     */
    private void closeDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage(message)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        mMineJson = new MineJson();
        setData(mMineJson.searchEnterpriseStaff("搜索企业员工"));
        getData();
    }


    /**
     * 处理搜索框输入内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInputWord(SearchBean searchBean) {
        if (searchBean != null && SearchToolbarView.TAG.equals(searchBean.getType())) {
            mSearchWord = searchBean.getName();
            if (TextUtils.isEmpty(mSearchWord)) {
                ToastHelper.showToast(getContext(), "搜索不能为空");
            } else {
                getData();
            }

        }
    }

    /**
     * Routes taps by cell type: the search toolbar cell finishes the activity, and a user cell
     * opens that user's detail screen with its id and role.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (SearchToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (UserItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(UserItemView.TAG)) {
                        // The user is read back from the JSON stored on the cell under
                        // UserItemView.TAG.
                        UserInfo item = new Gson().fromJson(cell.optStringParam(UserItemView.TAG), UserInfo.class);
                        if (item != null) {
                            UserInfoSimple userInfoSimple = new UserInfoSimple();
                            userInfoSimple.setUser_id(item.getUser_id());
                            userInfoSimple.setRole(item.getRole());
                            SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), userInfoSimple);
                        }
                    }
                }
            }
        }

    };

    /**
     * The results are a plain list with no paging. Failed or null responses leave the list
     * unchanged.
     */
    private Observer<BaseResponse<List<UserInfo>>> mPersonalObserver = new Observer<BaseResponse<List<UserInfo>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<UserInfo>> rb) {
            if (rb != null && rb.resultSuccess()) {
                List<UserInfo> list = rb.getData();
                updateList(list);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Shows the toast only while attached to a context. The list keeps its previous cells.
            Log.e(TAG, "searchEnterpriseStaff failed", e);
            if (getContext() != null) {
                ToastHelper.showToast(getContext(), "搜索失败，请重试");
            }
        }

        @Override
        public void onComplete() {
        }

    };

    @Override
    public void onDestroy() {
        // The keyboard is hidden while the activity is still reachable, and the subscription is
        // removed before the base teardown.
        hideWindow();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(SearchToolbarView.TAG, SearchToolbarView.class);
        builder.registerCell(UserItemView.TAG, UserItemView.class);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sends the company id, the user id and the current word. Each call asks for the complete
        // result set.
        HttpMethods.getInstance().searchEnterpriseStaff(mPersonalObserver, mCompanyId, mUserId, mSearchWord);
    }


    /**
     * Needs the card with id list_layout_id from the template. Its cells are always cleared before
     * the new ones are added, so each search fully replaces the previous results.
     */
    private void updateList(List<UserInfo> list) {
        TangramEngine mTangramEngine = getTangramEngine();
        if (mTangramEngine != null) {
            Card oldCard = mTangramEngine.findCardById("list_layout_id");
            if (oldCard != null) {
                Log.e(TAG, "oldCard in no null");
                Card card = mTangramEngine.parseSingleData(mMineJson.handleListToJSON(list, UserItemView.TAG));
                oldCard.removeAllCells();
                oldCard.addCells(card.getCells());
                oldCard.notifyDataChange();
            }
        }
    }

    /**
     * 隐藏键盘是实现
     */
    private void hideWindow() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 判断软键盘的状态：显示（true）或隐藏（false）
            boolean isOpen = imm.isActive();
            if (isOpen) {
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

    }

}
