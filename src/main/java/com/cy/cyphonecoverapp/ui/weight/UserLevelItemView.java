/*
 * Selectable membership level row that inflates its layout, binds its check box through
 * ButterKnife and fills its text and icon from XML attributes. It can later be refilled from a
 * MemberListBean. Selection goes through updateChoose, which also writes this row's levelType into
 * the shared static ConstStr.chooseUserLevel when it checks the box.
 */
package com.cy.cyphonecoverapp.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.cyphonecoverapp.R;
import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.net.bean.MemberListBean;
import com.cy.cyphonecoverapp.ui.components.SmoothCheckBox;

public class UserLevelItemView extends LinearLayout {

    @BindView(R.id.gold_chechbox)
    SmoothCheckBox smoothCheckBox;
    public MemberListBean memberListBean;
    //用户的会员等级名称
    String levelType = "";
    public TextView level_content, level_price;

    public UserLevelItemView(Context context) {
        super(context);
    }

    public UserLevelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLevelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View contentView = inflate(context, R.layout.userlevelitemview, this);
        // Must follow inflate, since the generated binding looks up R.id.gold_chechbox among the
        // inflated children and fails if it is absent.
        ButterKnife.bind(this);
        level_content = contentView.findViewById(R.id.level_content);
        level_price = contentView.findViewById(R.id.level_price);
        ImageView ill_icon_iv = contentView.findViewById(R.id.level_icon);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserLevelItemView, defStyleAttr, 0);
        String all_content = ta.getString(0);
        String all_price = ta.getString(2);
        Drawable icon = ta.getDrawable(1);
        // Index 3 is read as the level name that updateChoose stores; it is null when the
        // attribute is unset.
        levelType = ta.getString(3);
        if (!TextUtils.isEmpty(all_content)) {
            level_content.setText(all_content);
        }
        if (!TextUtils.isEmpty(all_price)) {
            level_price.setText(all_price);
        }
        if (icon != null) {
            ill_icon_iv.setImageDrawable(icon);
        }
        ta.recycle();
        smoothCheckBox.setEnabled(false);
        smoothCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
            }
        });
    }

    /**
     * With flag true, an already checked box is unchecked (a toggle) and the shared value is left
     * alone, while an unchecked box becomes checked and ConstStr.chooseUserLevel takes levelType.
     * With flag false the box is unchecked and the shared value is untouched.
     */
    public void updateChoose(boolean flag) {
        if (smoothCheckBox.isChecked() && flag) {
            smoothCheckBox.setChecked(!smoothCheckBox.isChecked());
        } else {
            if (flag)
                ConstStr.chooseUserLevel = levelType;
            smoothCheckBox.setChecked(flag);
        }
    }

    public boolean getCheckBoxValue() {
        return smoothCheckBox.isChecked();
    }

    public MemberListBean getMemberListBean() {
        return memberListBean;
    }

    public void initUserLevelItemView(MemberListBean memberListBean, String all_content) {
        // A null bean returns early, keeping the previous bean and texts.
        if (memberListBean == null) return;
        this.memberListBean = memberListBean;
        level_content.setText(all_content);
        // The price is shown with a ￥ prefix, so a price of 30 displays as ￥30.
        level_price.setText("￥" + memberListBean.getPrice());
    }
}
