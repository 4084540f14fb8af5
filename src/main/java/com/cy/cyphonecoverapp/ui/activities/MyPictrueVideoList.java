/*
 * Lets the user pick recovered images or videos found by a background search, then go on to the
 * payment screen with the items they chose. initView shows a progress dialog that cannot be
 * cancelled. initData reads the "inType" extra, resets shared state in ConstStr and
 * AppApplication, starts SearchImgAndVideoThread and binds an ImageAdapter to the grid.
 * checkSearchImgCount then polls every 700 ms to show the found count until
 * AppApplication.stopRuningSearch is true. Selection lives on the RestoreBeanBusi items of the
 * shared "All" lists, and imageListenr rebuilds AppApplication.restoreList from those items; the
 * cover button requires that list to be non-empty before it opens MyPayConfirm.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.BusinessLayer.bean.RestoreBeanBusi;
import com.cy.cyphonecoverapp.BusinessLayer.listeners.chossImageListenr;
import com.cy.cyphonecoverapp.BusinessLayer.threads.SearchImgAndVideoThread;
import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.serverData.ServiceInit;
import com.cy.cyphonecoverapp.dataLayer.serverData.UserInfo;
import com.cy.cyphonecoverapp.ui.adapter.ImageAdapter;
import com.cy.cyphonecoverapp.ui.components.RadarViewComponent;
import com.cy.cyphonecoverapp.utils.DeviceUtils;
import com.quanono.base.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPictrueVideoList extends BaseActivity {


    @BindView(R.id.chooseCount)
    TextView chooseCount;
    @BindView(R.id.imgGridView)
    GridView gridView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titletext)
    TextView titletext;
    //视频图片的展示列表
    private ImageAdapter imageAdapter;
    //视频图片的展示加载中
    TextView searchImgCount;
    //显示图片正在加载中的窗体
    AlertDialog dialogRunSearch;
    //要展示的是图片还是视频
    public String inType = "";

    /**
     * Builds and shows the search dialog. searchImgCount and dialogRunSearch are assigned here and
     * read by checkSearchImgCount on each tick, so they must exist before its first 700 ms
     * callback.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //开启正在搜索的对话框
        View view = LayoutInflater.from(this).inflate(R.layout.inloadingimg_layout, null);

        RadarViewComponent rd = view.findViewById(R.id.radar);
        searchImgCount = view.findViewById(R.id.searchedCount);
        rd.start();
        dialogRunSearch = new AlertDialog.Builder(this).setView(view).create();
        // Back presses cannot dismiss the dialog; only the stop button or the end of polling
        // closes it.
        dialogRunSearch.setCancelable(false);
        dialogRunSearch.show();
        //关闭后台正在加载状态
        Button controllerProgress = view.findViewById(R.id.controllerProgress);
        controllerProgress.setOnClickListener(view1 -> {
            // Sets the shared stop flag. The next checkSearchImgCount tick sees it and stops
            // rescheduling itself.
            AppApplication.stopRuningSearch = true;
            dialogRunSearch.hide();
            dialogRunSearch.cancel();
            try {
                // After a 500 ms wait, the adapter is pointed at the full "All" list for the
                // current type instead of the Temp list it was built on. The refresh that follows
                // redraws the grid with that list.
                Thread.sleep(500);
                if (inType.equals(ConstStr.restoreImgList)) {
                    imageAdapter.updateList(AppApplication.restoreImgBeansAllBusi);
                } else if (inType.equals(ConstStr.restoreVideoList)) {
                    imageAdapter.updateList(AppApplication.restoreVideoBeansAllBusi);
                }
                imageAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }


        });

    }

    @Override
    public void initData() {
        // The token is requested only when none is cached yet.
        if (AppApplication.userTokenBean == null) {
            //获取用户的token
            UserInfo.getUserToken(this, DeviceUtils.getUniqueId(this));
        }
        //初始化全局变量
        ConstStr.chooseAllDataToRestore = false;
        AppApplication.resetSearch();
        //接收其他的intent数据
        Intent intent = getIntent();
        inType = intent.getStringExtra("inType");
        // An empty extra falls back to images. Any value other than restoreImgList gets the video
        // title, but only restoreImgList and restoreVideoList start a search and create an
        // adapter.
        if (inType.equals("")) {
            inType = ConstStr.restoreImgList;
        }
        if (inType.equals(ConstStr.restoreImgList)) {
            titletext.setText("选择图片");
        } else {
            titletext.setText("选择视频");
        }
        // onViewOnClick, imageListenr and checkSearchImgCount read the type from ConstStr.inType,
        // not from this field, so the copy must be made before any of them run.
        ConstStr.inType = inType;
        //开启线程进行图片搜索
        SearchImgAndVideoThread searchImgAndVideoThread = new SearchImgAndVideoThread();

        if (inType.equals(ConstStr.restoreImgList)) {
            searchImgAndVideoThread.creatThreadSearchImg(ConstStr.searchRootPath, ConstStr.restoreImgList);
            imageAdapter = new ImageAdapter(MyPictrueVideoList.this, AppApplication.restoreImgBeansTempBusi, imageListenr, inType);
        } else if (inType.equals(ConstStr.restoreVideoList)) {
            //执行video搜素
            searchImgAndVideoThread.creatThreadSearchImg(ConstStr.searchRootPath, ConstStr.restoreVideoList);
            imageAdapter = new ImageAdapter(MyPictrueVideoList.this, AppApplication.restoreVideoBeansTempBusi, imageListenr, inType);
        }

        gridView.setAdapter(imageAdapter);
        // Starts the self-rescheduling 700 ms count loop.
        checkSearchImgCount();

        //获取服务器价格和会员列表
        ServiceInit serviceInit = new ServiceInit(this);
        serviceInit.getOnePrice();
        serviceInit.getMemberList();

    }

    @OnClick({R.id.back, R.id.coverImg, R.id.chooseAllRestore})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.chooseAllRestore:
                //要进行图片的全选还是视频的全选
                ConstStr.chooseAllDataToRestore = !ConstStr.chooseAllDataToRestore;
                if (ConstStr.restoreImgList.equals(ConstStr.inType)) {
                    for (int i = 0; i < AppApplication.restoreImgBeansAllBusi.size(); i++) {
                        AppApplication.restoreImgBeansAllBusi.get(i).setCheck(ConstStr.chooseAllDataToRestore);
                    }
                }
                if (ConstStr.restoreVideoList.equals(ConstStr.inType)) {
                    for (int i = 0; i < AppApplication.restoreVideoBeansAllBusi.size(); i++) {
                        AppApplication.restoreVideoBeansAllBusi.get(i).setCheck(ConstStr.chooseAllDataToRestore);
                    }
                }
                // Only the item flags and the grid change here. AppApplication.restoreList is
                // rebuilt only when the adapter calls imageListenr.changeCount.
                imageAdapter.notifyDataSetChanged();
                break;
            case R.id.coverImg:
                // With nothing selected, the user sees a toast and stays on this screen.
                if (AppApplication.restoreList.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                Intent intent2 = new Intent(this, MyPayConfirm.class);
                startActivity(intent2);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    //图片选择之后的回调函数，更新已选列表和已选数量
    private chossImageListenr imageListenr = new chossImageListenr() {
        // Scans the full list for the current type and collects the checked items. For example, 10
        // items with 3 checked put those 3 into restoreList in list order and set the label to
        // "已选3". If ConstStr.inType matches neither type, the list is empty and the count is 0.
        @Override
        public void changeCount() {
            //获取加载到的所以图片
            List<RestoreBeanBusi> list = new ArrayList<>();
            if (ConstStr.inType.equals(ConstStr.restoreImgList)) {
                list = AppApplication.restoreImgBeansAllBusi;
            } else if (ConstStr.inType.equals(ConstStr.restoreVideoList)) {
                list = AppApplication.restoreVideoBeansAllBusi;
            }
            List<RestoreBeanBusi> checkList = new ArrayList<>();
            int count = 0;
            try {
                for (RestoreBeanBusi restoreBeanBusi : list) {
                    if (restoreBeanBusi.getCheck()) {
                        checkList.add(restoreBeanBusi);
                        count++;
                    }

                }

            } catch (Exception e) {
                e.getMessage();
            }
            // Replaces the shared list object rather than adding to it, so items that were
            // unchecked drop out of it.
            AppApplication.restoreList = checkList;
            chooseCount.setText("已选" + count);
        }
    };

    /**
     * Posts itself on the main-thread Handler every 700 ms while stopRuningSearch is false,
     * refreshing the found count each time; a search that runs about 2.1 s gives roughly three
     * updates. Once the flag is true, it cancels the dialog and refreshes the grid after 500 ms.
     */
    public void checkSearchImgCount() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (ConstStr.inType.equals(ConstStr.restoreImgList)) {
                    searchImgCount.setText("已经搜索到" + AppApplication.restoreImgBeansAllBusi.size());
                } else if (ConstStr.inType.equals(ConstStr.restoreVideoList)) {
                    searchImgCount.setText("已经搜索到" + AppApplication.restoreVideoBeansAllBusi.size());
                }
                if (!AppApplication.stopRuningSearch) {
                    checkSearchImgCount();
                } else {
                    AppApplication.stopRuningSearch = true;
                    dialogRunSearch.cancel();
                    try {
                        Thread.sleep(500);
                        imageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                }
            }
        }, 700);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_pictrue_video_list;
    }
}
