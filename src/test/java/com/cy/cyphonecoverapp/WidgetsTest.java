/*
 * Builds each custom view directly from an AttributeSet made by Robolectric and checks what it
 * shows or how it behaves. The text widgets fill their child views from attributes.
 * UserLevelItemView ties its check box to the shared ConstStr.chooseUserLevel. SmoothCheckBox
 * toggles and reports changes, CircleImageView2 clips to a circle, and LooperTextView and
 * RadarViewComponent move as the main looper's clock advances. The activity supplies the context
 * and, in the last test, a window to attach views to.
 */
package com.cy.cyphonecoverapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.net.bean.MemberListBean;
import com.cy.cyphonecoverapp.ui.activities.CYStartActivity;
import com.cy.cyphonecoverapp.ui.components.RadarViewComponent;
import com.cy.cyphonecoverapp.ui.components.SmoothCheckBox;
import com.cy.cyphonecoverapp.ui.weight.CircleImageView2;
import com.cy.cyphonecoverapp.ui.weight.IndexChannelItem;
import com.cy.cyphonecoverapp.ui.weight.LooperTextView;
import com.cy.cyphonecoverapp.ui.weight.TwoTextLinearLayoutView;
import com.cy.cyphonecoverapp.ui.weight.UserLevelItemView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12: the app's widgets, each built from its XML attributes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest extends AppTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh
     * CYStartActivity.
     */
    private final Activity activity = Robolectric.buildActivity(CYStartActivity.class).setup().get();

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void textWidgetsShowTheirAttributes() {
        IndexChannelItem item = new IndexChannelItem(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.channelIcon, "@drawable/my_more")
                .addAttribute(R.attr.channelTitle, "恢复图片")
                .addAttribute(R.attr.channelContent, "扫描图片").build());
        assertEquals("恢复图片", text(item, R.id.item_title));
        assertEquals("扫描图片", text(item, R.id.item_content));
        // getCreatedFromResId shows the icon was loaded from the drawable resource named in the
        // attribute.
        assertEquals(R.drawable.my_more, shadowOf(((ImageView) item.findViewById(R.id.title_item_icon)).getDrawable()).getCreatedFromResId());

        TwoTextLinearLayoutView shown = new TwoTextLinearLayoutView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.twoTextTitle, "单价")
                .addAttribute(R.attr.twoTextContent, "5/张")
                .addAttribute(R.attr.twoTextShowTitle, "true").build());
        assertEquals("单价", text(shown, R.id.title));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.title).getVisibility());
        assertEquals("5/张", text(shown, R.id.content));
        // Without twoTextShowTitle the title is INVISIBLE, so it keeps its space instead of
        // collapsing as GONE would.
        TwoTextLinearLayoutView hidden = new TwoTextLinearLayoutView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.twoTextTitle, "小计").build());
        assertEquals(View.INVISIBLE, hidden.findViewById(R.id.title).getVisibility());
        hidden.setAllCountText("10张");
        assertEquals("10张", text(hidden, R.id.content));
    }

    @Test
    public void userLevelItemTogglesAndKeepsChosenLevel() {
        UserLevelItemView level = new UserLevelItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.levelContent, "青铜会员")
                .addAttribute(R.attr.levelPrice, "￥0")
                .addAttribute(R.attr.levelIcon, "@drawable/my_more")
                .addAttribute(R.attr.levelType, "1").build());
        assertEquals("青铜会员", level.level_content.getText().toString());
        assertEquals("￥0", level.level_price.getText().toString());
        assertNotNull(((ImageView) level.findViewById(R.id.level_icon)).getDrawable());
        // Initialising from a bean with price 30 replaces the attribute's "￥0" with "￥30".
        level.initUserLevelItemView(new Gson().fromJson("{\"id\":1,\"type\":1,\"max\":50,\"price\":30}", MemberListBean.class), "青铜会员(恢复50张)");
        assertEquals("￥30", level.level_price.getText().toString());

        // With "chooseRole" stored, updateChoose(true) checks the box and stores this level's type
        // "1". With "3" stored, updateChoose(true) leaves the box unchecked and the value
        // unchanged. This test leaves chooseUserLevel at "3".
        ConstStr.chooseUserLevel = "chooseRole";
        level.updateChoose(true);
        assertTrue(level.getCheckBoxValue());
        assertEquals("1", ConstStr.chooseUserLevel);
        ConstStr.chooseUserLevel = "3";
        level.updateChoose(true);
        assertFalse(level.getCheckBoxValue());
        assertEquals("3", ConstStr.chooseUserLevel);
        level.updateChoose(true);
        level.updateChoose(false);
        assertFalse(level.getCheckBoxValue());
        // Clicking the check box itself does not check it.
        level.findViewById(R.id.gold_chechbox).performClick();
        assertFalse(level.getCheckBoxValue());
    }

    @Test
    public void checkBoxToggleOnTapWhileEnabledAndReportsChanges() {
        // An empty attribute set builds the box with its defaults.
        SmoothCheckBox box = new SmoothCheckBox(activity, Robolectric.buildAttributeSet().build());
        List<Boolean> changes = new ArrayList<>();
        box.setOnCheckedChangeListener((checkBox, isChecked) -> changes.add(isChecked));
        // The first click on the unchecked box reports true, and setChecked(true) on a box already
        // checked reports nothing. The second click reports false, and the click while disabled is
        // ignored. The result is [true, false], with the box left unchecked.
        box.performClick();
        box.setChecked(true);
        box.performClick();
        box.setEnabled(false);
        box.performClick();
        assertEquals(Arrays.asList(true, false), changes);
        assertFalse(box.isChecked());

        Bitmap unchecked = draw(box);
        box.setChecked(true);
        // The centre pixel must look different once the box is checked.
        assertNotEquals(unchecked.getPixel(12, 12), draw(box).getPixel(12, 12));
    }

    /**
     * Measures and lays out at exactly 24×24, so the view draws without a parent; (12,12) is its
     * centre.
     */
    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(24, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(24, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 24, 24);
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void circleImageShowsOnlyInsideItsCircle() {
        CircleImageView2 circle = new CircleImageView2(activity, Robolectric.buildAttributeSet().build());
        circle.setImageDrawable(new ColorDrawable(Color.RED));
        Bitmap drawn = draw(circle);
        assertEquals(Color.RED, drawn.getPixel(12, 12));
        // Corner (0,0) lies outside the circle inscribed in 24 px, so it stays transparent 0.
        assertEquals(0, drawn.getPixel(0, 0));
    }

    @Test
    public void looperAndRadarKeepMoving() {
        LooperTextView looper = new LooperTextView(activity, Robolectric.buildAttributeSet().build());
        // Attaching the view lets its posted updates run. With two tips, the text moves to the
        // second within 3 s of looper time and wraps back to the first after another 3 s.
        activity.setContentView(looper);
        looper.setTipList(Arrays.asList("一", "二"));
        assertEquals("一", looper.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("二", looper.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("一", looper.getText().toString());

        RadarViewComponent radar = new RadarViewComponent(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(radar);
        // After start, 200 ms of looper time must give a positive rotation, and another 200 ms
        // must change it by more than 0.1 degree.
        radar.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        float turned = radar.getRotation();
        assertTrue(turned > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotEquals(turned, radar.getRotation(), 0.1f);
    }
}
