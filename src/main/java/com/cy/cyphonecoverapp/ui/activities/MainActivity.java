package com.cy.cyphonecoverapp.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.BusinessLayer.threads.SearchImgAndVideoThread;
import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.serverData.UserInfo;
import com.cy.cyphonecoverapp.utils.DeviceUtils;
import com.cy.cyphonecoverapp.utils.ImageUtils;
import com.quanono.base.mvp.BaseActivity;
import com.quanono.base.utils.PermissionListener;

import java.io.File;
import java.util.List;

/**
 * Launch screen. Once the permissions are answered, it checks the device id, starts the scans and
 * the token request, then opens the configured start screen and closes itself.
 */
public class MainActivity extends BaseActivity {


    @Override
    public int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        getPermission();//先申请权限
    }

    /**
     * Runs once the user has answered the permission request, whether or not all were granted,
     * so that the scans and the deletion below read the storage with the rights the user gave.
     */
    private void initAfterPermission() {
        String uniqueID = DeviceUtils.getUniqueId(this);
        // Without a device id nothing below runs and this screen stays open. The same id keys the
        // token request.
        if(uniqueID.equals("")){
            Toast.makeText(this,"获取设备信息出错，请允许应用获取手机设备ID",Toast.LENGTH_SHORT).show();
            return;
        }

        SearchImgAndVideoThread searchTh = new SearchImgAndVideoThread();

        String rootFilePath = ConstStr.searchRootPath;
        // The same root is scanned twice, once for each target list.
        searchTh.creatThreadSearchImg(rootFilePath, ConstStr.temImgList);
        searchTh.creatThreadSearchImg(rootFilePath,ConstStr.temVideoList);
        //获取缓存数据
        searchTh.searchFileAllFromFolder(ConstStr.saveRestoreFile, true);

        searchTh.createThreadSearchRestoredData(rootFilePath);

        //获取用户token
        UserInfo.getUserToken(this,uniqueID);
        //删除上次选择的视频文件
        String desFilePath=ConstStr.temVideoFilePath;
        // Removes the video file left from the previous selection.
        File oldVideoFile=new File(desFilePath);
        ImageUtils.deleteFile(oldVideoFile);

        toMainActivity();
    }

    private void getPermission(){
        String[] permissions=new String[]{ Manifest.permission.CALL_PHONE,Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};

        requestRuntimePermissions(permissions,new PermissionListener(){
            @Override
            public void onGranted() {
                initAfterPermission();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                initAfterPermission();
            }
        });

    }

    //跳转到主页面
    public void toMainActivity(){
        // The next screen's class comes from the configured company model, not a fixed activity.
        // finish keeps this screen off the back stack.
        startActivity(new Intent(this, AppApplication.iCompanyBaseModel.startActivity().getClass()));
        MainActivity.this.finish();
    }

}
