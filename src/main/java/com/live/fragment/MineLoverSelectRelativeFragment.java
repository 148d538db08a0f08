/*
 * Lists the relatives in the relation list of a MineLover passed as JSON under TAG, under a
 * toolbar titled with that person's nick. onCreate also needs a UserInfo passed as JSON under
 * TAG_PERSONAL_INFO with an id or user_id. Without both, it shows a dialog whose button finishes
 * the activity. On a relative cell, only a tap on the status view acts: is_have 1 opens a match
 * dialog and is_have 2 opens the certificate screen, both given the personal info. The fragment is
 * on EventBus between onCreate and onDestroy, and any non-null MineLover event finishes the
 * activity.
 */
package com.live.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.MineLover;
import com.live.bean.UserInfo;
import com.live.json.MineJson;
import com.live.view.MineLoverItemView;
import com.live.view.ToolbarView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineLoverSelectRelativeFragment extends BaseListFragment {

    public static final String TAG = MineLoverSelectRelativeFragment.class.getSimpleName();
    /**
     * Argument key for the UserInfo JSON; the MineLover JSON is read under TAG.
     */
    public static final String TAG_PERSONAL_INFO = "personal_info";

    private MineLover mMineLover;
    private UserInfo mPersonalInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Each failed check calls closeDialog separately, so missing relatives together with
        // missing personal info show two dialogs.
        if (arguments != null) {
            String mineLoverJson = arguments.getString(TAG);
            if (!TextUtils.isEmpty(mineLoverJson)) {
                mMineLover = new Gson().fromJson(mineLoverJson, MineLover.class);
                // The list needs at least one relative; a null or empty relation list counts as
                // failure.
                if (mMineLover == null || mMineLover.getRelation() == null || mMineLover.getRelation().size() == 0) {
                    closeDialog();
                }
            } else {
                closeDialog();
            }
            String personalJson = arguments.getString(TAG_PERSONAL_INFO);
            if (!TextUtils.isEmpty(personalJson)) {
                mPersonalInfo = new Gson().fromJson(personalJson, UserInfo.class);
                if (mPersonalInfo != null) {
                    // The personal info is accepted when either id or user_id is set; only both
                    // being empty fails.
                    if (TextUtils.isEmpty(mPersonalInfo.getId()) && TextUtils.isEmpty(mPersonalInfo.getUser_id())) {
                        closeDialog();
                    }
                } else {
                    closeDialog();
                }
            } else {
                closeDialog();
            }
        } else {
            closeDialog();
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        // 参数无效时 onCreate 已弹出关闭对话框
        if (mMineLover == null) {
            return;
        }
        MineJson mineJson = new MineJson();
        // The toolbar title is the nick followed by a fixed suffix, and each relation entry
        // becomes a MineLoverItemView cell.
        setData(mineJson.getMineLoverSelectData(mMineLover.getNick() + "的亲友", mMineLover.getRelation()));
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View view, BaseCell cell, int type) {
            super.onClick(view, cell, type);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (MineLoverItemView.TAG.equals(cell.stringType)) {
                    if (cell.hasParam(MineLoverItemView.TAG)) {
                        MineLover entity = new Gson().fromJson(cell.optStringParam(MineLoverItemView.TAG), MineLover.class);
                        if (entity != null) {
                            // Taps elsewhere on the cell, and any is_have value other than 1 or 2,
                            // do nothing.
                            if (view.getId() == R.id.status_tv) {
                                switch (entity.getIs_have()) {
                                    case 1:
                                        MineLoverMatchDialogFragment.newInstance(entity, mPersonalInfo).show(getChildFragmentManager(), "MineLoverMatchDialogFragment");
                                        break;
                                    case 2:
                                        SwitchFragmentActivity.goToMineLoverCertificateFragment(getContext(), entity, mPersonalInfo);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        builder.registerCell(MineLoverItemView.TAG, MineLoverItemView.class);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for every MineLover event posted while registered. Any non-null one
     * closes this screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MineLover mineLover) {
        if (mineLover != null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Unlike the dialogs in the record list, this one has no cancel listener, so closing it with
     * back leaves the screen open. Only the button finishes the activity.
     */
    private void closeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                .setMessage("该亲友团下,没有可匹配的亲友")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
