/*
 * Shows the device's phone contacts in a letter-indexed list, checks which numbers belong to
 * registered users, and lets the user invite non-users by SMS or send friend requests to users.
 * onCreateView builds the Tangram engine and asks for READ_CONTACTS; once granted, contacts are
 * read off the main thread, sorted by pinyin, rendered, and then sent to the server for matching.
 * The server reply is merged into the same mContactList, which the search box, the side bar and
 * the renderer all share. Network replies come back through observer fields that update the UI and
 * dismiss the loading dialog.
 */
package com.live.fragment;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.pinyin.CharacterParser;
import cn.rongcloud.im.server.pinyin.SideBar;
import cn.rongcloud.im.server.utils.CommonUtils;
import cn.rongcloud.im.server.widget.DialogWithYesOrNoUtils;
import cn.rongcloud.im.server.widget.LoadDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.live.R;
import com.live.bean.BaseResponse;
import com.live.bean.MessageTemplate;
import com.live.bean.PhoneContact;
import com.live.bean.UserInfo;
import com.live.bean.WebUrl;
import com.live.http.HttpMethods;
import com.live.json.MineJson;
import com.live.utils.PinyinContactComparator;
import com.live.utils.SharePreferencesUtil;
import com.live.utils.ShareSDKUtils;
import com.live.utils.ToastHelper;
import com.live.view.EmptyDataView;
import com.live.view.PhoneContactItemView;
import com.live.view.SimpleImgView;
import com.live.view.ToolbarView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PhoneContactsFragment extends Fragment {
    public static final String TAG = PhoneContactsFragment.class.getSimpleName();

    private TextView mGroupCharTv;
    private RecyclerView mRecyclerView;
    private SideBar mSideBar;
    private TextInputEditText mSearchEd;
    private Toolbar mToolbar;
    private TextView mTitleTv;
    private TangramEngine mTEngine;
    private MineJson mMineJson;
    /**
     * Master list of every contact read from the device. Search results are computed from it and
     * never replace it, and server match data is merged into its elements in place.
     */
    private List<PhoneContact> mContactList = new ArrayList<>();
    private CharacterParser mCharacterParser;
    private PinyinContactComparator mPinyinComparator;
    /**
     * Last non-empty keyword that was filtered, so the same text arriving twice from the debounced
     * search stream is not filtered and rendered again.
     */
    private String mLatestSearchStr;

    /**
     * Holds the last invitation link received. mWebUrlObserver only opens the share dialog when
     * this is already non-null, so the first successful reply only stores it.
     */
    private WebUrl mShareWebUrl;
    /**
     * SMS body used by shareEvent. It stays empty until mMsgTemplateObserver gets a successful
     * reply, so an invite sent earlier opens with an empty message.
     */
    private String mMsgTemplate = "";

    /**
     * Tangram click handler, dispatched by the cell's stringType. A toolbar cell closes the
     * hosting activity. A contact cell carries its contact as a JSON string param, which is parsed
     * back with Gson; contacts that can be invited get an SMS, contacts that can be added get the
     * friend-request dialog, and any other contact is ignored.
     */
    private SimpleClickSupport mCellClickListener = new SimpleClickSupport() {
        @Override
        public void onClick(View targetView, BaseCell baseCell, int eventType) {
            super.onClick(targetView, baseCell, eventType);
            if (baseCell != null) {
                if (ToolbarView.TAG.equals(baseCell.stringType)) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else if (PhoneContactItemView.TAG.equals(baseCell.stringType)) {
                    if (baseCell.hasParam(PhoneContactItemView.TAG)) {
                        String json = baseCell.optStringParam(PhoneContactItemView.TAG);
                        PhoneContact contact = new Gson().fromJson(json, PhoneContact.class);
                        if (contact != null) {
                            if (contact.canInvitation()) {
                                //分享
                                shareEvent(contact.getMobile());
                            }else if (contact.canAddFriend()){
                                // 申请加好友
                                showRequestAddFriendInputDialog(contact);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mGroupCharTv != null) {
            mGroupCharTv.setVisibility(View.INVISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters here: initTangram must run before setData because it creates mTEngine, and
        // mMineJson must exist before any updateRecyclerList call, which the later permission and
        // contact-loading steps trigger.
        View rootView = inflater.inflate(R.layout.phone_contact_list, container, false);
        mToolbar = rootView.findViewById(R.id.toolbar);
        mToolbar.setContentInsetStartWithNavigation(0);
        mTitleTv = rootView.findViewById(R.id.title);
        mGroupCharTv = rootView.findViewById(R.id.group_char);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mSearchEd = rootView.findViewById(R.id.search_edit);
        mTitleTv.setText(R.string.title_phone_contacts);

        mSideBar = rootView.findViewById(R.id.sidebar);
        // The side bar writes the touched letter into this overlay TextView.
        mSideBar.setTextView(mGroupCharTv);

        initTangram();
        initData();

        mMineJson = new MineJson();
        // Loads the page skeleton. updateRecyclerList later looks up the card with id
        // list_layout_id and fills only that card, so it does nothing if this data has no such
        // card.
        mTEngine.setData(mMineJson.contactArrayJson());

        requestAppPermissions();

        initListener();
        // Fetched up front so mMsgTemplate is usually ready before the user taps an invite.
        getMessageTemplate();
        return rootView;
    }

    private void initListener(){
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // mCharIndexMap maps each first letter to the index of its first contact in the sorted
        // list. A letter with no contacts only updates the overlay text and does not scroll. For
        // example, sorted letters A, A, B give {A:0, B:2}, so touching B scrolls to position 2.
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mCharIndexMap != null && mCharIndexMap.containsKey(s.charAt(0))) {
                    int position = mCharIndexMap.get(s.charAt(0));
                    // Any valid position scrolls, including the group that starts at index 0. The
                    // letter overlay text is updated either way.
                    if (position >= 0) {
                        try {
                            mRecyclerView.scrollToPosition(position);
                        } catch (Exception e) {
                        }
                    }
                }
                mGroupCharTv.setText(s);
            }
        });

        // 搜索监听
        RxTextView.textChanges(mSearchEd).skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Clearing the box restores the full list and resets mLatestSearchStr, so
                    // typing the same keyword again filters again.
                    if (TextUtils.isEmpty(s)) {
                        mLatestSearchStr = null;
                        if (mContactList != null) {
                            updateRecyclerList(mContactList);
                        }
                    } else {
                        String str = String.valueOf(s);
                        if (!str.equals(mLatestSearchStr)) {
                            mLatestSearchStr = str;
                            List<PhoneContact> result = filterContacts(str);
                            updateRecyclerList(result);
                        }
                    }
                });
    }
    /**
     * 过滤联系人数据
     *
     * @param keyword 关键词
     * @return 过滤后的数据
     */

    private List<PhoneContact> filterContacts(String keyword) {
        // Does a case-sensitive substring match on the display name, which readContacts has
        // already stripped of spaces; for example "张三" matches the keyword "三". An empty keyword
        // or an empty master list gives an empty result, not the full list.
        List<PhoneContact> result = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            if (mContactList != null && mContactList.size() > 0) {
                int size = mContactList.size();
                for (int i = 0; i < size; i++) {
                    PhoneContact contact = mContactList.get(i);
                    String displayName = contact.getDisplayName();
                    if (!TextUtils.isEmpty(displayName) &&
                                displayName.contains(keyword)) {
                        result.add(contact);
                    }
                }
            }
        }
        return result;
    }

    private void initTangram() {
        // Registers the three cell types by their TAG strings; cells whose stringType matches one
        // of these tags are drawn with the matching view class.
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getContext());
        builder.registerCell(SimpleImgView.TAG, SimpleImgView.class);
        builder.registerCell(EmptyDataView.TAG, EmptyDataView.class);
        builder.registerCell(PhoneContactItemView.TAG, PhoneContactItemView.class);

        mTEngine = builder.build();
        mTEngine.addSimpleClickSupport(mCellClickListener);
        mTEngine.setSupportRx(true);
        mTEngine.enableAutoLoadMore(true);
        mTEngine.refresh();
        mTEngine.setPreLoadNumber(5);
        mTEngine.bindView(mRecyclerView);
        // Forwards scroll events to the engine, which it needs for auto load-more and for
        // pre-loading five items ahead.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mTEngine.onScrolled();
            }
        });
    }

    private void initData() {
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = PinyinContactComparator.getInstance();
    }

    /**
     * 申请APP运行时必要权限
     */
    private void requestAppPermissions() {
        // Before Android M, permissions are granted at install time, so contacts are read straight
        // away. From M on, the user is asked at runtime, and a refusal closes the hosting activity
        // because the page has nothing to show without contacts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions permissions = new RxPermissions(this);
            permissions.request(Manifest.permission.READ_CONTACTS)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                asynReadPhoneContacts();
                            } else {
                                //权限已拒绝
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }
                    });
        } else {
            asynReadPhoneContacts();
        }
    }

    private void asynReadPhoneContacts(){
        // Runs the ContentResolver query on an io thread and delivers the list on the main thread,
        // where views can be updated. An empty result shows a "no data" toast and leaves the list
        // untouched.
        Observable.create(new ObservableOnSubscribe<List<PhoneContact>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhoneContact>> emitter) throws Exception {
                emitter.onNext(readContacts());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PhoneContact>>() {
                    @Override
                    public void accept(List<PhoneContact> listResult) throws Exception {
                        if (listResult != null && listResult.size()> 0){
                            updateContactList(listResult);
                        }else {
                            ToastHelper.showToast(getContext(),"没有数据");
                        }
                    }
                });
    }

    /**
     * Queries the Phone data table, which has one row per phone number, so a contact with two
     * numbers gives two entries. Rows with an empty number are skipped, and spaces are removed
     * from both number and name so numbers compare equal to the server's values in mergeTwoList.
     * Any query error is printed and whatever was read so far is returned. Without an attached
     * activity it returns an empty list.
     */
    private List<PhoneContact> readContacts() {
        List<PhoneContact> list = new ArrayList<>();
        if (getActivity() != null) {
            Cursor cursor = null;
            try {
                // 查询联系人数据
                cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null
                        , null, null
                        , null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // 获取联系人姓名
                        String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // 获取联系人手机号
                        String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            PhoneContact contact = new PhoneContact();
                            contact.setMobile(phoneNumber.replaceAll(" ", ""));
                            contact.setDisplayName(displayName == null ? "" : displayName.replaceAll(" ", ""));
                            list.add(contact);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // Closing in finally releases the cursor even when reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    private void updateContactList(List<PhoneContact> list) {
        // A non-empty list replaces the master list. An empty list clears nothing and adds
        // nothing.
        if (list == null){
            return;
        }
        if (list != null && list.size() > 0){
            mContactList.clear();
        }
        mContactList.addAll(list);

        if (mContactList != null && mContactList.size() > 0) {
            // Sorting also fills mCharIndexMap, which the side bar needs, so it must run before
            // the side bar is shown.
            handleFriendDataForSort();
        }
        // 显示右侧字母索引栏
        mSideBar.setVisibility(View.VISIBLE);
        updateRecyclerList(mContactList);

        // 调用接口查询手机号对应的用户是否存在
        matchServerPhoneCall(mContactList);
    }

    /**
     * Rebuilds the list card's cells from the given contacts: the list is turned into JSON, parsed
     * as a throwaway card, and its cells are moved into the existing card, which is then told to
     * redraw. If there is no engine or no card with id list_layout_id, nothing happens.
     */
    private void updateRecyclerList(List<PhoneContact> list) {
        if (mTEngine != null) {
            Card card = mTEngine.findCardById("list_layout_id");
            if (card != null) {
                // 通过单card转化JSON数据
                Card newCard = mTEngine.parseSingleData(mMineJson.handleListToJSON(list, PhoneContactItemView.TAG));
                card.removeAllCells();
                card.addCells(newCard.getCells());  // 替换Cells内容
                card.notifyDataChange();
            }
        }
    }

    /**
     * Gives each contact a Letters key, which is its pinyin spelling with the first letter
     * upper-cased, then sorts by it. It then marks only the first contact of each letter group to
     * show the letter header. For example, sorted keys Anna, Bai, Bo give {A:0, B:1}, so the flags
     * are true, true, false.
     */
    private void handleFriendDataForSort() {
        int size = mContactList.size();
        for (PhoneContact users : mContactList) {
            //汉字转换成拼音
            String pinyinStr = mCharacterParser.getSpelling(users.getDisplayName());
            users.setLetters(replaceFirstCharacterWithUppercase(pinyinStr));
        }
        //根据a-z进行排序源数据
        Collections.sort(mContactList, mPinyinComparator);

        // 重新设置数据，根据首字符Map来确定创建时是否显示字母
        firstCharPositionMap();
        for (int i = 0; i < size; i++) {
            PhoneContact concert = mContactList.get(i);
            String letters = concert.getLetters();
            if (!TextUtils.isEmpty(letters)) {
                // A contact shows the header only when its index is the one stored for its letter,
                // which is the first occurrence.
                if (mCharIndexMap.containsKey(letters.charAt(0))) { //包含有改字母
                    concert.setShowFirstChar(mCharIndexMap.get(letters.charAt(0)) == i);
                } else {
                    mCharIndexMap.put(letters.charAt(0), i);
                    concert.setShowFirstChar(true);
                }
            }
        }
    }

    /**
     * First-letter to first-index map shared by the sort routine and the side-bar listener. It is
     * rebuilt on every sort.
     */
    private Map<Character, Integer> mCharIndexMap = new HashMap<>();

    /**
     * Keeps only the first index for each letter, so it must run after sorting for the indexes to
     * match the rendered rows.
     */
    private void firstCharPositionMap() {
        mCharIndexMap.clear();
        if (mContactList == null) {
            return;
        }
        int size = mContactList.size();
        for (int i = 0; i < size; i++) {
            PhoneContact contact = mContactList.get(i);
            String letters = contact.getLetters();
            if (!TextUtils.isEmpty(letters) && !mCharIndexMap.containsKey(letters.charAt(0))) {
                mCharIndexMap.put(letters.charAt(0), i);
            }
        }
    }

    /**
     * 首字母大写
     */
    private String replaceFirstCharacterWithUppercase(String pinyinStr) {
        // Upper-cases an ASCII lowercase first letter by subtracting 32, for example 'z' (122)
        // becomes 'Z' (90), and keeps the rest of the string. Other first characters are kept as
        // they are, and a null or empty spelling gives "#".
        if (!TextUtils.isEmpty(pinyinStr)) {
            char firstChar = pinyinStr.charAt(0);
            //小写字母转为大写，空字符串返回#
            if (firstChar >= 'a' && firstChar <= 'z') {
                firstChar -= 32;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(firstChar);
            if (pinyinStr.length() > 1) {
                String str = pinyinStr.substring(1, pinyinStr.length());
                sb.append(str);
            }
            return sb.toString();
        }
        return "#";
    }

    /**
     * Sends every contact's number to the server as one comma-joined string. A missing context, an
     * empty list or no stored user id sends nothing and shows no loading dialog.
     */
    public void matchServerPhoneCall(List<PhoneContact> list){
        if (getContext() == null){
            return;
        }
        if (list != null && list.size() > 0) {
            String userId = SharePreferencesUtil.getUserId(getContext());
            if (!TextUtils.isEmpty(userId)) {
                StringBuilder sb = new StringBuilder();
                for (PhoneContact contact:list){
                    sb.append(contact.getMobile()).append(",");
                }
                // Removes the trailing comma; for example numbers 131 and 139 give "131,139". The
                // list is known to be non-empty here, so the builder has at least one comma to
                // remove.
                sb.deleteCharAt(sb.length() - 1);
                LoadDialog.show(getContext());

                HttpMethods.getInstance().matchPhoneContact(mMatchObserver,userId,sb.toString());
            }
        }
    }

    /**
     * Handles the server's match reply. Any reply shows its message, and only a successful reply
     * with data is merged. The loading dialog opened in matchServerPhoneCall is dismissed on both
     * completion and error.
     */
    private Observer<BaseResponse<List<PhoneContact>>> mMatchObserver = new Observer<BaseResponse<List<PhoneContact>>>(){

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<List<PhoneContact>> response) {
            if (response != null) {
                ToastHelper.showToast(getContext(), response.getMessage());
                if (response.resultSuccess()) {
                    List<PhoneContact> list = response.getData();
                    if (list != null) {
                        mergeTwoList(list);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * 如果手机号码可以精确匹配到本APP中用户，则更新UI
     */
    private void mergeTwoList(List<PhoneContact> list){
        if (list != null && list.size()> 0) {
            // Indexes server results by mobile number. If a number appears twice, the later entry
            // wins.
            Map<String,PhoneContact> serverMap = new HashMap<>();
            for (PhoneContact clothes : list){
                if (clothes != null && !TextUtils.isEmpty(clothes.getMobile())) {
                    serverMap.put(clothes.getMobile(), clothes);
                }
            }
            if (mContactList != null){
                for (PhoneContact contact : mContactList){
                    if (contact != null && !TextUtils.isEmpty(contact.getMobile())){
                        if (serverMap.containsKey(contact.getMobile())){
                            PhoneContact clothes = serverMap.get(contact.getMobile());
                            if (clothes != null){
                                //合并两个数据
                                contact.setInfo(clothes.getInfo());
                                contact.setStatus(clothes.getStatus());
                            }
                        }
                    }

                }
                // Re-renders with the current search keyword applied, so a match reply arriving
                // mid-search does not replace the filtered view with the full list.
                String keyword = mSearchEd.getText() == null ? "" : mSearchEd.getText().toString();
                updateRecyclerList(TextUtils.isEmpty(keyword) ? mContactList : filterContacts(keyword));
            }
        }
    }

    /**
     * 弹框  申请改好友请求信息
     *
     */
    private void showRequestAddFriendInputDialog(PhoneContact contact) {
        if (getContext() == null){
            return;
        }
        // A contact counts as a platform user only when the server attached info to it. The friend
        // id is taken from that info and captured for the dialog callback.
        if (contact != null && contact.getInfo() != null) {
            String tempId = contact.getInfo().getId();
            DialogWithYesOrNoUtils.getInstance().showEditDialog(getContext(), getString(R.string.add_text), getString(R.string.add_friend), new DialogWithYesOrNoUtils.DialogCallBack() {
                @Override
                public void executeEvent() {

                }

                @Override
                public void executeEditEvent(String editText) {
                    // The callback checks the network first, then rejects an empty verification
                    // message, and only then sends the request.
                    boolean isNetConnect = CommonUtils.isNetworkConnected(getContext());
                    if (isNetConnect) {
                        if (TextUtils.isEmpty(editText)) {
                            ToastHelper.showToast(getContext(),"验证信息不能为空");
                            return;
                        }
                        LoadDialog.show(getContext());
                        requestAddFriend(tempId, editText);
                    } else {
                        ToastHelper.showToast(getContext(), R.string.network_not_available);
                        return;
                    }
                }

                @Override
                public void updatePassword(String oldPassword, String newPassword) {
                }
            });
        }else {
            ToastHelper.showToast(getContext(),"平台用户"+contact.getMobile()+"不存在");
        }
    }

    /**
     * 请求添加好友
     */
    private void requestAddFriend(String friendId, String content) {
        String userId = SharePreferencesUtil.getUserId(getContext());
        // Sends nothing unless both the target id and the current user id are non-empty.
        if (!TextUtils.isEmpty(friendId) && !TextUtils.isEmpty(userId)) {
            LoadDialog.show(getContext());
            HttpMethods.getInstance().addFriendRequest(mAddFriendObserver, userId, friendId, content);
        }
    }

    /**
     * Shows the server's message for any reply and a failure toast on error. The loading dialog is
     * dismissed on both completion and error.
     */
    private Observer<BaseResponse> mAddFriendObserver = new Observer<BaseResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse entity) {
            if (entity != null){
                ToastHelper.showToast(getContext(), entity.getMessage());
            }

        }

        @Override
        public void onError(Throwable e) {
            LoadDialog.dismiss(getContext());
            ToastHelper.showToast(getContext(), "好友请求发送失败");
        }

        @Override
        public void onComplete() {
            LoadDialog.dismiss(getContext());
        }
    };

    /**
     * A missing stored user id is treated as logged out: a toast is shown and an "EXIT" broadcast
     * is sent. Otherwise the invitation link request is answered through mWebUrlObserver.
     */
    private void getInvitationCodeUrl() {
        if (getContext() == null){
            return;
        }
        String userId = SharePreferencesUtil.getUserId(getContext());
        if (TextUtils.isEmpty(userId)) {
            ToastHelper.showToast(getContext(), "请重新登陆");
            BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
        } else {
            HttpMethods.getInstance().invitationCodeUrl(mWebUrlObserver, userId);
        }
    }

    private void shareEvent(String phoneCall) {
        try {
            // ACTION_SENDTO with an smsto: URI opens an SMS composer addressed to the number, with
            // the sms_body extra filling the message text. If no app can handle it, startActivity
            // throws and the error is only logged.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + phoneCall));
            intent.putExtra("sms_body", mMsgTemplate);
            startActivity(intent);
        }catch(Exception e){
            Log.e(TAG,String.valueOf(e.getMessage()));
        }
    }

    private Observer<BaseResponse<WebUrl>> mWebUrlObserver = new Observer<BaseResponse<WebUrl>>(){

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<WebUrl> entity) {
            if (entity != null){
                ToastHelper.showToast(getContext(),entity.getMessage());
                if (entity.resultSuccess()){
                    WebUrl webUrl = entity.getData();
                    if (webUrl != null){
                        // The share dialog opens only when an earlier link is already stored. In
                        // both cases the new link then replaces the stored one.
                        if (mShareWebUrl != null){
                            // 已获取过邀请链接时才弹出分享
                            shareSDKDialog(webUrl);
                        }
                        mShareWebUrl = webUrl;
                    }
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            Log.e("onNext",String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Shares only when the link has a non-empty show URL and the local user info exists. The title
     * uses the user's phone number masked by hidePhoneNum, and the user's head image is used as
     * the picture.
     */
    private void shareSDKDialog(WebUrl webUrl) {
        if (webUrl != null) {
            String webUrlStr = webUrl.getShow_url();
            if (!TextUtils.isEmpty(webUrlStr)) {
                UserInfo info = SharePreferencesUtil.getLocalUserInfo(getContext());
                if (info != null) {
                    String userPhone = com.live.utils.CommonUtils.hidePhoneNum(info.getMobile());
                    String title = userPhone + "邀您注册";
                    String headPic = com.live.utils.CommonUtils.joinHeadUrl(info.getHead());

                    ShareSDKUtils shareSDKUtils = new ShareSDKUtils(getContext());
                    shareSDKUtils.share(webUrlStr, title, "让好友成为你的推荐人", headPic);
                }
            }
        }
    }

    /**
     * Uses the same logged-out handling as getInvitationCodeUrl: a missing user id shows a toast
     * and sends the "EXIT" broadcast instead of making the request.
     */
    private void getMessageTemplate(){
        if (getContext() == null){
            return;
        }
        String userId = SharePreferencesUtil.getUserId(getContext());
        if (TextUtils.isEmpty(userId)) {
            ToastHelper.showToast(getContext(), "请重新登陆");
            BroadcastManager.getInstance(getContext()).sendBroadcast("EXIT");
        } else {
            HttpMethods.getInstance().inviteFriendsMessageTemplate(mMsgTemplateObserver, userId);
        }
    }

    private Observer<BaseResponse<MessageTemplate>> mMsgTemplateObserver = new Observer<BaseResponse<MessageTemplate>>(){

        @Override
        public void onSubscribe(Disposable d) {

        }

        // Only a successful reply with data replaces mMsgTemplate. Errors and failed replies are
        // ignored, so the previous value, initially empty, stays.
        @Override
        public void onNext(BaseResponse<MessageTemplate> entity) {
            if (entity != null){
                if (entity.resultSuccess()){
                    MessageTemplate messageTemplate = entity.getData();
                    if (messageTemplate != null){
                        mMsgTemplate = messageTemplate.getContent();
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
