/*
 * Resolves directory paths under external storage, the data directory or the system root, and
 * keeps a random identity string in the default shared preferences. When a subdirectory name is
 * given, it is created if missing. One lazily created instance serves the instance methods. The
 * static isSdCardExist check picks which root getEnvPath uses.
 */
package com.cy.cyphonecoverapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.UUID;

public class ApplicationUtils {
	private static ApplicationUtils applicationUtils;
	/**
	 * Synchronized so two threads cannot both see null and each create their own instance.
	 */
	public synchronized static ApplicationUtils getInstance() {
		if (applicationUtils == null) {
			applicationUtils = new ApplicationUtils();
		}
		return applicationUtils;
	}

	/**
	 * 得到SD卡路径
	 */
	public String getEnvSdPath(String dir) {
		// An empty dir returns the bare root with no trailing slash, while a name such as "Pics"
		// returns root + "/Pics/"; a null dir throws NullPointerException on equals.
		if (dir.equals("")) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			String dirPath = Environment.getExternalStorageDirectory()
					   .getAbsolutePath()
					   + "/" + dir + "/";
			File file = new File(dirPath);
			if (!file.exists()) {
				// The result of mkdirs is not checked, so the path is returned even if the
				// directory could not be created.
				file.mkdirs();
			}
			return dirPath;
		}
	}

	/**
	 * 获得路径，有sd卡时，获取SD卡目录，没有时，获取Data目录
	 */
	public String getEnvPath(String dir) {
		// Any storage state other than mounted, such as read-only or removed, falls back to the
		// data directory, with the same empty-versus-named rule.
		if (ApplicationUtils.isSdCardExist()) {
			if (dir.equals("")) {
				return Environment.getExternalStorageDirectory().getAbsolutePath();
			} else {
				String dirPath = Environment.getExternalStorageDirectory()
						   .getAbsolutePath()
						   + "/" + dir + "/";
				File file = new File(dirPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				return dirPath;
			}
		} else {
			if (dir.equals("")) {
				return Environment.getDataDirectory().toString();
			} else {
				String dirPath = Environment.getDataDirectory() + "/" + dir + "/";
				File file = new File(dirPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				return dirPath;
			}
		}
	}

	/**
	 * 获得系统根目录路径
	 */
	public String getEnvSysPath(String dir) {
		if (dir.equals("")) {
			return Environment.getRootDirectory().toString();
		} else {
			String dirPath = Environment.getRootDirectory() + "/" + dir + "/";
			File file = new File(dirPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			return dirPath;
		}
	}

	/**
	 * 判断Sdcard是否存在
	 */
	public static boolean isSdCardExist() {
		return Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取身份ID
	 */
	public String getIdentity(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		String id = preferences.getString("identity", null);
		// The first call generates and stores a UUID, and later calls return that same value until
		// the preferences are cleared; apply writes in the background but the value is readable at
		// once.
		if (id==null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString("identity",id).apply();
		}
		return id;
	}
}
