/*
 * Shows a paged feed of posts in a Tangram list and keeps it refreshed and in step with likes and
 * comments. Every load goes through getData, which asks HttpMethods for page 1 when mDynamicPage
 * is null and for the next page otherwise. DynamicObserver stores the returned page, replaces or
 * extends the list card's cells and saves each poster's id, nick and head image to Realm.
 * Pull-to-refresh and FocusSomeBody events reset mDynamicPage to null, so the feed restarts at
 * page 1. A like click sends a toggle request, its reply triggers a latest-comments request, and
 * that reply rewrites the cell's stored JSON and redraws it.
 */
package com.live.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.gson.Gson;
import com.live.R;
import com.live.activity.SwitchFragmentActivity;
import com.live.bean.BaseResponse;
import com.live.bean.Dynamic;
import com.live.bean.DynamicLatestCommentsVo;
import com.live.bean.Flag;
import com.live.bean.FocusSomeBody;
import com.live.bean.ResponsePage;
import com.live.bean.UserInfoSimple;
import com.live.http.HttpMethods;
import com.live.json.HomeAttentionJson;
import com.live.rongyun.ConversationUtils;
import com.live.rongyun.ReUserInfo;
import com.live.utils.SharePreferencesUtil;
import com.live.view.HomeAttentionCommentItemView;
import com.live.view.HomeAttentionItemView;
import com.live.view.SimpleImgView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class HomeAttentionFragment extends BaseListFragment {

    /**
     * Runtime permissions requested together before a chat opens on API 23 and later;
     * RxPermissions emits true only when all of them are granted, and only then does the chat
     * start.
     */
    private static final String[] BASIC_PERMISSIONS = new String[] {
            //存储空间
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            //照相机
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Builds the initial page JSON and the per-post card JSON, and supplies the list card id and
     * the comment cell id prefix used to find cells again.
     */
    private HomeAttentionJson mAttentionJson;
    private CardLoadSupport mCardLoadSupport;
    /**
     * Last page returned by the server. It is null before the first load and after a refresh.
     * getData compares its curr_page with all_page to choose the next page number.
     */
    private ResponsePage<Dynamic> mDynamicPage;
    /**
     * Callback from the latest paging request made by Tangram. DynamicObserver finishes or fails
     * it when a page arrives. It stays null until Tangram first asks for a page.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * One toast is reused, so a new message replaces the text instead of stacking another toast.
     */
    private Toast mToast;
    /**
     * Connectivity subscription; disNetDisposable disposes it in onDestroy.
     */
    private Disposable mNetWorkDisposable;
    /**
     * Comment cell whose like button was clicked last. The like observer reads the post id back from it after the like
     * request returns.
     */
    private BaseCell mHandleCell;

    public HomeAttentionFragment() {
        // Wires Tangram's load hooks before any view exists. The whole-card loader and the page
        // loader both end in getData, and the page loader keeps its callback so DynamicObserver
        // can report back.
        mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
            @Override
            public void loadData(Card card, LoadedCallback callback) {
                getData();
            }
        }, new AsyncPageLoader() {
            @Override
            public void loadData(int page, Card card, LoadedCallback callback) {
                mLoadedCallback = callback;
                // Example: with curr_page 2 and all_page 3, page 3 is fetched. With curr_page 3
                // and all_page 3, the callback finishes with false, telling Tangram nothing more
                // can load. With no page yet, page 1 is fetched.
                if(mDynamicPage != null) {
                    if(mDynamicPage.getAll_page() > mDynamicPage.getCurr_page()) {
                        getData();
                    }else {
                        callback.finish(false);
                    }
                }else{
                    getData();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the subscribers below keep receiving
        // events while only the view is recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing here stops the connectivity stream from calling getData after the fragment is
        // destroyed.
        disNetDisposable();
    }

    /**
     * A posted Dynamic names a post whose comments changed. Only that post's comment cell is
     * fetched again, not the whole feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentsList(Dynamic dynamic) {
        if(dynamic != null) {
            updateComments(dynamic.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAttentionList(FocusSomeBody body) {
        if(body != null) {
            mDynamicPage = null;
            getData();
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        addCardLoadSupport(mCardLoadSupport);
        mAttentionJson = new HomeAttentionJson();
        // The first layout comes from HomeAttentionJson with a null post list; posts are added to
        // its list card later by updateList.
        setData(mAttentionJson.getData(null));

        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as for FocusSomeBody: page 1 is requested again and will replace the
                // list.
                mDynamicPage = null;
                getData();
            }
        });
    }


    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        // Both post cell types are registered so the type names in the JSON from HomeAttentionJson
        // map to these views.
        builder.registerCell(HomeAttentionItemView.TAG, HomeAttentionItemView.class);
        builder.registerCell(HomeAttentionCommentItemView.TAG, HomeAttentionCommentItemView.class);
    }

    /**
     * Each time the network reports available, getData runs. Once a page is loaded, this fetches
     * the next page instead of reloading page 1.
     */
    private void initNetWorkConnectionListener() {
        mNetWorkDisposable = ReactiveNetwork
                .observeNetworkConnectivity(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        if(connectivity != null) {
                            boolean value = connectivity.available();
                            if(value) {
                                getData();
                            }
                        }
                    }
                });
    }

    //释放资源
    private void disNetDisposable() {
        if(mNetWorkDisposable != null) {
            mNetWorkDisposable.dispose();
        }
    }

    private void startChat(final Dynamic dynamic) {
        if(null == dynamic) return;
        // Below API 23, permissions are granted at install, so the chat starts at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(this).request(BASIC_PERMISSIONS)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(final Boolean granted) throws Exception {
                            if(granted) {
                                ConversationUtils.startConversation(dynamic.getUser_id(), dynamic.getNick());
                            }
                        }
                    });
        }else{
            ConversationUtils.startConversation(dynamic.getUser_id(), dynamic.getNick());
        }
    }

    /**
     * Caches each poster as a ReUserInfo row. copyToRealmOrUpdate replaces rows that share a
     * primary key, so several posts by one user leave one row.
     */
    private void saveToRealm(List<Dynamic> albumList) {
        if(albumList != null && albumList.size() > 0) {
            final List<ReUserInfo> array = new ArrayList<>();
            for(Dynamic dynamic : albumList) {
                ReUserInfo info = new ReUserInfo();
                info.setUserId(dynamic.getUser_id());
                info.setNick(dynamic.getNick());
                info.setPortraitUri(dynamic.getHead());
                array.add(info);
            }
            // The write runs on its own thread with its own Realm instance, because Realm
            // instances belong to the thread that opened them. The finally block closes it even if
            // the transaction throws.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        //开始事务
                        realm.beginTransaction();
                        //执行操作
                        realm.copyToRealmOrUpdate(array);
                        //提交事务
                        realm.commitTransaction();
                    }finally {
                        realm.close();
                    }
                }
            }).start();
        }
    }

    private void getData() {
        String userId = SharePreferencesUtil.getUserId(getContext());
        if(mDynamicPage == null) {
            // Only the first page shows the loading dialog; later pages rely on Tangram's paging.
            // When curr_page has reached all_page, nothing is requested.
            showLoadingDialog();
            HttpMethods.getInstance().homeDynamic(mDynamicObserver, userId, 1);
        }else{
            if(mDynamicPage.getCurr_page() < mDynamicPage.getAll_page()) {
                // Example: curr_page 1 with all_page 4 requests page 2.
                int nextPage = mDynamicPage.getCurr_page() + 1;
                HttpMethods.getInstance().homeDynamic(mDynamicObserver, userId, nextPage);
            }
        }
    }

    /**
     * Parses the posts into a temporary card and moves its cells into the list card found by
     * LIST_LAYOUT_ID. Nothing happens if the engine or that card is not there yet.
     */
    private void updateList(List<Dynamic> records) {
        TangramEngine engine = getTangramEngine();
        if(engine != null) {
            Card card = engine.findCardById(mAttentionJson.LIST_LAYOUT_ID);
            if(card != null) {
                Card data = engine.parseSingleData(mAttentionJson.handleAttentionJson(records));
                // A page-1 response replaces the list, for example after a refresh; later pages
                // are appended. DynamicObserver has already set mDynamicPage to the new page when
                // this runs.
                if(mDynamicPage != null && mDynamicPage.getCurr_page() == 1) {
                    card.removeAllCells();
                }
                card.addCells(data.getCells());
                card.notifyDataChange();
            }
        }
    }

    /**
     * Negative ids are ignored. The server's latest counts for the post arrive in
     * mUpdateCommentsObserver.
     */
    private void updateComments(int dynamicId) {
        if(dynamicId >= 0) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            HttpMethods.getInstance().latestComments(mUpdateCommentsObserver, userId, dynamicId);
        }
    }

    /**
     * Merges the server's counts into the post JSON stored on the comment cell, whose id is the
     * comment prefix followed by the post id.
     */
    private void updateCommentsItemView(DynamicLatestCommentsVo vo) {
        if(vo != null) {
            Dynamic dynamic = voToDynamic(vo, new Dynamic());
            TangramEngine engine = getTangramEngine();
            if(engine != null) {
                BaseCell cell = engine.findCellById(mAttentionJson.idPrefix_Comment + dynamic.getId());
                if(cell != null) {
                    Gson gson = new Gson();
                    // If the cell holds no stored post, the new Dynamic holding only the copied
                    // fields is written instead.
                    Dynamic stored = gson.fromJson(cell.optStringParam(HomeAttentionCommentItemView.TAG), Dynamic.class);
                    if(stored != null) {
                        dynamic = voToDynamic(vo, stored);
                    }
                    try {
                        // The comment view reads its post from this extra as JSON. Only the fields
                        // copied in voToDynamic are updated; all others keep their stored values.
                        cell.extras.put(HomeAttentionCommentItemView.TAG, gson.toJson(dynamic));
                        // update rebinds the cell, so its view shows the new like state and
                        // counts.
                        engine.update(cell);
                    } catch (JSONException e) {

                    }
                }
            }
        }
    }

    /**
     * Copies only the like and comment fields into the given post; is_good becomes the flag that
     * the like button toggles.
     */
    private Dynamic voToDynamic(DynamicLatestCommentsVo vo, Dynamic dynamic) {
        if(vo != null) {
            dynamic.setId(vo.getDynamic_id());
            dynamic.setGood_num(vo.getGood_num());
            dynamic.setComment_num(vo.getComment_num());
            dynamic.setComments_content(vo.getComments_content());
            dynamic.setFlag(vo.getIs_good());
        }
        return dynamic;
    }

    private void showToast(String message) {
        if(getContext() != null) {
            if(mToast != null) {
                mToast.setText(message);
                mToast.show();
            }else{
                mToast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
                mToast.show();
            }
        }
    }

    /**
     * Handles clicks by cell type. For comment cells it checks which child view was clicked; post
     * cells open the poster's profile; image cells open a photo pager.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if(cell == null) return;
            if(HomeAttentionCommentItemView.TAG.equals(cell.stringType)) {
                Gson gson = new Gson();
                String json = cell.optStringParam(HomeAttentionCommentItemView.TAG);
                final Dynamic dynamic = gson.fromJson(json, Dynamic.class);
                if(targetView == null || dynamic == null) return;

                switch (targetView.getId()) {
                    case R.id.good_num:
                        mHandleCell = cell;
                        // Toggles the like: a stored flag of 1 sends 0, and any other value sends
                        // 1. The stored flag is not changed here; the server's state is fetched
                        // after the request succeeds.
                        int flag = 1;
                        if(dynamic.getFlag() == 1) {
                            flag = 0;
                        }
                        HttpMethods.getInstance().changeDynamicFocusStatus(mGoodObserver,
                                SharePreferencesUtil.getUserId(getContext()),
                                dynamic.getId(), flag);
                        break;
                    case R.id.talk_about:
                        startChat(dynamic);
                        break;
                    case R.id.comments_num:
                        // The comment count and any other area of the cell open the post detail
                        // page.
                        SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(), dynamic.getId());
                        break;
                    default:
                        SwitchFragmentActivity.goToDynamicDetailFragment(getActivity(), dynamic.getId());
                        break;
                }
            }else if(HomeAttentionItemView.TAG.equals(cell.stringType)) {
                Gson gson = new Gson();
                String json = cell.optStringParam(HomeAttentionItemView.TAG);
                Dynamic dynamic = gson.fromJson(json, Dynamic.class);
                if(dynamic != null) {
                    UserInfoSimple simple = new UserInfoSimple();
                    simple.setUser_id(dynamic.getUser_id());
                    simple.setRole(dynamic.getRole());
                    SwitchFragmentActivity.goToUserInfoDetailFragment(getContext(), simple);
                }
            }else if(SimpleImgView.TAG.equals(cell.stringType)) {
                // The pager gets the original image from the SimpleImgView.TAG param and the
                // compressed one from imgUrl. Nothing opens without the original.
                String compressImgUrl = cell.optStringParam("imgUrl");
                String imgUrlSrc = cell.optStringParam(SimpleImgView.TAG);

                if(!TextUtils.isEmpty(imgUrlSrc)) {
                    PhotoPagerDialogFragment dialogFragment = PhotoPagerDialogFragment.newInstance(imgUrlSrc, compressImgUrl);
                    dialogFragment.show(getChildFragmentManager(), "PhotoPagerDialogFragment");
                }
            }
        }
    };

    /**
     * One instance handles every feed response, for page 1 and for later pages.
     */
    private class DynamicObserver implements Observer<BaseResponse<ResponsePage<Dynamic>>> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Dynamic>> response) {
            if(response != null) {
                if(response.resultSuccess()) {
                    mDynamicPage = response.getData();
                    if(mDynamicPage != null) {
                        if(mLoadedCallback != null) {
                            // Tells Tangram whether more pages remain. For example, curr_page 2 of
                            // all_page 2 passes false and paging stops.
                            mLoadedCallback.finish(mDynamicPage.getAll_page() > mDynamicPage.getCurr_page());
                        }
                        //更新item view
                        List<Dynamic> dynamicList = mDynamicPage.getData();
                        updateList(dynamicList);
                        //保存至本地
                        saveToRealm(dynamicList);
                    }
                }else{
                    // The server message is shown only when no page has loaded yet. A failed later
                    // page only fails the paging callback.
                    if(mDynamicPage == null) {
                        showToast(response.getMessage());
                    }
                    if(mLoadedCallback != null) {
                        mLoadedCallback.fail(true);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The refresh spinner is hidden on both error and completion, so a failed request does
            // not leave it spinning.
            dismissRefreshing();
            if(mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {
            dismissRefreshing();
        }
    }

    private DynamicObserver mDynamicObserver = new DynamicObserver();

    /**
     * Reply to the like toggle. The returned Flag is only checked for presence; the new like state
     * and counts are then fetched through updateComments.
     */
    private Observer<BaseResponse<Flag>> mGoodObserver = new Observer<BaseResponse<Flag>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Flag> response) {
            if(response != null) {
                if(response.resultSuccess()) {
                    Flag flag = response.getData();
                    if(flag != null) {
                        Gson gson = new Gson();
                        Dynamic dynamic = gson.fromJson(mHandleCell.optStringParam(HomeAttentionCommentItemView.TAG), Dynamic.class);
                        if(dynamic != null) {
                            updateComments(dynamic.getId());
                        }
                    }
                }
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
     * Receives the latest like and comment data for one post and passes it to
     * updateCommentsItemView. Failed or empty replies leave the cell unchanged.
     */
    private Observer<BaseResponse<DynamicLatestCommentsVo>> mUpdateCommentsObserver = new Observer<BaseResponse<DynamicLatestCommentsVo>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<DynamicLatestCommentsVo> response) {
            if(response != null) {
                if(response.resultSuccess()) {
                    DynamicLatestCommentsVo vo = response.getData();
                    if(vo != null) {
                        updateCommentsItemView(vo);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

}
