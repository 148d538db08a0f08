/*
 * Bottom sheet that lets the current user attach tags to another user. onCreate reads the viewed
 * user's id from the "view_user_id" argument and the current user's id from SharedPreferences.
 * onCreateView sets up the toolbar and LabelsView and requests every tag for the viewed user,
 * which mLabelObserver puts into the view. The toolbar's confirm item calls commit, which sends
 * the ids of the selected tags. mCommitObserver then toasts the outcome, posts any returned tag
 * list on the EventBus and closes the sheet.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.UserTag;
import com.live.http.HttpMethods;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 标记朋友对话框
 */

public class UserLabelDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnKeyListener {

    private Toolbar mToolbar;
    private LabelsView mLabelsView;
    private String mUserId;
    /**
     * Id of the user being tagged, from the "view_user_id" argument; mUserId is the current user's
     * id read from preferences.
     */
    private String mViewUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewUserId = bundle.getString("view_user_id");
            // Both ids stay null when the fragment has no arguments.
            mUserId = SharePreferencesUtil.getUserId(getContext());
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (dialog != null) {
            // Tapping outside closes the sheet, and key events go to onKey.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_lable, container, false);
        mToolbar = view.findViewById(R.id.toolbar);
        mLabelsView = view.findViewById(R.id.largeLabel);
        mToolbar.inflateMenu(R.menu.menu_rule);
        // The rule menu is reused as a confirm button by retitling its item with the OK string.
        mToolbar.getMenu().findItem(R.id.menu_rule).setTitle(R.string.ok);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                commit();
                // Returning false leaves the click unconsumed; commit has already run by then.
                return false;
            }
        });
        // Tags are requested once the views exist, so setLabelsAdapter can fill mLabelsView when
        // the response arrives.
        getAllLabel();
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses the sheet directly; returning false still lets the dialog apply its
        // default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }

    private void commit() {
        List<UserTag> tags = mLabelsView.getSelectLabelDatas();
        // An empty selection shows a toast asking for at least one tag and sends nothing.
        if (tags == null || tags.size() == 0) {
            ToastHelper.showToast(getContext(), "至少选择一个标签");
            return;
        }
        List<String> ids = new ArrayList<>();
        // Ids keep the order returned by getSelectLabelDatas. The request carries the current
        // user, the viewed user and these ids.
        for (UserTag tag: tags) {
            ids.add(tag.getId());
        }
        HttpMethods.getInstance().commitTags(mCommitObserver, mUserId, mViewUserId, ids);
    }

    /**
     * 获取所有标签
     */
    private void getAllLabel() {
        HttpMethods.getInstance().getAllTags(mLabelObserver, mViewUserId);
    }

    private Observer<BaseResponse<List<UserTag>>> mLabelObserver = new Observer<BaseResponse<List<UserTag>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<UserTag>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    List<UserTag> tags = response.getData();
                    // A successful response is passed on even when its data is null or empty,
                    // because setLabelsAdapter ignores those cases.
                    setLabelsAdapter(tags);
                } else {
                    ToastHelper.showToast(getContext(), response.getMessage());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                ToastHelper.showToast(getContext(), e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    private Observer<BaseResponse<List<UserTag>>> mCommitObserver = new Observer<BaseResponse<List<UserTag>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<UserTag>> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    // On success the server message is toasted, and any non-null returned tag list
                    // is posted on the EventBus as a plain List.
                    ToastHelper.showToast(getContext(), response.getMessage());
                    List<UserTag> tags = response.getData();
                    if (tags != null) {
                        EventBus.getDefault().post(tags);
                    }
                } else {
                    // Every unsuccessful response is reported with the same fixed already-tagged
                    // message, not the server's own message.
                    String content = "你已经对该用户贴过标签了!";
                    ToastHelper.showToast(getContext(), content);
                }
                // The sheet closes after any non-null response, success or not. An onError only
                // shows a toast and leaves the sheet open, so the selection can be sent again.
                dismiss();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (e != null) {
                ToastHelper.showToast(getContext(), e.getMessage());
            }
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * 设置适配器
     */
    private void setLabelsAdapter(List<UserTag> list) {
        // A null or empty list leaves the labels shown before in place. Each label's text is the
        // tag name.
        if (list != null && list.size() > 0) {
            mLabelsView.setLabels(list, new LabelsView.LabelTextProvider<UserTag>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, UserTag data) {
                    return data.getName();
                }
            });
            mLabelsView.invalidate();
        }
    }
}
