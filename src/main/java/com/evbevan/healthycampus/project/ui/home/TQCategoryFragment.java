/*
 * Shows one health-check record at a time from the signed-in user's list and rates some of its
 * values. When the fragment becomes visible without a stored user, it offers a login dialog.
 * Otherwise getData fetches the list unless one is already loaded, points index at the last record
 * and calls setContent, which fills the text views from messageBeanList.get(index). The year
 * arrows move index and redraw the view. BMI and blood-pressure ratings are looked up on worker
 * threads from plist assets, stored in BMI_vaule and Booled_vaule, and drawn when mhandler
 * receives what 100 or 101. Tapping a row opens HistoricalDataActivity with the whole list.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.MessageBean;
import com.evbevan.healthycampus.biz.Message.MessageBiz;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.HistoricalDataActivity;
import com.evbevan.healthycampus.project.ui.LoginActvity;
import com.evbevan.healthycampus.project.ui.utils.PListXMLHandler;
import com.evbevan.healthycampus.project.ui.utils.PListXMLParser;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.Utils;
import com.evbevan.healthycampus.project.ui.utils.ViewUtil;
import com.evbevan.healthycampus.project.ui.utils.domain.Dict;
import com.evbevan.healthycampus.project.ui.utils.domain.PList;
import com.evbevan.healthycampus.project.ui.utils.domain.PListObject;
import com.evbevan.healthycampus.project.ui.utils.domain.Real;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TQCategoryFragment extends Fragment {

    /**
     * Root of the inflated layout, which onCreateView returns to the host.
     */
    private View view;
    @BindView(R.id.iv_myhealth_lastyear)
    ImageView ivMyhealthLastyear;
    @BindView(R.id.tv_myhealth_year)
    TextView tvMyhealthYear;
    @BindView(R.id.iv_my_health_nextyear)
    ImageView ivMyHealthNextyear;
    @BindView(R.id.rl_my_health_top)
    RelativeLayout rlMyHealthTop;
    @BindView(R.id.tv_myhealth_height)
    TextView tvMyhealthHeight;
    @BindView(R.id.tv_myhealth_weight)
    TextView tvMyhealthWeight;
    @BindView(R.id.tv_myhealth_BMI)
    TextView tvMyhealthBMI;
    @BindView(R.id.rl_myhealth_BMI)
    RelativeLayout rlMyhealthBMI;

    @BindView(R.id.tv_myhealth_blood)
    TextView tvMyhealthBlood;
    @BindView(R.id.rl_myhealth_blood)
    RelativeLayout rlMyhealthBlood;
    @BindView(R.id.tv_myhealth_eyes_right)
    TextView tvMyhealthEyesRight;
    @BindView(R.id.tv_myhealth_eyes)
    TextView tvMyhealthEyes;
    @BindView(R.id.rl_myhealth_eyes)
    RelativeLayout rlMyhealthEyes;
    @BindView(R.id.tv_myhealth_danbai)
    TextView tvMyhealthDanbai;
    @BindView(R.id.rl_myhealth_danbai)
    RelativeLayout rlMyhealthDanbai;
    @BindView(R.id.tv_myhealth_wss_A)
    TextView tvMyhealthWssA;
    @BindView(R.id.tv_myhealth_wss_D)
    TextView tvMyhealthWssD;
    @BindView(R.id.tv_myhealth_gu)
    TextView tvMyhealthGu;
    @BindView(R.id.tv_my_health_pinggu_BMI)
    TextView tvMyHealthPingguBMI;
    @BindView(R.id.tv_my_health_pinggu_blood)
    TextView tvMyHealthPingguBlood;
    @BindView(R.id.tv_my_health_pinggu_danbai)
    TextView tvMyHealthPingguDanbai;
    @BindView(R.id.tv_my_health_pinggu_eyes)
    TextView tvMyHealthPingguEyes;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Stays 0 until a non-empty list arrives. getData runs only while it is 0, and the no-login
     * branch sets it back to 0 so that the first showing after a login fetches again.
     */
    private int isgetData = 0;
    /**
     * Null until the first successful response. The row taps check it to choose between a toast
     * and opening the history screen.
     */
    private List<MessageBean> messageBeanList = null;
    /**
     * The record that setContent last displayed. Its hemoglobin and rate fields also drive the
     * rating lines drawn after the value rows.
     */
    private MessageBean messageBean;
    private int nowYear = 2016;
    /**
     * Position in messageBeanList of the record on screen, or -1 when there is none. The year
     * arrows keep it between 0 and size - 1.
     */
    private int index = -1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout_* attributes are not applied
        // from the XML.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.tq_fragment_category,null);
        // Binding must come before onHiddenChanged, because a fetch can end in setContent, which
        // writes to the bound fields.
        ButterKnife.bind(this,view);

        // The first showing does what every later showing does: ask for a login, or fetch.
        onHiddenChanged(false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(SharePerfenceUtil.getUserInfo(getActivity()) == null){
                // The "去登录" button opens LoginActvity. The cancel button has a null listener, and
                // the dialog does no other work here.
                ViewUtil.showTwoButtonDialog_campus(getActivity(), true, null, "您还没有登录", "去登录", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(),LoginActvity.class));
                    }
                }, null);
                isgetData = 0;
            }else {
                if(isgetData == 0){
                    getData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("boy","/onresum_category");
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        if (SharePerfenceUtil.getUserInfo(getActivity()) != null) {
            TQRequest tqRequest = new TQRequest(getActivity());
            tqRequest.setProgressIndicatorOff(false);
            tqRequest.setErrorDisplayOff(false);
            // The numeric user id becomes a string through concatenation with "".
            tqRequest.getHealthData(SharePerfenceUtil.getUserInfo(getActivity()).getUserId() + "");
            tqRequest.setDelegate(new TQRequestDelegate() {
                @Override
                public void onSuccess(JSONArray response) {

                }

                @Override
                public void onSuccess(JSONObject response) {
                    Log.d("boy", "myhealth==>" + response.toString());
                    // The list is replaced even when empty, and index with it: -1 for no record. Only
                    // a non-empty list moves index to its last entry, marks data as loaded and
                    // redraws.
                    messageBeanList = MessageBiz.getMessgeList(response.optJSONArray("messages"));
                    index = -1;
                    if (messageBeanList != null && messageBeanList.size() > 0) {
                        index = messageBeanList.size() - 1;
                        isgetData = 1;
                        setContent();
                    }
                }

                @Override
                public void onFailure(Throwable error, String content) {

                }

            });
        }
    }

    private void setContent() {
        // With no list loaded the method returns without touching any view.
        if (messageBeanList != null) {
            // The ratings of the record shown before are cleared; a missing value keeps the label
            // alone.
            tvMyHealthPingguBMI.setText("BMI：");
            tvMyHealthPingguBlood.setText("血压：");
            tvMyHealthPingguDanbai.setText("血红蛋白：");
            tvMyHealthPingguEyes.setText("视力：");
            if(index != -1){
                messageBean = messageBeanList.get(index);

                // An empty value and the literal text "null" both show "暂无数据". Otherwise the
                // result of Utils.getone is shown with the unit appended. Weight follows the same
                // pattern.
                if (TextUtils.isEmpty(messageBean.getHeight())) {
                    tvMyhealthHeight.setText("暂无数据");
                } else {
                    if("null".equals(messageBean.getHeight())){
                        tvMyhealthHeight.setText("暂无数据");
                    }else {
                        tvMyhealthHeight.setText(Utils.getone(messageBean.getHeight()) + "cm");
                    }

                }
                if (TextUtils.isEmpty(messageBean.getWeight())) {
                    tvMyhealthWeight.setText("暂无数据");
                } else {
                    if("null".equals(messageBean.getWeight())){
                        tvMyhealthWeight.setText("暂无数据");
                    }else {
                        tvMyhealthWeight.setText(Utils.getone(messageBean.getWeight()) + "kg");
                    }

                }
                if (TextUtils.isEmpty(messageBean.getPressure())) {
                    tvMyhealthBlood.setText("暂无数据");
                } else {
                    if("null".equals(messageBean.getPressure())){
                        tvMyhealthBlood.setText("暂无数据");
                    }else {
                        // The pressure text has the form "SBP/DBP". dealWithBooled must run before
                        // setBooled because it fills the DBP and SBP fields that are passed in.
                        // For example, "120/80" gives SBP 120 and DBP 80.
                        tvMyhealthBlood.setText(messageBean.getPressure() + "mmHg");
                        dealWithBooled(messageBean.getPressure());
                        // A stored sex of "1" selects the "Boy" key, and any other value selects
                        // "Girl". These strings are the top-level keys of both plist files.
                        if (SharePerfenceUtil.getUserInfo(getActivity()).getmSex().equals("1")) {
                            // Utils.getAge combines the stored age with the record's year into the
                            // age key. setBooled cuts it at the first ".", so it must contain one.
                            setBooled("Boy", Utils.getAge(SharePerfenceUtil.getUserInfo(getActivity()).getmAge(), messageBean.getYear()),DBP,SBP);
                        } else {
                            setBooled("Girl", Utils.getAge(SharePerfenceUtil.getUserInfo(getActivity()).getmAge(), messageBean.getYear()),DBP,SBP);
                        }
                    }

                }
                if (TextUtils.isEmpty(messageBean.getYear())) {
                    tvMyhealthYear.setText("暂无数据");
                } else {
                    // Unlike the height row, the year is shown as given, without a "null" check.
                    tvMyhealthYear.setText(messageBean.getYear() );
                }
                if (TextUtils.isEmpty(messageBean.getBMI())) {
                    tvMyhealthBMI.setText("暂无数据");
                } else {
                    tvMyhealthBMI.setText(Utils.getone(messageBean.getBMI()) + "kg/㎡");
                    if (SharePerfenceUtil.getUserInfo(getActivity()).getmSex().equals("1")) {
                        // The BMI text is parsed as a float. setIshealth uses the full age string,
                        // without cutting it, as its plist key.
                        setIshealth("Boy", Utils.getAge(SharePerfenceUtil.getUserInfo(getActivity()).getmAge(),messageBean.getYear()),Float.parseFloat(messageBean.getBMI()));
                    } else {
                        setIshealth("Girl", Utils.getAge(SharePerfenceUtil.getUserInfo(getActivity()).getmAge(),messageBean.getYear()),Float.parseFloat(messageBean.getBMI()));
                    }
                }
                if (TextUtils.isEmpty(messageBean.getEyesight())) {
                    tvMyhealthEyes.setText("暂无数据");
                    tvMyhealthEyesRight.setText("暂无数据");
                } else {
                    // The eyesight text is split at the first "/": the part before it goes to
                    // tvMyhealthEyes and the part after it to tvMyhealthEyesRight. For example,
                    // "5.0/4.8" gives "5.0" and "4.8". A positive getRate adds "(矫正N度)" to the
                    // first part, and a positive getText adds the same to the second.
                    if (Integer.parseInt(messageBean.getRate()) > 0) {
                        tvMyhealthEyes.setText(messageBean.getEyesight().substring(0, messageBean.getEyesight().indexOf("/")) + "(矫正" + messageBean.getRate() + "度)");
                    } else {
                        tvMyhealthEyes.setText(messageBean.getEyesight().substring(0, messageBean.getEyesight().indexOf("/")));
                    }
                    if(!TextUtils.isEmpty(messageBean.getText()) && !"null".equals(messageBean.getText()) && Integer.parseInt(messageBean.getText()) > 0){
                        tvMyhealthEyesRight.setText(messageBean.getEyesight().substring(messageBean.getEyesight().indexOf("/")+1) + "(矫正" + messageBean.getText() + "度)");
                    }else {
                        tvMyhealthEyesRight.setText(messageBean.getEyesight().substring(messageBean.getEyesight().indexOf("/")+1));
                    }
                }

                if (TextUtils.isEmpty(messageBean.getHemoglobin())) {
                    tvMyhealthDanbai.setText("暂无数据");
                } else {
                    // Hemoglobin, the two vitamin rows and the BMD row use only the empty check
                    // before the formatted value and its unit.
                    tvMyhealthDanbai.setText(Utils.getone(messageBean.getHemoglobin()) + "g/L");
                }
                if (TextUtils.isEmpty(messageBean.getVitamin_a())) {
                    tvMyhealthWssA.setText("暂无数据");
                } else {
                    tvMyhealthWssA.setText(Utils.getone(messageBean.getVitamin_a()) + "\u03bcg");
                }
                if (TextUtils.isEmpty(messageBean.getVitamin_d())) {
                    tvMyhealthWssD.setText("暂无数据");
                } else {
                    tvMyhealthWssD.setText(Utils.getone(messageBean.getVitamin_d())+ "\u03bcg");
                }
                if (TextUtils.isEmpty(messageBean.getBMD())) {
                    tvMyhealthGu.setText("暂无数据");
                } else {
                    tvMyhealthGu.setText(Utils.getone(messageBean.getBMD()) + "g/㎝²");
                }
            }else {
                // When no record exists, every value row shows "暂无数据". The year label and
                // tvMyhealthEyesRight keep their earlier text.
                tvMyhealthHeight.setText("暂无数据");
                tvMyhealthWeight.setText("暂无数据");
                tvMyhealthBlood.setText("暂无数据");
                tvMyhealthBMI.setText("暂无数据");
                tvMyhealthEyes.setText("暂无数据");
                tvMyhealthDanbai.setText("暂无数据");
                tvMyhealthWssA.setText("暂无数据");
                tvMyhealthWssD.setText("暂无数据");
                tvMyhealthGu.setText("暂无数据");
            }
            // Hemoglobin bands: 120 and above, 90 to 119.x, 60 to 89.x, 30 to 59.x. For example,
            // 95 selects the second band. Below 30, the label stays alone. The green span covers
            // the first 5 characters, the label "血红蛋白：".
            if(!TextUtils.isEmpty(messageBean.getHemoglobin())){
                Log.d("boy","essageBean.getHemoglobi==>");
                float hlobin = Float.parseFloat(messageBean.getHemoglobin());
                Log.d("boy","hlobin==>" +hlobin);
                if(hlobin >= 120){
                    tvMyHealthPingguDanbai.setText(settext(0,5,"血红蛋白：" +getString(R.string.DANBAI_zhengchang)));
                }else if(hlobin>= 90 && hlobin < 120){
                    tvMyHealthPingguDanbai.setText(settext(0,5,"血红蛋白：" +getString(R.string.DANBAI_qingdupingxue)));
                }else if(hlobin >= 60 && hlobin < 90){
                    tvMyHealthPingguDanbai.setText(settext(0,5,"血红蛋白：" +getString(R.string.DANBAI_zhongdupinxue)));
                }else if(hlobin >= 30 && hlobin < 60){
                    Log.d("boy","hlobin111==>" +hlobin);
                    tvMyHealthPingguDanbai.setText(settext(0,5,"血红蛋白：" +getString(R.string.DANBAI_yanzhongpinxue)));
                }
            }
            // Rate bands: above 600; above 300 up to 600; above 0 up to 300; anything else,
            // including 0, gets the fourth text. For example, 450 selects the second band. The
            // green span of 3 characters covers the label "视力：".
            if(!TextUtils.isEmpty(messageBean.getRate())){
                float cva = Float.parseFloat(messageBean.getRate());
                Log.d("boy","cva==>" +cva);
                if(cva > 600){
                    tvMyHealthPingguEyes.setText(settext(0,3,"视力："+getString(R.string.EYES_yanzhongjinshi)));
                }else if(cva > 300 && cva <= 600){
                    tvMyHealthPingguEyes.setText(settext(0,3,"视力："+getString(R.string.EYES_zhongdujinshi)));
                }else if(cva <= 300 && cva > 0){
                    tvMyHealthPingguEyes.setText(settext(0,3,"视力："+getString(R.string.EYES_qingdujinshi)));
                }else {
                    tvMyHealthPingguEyes.setText(settext(0,3,"视力："+getString(R.string.EYES_zhengchang)));
                }
            }
       }
    }

    /**
     * Set by dealWithBooled and read right away by setContent. The values are passed to setBooled
     * as arguments, so the worker thread does not read these fields.
     */
    private int DBP;
    private int SBP;

    /**
     * pressure must contain "/" and whole numbers on both sides. Otherwise substring or parseInt
     * throws.
     */
    private void dealWithBooled(String pressure) {
        String SBPstr = pressure.substring(0,pressure.indexOf("/"));
        String DBPstr = pressure.substring(pressure.indexOf("/")+1);
        Log.d("boy","SBP==>" + SBPstr + "DBP==>" +DBPstr);
        SBP = Integer.parseInt(SBPstr);
        DBP = Integer.parseInt(DBPstr);
    }

    /**
     * Colours the characters from start up to end (not including end) green. end must not exceed
     * text.length(), or setSpan throws. With EXCLUSIVE_EXCLUSIVE, text inserted at either edge does
     * not take the colour.
     */
    private SpannableStringBuilder settext(int start, int end, String text) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GREEN);
        stringBuilder.setSpan(foregroundColorSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }


    /**
     * Rating code written by the BMI worker before it sends what 100: 1 and 2 select the two
     * out-of-range texts, and 3 selects the normal text. Booled_vaule works the same way for blood
     * pressure and what 101.
     */
    private int BMI_vaule = 3;
    private int Booled_vaule = 3;

    //线程操作更新UI
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A rating that arrives after the fragment left its activity is dropped.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                // The BMI label "BMI：" is 4 characters, so the green span is 0 to 4.
                case 100:
                    switch (BMI_vaule) {
                        case 1:
                            tvMyHealthPingguBMI.setText(settext(0,4,"BMI："+ getString(R.string.BMI_xiaoshou)));
                            break;
                        case 2:
                            tvMyHealthPingguBMI.setText(settext(0,4, "BMI："+getString(R.string.BMI_feipang)));
                            break;
                        case 3:
                            tvMyHealthPingguBMI.setText(settext(0,4, "BMI："+getString(R.string.BMI_zhengchang)));
                            break;
                    }
                    break;
                // The blood-pressure label "血压：" is 3 characters, so the green span is 0 to 3.
                case 101:
                    switch (Booled_vaule) {
                        case 1:
                            tvMyHealthPingguBlood.setText(settext(0,3, "血压："+getString(R.string.SS_piangao)));
                            break;
                        case 2:
                            tvMyHealthPingguBlood.setText(settext(0,3,"血压："+getString(R.string.SS_piandi)));
                            break;
                        case 3:
                            tvMyHealthPingguBlood.setText(settext(0,3,"血压："+ getString(R.string.SS_zhengchang)));
                            break;
                    }
                    break;

            }
        }
    };

    /**
     * 判断用户的BMI
     * @param sex1
     * @param age
     * @param bmi
     */
    private void setIshealth(String sex1, String age,float bmi) {
        // The arguments are copied into final locals so that the Runnable below can capture them.
        final String sex = sex1;
        final String age11 = age;
        Log.e("test", "sex1===>>" + sex1 + "age===>" + age);
        //创建子线程，该线程用于加载plist文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                PListXMLParser parser = new PListXMLParser();
                PListXMLHandler myhandler = new PListXMLHandler();
                parser.setHandler(myhandler);

                try {
                    // The plist is read through the class loader at "assets/BMIPlist.plist". An
                    // IOException is only logged, and the code then reads whatever the handler
                    // holds.
                    parser.parse(TQCategoryFragment.class.getClassLoader().getResourceAsStream("assets/BMIPlist.plist"));
                } catch (IOException e) {
                    // 处理异常
                    Log.e("test", e.getMessage());
                    e.printStackTrace();
                }

                // Lookup path: root dict, then sex key, then age string, then the reals "mildThin"
                // and "mildFat". Every key must exist, because a missing one yields null and the
                // next getConfigMap or getValue fails.
                PList actualPList = parser.getHandler().getPlist();
                Dict dict1 = (Dict) actualPList.getRootElement();
                Map<String, PListObject> map11 = dict1.getConfigMap();
                Dict dict2 = (Dict) map11.get(sex);
                Map<String, PListObject> map22 = dict2.getConfigMap();
                Dict dict3 = (Dict) map22.get(age11);
                Map<String, PListObject> map33 = dict3.getConfigMap();
                Real mildThin = (Real) map33.get("mildThin");
                Real mildFat = (Real) map33.get("mildFat");
                Log.e("eee", "" + mildThin.getValue());

                // Both limits count as normal. For example, with mildThin 14 and mildFat 20, a BMI
                // of 13.5 gives 1, 20 gives 3 and 21 gives 2.
                if (bmi < mildThin.getValue()) {
                    BMI_vaule = 1;
                } else if (bmi > mildFat.getValue()) {
                    BMI_vaule = 2;

                } else {
                    BMI_vaule = 3;
                }
                Message message = new Message();
                message.what = 100;
                // The code is stored before the message is sent, so handleMessage reads the value
                // just computed.
                mhandler.sendMessage(message);
            }
        }).start();

    }

    /**
     * 判断用户的血压
     * @param sex1
     * @param age
     * @param DBP1
     * @param SBP1
     */
    private void setBooled(String sex1, String age, final int DBP1, final int SBP1) {

        final String sex = sex1;
        // Only the part before the first "." is kept as the age key, so "10.5" becomes "10". An
        // age string without "." makes substring throw.
        final String age11 = age.substring(0, age.indexOf("."));

        //创建子线程，该线程用于加载plist文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                PListXMLParser parser = new PListXMLParser();
                PListXMLHandler myhandler = new PListXMLHandler();
                parser.setHandler(myhandler);

                try {
                    parser.parse(TQCategoryFragment.class.getClassLoader().getResourceAsStream("assets/PressurePlist.plist"));
                } catch (IOException e) {
                    // 处理异常
                    Log.e("test", e.getMessage());
                    e.printStackTrace();
                }

                // Lookup path: root dict, then sex key, then "DBP" or "SBP", then age, then
                // integers "max" and "min". Both branches must exist for the given sex and age.
                PList actualPList = parser.getHandler().getPlist();
                Dict dict11 = (Dict) actualPList.getRootElement();

                Map<String, PListObject> map11 = dict11.getConfigMap();
                Dict dict22 = (Dict) map11.get(sex);
                Map<String, PListObject> map22 = dict22.getConfigMap();
                Dict dict33 = (Dict) map22.get("DBP");
                Map<String, PListObject> map33 = dict33.getConfigMap();
                Dict dict3 = (Dict) map33.get(age11);


                Map<String, PListObject> map222 = dict22.getConfigMap();
                Dict dict44 = (Dict) map222.get("SBP");
                Map<String, PListObject> map44 = dict44.getConfigMap();
                Dict dict4 = (Dict) map44.get(age11);

                Map<String, PListObject> map33sfdf = dict3.getConfigMap();
                com.evbevan.healthycampus.project.ui.utils.domain.Integer integerDBP = (com.evbevan.healthycampus.project.ui.utils.domain.Integer) map33sfdf.get("max");
                com.evbevan.healthycampus.project.ui.utils.domain.Integer integerDBP2 = (com.evbevan.healthycampus.project.ui.utils.domain.Integer) map33sfdf.get("min");

                Log.e("DBP", "" + integerDBP.getValue());

                Map<String, PListObject> map44sdf = dict4.getConfigMap();
                com.evbevan.healthycampus.project.ui.utils.domain.Integer integersila = (com.evbevan.healthycampus.project.ui.utils.domain.Integer) map44sdf.get("max");
                com.evbevan.healthycampus.project.ui.utils.domain.Integer integersila2 = (com.evbevan.healthycampus.project.ui.utils.domain.Integer) map44sdf.get("min");

                // The high test runs first and wins. For example, with DBP limits 50 to 80 and SBP
                // limits 90 to 120, 125/70 gives 1, 85/45 gives 2 and 130/45 gives 1 even though
                // its DBP is low.
                if (DBP1 > integerDBP.getValue() || SBP1 > integersila.getValue()) {
                    Booled_vaule = 1;
                } else if (SBP1 < integersila2.getValue() || DBP1 < integerDBP2.getValue()) {
                    Booled_vaule = 2;
                } else {
                    Booled_vaule = 3;
                }
                Message message =new Message();
                message.what =101;
                mhandler.sendMessage(message);

            }
        }).start();
    }

    @OnClick({R.id.iv_myhealth_lastyear, R.id.iv_my_health_nextyear, R.id.rl_myhealth_BMI, R.id.rl_myhealth_blood, R.id.rl_myhealth_eyes, R.id.rl_myhealth_eyes_right, R.id.rl_myhealth_danbai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myhealth_lastyear:
                // The index moves back one record and returns to 0 if it would go below 0. For
                // example, with 3 records, index 2 becomes 1, and index 0 stays 0 with no redraw.
                index = index - 1;
                if (messageBeanList != null) {
                    if (index < 0) {
                        index = index + 1;
                    } else {
                        tvMyhealthYear.setText("" + messageBeanList.get(index).getYear());
                        setContent();
                    }
                }
                break;
            case R.id.iv_my_health_nextyear:
                Log.d("boy", "index3===>>" + index);
                // The index moves forward one record and is pulled back when it reaches size. For
                // example, with 3 records, index 2 becomes 3 and then 2 again, with no redraw.
                index = index + 1;
                if (messageBeanList != null) {
                    if (index == messageBeanList.size()) {
                        index = index - 1;
                    } else {
                        tvMyhealthYear.setText("" + messageBeanList.get(index).getYear());
                        setContent();
                    }
                }

                break;
            // The five row ids behave the same way. With no list they show a toast; otherwise they
            // pass the whole list under "myHealthData". The cast needs the list that MessageBiz
            // returns to be Serializable, and an empty list still opens the history screen.
            case R.id.rl_myhealth_BMI:
                if(messageBeanList == null){
                    showToast("对不起，暂无数据！");
                }else {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("myHealthData", (Serializable) messageBeanList);
                    startActivity(new Intent(getActivity(), HistoricalDataActivity.class).putExtras(mBundle));
                }
                break;
            case R.id.rl_myhealth_blood:
                if(messageBeanList == null){
                    showToast("对不起，暂无数据！");
                }else {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("myHealthData", (Serializable) messageBeanList);
                    startActivity(new Intent(getActivity(), HistoricalDataActivity.class).putExtras(mBundle));
                }
                break;
            case R.id.rl_myhealth_eyes:
                if(messageBeanList == null){
                    showToast("对不起，暂无数据！");
                }else {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("myHealthData", (Serializable) messageBeanList);
                    startActivity(new Intent(getActivity(), HistoricalDataActivity.class).putExtras(mBundle));
                }
                break;
            case R.id.rl_myhealth_eyes_right:
                if(messageBeanList == null){
                    showToast("对不起，暂无数据！");
                }else {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("myHealthData", (Serializable) messageBeanList);
                    startActivity(new Intent(getActivity(), HistoricalDataActivity.class).putExtras(mBundle));
                }
                break;
            case R.id.rl_myhealth_danbai:
                if(messageBeanList == null){
                    showToast("对不起，暂无数据！");
                }else {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("myHealthData", (Serializable) messageBeanList);
                    startActivity(new Intent(getActivity(), HistoricalDataActivity.class).putExtras(mBundle));
                }
                break;
        }
    }
    /**
     * Shows a short toast in the current activity.
     */
    private void showToast(String s) {
        Toast.makeText(getActivity(),s,Toast.LENGTH_SHORT).show();
    }
}
