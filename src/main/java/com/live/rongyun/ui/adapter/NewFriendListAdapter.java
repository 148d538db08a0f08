/*
 * Shows friend requests as list rows and passes taps on a row's button back to whoever set
 * OnItemButtonClick. Requests are appended through addData and read back by position in getView,
 * which casts each entry to FriendApply and maps its numeric status through FriendApplyEnum.
 * Because ListView reuses row views, getView sets every part of the button on each call: text,
 * tag, background, colour and listener. A listener is attached only for REQUEST_ADD_FRIEND.
 * Callers change the data with addData or removeAll and then have to call notifyDataSetChanged
 * themselves, as neither method does.
 */
package com.live.rongyun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.R;
import com.live.bean.FriendApply;
import com.live.bean.FriendApplyEnum;
import com.live.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的朋友: one row per friend request, with the applicant and a button whose text follows the
 * request's status (FriendApplyEnum). Only a pending request's button can be pressed; it carries
 * its FriendApply as tag.
 */
public class NewFriendListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * getView casts every entry to FriendApply, so anything else added through the list returned
     * by getDataSet would fail when its row is drawn.
     */
    private final List<Object> mDataSet = new ArrayList<>();
    private OnItemButtonClick mOnItemButtonClick;

    public NewFriendListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends without notifying the ListView; the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void addData(List<FriendApply> data) {
        mDataSet.addAll(data);
    }

    /**
     * The live list is returned, not a copy, so changes through it reach the rows.
     */
    public List<Object> getDataSet() {
        return mDataSet;
    }

    public void removeAll() {
        mDataSet.clear();
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when entries are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, which avoids repeated findViewById
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_friend, parent, false);
            holder = new ViewHolder();
            holder.head = convertView.findViewById(R.id.new_friend_head);
            holder.name = convertView.findViewById(R.id.new_friend_name);
            holder.state = convertView.findViewById(R.id.new_friend_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FriendApply apply = (FriendApply) mDataSet.get(position);
        CommonUtils.setCircleHeadImageGlide(mContext, holder.head, apply.getHead());
        holder.name.setText(apply.getNick());

        // The raw status is converted to an enum, whose description becomes the button text and
        // whose type is passed back on click.
        final FriendApplyEnum status = FriendApplyEnum.getApplyStatusByType(apply.getStatus());
        holder.state.setText(status.getDesc());
        // Every row's button carries its own FriendApply, whether it can be pressed or not, so the
        // tag never points at another row's request.
        holder.state.setTag(apply);
        if (status == FriendApplyEnum.REQUEST_ADD_FRIEND) {
            holder.state.setBackgroundResource(R.drawable.de_add_friend_selector);
            holder.state.setTextColor(mContext.getResources().getColor(R.color.contact_add_friend_tv));
            holder.state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemButtonClick != null) {
                        // A listener that was never set makes the tap do nothing; the returned
                        // boolean is not used here.
                        mOnItemButtonClick.onButtonClick(position, v, status.getType());
                    }
                }
            });
        } else {
            // A recycled view may come from a pending row, so its background, colour and listener
            // are all reset. setClickable(false) is also needed because clearing the listener
            // alone leaves the view clickable.
            holder.state.setBackground(null);
            holder.state.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
            holder.state.setOnClickListener(null);
            holder.state.setClickable(false);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView head;
        TextView name;
        TextView state;
    }

    public interface OnItemButtonClick {
        /**
         * @param position the row
         * @param view     the button, whose tag is the row's FriendApply
         * @param status   the request's FriendApplyEnum type
         */
        boolean onButtonClick(int position, View view, int status);
    }
}
