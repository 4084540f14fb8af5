/*
 * Lets the user either buy a membership tier or pay for restoring the items in
 * AppApplication.restoreList, then completes payment through the Alipay SDK. initData loads the
 * user's current membership and fills in prices from ConstStr. onViewOnClick keeps the tier views
 * and the payment-method check boxes mutually exclusive, and on gotoPay it branches to
 * getBuyMenberOrder or getBuyDataOrder. Both create an order on the server, then orderGoToPay
 * fetches the pay parameters and aliPay runs PayTask on a worker thread, posting the result to
 * MyHandler on the main thread. payTypeToService, set just before orderGoToPay, tells the handler
 * which follow-up to run.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.BusinessLayer.bean.PayResult;
import com.cy.cyphonecoverapp.BusinessLayer.services.RestoreDataService;
import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.net.bean.BuyDataBean;
import com.cy.cyphonecoverapp.net.bean.BuyMemberBean;
import com.cy.cyphonecoverapp.net.bean.MemberListBean;
import com.cy.cyphonecoverapp.net.bean.OrderPayDataBean;
import com.cy.cyphonecoverapp.net.bean.UserMemberInfoBean;
import com.cy.cyphonecoverapp.net.model.OrderModel;
import com.cy.cyphonecoverapp.ui.components.SmoothCheckBox;
import com.cy.cyphonecoverapp.ui.weight.TwoTextLinearLayoutView;
import com.cy.cyphonecoverapp.ui.weight.UserLevelItemView;
import com.quanono.base.mvp.BaseActivity;
import com.quanono.base.net.ApiResultListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class MyPayConfirm extends BaseActivity {
    @BindView(R.id.qingtong)
    UserLevelItemView qingtong;
    @BindView(R.id.tong)
    UserLevelItemView tong;
    @BindView(R.id.singlePrice)
    TwoTextLinearLayoutView singlePrice;
    @BindView(R.id.gold)
    UserLevelItemView gold;
    @BindView(R.id.weixincheck)
    SmoothCheckBox weixincheck;
    @BindView(R.id.alipaycheck)
    SmoothCheckBox alipaycheck;

    @BindView(R.id.huiyuan_check)
    SmoothCheckBox huiyuan_check;

    @BindView(R.id.restoreCount)
    TwoTextLinearLayoutView restoreCount;
    @BindView(R.id.allMoney)
    TwoTextLinearLayoutView allMoney;
    @BindView(R.id.showLevelUserList)
    RelativeLayout showLevelUserList;
    @BindView(R.id.allListLevelView)
    LinearLayout allListLevelView;
    @BindView(R.id.mymore)
    ImageView mymore;

    @BindView(R.id.huiyuanRelativeLayout)
    RelativeLayout huiyuanRelativeLayout;
    @BindView(R.id.huiyuan_content)
    TextView huiyuan_content;
    @BindView(R.id.phoneQQ)
    EditText phoneQQ;
    /**
     * Selected payment method, one of "alipay", "weixin" or "huiyuan". Data orders map it to
     * pay_type 1, 3 or 2 ("weixin", "huiyuan", anything else); membership orders map "weixin" to 1
     * and everything else, including "huiyuan", to 2.
     */
    public String choosePayType = "alipay";

    /**
     * Set to true by getUserMenberInfo when the account has an active card of non-zero type, and
     * never set back to false in this class. choosePayType reads it to decide whether the
     * member-balance option may be re-checked when no tier is chosen.
     */
    public  boolean hasMenber = false;

    /**
     * Handler() binds to the Looper of the thread that constructs the activity, which is the main
     * thread. This lets the pay thread hand results back safely for UI updates.
     */
    MyHandler myHandler = new MyHandler(MyPayConfirm.this);

    /**
     * Being static and holding only a weak reference, a pending pay result does not keep a
     * destroyed activity alive. A result that arrives after the activity has been collected is
     * dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<MyPayConfirm> mActivity;

        public MyHandler(MyPayConfirm activity) {
            mActivity = new WeakReference<MyPayConfirm>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MyPayConfirm mPayConfirm = mActivity.get();
            if (mPayConfirm != null) {
                // Only messages tagged ConstStr.aliPay are handled. Their obj is the map returned
                // by payV2, which PayResult wraps so the status can be read.
                if(msg.what == ConstStr.aliPay) {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // payTypeToService 1 means a membership was bought, so membership info is
                        // refreshed and the member-balance option appears. 2 means restore data
                        // was bought, so restoring starts and the user is offered the restored
                        // list.
                        if(mPayConfirm.payTypeToService == 1) {
                            mPayConfirm.getUserMenberInfo();
                            mPayConfirm.showToast("支付成功,可使用会员前往购买数据。");
                        }else if(mPayConfirm.payTypeToService == 2){
                            mPayConfirm.showToast("支付成功");
                            mPayConfirm.noticeCutomer();
                        }
                    } else {
                        mPayConfirm.showToast("支付失败");
                    }
                }
            }
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_pay_confirm;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // This request is asynchronous. If the account has a card, its callback later checks
        // huiyuan and unchecks alipay, overriding the default set on the next line.
        getUserMenberInfo();
        alipaycheck.setChecked(true);
        int restoreCountp = AppApplication.restoreList.size();
        restoreCount.setAllCountText(restoreCountp+"张");
        // Subtotal is count times unit price, formatted to two decimals. For example, 3 items at a
        // unit price of 1.5 display as "小计：¥4.50".
        allMoney.setAllCountText("小计：¥"+String.format("%.2f",restoreCountp*ConstStr.onePrice));
        singlePrice.setAllCountText(ConstStr.onePrice+"/张");
        // Tier types 1, 2 and 3 fill qingtong, tong and gold respectively; any other type is
        // ignored. A level view whose type is missing from the list is left uninitialised.
        if(ConstStr.memberListBeans!=null&&ConstStr.memberListBeans.size()>0){

            List<MemberListBean> memberListBeans = ConstStr.memberListBeans;
            for(int i= 0;i<memberListBeans.size();i++){
                MemberListBean bean = memberListBeans.get(i);
                if(bean.getType() == 1) {
                    qingtong.initUserLevelItemView(bean,"青铜会员" +"(恢复" +bean.getMax()+"张)");
                }else if(bean.getType() == 2){
                    String name = "金铜会员" +"(恢复" +bean.getMin()+"张~"+bean.getMax()+"张)";
                    tong.initUserLevelItemView(bean,name);
                }else if(bean.getType() == 3){
                    gold.initUserLevelItemView(bean,"黄金会员(恢复不限张数)");
                }
            }

        }
    }

    /**
     * Tiers and payment methods each work as a hand-made radio group. Every branch sets all
     * members of its group explicitly, so one checked state cannot linger.
     */
    @OnClick({R.id.back, R.id.qingtong, R.id.tong, R.id.gold, R.id.weixincheck, R.id.alipaycheck,R.id.showLevelUserList, R.id.gotoPay,R.id.huiyuan_check})
    public void onViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.qingtong:
                qingtong.updateChoose(true);
                tong.updateChoose(false);
                gold.updateChoose(false);
                choosePayType();
                break;
            case R.id.tong:
                qingtong.updateChoose(false);
                tong.updateChoose(true);
                gold.updateChoose(false);
                choosePayType();
                break;
            case R.id.gold:
                qingtong.updateChoose(false);
                tong.updateChoose(false);
                gold.updateChoose(true);
                choosePayType();
                break;
            case R.id.huiyuan_check:
                choosePayType = "huiyuan";
                weixincheck.setChecked(false);
                alipaycheck.setChecked(false);
                huiyuan_check.setChecked(true);
                break;
            case R.id.weixincheck:
                choosePayType = "weixin";
                alipaycheck.setChecked(false);
                huiyuan_check.setChecked(false);
                weixincheck.setChecked(true);
                break;
            case R.id.alipaycheck:
                choosePayType = "alipay";
                weixincheck.setChecked(false);
                huiyuan_check.setChecked(false);
                alipaycheck.setChecked(true);
                break;
            case R.id.gotoPay:
                // Any checked tier means a membership purchase; otherwise the restore items are
                // bought.
                if(qingtong.getCheckBoxValue() || tong.getCheckBoxValue() ||gold.getCheckBoxValue() ){
                    getBuyMenberOrder();   //生成购买会员订单  并去支付。
                }else{
                    getBuyDataOrder();   // 生成购买数据订单 并去支付
                }
                break;
            case R.id.showLevelUserList:
                // Toggles the tier list and swaps the arrow icon to match its visibility.
                if(allListLevelView.getVisibility() == View.GONE){
                    allListLevelView.setVisibility(View.VISIBLE);
                    mymore.setImageResource(R.drawable.my_moredown);
                }else{
                    allListLevelView.setVisibility(View.GONE);
                    mymore.setImageResource(R.drawable.my_more);
                }
                break;
        }
    }

    /**
     * Re-derives the payment check boxes after a tier click. With no tier chosen, a member is
     * steered back to the balance option. With a tier chosen, the balance option is disabled and
     * alipay is checked.
     */
    public void choosePayType() {

        if(!qingtong.getCheckBoxValue() && !tong.getCheckBoxValue() && !gold.getCheckBoxValue()   ){
            if (hasMenber){
                huiyuan_check.setEnabled(true);
                huiyuan_check.setChecked(true);
                alipaycheck.setChecked(false);
            }else{
                alipaycheck.setChecked(true);
            }
        }else{
            huiyuan_check.setChecked(false);
            huiyuan_check.setEnabled(false);
            alipaycheck.setChecked(true);
        }

    }
    /**
     * Identifies the order kind behind the pending SDK payment: 1 is membership, 2 is data. It
     * must be set before orderGoToPay, because MyHandler reads it when the result returns.
     */
    public int payTypeToService = 1;
    public void getBuyMenberOrder() {
        Map<String,Object> params = new HashMap<>();
        // The last checked tier wins if several report checked. If the chosen tier view returns a
        // null bean, the request is abandoned with a toast below.
        MemberListBean checkMemberBean = new MemberListBean();
        if(qingtong.getCheckBoxValue()){
            checkMemberBean = qingtong.getMemberListBean();
        }
        if(tong.getCheckBoxValue()){
            checkMemberBean = tong.getMemberListBean();
        }
        if(gold.getCheckBoxValue()){
            checkMemberBean = gold.getMemberListBean();
        }
        if(checkMemberBean ==null)
        {
            showToast("网络请求出错！");
            return ;
        }
        params.put("c_id",checkMemberBean.getId());
        params.put("money",checkMemberBean.getPrice());
        params.put("pay_type", choosePayType.equals("weixin")?1:2);

        requestApi(new OrderModel().GetOrderForBuyMember(params), new ApiResultListener<BuyMemberBean>() {
            @Override
            public void success(BuyMemberBean buyMemberBean) {
                Map<String,Object> params = new HashMap<>();
                // The pay request refers to the order id the server just created; type 1 marks it
                // as a membership order for GotoPay.
                params.put("id",buyMemberBean.getId());
                params.put("type",1);
                payTypeToService = 1;
                orderGoToPay(params);
            }

            @Override
            public void other(String msg   ) {
                showToast(msg);
            }

            @Override
            public void error(Throwable e) {
                showErrorToast();
            }
        });
    }

    public void getBuyDataOrder() {
        int restoreCountp = AppApplication.restoreList.size();
        // Examples: "weixin" gives 1, "huiyuan" gives 3, and "alipay" gives 2.
        int pay_type  = choosePayType.equals("weixin")?1:( choosePayType.equals("huiyuan")?3:2);
        Map<String,Object> params = new HashMap<>();
        params.put("pay_type", pay_type);
        params.put("count",restoreCountp);
        // Sent unrounded, unlike the two-decimal subtotal shown on screen.
        params.put("money",restoreCountp*ConstStr.onePrice);
        // The entered contact text is sent as typed, even when empty.
        params.put("phone",phoneQQ.getText().toString());
        requestApi(new OrderModel().GetOrderForBuyData(params), new ApiResultListener<BuyDataBean>() {
            @Override
            public void success(BuyDataBean buyDataBean) {
                // A non-zero errorCode shows its message only for 40010; any other code ends the
                // flow without feedback.
                if (buyDataBean.getErrorCode() != 0 ) {
                    if(buyDataBean.getErrorCode() == 40010){
                        showToast(buyDataBean.getMsg());
                    }
                }else {
                    // Without an order id there is nothing to pay, so the flow stops.
                    if(buyDataBean.getData() ==null || buyDataBean.getData().getId()==null
                            || buyDataBean.getData().equals("")){
                        return ;
                    }
                    // A member-balance order is treated as paid as soon as it is created. It skips
                    // the SDK and runs the same follow-up that MyHandler runs for payTypeToService
                    // 2.
                    if(pay_type == 3) {
                        showToast("支付成功");
                        getUserMenberInfo();
                        noticeCutomer();
                    }else{
                        Map<String, Object> params = new HashMap<>();
                        params.put("id", buyDataBean.getData().getId());
                        params.put("type", 2);
                        payTypeToService = 2;
                        orderGoToPay(params);
                    }
                }
            }

            @Override
            public void other(String msg  ) {
                showToast(msg);
            }

            @Override
            public void error(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException he = (HttpException) e;
                    he.response().message();
                    he.response().errorBody();
                    he.response().code();
                    e.getMessage();
                }
                showErrorToast();
            }
        });
    }

    /**
     * 发起通知
     */
    public void noticeCutomer(){
        // Starts RestoreDataService, then asks whether to open MyAlreadyRestoreActivity. Accepting
        // also finishes this screen; cancelling leaves it open.
        Intent intent2 = new Intent(this, RestoreDataService.class);
        startService(intent2);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("数据已经恢复，可前往首页的已恢复按钮点击查看，或者在手机文件夹BeeBird里浏览,是否前往查看？");
        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MyPayConfirm.this,MyAlreadyRestoreActivity.class);
                startActivity(intent);
                MyPayConfirm.this.finish();
            }
        });
        builder.setNegativeButton("取消", null);
        // 显示
        builder.create().show();
    }
    /**
     * Second server step: exchanges an order id and type for the SDK parameter string, which is
     * passed unchanged to aliPay.
     */
    public void orderGoToPay(Map<String,Object> params) {
        requestApi(new OrderModel().GotoPay(params), new ApiResultListener<OrderPayDataBean>() {
            @Override
            public void success(OrderPayDataBean orderPayDataBean) {
                aliPay(orderPayDataBean.getPay_params());
            }

            @Override
            public void other(String msg  ) {
                showToast(msg);
            }

            @Override
            public void error(Throwable e) {
                showErrorToast();
            }
        });
    }

    /**
     * Acts only when msg is "success". An active card (isCard 1, type not 0) selects member
     * payment and shows the member row; otherwise the row is hidden. The error callback does
     * nothing.
     */
    public void getUserMenberInfo() {
        requestApi(new OrderModel().GetUserMemberInfo(), new ApiResultListener<UserMemberInfoBean>() {
            @Override
            public void success(UserMemberInfoBean userMemberInfoBean) {
                if (userMemberInfoBean.getMsg().equals("success")){
                    if(userMemberInfoBean.getData().getIsCard() ==1 && userMemberInfoBean.getData().getType()!=0)  {
                        huiyuan_check.setChecked(true);
                        hasMenber = true;
                        choosePayType = "huiyuan";
                        alipaycheck.setChecked(false);
                        huiyuanRelativeLayout.setVisibility(View.VISIBLE);
                        int cardType = userMemberInfoBean.getData().getType();
                        int num = userMemberInfoBean.getData().getBalance();
                        // Type 3 is unlimited; other types show the remaining balance. For
                        // example, type 1 with balance 5 shows "青铜会员(剩余恢复5张)".
                        String name = cardType == 3?"恢复不限张数":"剩余恢复"+num+"张";
                        if(cardType == 1) huiyuan_content.setText("青铜会员("+name+")");
                        if(cardType == 2) huiyuan_content.setText("金铜会员("+name+")");
                        if(cardType == 3) huiyuan_content.setText("黄金会员("+name+")");
                    }else{
                        huiyuanRelativeLayout.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void other(String msg  ) {
                showToast(msg);
            }

            @Override
            public void error(Throwable e) {

            }
        });
    }

    /**
     * payV2 blocks until the payment flow returns, so it runs on a new thread. Its result map is
     * sent through myHandler and processed on the main thread.
     */
    public void aliPay(String params) {
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(MyPayConfirm.this);
            Map<String, String> result = alipay.payV2(params, true);
            Message msg = new Message();
            msg.what = ConstStr.aliPay;
            msg.obj = result;
            myHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
