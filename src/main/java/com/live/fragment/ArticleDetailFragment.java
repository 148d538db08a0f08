/*
 * Shows one article as a Tangram card list and keeps it in step with the server and with other
 * screens. onCreate parses the article passed in the arguments. onCreateView builds the first
 * layout from it through ArticleJson, then requests the full article and page 1 of its comments.
 * Each response observer patches single cells, found by ids held in mArticleJson, by rewriting
 * their extras and calling engine.update. Paging state lives in mCommentsResponsePage, which is
 * shared by the page loader, the comments observer and the delete flow. Changes are posted as
 * Article events; because this fragment is registered too, its own posts also reach
 * refreshArticleItem.
 */
package com.live.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.Article;
import com.live.bean.BaseResponse;
import com.live.bean.Comments;
import com.live.bean.CommentsNumResponse;
import com.live.bean.Flag;
import com.live.bean.ResponsePage;
import com.live.http.ErrCode;
import com.live.http.HttpMethods;
import com.live.json.ArticleJson;
import com.live.utils.CommonUtils;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ShareSDKUtils;
import com.live.utils.ToastHelper;
import com.live.view.ArticleBottomItemView;
import com.live.view.ArticleDetailAuthorView;
import com.live.view.ArticleDetailCommontsView;
import com.live.view.ArticleDetailContentView;
import com.live.view.PopItemTvView;
import com.live.view.ToolbarView;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 文章详情
 */
public class ArticleDetailFragment extends BaseListFragment {

    public static final String TAG = ArticleDetailFragment.class.getSimpleName();

    /**
     * Article parsed from the "data" argument. Every request uses its id, and a fuller copy from
     * the server replaces it while keeping this original id.
     */
    private Article mDefaultArticle;
    /**
     * Created in onCreateView. It builds the layout JSON and holds the card and cell ids that the
     * update helpers look up.
     */
    private ArticleJson mArticleJson;
    /**
     * Read once in onCreate. It is used for comment paging and deletion, while the other requests
     * read the user id again each time.
     */
    private String mUserId;
    private Toast mToast;
    private BottomSheetDialog mCommentsDialog;
    private TextInputEditText mInputEditText;
    /**
     * Callback from the latest page-load request. mCommentsObserver finishes it to tell Tangram
     * whether another page exists.
     */
    private AsyncPageLoader.LoadedCallback mLoadedCallback;
    /**
     * Last comments page received. Null means the next getCommentsData call asks for page 1, so
     * setting it to null restarts the list.
     */
    private ResponsePage<Comments> mCommentsResponsePage;
    /**
     * Bottom-bar cell last clicked; mGoodObserver writes the new like state back into its extras.
     */
    private BaseCell mHandleCell; //当前操作的cell

    /**
     * Comment whose deletion is pending; after success its cell is found by an id built from this
     * comment's id.
     */
    private Comments deleteComment; //待删除节点


    /**
     * Comments 分页的
     */
    CardLoadSupport mCardLoadSupport = new CardLoadSupport(new AsyncLoader() {
        // Only logs; comments load through the page loader below.
        @Override
        public void loadData(Card card, final LoadedCallback callback) {
            //仅评论中有分页
            Log.e("加载", "加载");
        }
    }, new AsyncPageLoader() {
        // The page argument is not used; the next page comes from mCommentsResponsePage. With
        // all_page 3 and now_page 1, page 2 is requested; with now_page 3, loading finishes with
        // no more data.
        @Override
        public void loadData(int page, Card card, final LoadedCallback callback) {
            // Kept so the comments observer can finish or fail this load once the response
            // arrives.
            mLoadedCallback = callback;
            if (mCommentsResponsePage != null) {
                if (mCommentsResponsePage.getAll_page() > mCommentsResponsePage.getNow_page()) {
                    //加载更多评论
                    getCommentsData();
                } else {
                    //没数据
                    callback.finish(false);
                }
            } else {
                //首次加载
                getCommentsData();
            }
        }
    });

    /**
     * Routes clicks by the cell's stringType: toolbar closes the screen, the bottom bar comments,
     * likes or shares, and a comment cell offers deletion.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, final BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);
            if (cell != null) {
                if (ToolbarView.TAG.equals(cell.stringType)) {
                    //工具栏
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (ArticleBottomItemView.TAG.equals(cell.stringType)) {
                    //文章底部-关注,分享,评论
                    Gson gson = new Gson();
                    // The bottom cell stores the article as JSON under its TAG. The id is
                    // overwritten with the opened article's id so the like request targets this
                    // article.
                    Article article = gson.fromJson(cell.optStringParam(ArticleBottomItemView.TAG), Article.class);
                    if (article != null) {
                        article.setId(mDefaultArticle.getId()); //id
                    }
                    if (targetView != null && article != null) {
                        // Remembered before the switch so mGoodObserver can update this cell when
                        // the like response returns.
                        mHandleCell = cell;
                        switch (targetView.getId()) {
                            case R.id.read_num: //评论
                                //弹出键盘编辑评论
                                initBottomSheetDialog(getContext());
                                break;
                            case R.id.like_num://关注
                                // Sends the opposite of the current is_good value.
                                changeFocus(article);
                                break;
                            case R.id.share: //分享
                                String url = article.getShare_url();
                                String title = article.getTitle();
                                String content = article.getContent();
                                // The image path is turned into a full URL before sharing.
                                String imgUrl = CommonUtils.joinHeadUrl(article.getImg());
                                new ShareSDKUtils(getContext()).share(url, title, content, imgUrl);
                                break;
                        }
                    }
                } else if (ArticleDetailCommontsView.TAG.equals(cell.stringType)) {
                    //评论,如果是自己的评论,可以删除
                    Gson gson = new Gson();
                    // The comment cell carries its comment as JSON. The delete dialog opens only
                    // when userOwnStatus reports the comment as the user's own.
                    final Comments comments = gson.fromJson(cell.optStringParam(ArticleDetailCommontsView.TAG), Comments.class);
                    if (comments != null && comments.userOwnStatus()) {
                        new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                                .setMessage(R.string.hint_delete_comments)
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // The dialog is closed before the request starts; progress
                                        // is shown by LoadDialog instead.
                                        deleteArticleComments(comments);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .create()
                                .show();
                    }
                }
            }
        }
    };


    /**
     * 获取文章详情回调
     */
    private Observer<BaseResponse<Article>> mArticleObserver = new Observer<BaseResponse<Article>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Article> baseResponse) {
            // Only a successful response with data changes anything; otherwise the layout built
            // from the arguments stays.
            if (baseResponse != null && baseResponse.resultSuccess()) {
                Article article = baseResponse.getData();
                if (article != null) {
                    //原始节点id
                    int id = mDefaultArticle.getId();
                    //重新赋值
                    mDefaultArticle = article;
                    //设置和原始一样的 id
                    mDefaultArticle.setId(id);

                    //更新文章信息
                    updateArticle(article);
                    //更新评论数
                    updateCommentsNum(article);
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
     * 获取评论信息回调
     */
    private Observer<BaseResponse<ResponsePage<Comments>>> mCommentsObserver = new Observer<BaseResponse<ResponsePage<Comments>>>() {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<ResponsePage<Comments>> baseResponse) {
            if (baseResponse != null) {
                if (baseResponse.resultSuccess()) {
                    // Stored before the list is checked, because the page loader and
                    // getCommentsData read now_page and all_page from it.
                    mCommentsResponsePage = baseResponse.getData();
                    if (mCommentsResponsePage != null) {
                        //有数据返回
                        List<Comments> datas = mCommentsResponsePage.getData();
                        if (datas != null) {
                            //查找预留的评论card
                            Card card = getTangramEngine().findCardById(mArticleJson.mCommentsCardId);
                            if (card != null) {
                                //新加载的组件
                                List<BaseCell> cells = getTangramEngine().parseComponent(mArticleJson.parseCommentsToJSONArray(datas));
                                if (cells != null) {
                                    // Page 1 replaces whatever the card held, either on a fresh
                                    // load or after a reset; later pages are appended below
                                    // earlier ones.
                                    if (mCommentsResponsePage.nowPageIsFirst()) {
                                        //移除所有节点,再添加
                                        card.removeAllCells();
                                    }
                                    //全部添加进去
                                    card.addCells(cells);
                                    //更新节点
                                    card.notifyDataChange();

                                    if (mLoadedCallback != null) {
                                        // With now_page 1 of 2, finish(true) lets Tangram ask for
                                        // page 2; with 2 of 2, finish(false) stops further
                                        // loading.
                                        if (mCommentsResponsePage.getAll_page() > mCommentsResponsePage.getNow_page()) {
                                            //true,表示有数据,page+1
                                            mLoadedCallback.finish(true);
                                        } else {
                                            //没数据
                                            mLoadedCallback.finish(false);
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no comments, the card's cells are replaced by whatever
                    // parseCommentsToJSONArray builds from null, and loading is reported as
                    // finished.
                    if (ErrCode.EMPTY.equals(baseResponse.getCode())) {
                        //没有评论
                        Card card = getTangramEngine().findCardById(mArticleJson.mCommentsCardId);
                        if (card != null) {
                            List<BaseCell> cells = getTangramEngine().parseComponent(mArticleJson.parseCommentsToJSONArray(null));
                            if (cells != null) {
                                card.removeAllCells();
                                card.addCells(cells);
                                //更新节点
                                card.notifyDataChange();

                                if (mLoadedCallback != null) {
                                    //没数据
                                    mLoadedCallback.finish(false);
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Reports failure to Tangram's page loader so the load ends.
            e.printStackTrace();
            if (mLoadedCallback != null) {
                mLoadedCallback.fail(true);
            }
        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * 关注
     */
    private Observer<BaseResponse<Flag>> mGoodObserver = new Observer<BaseResponse<Flag>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<Flag> baseResponse) {
            // Flag holds the new like state and like count. These are merged into the article JSON
            // stored on the clicked bottom cell.
            if (baseResponse != null && baseResponse.resultSuccess()) {
                Flag flag = baseResponse.getData();
                if (flag != null) {
                    Gson gson = new Gson();


                    //修改节点
                    if (mHandleCell != null) {
                        Article article = gson.fromJson(mHandleCell.optStringParam(ArticleBottomItemView.TAG), Article.class);
                        if (article != null) {
                            article.setIs_good(flag.getFlag());
                            article.setGood_num(flag.getGoods_num());

                            //更新文章的 is_good,good_num
                            //发出通知 更新文章列表的信息
                            EventBus.getDefault().post(article);

                            //更新节点
                            try {
                                // The cell redraws only after its extras are rewritten and
                                // engine.update is called.
                                mHandleCell.extras.put(ArticleBottomItemView.TAG, gson.toJson(article));
                                getTangramEngine().update(mHandleCell);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
     * 评论回调
     */
    private Observer<BaseResponse<String>> mCommentObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> baseResponse) {
            if (baseResponse != null) {
                //提示信息
                showToast(baseResponse.getMessage());

                if (baseResponse.resultSuccess()) {
                    // On success the data is the new comment count as a string. If it does not
                    // parse, the count is not changed and the input stays open.
                    String data = baseResponse.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            int count = Integer.parseInt(data);
                            //修改评论数量
                            mDefaultArticle.setComment_num(count);
                            //发出通知 更新文章列表的信息
                            EventBus.getDefault().post(mDefaultArticle);
                            // The text is cleared and the dialog closed only after a successful,
                            // parsable response.
                            clearInputInfo();
                        } catch (NumberFormatException e) {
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
     * 删除评论
     */
    private Observer<BaseResponse<CommentsNumResponse>> mDeleteCommentObserver = new Observer<BaseResponse<CommentsNumResponse>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<CommentsNumResponse> baseResponse) {
            if (baseResponse != null) {
                //提示信息
                ToastHelper.showToast(getContext(), baseResponse.getMessage());

                if (baseResponse.resultSuccess()) {
                    CommentsNumResponse response = baseResponse.getData();
                    if (response != null) {
                        //更新文章的评论数量
                        if (mDefaultArticle != null) {
                            // The server sends back the article's comment count after deletion.
                            // The article is updated, broadcast, and both count cells are
                            // rewritten from it.
                            mDefaultArticle.setComment_num(response.getComment_num());
                            //发出通知 更新文章列表的信息
                            EventBus.getDefault().post(mDefaultArticle);

                            //更新文章详情信息
                            updateCommentsNum(mDefaultArticle);
                            //更新评论中的评论数量
                            updateFooterCommentsNum(mDefaultArticle);
                        }

                        //删除card 节点
                        if (mCommentsResponsePage != null && !mCommentsResponsePage.nowPageIsFirst()) {
                            //不是第一页
                            updateDeleteComments();
                        } else {
                            //重置分页信息
                            mCommentsResponsePage = null;
                            //删除数据后,重新加载
                            getCommentsData();
                        }

                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Closes the loading dialog opened in deleteArticleComments, whether the request fails
            // or completes.
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The article comes in as JSON under "data". Without it mDefaultArticle stays null, and
        // getArticleData and getCommentsData send nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString("data");
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                mDefaultArticle = gson.fromJson(data, Article.class);
            }
        }
        mUserId = SharePreferencesUtil.getUserId(getContext());

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread for any posted Article, including this fragment's own posts. It
     * rewrites both count cells and reloads comments from page 1. Nothing happens before the
     * engine exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshArticleItem(Article article) {
        if (article != null) {
            if (getTangramEngine() != null) {
                //更新评论数
                updateCommentsNum(article);
                updateFooterCommentsNum(article);

                mCommentsResponsePage = null;
                getCommentsData();
            }
        }
    }

    @Override
    public void onCreateView() {
        // Supports are added before setData so paging and clicks are active for the first layout.
        addCardLoadSupport(mCardLoadSupport);
        addSimpleClickSupport(mCellClickListener);

        // Must exist before setData and before any response arrives, since responses look up cells
        // by its ids.
        mArticleJson = new ArticleJson();
        //设置数据
        setData(mArticleJson.getData(mDefaultArticle));
        //获取文章详情数据
        getArticleData();
        //获取评论数据
        getCommentsData();
    }

    /**
     * Each type string must match a type used in the layout JSON for Tangram to bind that cell to
     * its view class.
     */
    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
        //注册工具栏
        builder.registerCell(ToolbarView.TAG, ToolbarView.class);
        //文章详情的作者,时间
        builder.registerCell(ArticleDetailAuthorView.TAG, ArticleDetailAuthorView.class);
        //内容card
        builder.registerCell(ArticleDetailContentView.TAG, ArticleDetailContentView.class);
        //评论card
        builder.registerCell(ArticleDetailCommontsView.TAG, ArticleDetailCommontsView.class);
        //弹出提示card
        builder.registerCell("PopItemTvView", PopItemTvView.class);
        //文章详情底部
        builder.registerCell(ArticleBottomItemView.TAG, ArticleBottomItemView.class);
    }


    /**
     * Writes the count as text into the "commentsNum" extra of the comments-count cell; a
     * comment_num of 12 becomes "12".
     */
    private void updateCommentsNum(Article article) {
        if (article == null) {
            return;
        }
        try {
            TangramEngine engine = getTangramEngine();
            if (article != null && engine != null) {
                //更新评论中的评论数量
                BaseCell cell = engine.findCellById(mArticleJson.COMMENTS_NUM_CELL_ID);
                if (cell != null) {
                    cell.extras.put("commentsNum", String.valueOf(article.getComment_num()));
                    engine.update(cell);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The footer shows the article as a whole, so the full article is written again as JSON to
     * update its count.
     */
    private void updateFooterCommentsNum(Article article) {
        if (article == null) {
            return;
        }
        try {
            TangramEngine engine = getTangramEngine();
            if (article != null && engine != null) {
                //更新评论中的评论数量
                BaseCell cell = engine.findCellById(mArticleJson.FOOTER_CELL_ID);
                if (cell != null) {
                    Gson gson = new Gson();
                    cell.extras.put(ArticleBottomItemView.TAG, gson.toJson(article));
                    engine.update(cell);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses one Toast, so a new message replaces the text on screen instead of queueing another
     * toast.
     */
    private void showToast(String content) {
        if (getContext() != null) {
            if (mToast != null) {
                mToast.setText(content);
                mToast.show();
            } else {
                mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
                mToast.show();
            }
        }
    }


    /**
     * Requests the detail only when the article is known, a context exists and a user id is
     * stored.
     */
    public void getArticleData() {
        if (mDefaultArticle != null) {
            int articleId = mDefaultArticle.getId();
            if (getContext() != null) {
                String userId = SharePreferencesUtil.getUserId(getContext());
                if (!TextUtils.isEmpty(userId)) {
                    HttpMethods.getInstance().articleDetail(mArticleObserver, articleId, userId);
                }
            }
        }

    }

    /**
     * A null page fetches page 1. Otherwise the next page is fetched only while now_page is below
     * all_page; with now_page 2 of 2, no request is made.
     */
    private void getCommentsData() {
        if (mDefaultArticle != null) {
            int articleId = mDefaultArticle.getId();
            if (mCommentsResponsePage == null) {
                //首次加载
                HttpMethods.getInstance().articleDetailComments(mCommentsObserver, mUserId, articleId, 1);
            } else {
                if (mCommentsResponsePage.getNow_page() < mCommentsResponsePage.getAll_page()) {
                    //加载下一页
                    int nextPage = mCommentsResponsePage.getNow_page() + 1;
                    HttpMethods.getInstance().articleDetailComments(mCommentsObserver, mUserId, articleId, nextPage);
                }
            }
        }
    }


    /**
     * 设置关注状态 0:未关注 1:已关注
     *
     * @param article
     */
    private void changeFocus(Article article) {
        // An is_good of 1 becomes 0; any other value becomes 1.
        if (article != null) {
            int focus;
            if (article.getIs_good() == 1) {
                focus = 0;
            } else {
                focus = 1;
            }
            String userId = SharePreferencesUtil.getUserId(getContext());
            int articleId = article.getId();
            HttpMethods.getInstance().changeArticleFocusStatus(mGoodObserver, userId, articleId, focus);
        }
    }


    /**
     * 修改文章信息
     *
     * @param article
     */
    private void updateArticle(Article article) {
        // Both the content cell and the footer cell take the full article as JSON under their own
        // TAG key.
        if (article == null) {
            return;
        }
        TangramEngine engine = getTangramEngine();
        if (engine != null) {
            try {
                Gson gson = new Gson();
                //更新文章信息
                BaseCell cell = engine.findCellById(mArticleJson.mArticleContentCellId);
                if (cell != null) {
                    cell.extras.put(ArticleDetailContentView.TAG, gson.toJson(article));
                    engine.update(cell);
                }
                //更新文章底部
                cell = engine.findCellById(mArticleJson.FOOTER_CELL_ID);
                if (cell != null) {
                    cell.extras.put(ArticleBottomItemView.TAG, gson.toJson(article));
                    engine.update(cell);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a new comment dialog on each call, replacing mInputEditText and mCommentsDialog. The
     * keyboard opens when the dialog shows and closes when it is dismissed.
     */
    private void initBottomSheetDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.comments_input_dialog, null);
        mInputEditText = (TextInputEditText) view.findViewById(R.id.input);
        //编辑框获取焦点，并显示软件盘
        mInputEditText.requestFocus();
        TextView commit = (TextView) view.findViewById(R.id.commit);
        mCommentsDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        mCommentsDialog.setContentView(view);
        mCommentsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //当dialog展示的时候，弹出键盘
                showKeyboard(mInputEditText);
            }
        });
        mCommentsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //当dialog消失的时候，隐藏键盘
                hideKeyboard(mCommentsDialog);
            }
        });
        mCommentsDialog.show();
        mCommentsDialog.setCanceledOnTouchOutside(true);
        // ADJUST_RESIZE keeps the sheet above the keyboard. STATE_HIDDEN leaves the keyboard to
        // the explicit call in the show listener.
        mCommentsDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mCommentsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the dialog, and the dismiss listener then hides the keyboard.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //关闭dialog
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        mInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                //仅键盘的确定不消费事件
                return actionId != EditorInfo.IME_ACTION_DONE;
            }
        });
        // throttleFirst passes only the first tap in each one-second window, so double taps do not
        // post the comment twice.
        RxView.clicks(commit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commitComment();
                    }
                });
        // Shows the dialog only if it is not already showing.
        if (!mCommentsDialog.isShowing()) {
            mCommentsDialog.show();
        }
    }

    /**
     * 弹出键盘
     *
     * @param editText 输入框
     */
    private void showKeyboard(TextInputEditText editText) {
        // Makes the field focusable and focused before asking the input method to show, because
        // showSoftInput acts on the focused view.
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            editText.requestFocusFromTouch();
            //调用系统输入法
            InputMethodManager imm = (InputMethodManager) editText
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param editText 输入框
     */
    private void hideKeyboard(TextInputEditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the field's window token to tell the input method which window's keyboard to
            // close.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     *
     * @param dialog
     */
    private void hideKeyboard(BottomSheetDialog dialog) {
        // Uses the dialog's focused view, since the keyboard belongs to that window; with no focus
        // there is nothing to hide.
        if (dialog != null && dialog.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) dialog
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 提交评论
     */
    private void commitComment() {
        if (mInputEditText == null) {
            return;
        }
        String content = mInputEditText.getText().toString();
        // Empty text is rejected with a toast and no request is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("评论内容不能为空");
            return;
        }

        if (mDefaultArticle != null) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            HttpMethods.getInstance().commitArticleComment(mCommentObserver, mDefaultArticle.getId(),
                    userId, content);
        }
    }

    /**
     * 清楚输入信息
     */
    private void clearInputInfo() {
        // Clears the text and closes the keyboard before dismissing the dialog.
        if (mInputEditText != null) {
            mInputEditText.getText().clear();
            hideKeyboard(mInputEditText);
        }
        if (mCommentsDialog != null) {
            if (mCommentsDialog.isShowing()) {
                mCommentsDialog.dismiss();
            }
        }
    }


    /**
     * 删除评论
     */
    public void deleteArticleComments(Comments comments) {
        // Keeps the comment for updateDeleteComments. A request and loading dialog follow only for
        // a positive comment id.
        if (comments != null) {
            deleteComment = comments;
            int commentId = comments.getId();
            if (commentId > 0) {
                LoadDialog.show(getContext());
                HttpMethods.getInstance().deleteArticleComments(mDeleteCommentObserver,
                        mUserId, String.valueOf(mDefaultArticle.getId()), String.valueOf(commentId));
            }
        }
    }

    /**
     * Finds the comment's cell by prefix plus comment id, such as the prefix followed by 57,
     * removes it from the comments card and refreshes the engine.
     */
    private void updateDeleteComments() {
        if (deleteComment != null) {
            TangramEngine engine = getTangramEngine();

            Card card = engine.findCardById(mArticleJson.mCommentsCardId);
            if (card != null) {
                BaseCell cell = engine.findCellById(mArticleJson.mComments_ID_PREFIX + deleteComment.getId());
                if (cell != null) {
                    card.removeCell(cell);
                }
                //刷新数据
                engine.refresh(true);
            }
        }
    }
}
