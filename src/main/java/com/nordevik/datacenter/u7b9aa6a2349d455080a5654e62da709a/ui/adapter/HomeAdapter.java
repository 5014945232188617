/*
 * RecyclerView adapter that shows each GameListBean.DataBean in its list as a row with an icon and
 * a name, inflated from item_home_label. Clicking a row passes the view, the position and that
 * item's game URL to the registered listener. setList replaces the backing list and addList
 * appends to it. Neither one notifies the RecyclerView, so callers must trigger a refresh
 * themselves.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.fuzhu.GameListBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyHolder> {
    /**
     * This is a raw List, so nothing checks element types when items are added; any element that
     * is not a GameListBean.DataBean throws ClassCastException in onBindViewHolder.
     */
    public List list = new ArrayList<>();
    private HomeAdapter.OnItemClickListener mOnItemClickListener;


    /**
     * Keeps the caller's list object itself and does not swap in an empty list for null, unlike
     * setList and addList.
     */
    public HomeAdapter(List list) {
        this.list = list;
    }

    public void setList(List list) {
        if (list==null) list =new ArrayList<>();
        this.list = list;
    }
    public  void addList(List list){
        // A null argument becomes an empty list, so it appends nothing.
        if (list==null) list =new ArrayList<>();
        this.list.addAll(list);
    }
    @NonNull
    @Override
    public HomeAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_label, parent, false);
        return new HomeAdapter.MyHolder(view, viewType);

    }

    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.MyHolder holder, int position) {
        GameListBean.DataBean bean = (GameListBean.DataBean) list.get(position);
        ImageUtils.setImage(bean.getGameIcon(),holder.img);
        holder.name.setText(bean.getGameName());
        // The listener is checked at bind time, so rows bound before setOnItemClickListener is
        // called get no click handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when this row was bound. If items shift
                    // without a rebind, the click reports the old index, while the URL still comes
                    // from the bound bean.
                    mOnItemClickListener.onItemClick(v, position,bean.getGameUrl());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;



        public MyHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);

        }
    }
    public void setOnItemClickListener(HomeAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view,  int position, String url);
    }

}
