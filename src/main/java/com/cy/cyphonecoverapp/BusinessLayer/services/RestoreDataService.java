package com.cy.cyphonecoverapp.BusinessLayer.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.BusinessLayer.bean.RestoreBeanBusi;
import com.cy.cyphonecoverapp.BusinessLayer.threads.SearchImgAndVideoThread;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.utils.ImageUtils;

/**
 * Can only be started, not bound: onBind throws.
 */
public class RestoreDataService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        System.out.println("onCreate invoke");
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("onStartCommand invoke");
        String  rootPath = ConstStr.saveRestoreFile;
        // The copies run on their own thread, so that large videos don't hold up the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Copies each entry of restoreList into saveRestoreFile under the same file name.
                // rootPath is joined without a separator, so it must end with one.
                for (RestoreBeanBusi restoreBean : AppApplication.restoreList) {
                    // Videos are copied from VideoPath, because their PATH points at a generated
                    // thumbnail.
                    if (restoreBean.getDataType() != null && restoreBean.getDataType().equals("video")) {

                        String picNameFromPath = ImageUtils.getPicNameFromPath(restoreBean.getVideoPath());

                        ImageUtils.copyFile(restoreBean.getVideoPath(),rootPath + picNameFromPath);
                    }else{
                        String fileName = ImageUtils.getPicNameFromPath(restoreBean.getPATH());
                        ImageUtils.copyFile(restoreBean.getPATH(),rootPath + fileName);
                        // Only images get a media broadcast. It is posted one second later on the
                        // main looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ImageUtils.broadcastOutFile(AppApplication.getContext(),rootPath + fileName);
                            }
                        },1000);
                    }
                }
                // Runs after the copy calls return, rebuilding alreadyRestoreList from the save
                // folder on a background thread. The service then stops, as this start's work is done.
                new SearchImgAndVideoThread().searchFileAllFromFolder(ConstStr.saveRestoreFile, true);
                stopSelf(startId);
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        System.out.println("onDestroy invoke");
        super.onDestroy();

    }
}
