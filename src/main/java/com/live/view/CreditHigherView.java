/*
 * Inflates a data-bound layout into this FrameLayout, sets a ratio on its cover view, and keeps
 * the latest identity-status record passed in by the caller. Two private helpers read that record.
 * One shows a busy-server toast when no record has arrived yet. The other maps an identity code
 * through IdentifyStatusEnum and reports, with a toast, whether it is under review or approved.
 */
package com.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.R;
import com.live.bean.IdentifyListStatus;
import com.live.bean.IdentifyStatusEnum;
import com.live.databinding.MineCreditHigherViewBinding;
import com.live.utils.ToastHelper;

import io.reactivex.disposables.CompositeDisposable;

public class CreditHigherView extends FrameLayout {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private MineCreditHigherViewBinding mBinding;
    private IdentifyListStatus mListStatus;
    public CreditHigherView(Context context) {
        super(context);
        init(null, 0,context);
    }

    public CreditHigherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,context);
    }

    public CreditHigherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,context);
    }

    private void init(AttributeSet attrs, int defStyle,Context context) {
        // Inflated with no parent and attachToRoot false, then added by hand so the binding root
        // becomes this view's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mine_credit_higher_view,null,false);
        addView(mBinding.getRoot());
        initListener();
    }

    public void updateIdentifyStatus(IdentifyListStatus listStatus){
        // A null update is ignored, so the previous record stays in place.
        if(listStatus==null){
            return;
        }
        mListStatus = listStatus;
    }

    private void initListener() {
        mBinding.cover.setRatio(1f,2);
    }

    private boolean listStatusIsNull(){
        if(mListStatus==null){
            ToastHelper.showToast(getContext(),"服务器繁忙,请稍后重试!");
            return true;
        }
        return false;
    }

    private boolean isAuthIngOrAuthOk(int isIdentity){
        IdentifyStatusEnum statusEnum = IdentifyStatusEnum.getStatus(isIdentity);
        // Codes that getStatus cannot map give null and fall through to false, as does any status
        // other than under review or approved.
        if(statusEnum!=null){
            if(IdentifyStatusEnum.AUTH_ING == statusEnum){
                ToastHelper.showToast(getContext(),"正在审核中...");
                return true;
            }else if(IdentifyStatusEnum.AUTH_OK == statusEnum){
                ToastHelper.showToast(getContext(),"已认证通过");
                return true;
            }
        }
        return false;
    }
}
