/*
 * Holds the TextView and ImageView references of one timeline list cell. In this class both
 * updateWithMessage overloads have empty bodies, so a plain instance leaves its views unchanged
 * when a message is bound. init is a static factory that returns a new instance.
 */
package com.evbevan.healthycampus.timeline.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.project.ui.cell.QuestionZoneCell;

/*
* 专门逃单独编辑和获取单个图标cell的信息
* */
public class TimelineListCell {

    /**
     * Public, like the other view fields, so it can be set directly or through the setter.
     */
    public TextView  tv_text;
    /*
    * 左侧icon
    * */
    public ImageView iv_content;
    /*
    *右侧icon
    * */
    public ImageView iv_avatar;

    /*
   * title
   * */
    public TextView tv_title;
    /*
    * 时间
    *
    * */
    public TextView tv_date;


    public TextView getTv_text() {
        return tv_text;
    }

    public void setTv_text(TextView tv_text) {
        this.tv_text = tv_text;
    }

    public ImageView getIv_content() {
        return iv_content;
    }

    public void setIv_content(ImageView iv_content) {
        this.iv_content = iv_content;
    }

    public ImageView getIv_avatar() {
        return iv_avatar;
    }

    public void setIv_avatar(ImageView iv_avatar) {
        this.iv_avatar = iv_avatar;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    /**
     * Empty body: the cell's views are not changed.
     */
    public void updateWithMessage(View convertView, MessageBean message){

    }

    /**
     * Same as above, but also accepts a QuestionZoneCell click callback. The body is also empty.
     */
    public void updateWithMessage(View convertView, MessageBean msg, QuestionZoneCell.Clickcallback Clickcallback){

    }

    public static TimelineListCell init() {
       // Returns a fresh cell each time. No instance is shared.
       return new TimelineListCell();
    }
}
