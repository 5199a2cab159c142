/*
 * Shows a question-and-answer timeline inside the rl_wenda_list container and lets a logged-in
 * user post a question or answer one. getDate builds a fresh TimelineListFragment and swaps it
 * into the container. It runs when the view is created, when the fragment is shown again, and
 * after a successful post through mhandler message 100. Two reusable dialogs are kept: myDialog1
 * for new questions from the ask button, and myDialog for answers started from a cell through
 * clickcallback. Both submit and answer count a server "message" of null or "null" as success.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.global.Helper;
import com.evbevan.healthycampus.global.MessageType;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.cell.QuestionZoneCell;
import com.evbevan.healthycampus.project.ui.utils.Contents;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.Utils;
import com.evbevan.healthycampus.project.ui.utils.ViewUtil;
import com.evbevan.healthycampus.timeline.Bean.TimelineParamsBean;
import com.evbevan.healthycampus.timeline.View.TimelineListFragment;
import com.evbevan.healthycampus.timeline.View.TimelineMessageClickListener;
import com.evbevan.healthycampus.view.MyDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TQMoreFragment extends Fragment {

    @BindView(R.id.iv_tiwen)
    ImageView ivTiwen;
    @BindView(R.id.rl_wenda_list)
    RelativeLayout rlWendaList;
    /**
     * Replaced by a new instance on every getDate call.
     */
    private TimelineListFragment tllistfment;
    private FragmentManager mFragmentManager;
    private String messgeid = "";
    private String repceyid = "";
    private MyDialog myDialog;
    private MyDialog myDialog1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tq_fragment_more, null);
        ButterKnife.bind(this, view);
        myDialog = new MyDialog(getActivity(), 50);
        myDialog1 = new MyDialog(getActivity(), 50);
        // Must be set before getDate, which begins its transaction here. It is the activity's
        // manager, not this fragment's child manager.
        mFragmentManager = getActivity().getSupportFragmentManager();
        getDate();
        return view;
    }

    /**
     * Each call creates a new list fragment and replaces whatever fragment is in rl_wenda_list, so
     * a refresh reloads from the first page instead of appending.
     */
    private void getDate() {
        Helper.getInstance().showProgressIndicator(getActivity(), "请等待...", "");
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        tllistfment = new TimelineListFragment();
        TimelineParamsBean params = new TimelineParamsBean();
        //指定第一次加载的消息数量
        params.setFirstNRows(10);
        // Later pages load 10 more rows each, and pull-to-refresh and endless scrolling are both
        // enabled.
        params.setNextNRows(10);
        params.setIsRefreshable(true);
        params.setIsInfiniteable(true);

        // Ties QuestionZoneCell rows to clickcallback, so an action inside a row opens the answer
        // dialog for that row's message.
        tllistfment.registerCellClass(QuestionZoneCell.class.getName(), R.layout.questionzonecell, clickcallback);
        tllistfment.init(MessageType.MESSAGE_TYPE_OPPORTUNITY, 10, params);
        tllistfment.setMessageClickListener(new TimelineMessageClickListener() {
            @Override
            public void clickOnMessage(MessageBean message) {

                // createdDate is treated as seconds. Multiplying the long by 1000 gives the
                // milliseconds Date expects, for example 1234 becomes 1234000. The click only logs
                // the formatted day.
                long time = message.getCreatedDate();
                Date date = new Date((time) * 1000);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = sdf.format(date);
                Log.e("boy", "time==>" + dateString);

            }
        });
        fragmentTransaction.replace(R.id.rl_wenda_list, tllistfment, "frag");
        // show makes the new list visible even if a fragment under that container had been hidden.
        fragmentTransaction.show(tllistfment);
        fragmentTransaction.commit();
    }


    @OnClick(R.id.iv_tiwen)
    public void onClick() {
        // A null stored user means nobody is logged in, so no dialog opens.
        if (SharePerfenceUtil.getUserInfo(getActivity()) == null) {
            Utils.showHintInfo(getActivity(), "请登录后再提问哦");
            return;
        }
        myDialog1.show();
        // The dialog is reused, so the old text is cleared and the callback is replaced on each
        // click.
        myDialog1.setContent("");
        myDialog1.setDialogCallback(new MyDialog.Dialogcallback() {
            @Override
            public void dialogdo(String values) {
                // Empty text keeps the dialog open with a hint.
                if (TextUtils.isEmpty(values)) {
                    Utils.showHintInfo(getActivity(), "提交内容不能为空");
                } else {

                    // The user id is read again at submit time and turned into a string by
                    // concatenation.
                    submit("" + SharePerfenceUtil.getUserInfo(getActivity()).getUserId(), values);
                }
            }

            @Override
            public void dialogcance(String values) {
                // If text has been typed, closing asks for confirmation first. Only the confirm
                // button's listener dismisses; the other button gets null.
                if (!TextUtils.isEmpty(values)) {
                    ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您确定取消么？", "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog1.dismiss();
                        }
                    }, null);
                } else {
                    myDialog1.dismiss();
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the global USER_TYPE is refreshed from the stored user, if
        // there is one, and the list is reloaded.
        if (!hidden) {
            if (SharePerfenceUtil.getUserInfo(getActivity()) != null) {
                Contents.USER_TYPE = SharePerfenceUtil.getUserInfo(getActivity()).getmType();
            }
            getDate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    QuestionZoneCell.Clickcallback clickcallback = new QuestionZoneCell.Clickcallback() {
        @Override
        public void clickdo(final MessageBean messageBean) {
            myDialog.show();
            // The dialog is reused, so this clears text typed for the previous question.
            myDialog.setContent("");
            myDialog.setDialogCallback(new MyDialog.Dialogcallback() {
                @Override
                public void dialogdo(String values) {
                    if (TextUtils.isEmpty(values)) {
                        Utils.showHintInfo(getActivity(), "提交内容不能为空");
                    } else {
                        Log.e("boy", "messageBean.getMessageId()==>" + messageBean.getMessageId());
                        Log.e("boy", "messageBean.getUser().getUserId()==>" + messageBean.getUser().getUserId());
                        // Sends the clicked message id, the logged-in user's id as the answerer,
                        // and the typed text.
                        answer("" + messageBean.getMessageId(), "" + SharePerfenceUtil.getUserInfo(getActivity()).getUserId(), values);
                    }
                }

                @Override
                public void dialogcance(String values) {
                    if (!TextUtils.isEmpty(values)) {
                        ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您确定取消么？", "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.dismiss();
                            }
                        }, null);
                    } else {
                        myDialog.dismiss();
                    }
                }
            });
        }
    };

    /**
     * A Handler created with no Looper argument runs on the looper of the thread that builds the
     * fragment. Message 100 therefore reruns getDate there after a post succeeds; any other what
     * value is ignored.
     */
    Handler mhandler = new Handler() {
        @Override
        public void  handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    getDate();
                    break;
            }
        }
    };

    // 提问
    private void submit(String author, String content) {
        TQRequest submit = new TQRequest(getActivity());
        submit.setProgressIndicatorOff(false);
        submit.setErrorDisplayOff(false);
        submit.submit(author, content);
        submit.setDelegate(new TQRequestDelegate() {
            @Override
            public void onSuccess(JSONArray response) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // With org.json, an explicit JSON null comes back from getString as the text
                    // "null", which is why the check below tests for it. A missing key throws and
                    // ends up in the catch, and no hint is shown.
                    String resoult = response.getString("message");

                    if (resoult != null && !resoult.toString().equals("null")) {
                        // Any other message counts as failure, and the "error" object is shown as
                        // text. If "error" is absent or not an object, getJSONObject throws into
                        // the catch.
                        Utils.showHintInfo(getActivity(), String.valueOf(response.getJSONObject("error")));

                    } else {
                        Utils.showHintInfo(getActivity(), "提交成功");
                        // Message 100 reloads the timeline so the new question appears.
                        Message m = new Message();
                        m.what = 100;
                        mhandler.sendMessage(m);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
            }
        });
    }

    // 回答
    private void answer(String messgeid, String reauthor, String content) {
        TQRequest answer = new TQRequest(getActivity());
        answer.setProgressIndicatorOff(false);
        answer.setErrorDisplayOff(false);
        answer.answer(messgeid, reauthor, content);
        answer.setDelegate(new TQRequestDelegate() {
            @Override
            public void onSuccess(JSONArray response) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Same result check as submit: null or "null" means success.
                    String resoult = response.getString("message");

                    if (resoult != null && !resoult.toString().equals("null")) {
                        Utils.showHintInfo(getActivity(), String.valueOf(response.getJSONObject("error")));

                    } else {
                        Utils.showHintInfo(getActivity(), "提交成功");
                        Message m = new Message();
                        m.what = 100;
                        // Reloads the timeline so the new answer appears.
                        mhandler.sendMessage(m);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {
            }
        });
    }

}
