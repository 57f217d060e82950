/*
 * Shows a placeholder icon and message for an empty screen, chosen by an integer status code.
 * Every constructor inflates the same layout into this LinearLayout and caches its image and text
 * views, so setStatus works however the view was created.
 */
package com.pelvenex.pos.pelvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvenex.pos.leilei.R;

public class EmptyStatusView extends LinearLayout {

    private ImageView iconView;
    private TextView contentView;

    public EmptyStatusView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, inflate adds the layout's children to this view and
        // returns this view itself, so the lookups below search this view's own subtree.
        View convertView = LayoutInflater.from(context).inflate(R.layout.include_empty_status, this, true);
        iconView = (ImageView) convertView.findViewById(R.id.ivImg);
        contentView = (TextView) convertView.findViewById(R.id.tvContent);
    }

    /**
     * Codes 0 to 9 each pick an icon and text. Several codes share an icon: 0 and 1 share one, and
     * so do 7 and 8. Any other value matches no case, so the icon and text stay as they were
     * before the call.
     */
    public void setStatus(int status) {
        switch (status) {
            case 0:
                iconView.setImageResource(R.drawable.user_eval_icon);
                contentView.setText("暂无用户评价");
                break;
            case 1:
                iconView.setImageResource(R.drawable.user_eval_icon);
                contentView.setText("暂无效果追踪");
                break;
            case 2:
                iconView.setImageResource(R.drawable.meg_mepty_icon);
                contentView.setText("暂无新的消息");
                break;
            case 3:
                iconView.setImageResource(R.drawable.train_empty_icon);
                contentView.setText("近期暂无干货培训\n敬请期待");
                break;
            case 4:
                iconView.setImageResource(R.drawable.purchase_empty_icon);
                contentView.setText("暂无采购单");
                break;
            case 5:
                iconView.setImageResource(R.drawable.rank_empty_icon);
                contentView.setText("每月*日刷新榜单\n 敬请期待");
                break;
            case 6:
                iconView.setImageResource(R.drawable.diary_empty_icon);
                contentView.setText("该用户还没有写美丽档案哦！");
                break;
            case 7:
                iconView.setImageResource(R.drawable.collection_record_empty_icon);
                contentView.setText("所选时间无收款记录");
                break;
            case 8:
                iconView.setImageResource(R.drawable.collection_record_empty_icon);
                contentView.setText("所选时间无提现记录");
                break;
            case 9:
                iconView.setImageResource(R.drawable.order_empty_icon);
                contentView.setText("无相关订单");
                break;
        }
    }

    /**
     * Used when the view is inflated from XML; like the other constructors, it must run initView
     * before setStatus can reach the child views.
     */
    public EmptyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
