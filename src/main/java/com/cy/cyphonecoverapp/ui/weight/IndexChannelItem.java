/*
 * Compound view that inflates a fixed item layout into itself and fills its icon and two text
 * views from XML attributes. Any value left unset keeps whatever the inflated layout already
 * shows.
 */
package com.cy.cyphonecoverapp.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.cyphonecoverapp.R;

public class IndexChannelItem extends LinearLayout {

    public IndexChannelItem(Context context) {
        super(context);
    }

    public IndexChannelItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexChannelItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styled attributes are read by index from the IndexChannelItem styleable: 0 as the icon
        // drawable, 2 as the title and 1 as the content.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndexChannelItem, defStyleAttr, 0);
        Drawable icon = ta.getDrawable(0);
        String title = ta.getString(2);
        String content = ta.getString(1);
        // Passing this as the root attaches the layout, so the returned view is this item itself.
        View contentView = inflate(context, R.layout.index_channel_item, this);
        CircleImageView2 item_icon = contentView.findViewById(R.id.title_item_icon);
        TextView item_title = contentView.findViewById(R.id.item_title);
        TextView item_content = contentView.findViewById(R.id.item_content);
        if (icon != null) {
            item_icon.setImageDrawable(icon);
        }
        if(!TextUtils.isEmpty(title)){
            item_title.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            item_content.setText(content);
        }
        // Recycled only after every read, because the TypedArray must not be used afterwards.
        ta.recycle();
    }
}
