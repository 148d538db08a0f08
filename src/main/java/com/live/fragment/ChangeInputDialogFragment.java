/*
 * Shows a bottom-sheet editor for a single text value and reports the edited text back to its
 * host. goToInputDialogFragment puts type, title and initial text into the arguments, onCreate
 * reads them into fields, and onCreateView builds the toolbar and input field from those fields.
 * The toolbar's save item runs commit, which checks the text and, if it passes, sends the type and
 * the space-stripped text to the OnInputCallback before dismissing. The type changes behaviour in
 * two places: "mobile" switches to a phone keyboard and adds a phone-number check in commit, and
 * "xh_num" shows the hint view.
 */
package com.live.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.live.R;
import com.live.utils.CommonUtils;
import com.live.utils.ToastHelper;

public class ChangeInputDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnKeyListener {

    private Toolbar mToolbar;
    private TextInputEditText mTextInputEditText;
    private TextView mHintTv;

    /**
     * Filled from the arguments in onCreate; each stays null if the fragment was built without
     * goToInputDialogFragment.
     */
    private String mType;
    private String mTitle;
    private String mSubtitle;

    /**
     * Held only in this field and not in the arguments; when it is null, a valid commit still
     * dismisses the sheet.
     */
    private OnInputCallback mInputCallback;
    public interface OnInputCallback {
        void onCallback(String type, String word);
    }

    public void setOnInputCallback(OnInputCallback callback) {
        this.mInputCallback = callback;
    }

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static ChangeInputDialogFragment goToInputDialogFragment(String type, String title, String subtitle) {
        ChangeInputDialogFragment fragment = new ChangeInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title", title);
        args.putString("subtitle", subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mType = args.getString("type");
            mTitle = args.getString("title");
            mSubtitle = args.getString("subtitle");
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Tapping outside the sheet cancels it, and this fragment becomes the key listener so the
        // back key reaches onKey.
        super.setupDialog(dialog, style);

        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_input, container, false);

        mToolbar = view.findViewById(R.id.toolbar);
        mTextInputEditText = view.findViewById(R.id.input_ed);
        mHintTv = view.findViewById(R.id.hint_tv);

        // The shared rule menu is reused, and its only item is retitled as the save action.
        mToolbar.inflateMenu(R.menu.menu_rule);
        mToolbar.getMenu().findItem(R.id.menu_rule).setTitle(R.string.save);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Commit runs on every tap; if the input fails a check, only a toast is shown and
                // the sheet stays open.
                commit();
                return false;
            }
        });

        // The title argument is shown as the toolbar subtitle, while the subtitle argument
        // pre-fills the field and is later compared against in commit to detect an unchanged
        // value.
        if (!TextUtils.isEmpty(mTitle)) {
            mToolbar.setSubtitle(mTitle);
        }

        if (!TextUtils.isEmpty(mSubtitle)) {
            mTextInputEditText.setText(mSubtitle);
        }

        if ("mobile".equals(mType)) {
            mTextInputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        // The hint is visible only for "xh_num"; every other type, including null, hides it.
        if ("xh_num".equals(mType)) {
            mHintTv.setVisibility(View.VISIBLE);
        } else {
            mHintTv.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetEdit;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false after dismissing lets the dialog's default key handling run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return false;
    }

    /**
     * Checks run in a fixed order, each ending with a toast and no callback: empty text, unchanged
     * text, text that was only spaces, then the phone format for "mobile".
     */
    private void commit() {
        String word = mTextInputEditText.getText().toString();

        if (TextUtils.isEmpty(word)) {
            ToastHelper.showToast(getContext(), "输入不能为空");
            return;
        }

        // This comparison uses the raw text before spaces are removed, so the initial value with
        // an added space counts as changed.
        if (word.equals(mSubtitle)) {
            ToastHelper.showToast(getContext(), "您未做任何修改");
            return;
        }

        // The regex matches only plain spaces: "12 34" becomes "1234", but tabs are kept.
        word = word.replaceAll(" ", "");

        // Input such as "   " passes the first emptiness check and is rejected only here, after
        // stripping.
        if (TextUtils.isEmpty(word)) {
            ToastHelper.showToast(getContext(), "空格不允许");
            return;
        }

        // Only the "mobile" type is format-checked; CommonUtils.isPhoneNo decides what passes.
        if ("mobile".equals(mType)) {
            if (!CommonUtils.isPhoneNo(word)) {
                ToastHelper.showToast(getContext(), "请填写正确的11位手机号码");
                return;
            }
        }

        if (mInputCallback != null) {
            mInputCallback.onCallback(mType, word);
        }

        dismiss();
    }

}
