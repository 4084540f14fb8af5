/*
 * Lists the items from the shared alreadyRestoreList in a grid, split into an image tab and a
 * video tab. initData builds the image subset and creates the one adapter. The tab clicks rebuild
 * a subset filtered by getDataType and push it into that same adapter. Items whose type is neither
 * "img" nor "video" appear in neither tab. The list is read again on every tab click, so new
 * entries show up when a tab is tapped.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.ui.adapter.AlImageVideoAdapter;
import com.quanono.base.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的——已恢复照片
 */

public class MyAlreadyRestoreActivity extends BaseActivity {
    @BindView(R.id.al_img)
    TextView al_img;
    @BindView(R.id.al_video)
    TextView al_video;
    @BindView(R.id.al_imgGridView)
    GridView al_imgGridView;
    private AlImageVideoAdapter alImageVideoAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_already_restore;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The image subset is built first so that the grid starts on the image tab.
        List tempList = new ArrayList<>();
        for (int i = 0; i < AppApplication.alreadyRestoreList.size(); i++) {
            if (AppApplication.alreadyRestoreList.get(i).getDataType().equals("img")) {
                tempList.add(AppApplication.alreadyRestoreList.get(i));
            }
        }
        // The adapter is created only here, and OnViewOnClick relies on it being non-null when it
        // calls updateList.
        alImageVideoAdapter=new AlImageVideoAdapter(this,tempList);
        al_imgGridView.setAdapter(alImageVideoAdapter);
    }

    @OnClick({R.id.back, R.id.al_img, R.id.al_video})
    public void OnViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.al_img:
                // The selected tab's text is drawn in the highlight color and the other tab's in
                // grey.
                al_img.setTextColor(Color.parseColor("#0DBBE0"));
                al_video.setTextColor(Color.parseColor("#666666"));
                List tempList = new ArrayList<>();
                for (int i = 0; i < AppApplication.alreadyRestoreList.size(); i++) {
                    if (AppApplication.alreadyRestoreList.get(i).getDataType().equals("img")) {
                        tempList.add(AppApplication.alreadyRestoreList.get(i));
                    }
                }
                // updateList only swaps the data, so notifyDataSetChanged is needed to redraw the
                // grid.
                alImageVideoAdapter.updateList(tempList);
                alImageVideoAdapter.notifyDataSetChanged();
                break;
            case R.id.al_video:
                al_img.setTextColor(Color.parseColor("#666666"));
                al_video.setTextColor(Color.parseColor("#0DBBE0"));
                List tempList2 = new ArrayList<>();
                for (int i = 0; i < AppApplication.alreadyRestoreList.size(); i++) {
                    // Same scan as the image tab, keeping entries whose type is "video".
                    if (AppApplication.alreadyRestoreList.get(i).getDataType().equals("video")) {
                        tempList2.add(AppApplication.alreadyRestoreList.get(i));
                    }
                }
                alImageVideoAdapter.updateList(tempList2);
                alImageVideoAdapter.notifyDataSetChanged();
                break;
        }
    }
}
