/*
 * Fragment for composing and submitting a post, a topic post or a complaint about a user, chosen
 * by the release type passed in its arguments. The page is a Tangram list that holds a head cell,
 * with close and commit buttons, and a card of image cells. Tapping the empty image cell asks for
 * permissions and opens a picker. The picked media are kept in mImageFiles and redrawn into the
 * image card. On commit, the text held by ReleaseDynamicContent and the picked files are checked
 * for the chosen type and then uploaded. mCommitObserver owns the loading dialog, the isUploading
 * flag and the success dialog.
 */
package com.live.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.gson.Gson;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.FocusSomeDynamic;
import com.live.bean.ReleaseTypeEnum;
import com.live.bean.Topic;
import com.live.http.HttpMethods;
import com.live.json.DynamicReleaseJson;
import com.live.singleton.ReleaseDynamicContent;
import com.live.utils.CommonUtils;
import com.live.utils.GlideEngine;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.live.view.DynamicReleaseHeadView;
import com.live.view.SimpleImgView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * The release type read in onCreate drives the picker limits, the head cell label, which JSON
 * builds the image card, the checks before upload and which request is sent.
 */
public class DynamicReleaseFragment extends BaseListFragment {
    public static final String TAG = DynamicReleaseFragment.class.getSimpleName();

    public static final String TOPIC_PARAMS = "topic";
    public static final String REPORT_USER = "view_user_id";
    private PictureSelectionModel mPictureSelectionModel;
    private Handler mHandler = new Handler();
    /**
     * Holds the current picks. It is handed back to the picker as the preselected set, and it is
     * replaced by each new picker result.
     */
    private List<LocalMedia> mImageFiles = new ArrayList<>();
    private RxPermissions mRxPermissions;
    private ReleaseTypeEnum mReleaseTypeEnum;
    private SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd-HHmmssSSS");
    private Topic mTopic;
    private static final int MAX_SIZE_COMPRESS = 120; //压缩到大小
    private DynamicReleaseJson mReleaseJson;
    private static final int IMAGE_REQUEST_CODE = 1024;
    private static final int IMAGE_PREVIEW_REQUEST_CODE = 4096;
    private String mViewUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle mArgument = getArguments();
        if (mArgument != null) {
            // The release type is stored under the TAG key rather than a named constant. The id of
            // the user being reported is only used by the REPORT upload.
            mReleaseTypeEnum = (ReleaseTypeEnum) mArgument.getSerializable(DynamicReleaseFragment.TAG);
            mViewUserId = mArgument.getString(REPORT_USER);

            // By default the picker allows 1 to 4 images in multi-select mode. Files under 200 KB
            // are not compressed, and larger ones are compressed at quality 80.
            mPictureSelectionModel = PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(4) // 最大图片选择数量
                    .minSelectNum(1) // 最小选择数量
                    .selectionMode(2) // 多选
                    .enableCrop(false)// 是否裁剪
                    .hideBottomControls(true) // 隐藏uCrop工具栏
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .compressQuality(80)// 图片压缩后输出质量 0~ 100
                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                    .previewEggs(true)// 预览时在右下角显示勾选按钮
                    .isGif(true)// 是否显示gif图片
                    .openClickSound(true)// 是否开启点击声音
                    .selectionMedia(mImageFiles);// 是否传入已选图片

            switch (mReleaseTypeEnum) {
                case TOPIC:
                    // A topic arrives as a JSON string and is parsed into mTopic. If it is
                    // missing, mTopic stays null and a later TOPIC commit returns without sending
                    // anything.
                    String topic = mArgument.getString(TOPIC_PARAMS);
                    if (!TextUtils.isEmpty(topic)) {
                        mTopic = new Gson().fromJson(topic, Topic.class);
                    }
                    break;
                case REPORT:
                    // A complaint takes a single screenshot, so the picker drops to one image in
                    // single-select mode.
                    mPictureSelectionModel.maxSelectNum(1)
                            .selectionMode(1); // 单选
                    break;
            }
        }
    }

    @Override
    public void onCreateView() {
        addSimpleClickSupport(mCellClickListener);
        // The JSON helper is kept in a field because updateList reuses it to rebuild the image
        // card. updateHeadViewData must run after setData, since it looks up a cell that setData
        // creates.
        mReleaseJson = new DynamicReleaseJson();
        setData(mReleaseJson.getData(mReleaseTypeEnum));
        updateHeadViewData();
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder mInnerBuilder) {
        // Only the head view is registered here. SimpleImgView is matched by its TAG in the click
        // handler, so it must be registered elsewhere.
        mInnerBuilder.registerCell(DynamicReleaseHeadView.TAG, DynamicReleaseHeadView.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the upload subscription stops callbacks from reaching a destroyed fragment.
        // Clearing the singleton keeps typed text from appearing in the next release page.
        if (mCommitDisposable != null) {
            mCommitDisposable.dispose();
        }
        ReleaseDynamicContent.getInstance().clear();
    }

    /**
     * 更新头部数据
     */
    private void updateHeadViewData() {
        try {
            TangramEngine mTangramEngine = getTangramEngine();
            if (mTangramEngine == null || mReleaseJson == null) {
                return;
            }

            // The head cell's id comes from the JSON built by DynamicReleaseJson. If the engine or
            // cell is missing, the method returns quietly and the label is not set.
            BaseCell mBaseCell = mTangramEngine.findCellById("list_layout_head_id");
            if (mBaseCell == null) {
                return;
            }

            switch (mReleaseTypeEnum) {
                case DYNAMIC:
                    // The head view reads "ReleaseType" from the cell extras to tell the three
                    // page types apart. extras.put can throw JSONException, which is why the
                    // try/catch is there.
                    mBaseCell.extras.put("ReleaseType", ReleaseTypeEnum.DYNAMIC.getType());
                    break;
                case TOPIC:
                    mBaseCell.extras.put("ReleaseType", ReleaseTypeEnum.TOPIC.getType());
                    break;
                case REPORT:
                    mBaseCell.extras.put("ReleaseType", ReleaseTypeEnum.REPORT.getType());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell cell, int eventType) {
            super.onClick(targetView, cell, eventType);

            if (cell == null) {
                return;
            }

            // Head cell taps are told apart by view id. Image cells are told apart by their
            // "local_img_file" param: an empty value marks the add slot, and a filled one is a
            // picked image.
            if (DynamicReleaseHeadView.TAG.equals(cell.stringType)) {
                if (targetView == null) {
                    return;
                }
                switch (targetView.getId()) {
                    case R.id.close_img:
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                    case R.id.commit:
                        commit();
                        break;
                }
            } else if (SimpleImgView.TAG.equals(cell.stringType)) {
                if (cell.hasParam("local_img_file")) {
                    if (TextUtils.isEmpty(cell.optStringParam("local_img_file"))) {
                        rxPermissions();
                    } else {
                        if (mImageFiles.size() > 0) {
                            // The preview always opens at the first picked image, whichever image
                            // cell was tapped.
                            PictureSelector.create(getActivity())
                                    .externalPicturePreview(0, mImageFiles, 0);
                        }
                    }
                }
            }
        }
    };

    /**
     * 选择图片
     */
    private void selectImageFiles() {
        // The list is passed again here because onResult swaps in a new list object. The list
        // given in onCreate would no longer match the current picks.
        mPictureSelectionModel
                .selectionMedia(mImageFiles)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> mSelectList) {
                        mImageFiles = mSelectList;// 选择压缩文件的结果
                        List<File> mUpdateFile = new ArrayList<>();
                        // Picks with no resolvable path are skipped. For example, if 3 images are
                        // picked and one has an empty path, 2 files reach updateList. mImageFiles
                        // still keeps all 3.
                        for (LocalMedia position : mImageFiles) {
                            final String mFileUrl = CommonUtils.getLocalMediaFilePath(position);
                            if (TextUtils.isEmpty(mFileUrl)) continue;
                            mUpdateFile.add(new File(mFileUrl));
                        }
                        updateList(mUpdateFile);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 检测权限
     */
    private void rxPermissions() {
        if (getActivity() == null) {
            return;
        }
        // Below Android M, permissions are granted at install time, so the picker opens straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            selectImageFiles();
        } else {
            if (mRxPermissions == null) {
                mRxPermissions = new RxPermissions(getActivity());
            }
            final String[] mPermissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            // request emits a single combined result. The picker opens only when camera and both
            // storage permissions are all granted. If any is denied, nothing happens.
            mRxPermissions
                    .request(mPermissions)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            selectImageFiles();
                        }
                    });
        }
    }

    /**
     * Set only just before a request is sent, and cleared in onError or onComplete. It stops a
     * second tap from starting a second upload.
     */
    private boolean isUploading = false;

    private void commit() {
        if (isUploading) {
            return;
        }
        switch (mReleaseTypeEnum) {
            case DYNAMIC:
            case TOPIC:
                commitDynamic();
                break;
            case REPORT:
                commitReport();
                break;
        }
    }

    private void commitDynamic() {
        List<File> mUpdateFile = new ArrayList<>();
        // Files are rebuilt from mImageFiles at commit time, using the same path-skipping rule as
        // the picker callback.
        for (LocalMedia position : mImageFiles) {
            final String mFileUrl = CommonUtils.getLocalMediaFilePath(position);
            if (TextUtils.isEmpty(mFileUrl)) continue;
            mUpdateFile.add(new File(mFileUrl));
        }

        uploadDataToServer(mUpdateFile);
    }

    private void commitReport() {
        List<File> mUpdateFile = new ArrayList<>();
        for (LocalMedia position : mImageFiles) {
            final String mFileUrl = CommonUtils.getLocalMediaFilePath(position);
            if (TextUtils.isEmpty(mFileUrl)) continue;
            mUpdateFile.add(new File(mFileUrl));
        }
        // A complaint needs both a reason text and at least one screenshot. Posts only need one of
        // text or images, which is checked in uploadDataToServer.
        if (TextUtils.isEmpty(ReleaseDynamicContent.getInstance().getContent())) {
            ToastHelper.showToast(getContext(), "请简单说明投诉原因");
            return;
        }

        if (mUpdateFile.size() == 0) {
            ToastHelper.showToast(getContext(), "请上传投诉截图");
            return;
        }

        uploadDataToServer(mUpdateFile);
    }

    /**
     * 更新文件数据
     *
     * @param mUpdateFile 文件列表
     */
    private void updateList(List<File> mUpdateFile) {
        if (mUpdateFile == null) {
            return;
        }
        TangramEngine mTangramEngine = getTangramEngine();
        if (mTangramEngine == null) {
            return;
        }

        // The card's cells are replaced rather than the whole page being reset, so the head cell
        // keeps its state.
        Card mListCard = mTangramEngine.findCardById("list_layout_id");
        if (mListCard == null) {
            return;
        }

        Card mReloadCard = null;
        switch (mReleaseTypeEnum) {
            case REPORT:
                // REPORT builds the card with the single-image JSON, to match its one-image
                // picker. Posts use the list JSON.
                mReloadCard = mTangramEngine.parseSingleData(mReleaseJson.handleSingleToJSON(mUpdateFile));
                break;
            case TOPIC:
            case DYNAMIC:
                mReloadCard = mTangramEngine.parseSingleData(mReleaseJson.handleListToJSON(mUpdateFile));
                break;
        }

        if (mReloadCard == null) {
            return;
        }

        // The new card is only a carrier. Its cells are moved into the card already on screen, and
        // notifyDataChange redraws it.
        mListCard.removeAllCells();
        mListCard.addCells(mReloadCard.getCells());
        mListCard.notifyDataChange();
    }

    private Disposable mCommitDisposable;

    private Observer<BaseResponse> mCommitObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
            // The subscription is kept so onDestroy can dispose of a request still in flight.
            mCommitDisposable = d;
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (baseResponse == null) {
                return;
            }

            // The server's message is always shown, whether the request succeeded or not. The
            // confirm dialog appears only on success.
            ToastHelper.showToast(getContext(), baseResponse.getMessage());
            if (baseResponse.resultSuccess()) {
                final FocusSomeDynamic mFocusSomeDynamic = new FocusSomeDynamic();
                mFocusSomeDynamic.typeEnum = mReleaseTypeEnum;

                new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AppTheme_Reverse))
                        .setMessage("提交成功")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only posts and topic posts broadcast FocusSomeDynamic, so that
                                // listeners can react to a new post. A complaint just closes the
                                // page.
                                switch (mReleaseTypeEnum) {
                                    case DYNAMIC:
                                    case TOPIC:
                                        EventBus.getDefault().post(mFocusSomeDynamic);
                                        break;
                                }

                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        })
                        .create()
                        .show();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both terminal callbacks hide the loader and clear the in-flight flag. Without this,
            // a failed request would block every later commit.
            LoadDialog.dismiss(getContext());
            isUploading = false;
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
            isUploading = false;
        }
    };

    /**
     * 上传图片文件到服务器
     *
     * @param mFiles 文件列表
     */
    private void uploadDataToServer(List<File> mFiles) {
        // Text comes from the ReleaseDynamicContent singleton, not from this fragment, so the head
        // view must have written it there before commit.
        final String userId = SharePreferencesUtil.getUserId(getContext());
        String mContent = ReleaseDynamicContent.getInstance().getContent();
        switch (mReleaseTypeEnum) {
            case TOPIC:
                // A topic post with no parsed topic or topic id returns silently, with no toast
                // and no request.
                if (mTopic == null || TextUtils.isEmpty(mTopic.getId())) {
                    return;
                }

                // A post is accepted with text only, images only, or both. It is rejected only
                // when both are empty.
                if (TextUtils.isEmpty(mContent) && (mFiles == null || mFiles.size() == 0)) {
                    ToastHelper.showToast(getContext(), "话题内容或图片不能为空！");
                    LoadDialog.dismiss(getContext());
                    return;
                }

                isUploading = true;
                LoadDialog.show(getContext());
                // Topic and plain posts share one request. The plain post passes null where a
                // topic post passes the topic id.
                HttpMethods.getInstance().releaseDynamic(mCommitObserver, mFiles, userId, mContent, mTopic.getId());
                break;
            case DYNAMIC:
                if (TextUtils.isEmpty(mContent) && (mFiles == null || mFiles.size() == 0)) {
                    ToastHelper.showToast(getContext(), "动态内容或图片不能为空！");
                    LoadDialog.dismiss(getContext());
                    return;
                }

                isUploading = true;
                LoadDialog.show(getContext());
                HttpMethods.getInstance().releaseDynamic(mCommitObserver, mFiles, userId, mContent, null);
                break;
            case REPORT:
                if (mFiles == null || mFiles.size() == 0) {
                    ToastHelper.showToast(getContext(), "请上传图片");
                    LoadDialog.dismiss(getContext());
                    return;
                }

                isUploading = true;
                LoadDialog.show(getContext());
                // A complaint sends the reported user's id from the arguments along with the
                // reason text and screenshots.
                HttpMethods.getInstance().complainSomeBody(mCommitObserver, mFiles, userId, mViewUserId, mContent);
                break;
        }
    }
}
