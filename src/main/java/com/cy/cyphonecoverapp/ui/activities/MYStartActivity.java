/*
 * Start screen that shows a scrolling tip line and four entry buttons. ButterKnife binds the views
 * and the click handler before BaseActivity calls initView and initData. The buttons open the
 * restored-items screen or the picture/video list, or show a support dialog that can copy a number
 * to the clipboard. initData asks the server for a user token only when the app-wide token is
 * still missing.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.serverData.UserInfo;
import com.cy.cyphonecoverapp.ui.weight.LooperTextView;
import com.cy.cyphonecoverapp.utils.DeviceUtils;
import com.quanono.base.mvp.BaseActivity;

import java.util.ArrayList;

public class MYStartActivity extends BaseActivity{

    /**
     * Filled in by MYStartActivity_ViewBinding, which throws if the layout lacks this view.
     */
    @BindView(R.id.looperWord)
    LooperTextView looperTextView;

    @Override
    public int initLayoutId() {
        return R.layout.activity_mycompany;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Gives the tip view a list with a single entry.
        looperTextView.setTipList(new ArrayList<String>(){{
            add("测试");
        }});
    }

    @Override
    public void initData() {
        // MainActivity may already have started a token request, so a new one is made only while
        // the shared userTokenBean is null.
        if(AppApplication.userTokenBean==null) {
            UserInfo.getUserToken(this, DeviceUtils.getUniqueId(this));
        }
    }

    @OnClick({R.id.restoreImg,R.id.restoreVideo,R.id.kefu,R.id.already})
    public void onViewOnClick(View view){
        switch (view.getId()){
            case R.id.already:
                startActivity(new Intent(this, MyAlreadyRestoreActivity.class));
                break;
            case R.id.restoreVideo:
                Intent intent1=new Intent(this, MyPictrueVideoList.class);
                // Both list buttons open the same activity, and the "inType" extra tells it
                // whether to list videos or images.
                intent1.putExtra("inType", ConstStr.restoreVideoList);
                startActivity(intent1);
                break;
            case R.id.restoreImg:
                Intent intent2=new Intent(this, MyPictrueVideoList.class);
                intent2.putExtra("inType", ConstStr.restoreImgList);
                startActivity(intent2);
                break;
            case R.id.kefu:
                AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.setTitle("");
                dialog1.setMessage("联系客服QQ：123456789");
                dialog1.setButton(DialogInterface.BUTTON_POSITIVE, "复制", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The success toast appears only when copyToClipboard reports true; the
                        // dialog is dismissed either way.
                        if(DeviceUtils.copyToClipboard(MYStartActivity.this,"123456789")){
                            showToast("复制成功");
                        }
                        dialog.dismiss();
                    }
                });
                dialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog1.show();
                break;
        }
    }

}
