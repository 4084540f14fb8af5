/*
 * Holds app-wide static settings: a registry of company configurations keyed by name, the key of
 * the active company, keys and limits for the image and video restore lists, a price, flags, the
 * member list and storage paths. Every field except aliPay is non-final, so any code can reassign
 * it at run time. The four paths are computed once, when the class first loads, by calling
 * ApplicationUtils, so that helper must already work before any field here is read.
 */
package com.cy.cyphonecoverapp.baseconfig.Const;

import com.cy.cyphonecoverapp.baseconfig.Model.CYCompanyModel;
import com.cy.cyphonecoverapp.baseconfig.Model.ICompanyBaseModel;
import com.cy.cyphonecoverapp.baseconfig.Model.MYCompanyModel;
import com.cy.cyphonecoverapp.net.bean.MemberListBean;
import com.cy.cyphonecoverapp.utils.ApplicationUtils;

import java.util.HashMap;
import java.util.List;

public class ConstStr {
    /**
     * 所有公司的配置
     */
    public static HashMap<String, ICompanyBaseModel> companies = new HashMap<String, ICompanyBaseModel>() {
        {
            put("CYCompany", new CYCompanyModel());
            // This key equals the default of isRunCompany, so looking up companies by isRunCompany
            // yields the MYCompanyModel entry.
            put("MYStartActivity", new MYCompanyModel());
        }
    };

    // 当前运行的公司
    public static String isRunCompany = "MYStartActivity";

    public static String temImgList = "temImgList";
    public static String temVideoList = "temVideoList";
    public static String chooseUserLevel = "chooseRole";
    // 标识导入的类型:图片 还是视频
    public static String inType = "restoreImgList";
    // 恢复图片列表的类型
    public static String restoreImgList = "restoreImgList";
    // 恢复视频列表的类型
    public static String restoreVideoList = "restoreVideoList";
    public static String imgType = "img";
    public static String videoType = "video";
    // 一次最多可以恢复的图片数量
    public static int temImgListCount = 40;
    // 一次最多可以恢复的视频数量
    public static int temVideoListCount = 10;

    /**
     * 单价
     */
    public static double onePrice = 5d;
    public static boolean isDebug = true;
    public static boolean chooseAllDataToRestore = false;

    /**
     * 会员列表
     */
    public static List<MemberListBean> memberListBeans;

    /**
     * 支付类型：支付宝支付
     */
    public static final int aliPay = 1;

    /**
     * 扫描的根路径
     */
    public static String searchRootPath = ApplicationUtils.getInstance().getEnvSdPath("");
    /**
     * These three paths share the BeeBird folder under the environment path and differ only in
     * their subfolder.
     */
    public static String saveRestoreFile = ApplicationUtils.getInstance().getEnvPath("BeeBird/restoreData");
    public static String temVideoFilePath = ApplicationUtils.getInstance().getEnvPath("BeeBird/temVideoImg");
    public static String sqlitePath = ApplicationUtils.getInstance().getEnvPath("BeeBird/database");
}
