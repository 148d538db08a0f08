/*
 * Shows a comment entry row inside a Tangram card. Tapping its commit button or its input area
 * opens a bottom sheet where the user types and sends a comment. cellInited parses either a
 * Dynamic or an ActivityDetail from the cell's JSON params, and that choice decides both which
 * HTTP call commitComment makes and which object the shared observer updates. The sheet, its edit
 * text and their listeners are built on the first tap and reused after that. A successful reply
 * posts the updated object with its new comment count on EventBus, then clears the input and
 * dismisses the sheet.
 */
package com.live.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.live.R;
import com.live.bean.ActivityDetail;
import com.live.bean.BaseResponse;
import com.live.bean.CommentsNumResponse;
import com.live.bean.Dynamic;
import com.live.databinding.CommentsInputBinding;
import com.live.http.HttpMethods;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ToastHelper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CommentsInputView extends FrameLayout implements ITangramViewLifeCycle {
    /**
     * Cell param key whose JSON value is parsed into mDynamic.
     */
    public static final String TAG = CommentsInputView.class.getSimpleName();
    /**
     * Cell param key whose JSON value is parsed into mActivityDetail. If both keys are present,
     * both objects are set, but commitComment and the observer check mDynamic first, so the
     * Dynamic wins.
     */
    public static final String TAG_ACTIVITY = "ActivityComments";

    private Context mContext;
    private CommentsInputBinding mBinding;
    /**
     * Edit text inside the bottom sheet. It is assigned together with mCommentsDialog, so it stays
     * null until the first tap.
     */
    private TextInputEditText mInputEditText;
    /**
     * Built lazily on the first tap and then kept for the life of this view, so any text typed
     * before a dismiss is still there when the sheet is reopened.
     */
    BottomSheetDialog mCommentsDialog;
    private Dynamic mDynamic; // 动态详情
    private ActivityDetail mActivityDetail; // 活动详情

    public CommentsInputView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public CommentsInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }

    public CommentsInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        mContext = context;
        // Inflated with no parent and attachToRoot false, then added to this FrameLayout by hand.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.comments_input, null, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void cellInited(BaseCell cell) {
        Gson gson = new Gson();
        // Both targets are reset first, so a recycled view never keeps the previous cell's item
        // when the new cell carries neither param.
        mDynamic = null;
        mActivityDetail = null;
        if (cell.hasParam(TAG)) {
            String dynamicParam = cell.optStringParam(TAG);
            // An absent or empty param leaves the field null instead of handing an empty string to
            // Gson.
            if (!TextUtils.isEmpty(dynamicParam)) {
                mDynamic = gson.fromJson(dynamicParam, Dynamic.class);
            }
        }
        if (cell.hasParam(TAG_ACTIVITY)) {
            String activityParam = cell.optStringParam(TAG_ACTIVITY);
            if (!TextUtils.isEmpty(activityParam)) {
                mActivityDetail = gson.fromJson(activityParam, ActivityDetail.class);
            }
        }
        // throttleFirst drops repeat taps within one second, so a quick double tap opens the sheet
        // only once. The commit button and the input field both lead to the same dialog.
        RxView.clicks(mBinding.commit).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        initBottomSheetDialog(mContext);
                    }
                });
        RxView.clicks(mBinding.input).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        initBottomSheetDialog(mContext);
                    }
                });
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Maps the style's padding array, read as top, right, bottom, left, onto setPadding's
        // left, top, right, bottom order. For example, padding {8, 4, 8, 16} gives left 16, top 8,
        // right 4, bottom 8.
        if (cell.style != null) {
            int[] padding = cell.style.padding;
            setPadding(padding[3], padding[0], padding[1], padding[2]);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    /**
     * The first call builds the dialog, wires every listener and shows it. Later calls only reshow
     * the existing dialog when it is hidden, so the listeners are never attached twice.
     */
    private void initBottomSheetDialog(Context context) {
        if (mCommentsDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.comments_input_dialog, null);
            mInputEditText = dialogView.findViewById(R.id.input);
            mInputEditText.requestFocus();
            TextView commitBtn = dialogView.findViewById(R.id.commit);
            mCommentsDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
            mCommentsDialog.setContentView(dialogView);
            // This listener stays attached, so the keyboard is requested on every show, including
            // reshows from the else branch below.
            mCommentsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    showKeyboard(mInputEditText);
                }
            });
            // Runs for every dismissal route, whether back key, outside tap or clearInputInfo. It
            // hides the keyboard through whichever view holds focus in the dialog.
            mCommentsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hideKeyboard(mCommentsDialog);
                }
            });
            // The dialog is shown right here, so the first tap needs no separate show call.
            mCommentsDialog.show();
            mCommentsDialog.setCanceledOnTouchOutside(true);
            // ADJUST_RESIZE shrinks the window above the soft keyboard, which keeps the input and
            // commit button visible.
            mCommentsDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mCommentsDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key is consumed and closes the sheet. Every other key falls through
                    // to default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            mInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returns false only for IME_ACTION_DONE, so default handling runs for Done.
                    // Every other editor action is reported as handled.
                    return actionId != EditorInfo.IME_ACTION_DONE;
                }
            });
            // Sends are throttled to one per second, which limits duplicate submissions from rapid
            // taps.
            RxView.clicks(commitBtn).throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            commitComment();
                        }
                    });
        } else if (!mCommentsDialog.isShowing()) {
            mCommentsDialog.show();
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(TextInputEditText editText) {
        // Makes the field focusable and focused first, because the input method attaches to the
        // focused view.
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.requestFocusFromTouch();
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 2);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(TextInputEditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Takes the window token from the dialog's currently focused view. When nothing in the dialog
     * has focus, nothing is hidden.
     */
    private void hideKeyboard(BottomSheetDialog dialog) {
        if (dialog != null && dialog.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Empty text shows a toast and sends nothing. Text of only spaces is not empty, so it is sent.
     * The Dynamic target is preferred over the ActivityDetail; if neither was parsed from the
     * cell, no request is made and no message is shown.
     */
    private void commitComment() {
        if (mInputEditText != null) {
            String comment = mInputEditText.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                ToastHelper.showToast(getContext(), "评论内容不能为空");
            } else {
                String userId = SharePreferencesUtil.getUserId(mContext);
                if (mDynamic != null) {
                    HttpMethods.getInstance().commitComment(mCommentObserver, mDynamic.getId(), userId, comment);
                } else if (mActivityDetail != null) {
                    HttpMethods.getInstance().commitActivityComment(mCommentObserver,
                            mActivityDetail.getId(), userId, comment);
                }

            }
        }
    }

    /**
     * One observer serves both request kinds. The server message is toasted for any non-null
     * reply, whether it succeeded or not. Only a successful reply that carries data updates the
     * count and clears the input. onError does nothing, so the typed text and the open sheet stay
     * in place.
     */
    private Observer<BaseResponse<CommentsNumResponse>> mCommentObserver = new Observer<BaseResponse<CommentsNumResponse>>() {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<CommentsNumResponse> commentNum) {
            if (commentNum != null) {
                ToastHelper.showToast(getContext(), commentNum.getMessage());
                if (commentNum.resultSuccess()) {
                    CommentsNumResponse response = commentNum.getData();
                    if (response != null) {
                        if (mDynamic != null) {
                            // Dynamic stores the count as a String, while ActivityDetail takes the
                            // number directly; a returned count of 5 becomes "5" here. The posted
                            // object is the same instance that was parsed from this cell.
                            mDynamic.setComment_num(String.valueOf(response.getComment_num()));
                            EventBus.getDefault().post(mDynamic);
                        } else if (mActivityDetail != null) {
                            mActivityDetail.setComment_num(response.getComment_num());
                            EventBus.getDefault().post(mActivityDetail);
                        }
                        // Runs only after a successful reply that carries data, so a failed send
                        // keeps the text for another try.
                        clearInputInfo();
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
     * Empties the text so a reopened sheet starts blank, hides the keyboard, then dismisses the
     * sheet if it is showing. The dismiss also fires the dismiss listener's own keyboard hide.
     */
    private void clearInputInfo() {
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
}
