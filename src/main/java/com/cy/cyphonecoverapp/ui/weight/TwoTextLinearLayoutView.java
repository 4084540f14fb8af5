/*
 * Compound view pairing a title and a content text view, both filled from XML attributes. The
 * content view is kept in a field so setAllCountText can replace its text later.
 */
package com.cy.cyphonecoverapp.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.cyphonecoverapp.R;

public class TwoTextLinearLayoutView extends LinearLayout {

    TextView content = null;

    public TwoTextLinearLayoutView(Context context) {
        super(context);
    }

    public TwoTextLinearLayoutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTextLinearLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = inflate(context, R.layout.two_text_view, this);
        TextView t = contentView.findViewById(R.id.title);
        // Stored in the field; the local String named content declared below shadows it, which is
        // why this.content is used further down.
        content = contentView.findViewById(R.id.content);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TwoTextLinearLayoutView, defStyleAttr, 0);
        String title = ta.getString(3);
        String content = ta.getString(1);
        // Defaults to false, so the title is hidden unless the attribute is explicitly set to
        // true.
        Boolean isShow = ta.getBoolean(2, false);
        if (!TextUtils.isEmpty(title)) {
            t.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            this.content.setText(content);
        }
        if (!isShow) {
            // INVISIBLE rather than GONE, so the hidden title still takes its space in the layout.
            t.setVisibility(INVISIBLE);
        }
        ta.recycle();
    }

    public void setAllCountText(String allCount) {
        content.setText(allCount);
    }
}
