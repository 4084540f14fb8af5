/*
 * Fills a grid with selectable thumbnails of RestoreBeanBusi items, each cell pairing a Glide
 * image with a SmoothCheckBox that mirrors the item's check flag. Tapping the image flips the
 * flag, and changing the box reports its new state. Both paths go through checkImg, which stores
 * the flag, records it in the application for the image restore list and asks the listener to
 * recount. A long press opens ShowDataDetailActivity with the image or video path, chosen by the
 * constructor's inType.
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
import com.cy.cyphonecoverapp.BusinessLayer.listeners.chossImageListenr;
import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.ui.activities.ShowDataDetailActivity;
import com.cy.cyphonecoverapp.ui.components.SmoothCheckBox;

import java.util.List;

public class ImageAdapter extends android.widget.BaseAdapter {
    private Context context = null;
    private List<RestoreBeanBusi> list = null;
    private LayoutInflater layoutInflater = null;
    private ContentResolver contentResolver = null;
    private AppApplication application = null;
    /**
     * Chooses what a long press opens; it must be non-null, since onLongClick calls equals on it.
     */
    private String inType = "imgType";
    private chossImageListenr mChossImageListenr;

    public ImageAdapter(Context context, List<RestoreBeanBusi> list, chossImageListenr chossImageListenr, String inType) {
        this.context = context;
        this.list = list;
        this.inType = inType;
        this.mChossImageListenr = chossImageListenr;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = layoutInflater.inflate(R.layout.grid_layout, null);
        }

        ImageView imageView = view.findViewById(R.id.img);
        final RestoreBeanBusi bean = list.get(position);
        final SmoothCheckBox checkData = view.findViewById(R.id.scb);
        // Attached before setChecked restores the box, so the recycled cell's listener already
        // points at this position's bean.
        checkData.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox smoothCheckBox, boolean isChecked) {
                checkImg(bean, isChecked, position);
            }
        });
        checkData.setChecked(bean.getCheck());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: an unchecked bean gives status true, which checkImg stores and
                // setChecked then shows in the box.
                boolean status = !bean.getCheck();
                bean.setCheck(status);
                checkImg(bean, status, position);
                checkData.setChecked(bean.getCheck());
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Only the two restore list types open the detail screen; any other inType makes a
                // long press do nothing.
                if (inType.equals(ConstStr.restoreImgList)) {
                    Intent i = new Intent(context, ShowDataDetailActivity.class);
                    i.putExtra("inType", "img");
                    i.putExtra("dataUrl", list.get(position).getPATH());
                    context.startActivity(i);
                } else if (inType.equals(ConstStr.restoreVideoList)) {
                    Intent i = new Intent(context, ShowDataDetailActivity.class);
                    i.putExtra("inType", "video");
                    i.putExtra("dataUrl", list.get(position).getVideoPath());
                    context.startActivity(i);
                }
                // Returning false leaves the long press unconsumed, so Android also runs the click
                // listener on release and the selection flips.
                return false;
            }
        });


        // skipMemoryCache(true) keeps these thumbnails out of Glide's memory cache, so a rebind
        // reloads them from the disk cache or the source.
        Glide.with(context).load(list.get(position).getPATH()).skipMemoryCache(true).centerCrop().thumbnail(0.2f).into(imageView);
        return view;
    }

    public void checkImg(RestoreBeanBusi restoreBeanBusi, boolean status, int position) {
        restoreBeanBusi.setCheck(status);

        // Tests the shared ConstStr.inType, not this adapter's own field, so the application's
        // record changes only while that value is the image restore list.
        if (ConstStr.inType.equals(ConstStr.restoreImgList)) {
            application.setChooseChange(position, restoreBeanBusi);
        }
        // The listener hears of every change, checked or unchecked, whatever the list type.
        mChossImageListenr.changeCount();
    }

}
