/*
 * Drives the home screen's taps and the other start screen under Robolectric. The home test checks
 * the tip text and waits for the token. It then taps each entry and reads the intent that was
 * started. Finally it taps kefu, confirms the dialog, and checks the clipboard and the toast. The
 * second test only checks the first child of the other start screen's content view.
 */
package com.cy.cyphonecoverapp;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.ui.activities.CYStartActivity;
import com.cy.cyphonecoverapp.ui.activities.MYStartActivity;
import com.cy.cyphonecoverapp.ui.activities.MyAlreadyRestoreActivity;
import com.cy.cyphonecoverapp.ui.activities.MyPictrueVideoList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2 and 3: the home screen's entries and the other company's start screen.
 */
public class HomeScreenTest extends AppTest {

    @Test
    public void entriesOpenTheirScreensAndCopyDialogCopiesQQ() throws Exception {
        MYStartActivity home = Robolectric.buildActivity(MYStartActivity.class).setup().get();
        assertEquals("测试", ((TextView) home.findViewById(R.id.looperWord)).getText().toString());
        // Waits for the token request started with the screen before any tap.
        waitFor(() -> AppApplication.userTokenBean != null);

        click(home.findViewById(R.id.restoreImg));
        Intent images = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPictrueVideoList.class.getName(), images.getComponent().getClassName());
        // The inType extra selects which list opens; the video tap below is checked by that extra
        // only.
        assertEquals(ConstStr.restoreImgList, images.getStringExtra("inType"));
        click(home.findViewById(R.id.restoreVideo));
        assertEquals(ConstStr.restoreVideoList, shadowOf(home).getNextStartedActivity().getStringExtra("inType"));
        click(home.findViewById(R.id.already));
        assertEquals(MyAlreadyRestoreActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(home.findViewById(R.id.kefu));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog copies the text. The toast may be posted later, hence the wait
        // below.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void otherCompanyStartScreenOpensWithItsLayout() {
        CYStartActivity start = Robolectric.buildActivity(CYStartActivity.class).setup().get();
        ViewGroup content = start.findViewById(android.R.id.content);
        // Only the first child's text is checked, as a sign that the expected layout was inflated.
        assertEquals("数据恢复", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
