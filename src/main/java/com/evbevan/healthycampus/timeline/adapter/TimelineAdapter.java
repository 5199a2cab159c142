/*
 * Feeds a Timeline of MessageBean items into an Android list, building each row's cell object by
 * reflection. The cell class is named by a string given at construction. For each new row, getView
 * calls that class's static no-argument init method to get a TimelineListCell, inflates the row
 * from the given layout id, and stores the cell as the row view's tag so recycled rows reuse it.
 * getCount, getItem and getView all read the one Timeline reference, which updateWithTimeline
 * swaps and clear empties; neither of those two methods notifies the list itself.
 */
package com.evbevan.healthycampus.timeline.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.global.MessageCellType;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.project.ui.cell.QuestionZoneCell;
import com.evbevan.healthycampus.timeline.Biz.Timeline;
import com.evbevan.healthycampus.timeline.View.TimelineListCell;

import java.lang.reflect.Method;

public class TimelineAdapter extends BaseAdapter {

    private Context context;

    private MessageCellType cellType;

    private Timeline timeline;
    private LayoutInflater layoutInflater;
    /**
     * Fully qualified name handed to Class.forName, so it must include the package, and the class
     * must have a public static init() returning a TimelineListCell.
     */
    private String mCellClassName;
    /**
     * When non-null, getView binds rows through the three-argument updateWithMessage overload
     * instead of the two-argument one.
     */
    private QuestionZoneCell.Clickcallback listener;
    private int mResId;

    public Timeline getTimeline() {
        return timeline;
    }

    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public TimelineAdapter(Context context, Timeline timeline, String cellClassName,
                           int resId) {
        this.context = context;
        this.timeline = timeline;
        this.layoutInflater = LayoutInflater.from(context);
        mCellClassName = cellClassName;
        mResId = resId;
    }

    public TimelineAdapter(Context context, Timeline timeline, String cellClassName,
                           int resId, QuestionZoneCell.Clickcallback listener) {
        super();
        this.context = context;
        this.timeline = timeline;
        this.layoutInflater = LayoutInflater.from(context);
        mCellClassName = cellClassName;
        this.listener = listener;
        mResId = resId;
    }

    @Override
    public int getCount() {
        // The count is read live from the shared Timeline; the adapter keeps no copy of its own.
        return timeline.count();

}

    public void updateWithTimeline(Timeline newTimeline) {
        // Only the reference is replaced, so the list shows the new data only after the adapter is
        // notified of the change.
        this.timeline = newTimeline;

    }
    /**
     * Both parameters are ignored, and the result is always true; the shared Timeline is emptied
     * in place, so any other holder of the same object sees it empty as well.
     */
    public boolean clear(MessageType newType, int newFilterFlg) {
        timeline.clear();
        return true;
    }

    @Override
    public Object getItem(int position) {
        return timeline.messageAtIndex(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the slot, not the message, when items
        // shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MessageBean message = timeline.messageAtIndex(position);

        TimelineListCell cell = null;

        // 获取并初始换TimelineCell
        if (convertView == null) {
            try {
                cell = (TimelineListCell)invokeStaticMethod(mCellClassName, "init", null);

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("test",mResId+"");
            convertView = layoutInflater.inflate(mResId, null);
            // Keeping the cell in the tag is what lets the recycled branch below recover it
            // without another reflective call.
            convertView.setTag(cell);

        } else {
            // A recycled row is assumed to have been built by this adapter, since its tag is cast
            // straight to TimelineListCell.
            cell = (TimelineListCell)convertView.getTag();
        }
        if (listener !=null ){
            cell.updateWithMessage(convertView, message,listener);
        }else{
            cell.updateWithMessage(convertView, message);

        }

        return convertView;
    }

    /**
     * 调用静态方法
     * @param className    类名称
     * @param methodName   方法名称
     * @param args         方法参数
     * @return             方法执行结果
     * @throws Exception   反射调用失败时抛出
     *
     */

    public Object invokeStaticMethod(String className, String methodName, Object[] args) throws Exception
    {
        Class<?> ownerClass = Class.forName(className);

// 通过参数数组获取方法参数类型
        Class[] argsClass = null;
        // Parameter types come from each argument's runtime class, so an Integer argument matches
        // only an Integer parameter and never an int; a null element would fail at getClass. With
        // args null, getMethod looks up a no-argument method.
        if (args != null) {
            argsClass = new Class[args.length];
            for (int i = 0, j = args.length; i < j; i++) {
                argsClass[i] = args[i].getClass();
            }
        }

// 得到方法实例
        Method method = ownerClass.getMethod(methodName, argsClass);

        // getMethod above finds only public methods, including inherited ones; invoke gets a null
        // receiver because the target is static, and an exception thrown inside it arrives wrapped
        // in InvocationTargetException.
        return method.invoke(null, args);
    }

}
