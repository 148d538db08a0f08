/*
 * Bottom sheet that shows how the current user and a viewed user are connected through friends.
 * newInstance stores the viewed id as the "view_user_id" argument, and onCreate adds the current
 * id from preferences. onCreateView binds a TangramEngine to the RecyclerView, then fetches the
 * relation with friendsRelation under a loading dialog. The two CircleFriendsItemView headers show
 * both users. Each inner list of the relation becomes one banner row in the single-column card
 * LIST_LAYOUT_ID, and with no relation that card holds one EmptyMomentsDataView cell instead.
 * handleFriendJson touches both header views, so initTangram, which calls it, must run after they
 * are looked up in onCreateView.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.ImFriend;
import com.live.bean.ResponseMoments;
import com.live.http.HttpMethods;
import com.live.utils.SharePreferencesUtil;
import com.live.view.CircleFriendsItemView;
import com.live.view.EmptyMomentsDataView;
import com.live.view.SearchToolbarView;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈对话框
 */

public class UserMomentsDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnKeyListener {

    private String mUserId;
    private String mViewUserId;
    private ImageView mCloseImg;
    private RecyclerView mRecyclerView;
    private CircleFriendsItemView mLeftItem;
    private CircleFriendsItemView mRightItem;
    /**
     * Card id shared by the initial data and by updateList, which finds the card by this id to
     * swap in new rows.
     */
    private final String LIST_LAYOUT_ID = "list_layout_id";
    private TangramEngine mTEngine;

    public static UserMomentsDialogFragment newInstance(String view_user_id) {
        UserMomentsDialogFragment fragment = new UserMomentsDialogFragment();
        Bundle bundle = new Bundle();
        // An empty id is not stored, and getMomentsData then skips the request.
        if (!TextUtils.isEmpty(view_user_id)) {
            bundle.putString("view_user_id", view_user_id);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewUserId = bundle.getString("view_user_id");
            mUserId = SharePreferencesUtil.getUserId(getContext());
        }
        int style = STYLE_NORMAL;
        int theme = R.style.CustomBottomSheetDialogTheme;
        // Applies the custom bottom-sheet theme in normal style. setStyle takes effect only when
        // called before the dialog is created, as it is here in onCreate.
        setStyle(style, theme);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_moments, container, false);
        mCloseImg = view.findViewById(R.id.close);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mLeftItem = view.findViewById(R.id.left);
        mRightItem = view.findViewById(R.id.right);
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Tangram setup comes before the request, so the card with LIST_LAYOUT_ID exists when
        // updateList looks it up.
        initTangram();
        getMomentsData();
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back closes the sheet; returning false leaves the default handling in place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }

    /**
     * 初始化 Tangram
     */
    private void initTangram() {
        TangramBuilder.InnerBuilder mBuilder = TangramBuilder.newInnerBuilder(getContext());
        mBuilder.registerCell(EmptyMomentsDataView.TAG, EmptyMomentsDataView.class);
        mBuilder.registerCell(CircleFriendsItemView.TAG, CircleFriendsItemView.class);
        mTEngine = mBuilder.build();
        // Auto load-more is off, the engine is refreshed once, and it preloads five items ahead.
        mTEngine.setSupportRx(true);
        mTEngine.enableAutoLoadMore(false);
        mTEngine.refresh();
        mTEngine.setPreLoadNumber(5);
        mTEngine.addSimpleClickSupport(mCellClickListener);
        mTEngine.bindView(mRecyclerView);
        // RecyclerView scroll callbacks are forwarded to the engine through this listener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mTEngine.onScrolled();
            }
        });
        // The list starts in the empty state: one card whose only cell is an EmptyMomentsDataView
        // without friend data.
        mTEngine.setData(initArrayData(null));
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (SearchToolbarView.TAG.equals(cell.stringType)) {

                }
            }
        }
    };

    private void getMomentsData() {
        // Without both ids nothing is requested and no loading dialog appears, so the empty state
        // stays.
        if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mViewUserId)) {
            return;
        }
        // The loading dialog is closed in onError or onComplete of mMomentsObserver.
        LoadDialog.show(getContext());
        HttpMethods.getInstance().friendsRelation(mMomentsObserver, mUserId, mViewUserId);
    }

    private Observer<BaseResponse<ResponseMoments>> mMomentsObserver = new Observer<BaseResponse<ResponseMoments>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(final BaseResponse<ResponseMoments> response) {
            if (response != null) {
                if (response.resultSuccess()) {
                    ResponseMoments moments = response.getData();
                    if (moments != null) {
                        List<List<ImFriend>> relation = moments.getRelation();
                        // The headers are filled from the response even when there is no relation.
                        mLeftItem.setFriend(moments.getUser());
                        mRightItem.setFriend(moments.getView_user());
                        // An empty or missing relation keeps the empty-state cell. The
                        // RecyclerView is made visible only here, when rows are shown.
                        if (relation != null && relation.size() > 0) {
                            updateList(relation);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Either terminal event closes the loading dialog; failures produce no other message.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * 初始化数据
     * */
    public JSONArray initArrayData(List<List<ImFriend>> list) {
        // The array holds exactly one card, built by handleFriendJson.
        JSONArray mArray = new JSONArray();
        mArray.put(handleFriendJson(list));
        return mArray;
    }

    public JSONObject handleFriendJson(List<List<ImFriend>> list) {
        // This runs during initTangram, so both header views must already be found. Each call also
        // shows them and hides their dividers.
        mLeftItem.setVisibility(View.VISIBLE);
        mRightItem.setVisibility(View.VISIBLE);
        mLeftItem.setDividerShow(false);
        mRightItem.setDividerShow(false);
        JSONObject mObj;
        try {
            mObj = new JSONObject();
            mObj.put("id", LIST_LAYOUT_ID);
            mObj.put("type", "container-oneColumn");
            JSONArray mArray = new JSONArray();
            // Example: a relation of three inner lists gives three banner items in this card,
            // while a null or empty relation gives one empty-state item.
            if (list != null && list.size() > 0) {
                int size = list.size();
                JSONObject mItem;
                for (int i = 0; i < size; i++) {
                    mItem = handleGridItemView(list.get(i));
                    mArray.put(mItem);
                }
                mObj.put("items", mArray);
            } else {
                JSONObject mItem = handleGridItemView(null);
                mArray.put(mItem);
                mObj.put("items", mArray);
            }
        } catch (JSONException e) {
            // On a JSON error an empty object is returned in place of the card.
            mObj = new JSONObject();
            e.printStackTrace();
        }
        return mObj;
    }

    private JSONObject handleGridItemView(List<ImFriend> items) {
        Gson gson = new Gson();
        JSONObject mObj = new JSONObject();
        try {
            if (items != null) {
                JSONObject mStyle = new JSONObject();
                mStyle.put("indicatorMargin", "5");
                mStyle.put("infinite", false);
                mStyle.put("hGap", "1");
                mStyle.put("vGap", "2");
                mStyle.put("indicatorGap", "2");
                mStyle.put("indicatorHeight", "1.5");
                // pageRatio is 1/n and itemRatio is 4/n, with n held at 4 beyond that. One item
                // gives 4 and 1, two give 2 and 0.5, three give 1.3333 and 0.3333, and five fall
                // into the last branch with 1 and 0.25. An empty list also takes that last branch.
                if (items.size() == 1) {
                    mStyle.put("itemRatio", "4");
                    mStyle.put("pageRatio", "1");
                } else if (items.size() == 2) {
                    mStyle.put("itemRatio", "2");
                    mStyle.put("pageRatio", "0.5");
                } else if (items.size() == 3) {
                    mStyle.put("itemRatio", "1.3333");
                    mStyle.put("pageRatio", "0.3333");
                } else {
                    mStyle.put("itemRatio", "1");
                    mStyle.put("pageRatio", "0.25");
                }
                mStyle.put("indicatorGravity", "center");
                // Every row uses this same id.
                mObj.put("id", "banner_abc");
                mObj.put("type", "container-banner");
                mObj.put("style", mStyle);
                JSONArray mArray = new JSONArray();
                for (ImFriend gridItem: items) {
                    JSONObject gridItem2 = new JSONObject();
                    gridItem2.put("type", CircleFriendsItemView.TAG);
                    // Each friend is stored as its Gson JSON string under the
                    // CircleFriendsItemView tag key, for that cell type to read.
                    gridItem2.put(CircleFriendsItemView.TAG, gson.toJson(gridItem));
                    mArray.put(gridItem2);
                }
                mObj.put("items", mArray);
                return mObj;
            } else {
                // A null row becomes the empty-state cell with no friend data.
                return handleEmptyJson(null, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mObj;
    }

    /**
     * 处理空数据
     */
    private JSONObject handleEmptyJson(ImFriend left, ImFriend right) {
        JSONObject mObj;
        try {
            Gson gson = new Gson();
            mObj = new JSONObject();
            // Type and id are both the view's tag, so updateEmptyJSON can find this cell by id.
            // Friend JSON is added only for non-null arguments, under the same keys that
            // updateEmptyJSON writes.
            mObj.put("type", EmptyMomentsDataView.TAG);
            mObj.put("id", EmptyMomentsDataView.TAG);
            if (left != null) {
                mObj.put("EmptyMomentsDataView_Left", gson.toJson(left));
            }
            if (right != null) {
                mObj.put("EmptyMomentsDataView_Right", gson.toJson(right));
            }
        } catch (JSONException e) {
            mObj = new JSONObject();
            e.printStackTrace();
        }
        return mObj;
    }


    /**
     * 更新空数据列表
     */
    public void updateEmptyJSON(ImFriend left, ImFriend right) {
        // The headers are updated first, even when the engine or the empty cell is missing.
        mLeftItem.setFriend(left);
        mRightItem.setFriend(right);

        if (mTEngine == null) {
            return;
        }
        Gson gson = new Gson();
        BaseCell cell = mTEngine.findCellById(EmptyMomentsDataView.TAG);
        // After updateList has replaced the empty state with rows, for example, no such cell
        // exists and only the headers change.
        if (cell == null) {
            return;
        }
        try {
            if (left != null) {
                cell.extras.put("EmptyMomentsDataView_Left", gson.toJson(left));
            }
            if (right != null) {
                cell.extras.put("EmptyMomentsDataView_Right", gson.toJson(right));
            }
            // The engine redraws the cell only if at least one friend was written into its extras.
            if (left != null || right != null) {
                mTEngine.update(cell);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 更新列表
     * */
    private void updateList(List<List<ImFriend>> list) {
        if (mTEngine == null) {
            return;
        }
        JSONObject mObj;
        Card card = mTEngine.findCardById(LIST_LAYOUT_ID);
        // The card comes from the initial data set in initTangram; without it nothing is updated.
        if (card == null) {
            return;
        }
        mObj = handleFriendJson(list);
        Card card2 = mTEngine.parseSingleData(mObj);
        // Cells are swapped inside the existing card instead of the engine's data being reset, so
        // the card keeps its place.
        card.removeAllCells();
        card.addCells(card2.getCells());
        card.notifyDataChange();
    }
}
