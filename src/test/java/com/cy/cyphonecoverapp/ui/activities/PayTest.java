/*
 * Drives the MyPayConfirm screen under Robolectric, setting how many files are picked by filling
 * AppApplication.restoreList before the activity is built. It then clicks views or calls the
 * screen's methods, and checks texts, check states, toasts and started services. The first test
 * loads the price, member list and token through the network models ahead of time, because the
 * screen reads them from static fields as it is built. payAndExpect and answer both wait on the
 * latest toast, so each clears old toasts first.
 */
package com.cy.cyphonecoverapp.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.AppTest;
import com.cy.cyphonecoverapp.BusinessLayer.bean.RestoreBeanBusi;
import com.cy.cyphonecoverapp.BusinessLayer.services.RestoreDataService;
import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.net.model.OrderModel;
import com.cy.cyphonecoverapp.net.model.UserTokenModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the pay screen against the server stand-in, with Alipay answering unpaid.
 */
public class PayTest extends AppTest {

    /**
     * Appends picked blank entries to the static list the screen counts, so open(3) later reads as
     * "3张".
     */
    private MyPayConfirm open(int picked) {
        for (int i = 0; i < picked; i++) {
            AppApplication.restoreList.add(new RestoreBeanBusi());
        }
        return Robolectric.buildActivity(MyPayConfirm.class).setup().get();
    }

    private static String text(MyPayConfirm pay, int id) {
        return ((TextView) pay.findViewById(id).findViewById(R.id.content)).getText().toString();
    }

    /**
     * Resetting before the click keeps an older toast with the same text from ending the wait
     * early.
     */
    private static void payAndExpect(MyPayConfirm pay, String toast) throws Exception {
        ShadowToast.reset();
        click(pay.findViewById(R.id.gotoPay));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordersGoToAlipayAndCardPayIsRefusedWithoutCard() throws Exception {
        // Each toBlocking().first() waits for the model's first answer, so these static fields are
        // filled before open builds the screen.
        ConstStr.onePrice = new OrderModel().GetOnePrice().toBlocking().first().getPrice();
        ConstStr.memberListBeans = new OrderModel().GetMemberMessage().toBlocking().first();
        AppApplication.userTokenBean = new UserTokenModel().GetUserToken("device").toBlocking().first();
        MyPayConfirm pay = open(3);
        assertEquals("3张", text(pay, R.id.restoreCount));
        // The subtotal is the picked count times the fetched single price: 3 × 2.5 = 7.50.
        assertEquals("小计：¥7.50", text(pay, R.id.allMoney));
        assertEquals("2.5/张", text(pay, R.id.singlePrice));
        // The level rows come from the fetched card list: the first card's max of 50 shows in the
        // bronze text, and the second card's price of 68 shows on tong.
        assertEquals("青铜会员(恢复50张)", pay.qingtong.level_content.getText().toString());
        assertEquals("￥68", pay.tong.level_price.getText().toString());

        // The same toggle both shows and hides the level list, and swaps the arrow image each
        // time.
        click(pay.findViewById(R.id.showLevelUserList));
        assertEquals(View.VISIBLE, pay.allListLevelView.getVisibility());
        assertEquals(R.drawable.my_moredown, shadowOf(((ImageView) pay.findViewById(R.id.mymore)).getDrawable()).getCreatedFromResId());
        click(pay.findViewById(R.id.showLevelUserList));
        assertEquals(View.GONE, pay.allListLevelView.getVisibility());
        assertEquals(R.drawable.my_more, shadowOf(pay.mymore.getDrawable()).getCreatedFromResId());

        assertTrue(pay.alipaycheck.isChecked());
        // With no level picked and the default pay choice, the order goes out as type 2, and the
        // payment reports failure.
        payAndExpect(pay, "支付失败");
        assertEquals(2, pay.payTypeToService);

        // Picking a level turns the payment into a card purchase, so the type sent becomes 1.
        click(pay.qingtong);
        payAndExpect(pay, "支付失败");
        assertEquals(1, pay.payTypeToService);

        // A second click on the same level clears it, and checking member payment unchecks the
        // default. The server then refuses for lack of a card, and its message shows as the toast.
        click(pay.qingtong);
        click(pay.huiyuan_check);
        assertFalse(pay.alipaycheck.isChecked());
        payAndExpect(pay, "您还不是会员，请先开通会员");
        assertEquals(View.GONE, pay.huiyuanRelativeLayout.getVisibility());
    }

    @Test
    public void payTypeFollowsLevelAndCard() {
        // choosePayType chooses the checked option from hasMenber and the chosen level. With
        // neither set, the default stays checked.
        MyPayConfirm pay = open(1);
        pay.choosePayType();
        assertTrue(pay.alipaycheck.isChecked());
        assertFalse(pay.huiyuan_check.isChecked());

        pay.hasMenber = true;
        pay.choosePayType();
        assertTrue(pay.huiyuan_check.isChecked() && pay.huiyuan_check.isEnabled());
        assertFalse(pay.alipaycheck.isChecked());

        // Once a level is chosen, member payment is both unchecked and disabled, even though
        // hasMenber is true.
        pay.gold.updateChoose(true);
        pay.choosePayType();
        assertFalse(pay.huiyuan_check.isChecked() || pay.huiyuan_check.isEnabled());
        assertTrue(pay.alipaycheck.isChecked());
    }

    /**
     * Posts, as message what 1, the result map that the screen's handler reads its resultStatus
     * from. It waits for any toast, so callers reset the toasts first.
     */
    private static void answer(MyPayConfirm pay, String resultStatus) throws Exception {
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = Collections.singletonMap("resultStatus", resultStatus);
        ((Handler) pay.myHandler).sendMessage(msg);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void payResultRestoresOnlyWhenPaid() throws Exception {
        MyPayConfirm pay = open(1);
        pay.payTypeToService = 2;
        ShadowToast.reset();
        // Status 6001 counts as unpaid: it shows a failure toast and starts no service.
        answer(pay, "6001");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        ShadowToast.reset();
        // Status 9000 on a data order (type 2) starts RestoreDataService and shows a notice
        // dialog.
        answer(pay, "9000");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent restore = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RestoreDataService.class.getName(), restore.getComponent().getClassName());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());

        // The same success status on a card order (type 1) only shows the member toast.
        pay.payTypeToService = 1;
        ShadowToast.reset();
        answer(pay, "9000");
        assertEquals("支付成功,可使用会员前往购买数据。", ShadowToast.getTextOfLatestToast());
    }
}
