/*
 * Fills a grid with thumbnails of RestoreBeanBusi items, loading each item's getPATH value through
 * Glide into a grid_layout cell whose checkbox is hidden, so nothing here can be selected. A long
 * press opens ShowDataDetailActivity in the "alreadyBuy" scan type. It passes the image path for
 * items of type "img" and the video path for any other type. updateList only swaps the list
 * reference, so the grid shows the new list after the caller triggers a refresh such as
 * notifyDataSetChanged.
 */
package com.cy.cyphonecoverapp.ui.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.BusinessLayer.bean.RestoreBeanBusi;
import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.ui.activities.ShowDataDetailActivity;
import com.cy.cyphonecoverapp.ui.components.SmoothCheckBox;

import java.util.List;

public class AlImageVideoAdapter extends android.widget.BaseAdapter {

    private Context context = null;
    private List<RestoreBeanBusi> list = null;
    private LayoutInflater layoutInflater = null;
    private ContentResolver contentResolver = null;
    private AppApplication application = null;
    private String inType = "imgType";

    public AlImageVideoAdapter(Context context, List<RestoreBeanBusi> list) {
        this.context = context;
        this.list = list;
        application = (AppApplication) context.getApplicationContext();
        layoutInflater = LayoutInflater.from(context);
        contentResolver = context.getContentResolver();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<RestoreBeanBusi> list) {
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps whatever was set on it before, so every setting below is applied
        // again on each bind.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.grid_layout, null);
        }
        SmoothCheckBox checkData = convertView.findViewById(R.id.scb);
        checkData.setVisibility(View.GONE);
        ImageView imageView = convertView.findViewById(R.id.img);
        final RestoreBeanBusi dataItem = list.get(position);
        // A fresh listener is attached on each bind so it captures this position's item, not the
        // one the recycled cell showed earlier.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent i = new Intent(context, ShowDataDetailActivity.class);
                i.putExtra("scanType", "alreadyBuy");
                i.putExtra("inType", dataItem.getDataType());
                // Any data type other than exactly "img" sends the video path.
                if (dataItem.getDataType().equals("img")) {
                    i.putExtra("dataUrl", dataItem.getPATH());
                } else {
                    i.putExtra("dataUrl", dataItem.getVideoPath());
                }
                context.startActivity(i);
                return false;
            }
        });
        // Video items load their getPATH value as well; thumbnail(0.2f) first shows a request at a
        // fifth of the target size while the full one loads.
        Glide.with(context).load(list.get(position).getPATH()).centerCrop().thumbnail(0.2f).into(imageView);
        return convertView;
    }
}
