/*
 * Holds state for the whole process: on start it keeps the application context, registers with
 * Register, looks up the running company's model and starts Bugly with automatic upgrade checks.
 * Its static lists pass data between two classes. SearchImgAndVideoThread fills the scan lists and
 * alreadyRestoreList, and RestoreDataService copies the files named in restoreList. resetSearch
 * readies the full scans for a new run.
 */
package com.cy.cyphonecoverapp;

import android.app.Application;
import android.content.Context;

import com.cy.cyphonecoverapp.BusinessLayer.bean.RestoreBeanBusi;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.baseconfig.Model.ICompanyBaseModel;
import com.cy.cyphonecoverapp.net.bean.UserTokenBean;
import com.quanono.base.utils.Register;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppApplication extends Application {
	private static Context mContext;
	public static ICompanyBaseModel iCompanyBaseModel;

	public static UserTokenBean userTokenBean;


	public static List<RestoreBeanBusi> restoreImgBeansTempBusi = new ArrayList<>();//恢复的图片数据
	public static List<RestoreBeanBusi> restoreImgBeansAllBusi = new ArrayList<>();//恢复的图片数据
	public static List<RestoreBeanBusi> restoreVideoBeansTempBusi = new ArrayList<>();//恢复的视频数据
	public static List<RestoreBeanBusi> restoreVideoBeansAllBusi = new ArrayList<>();//恢复的视频数据
	/**
	 * Volatile so that getImgList, running on a scan thread, sees a stop set from another thread.
	 * It ends only the full scans, never the temp ones.
	 */
	public static volatile boolean stopRuningSearch = false;                                   //停止搜索的标识

	public static List<RestoreBeanBusi> restoreList = new ArrayList<>(); //在恢复 选择的restoreImgBeans数据
	/**
	 * Synchronized because searchFileAllFromFolder adds to it from one thread per folder, all
	 * running at once.
	 */
	public static List<RestoreBeanBusi> alreadyRestoreList = Collections.synchronizedList(new ArrayList<>()); //已恢复的数据


	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}


	@Override
	public void onCreate() {
		super.onCreate();
		// getContext returns null until this line has run.
		mContext = getApplicationContext();
		Register.registerApp(this);
		new Register.RegisterBuilder().setDebug(ConstStr.isDebug);

		iCompanyBaseModel = ConstStr.companies.get(ConstStr.isRunCompany);             //获取公司的信息

		Beta.autoCheckUpgrade = true;
		// 这里实现SDK初始化，appId替换成你的在Bugly平台申请的appId
		// 调试时，将第三个参数改为true
		Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}

	public static Context getContext() {
		return mContext;
	}

	public static String getToken() {
		// Returns an empty string, never null, while no token bean is set.
		return userTokenBean != null ? userTokenBean.getToken() : "";
	}
	/**
	 * The temp lists are left alone. Only the full lists are emptied, and the stop flag is cleared
	 * so getImgList can run the full scans again.
	 */
	public static void resetSearch(){
		stopRuningSearch = false;
		restoreImgBeansAllBusi.clear();
		restoreVideoBeansAllBusi.clear();
	}

	public void setChooseChange(int list_size, RestoreBeanBusi busi) {

	}
}
