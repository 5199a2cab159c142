/*
 * Shows the "me" tab, switching between a logged-in profile panel and a login prompt based on the
 * user info stored by SharePerfenceUtil. onCreateView only finds views and wires clicks to the
 * edit-profile, settings and login activities. onResume fills the panel, so it runs again each
 * time the fragment resumes, such as on return from those activities. onHiddenChanged and
 * setUserVisibleHint only log the visibility changes.
 */
package com.evbevan.healthycampus.project.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.UserBean;
import com.evbevan.healthycampus.project.ui.EditDataActivity;
import com.evbevan.healthycampus.project.ui.LoginActvity;
import com.evbevan.healthycampus.project.ui.presenter.SettingActivity;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.view.CircleImageView;

public class TQMeFragment extends Fragment {

    private TextView tv_userName;
    private CircleImageView civ_head;
    private LinearLayout ll_login;
    private UserBean userBean;
    private RelativeLayout rl_nologin;
    private int isgetData=0;
    private Button bt_goLogin;
    private TextView tv_class;
    private ImageView iv_go_setting;
    private TextView tv_sign;
    private ImageView iv_setting;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up once here; onResume relies on them being set, since it runs after
        // onCreateView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tq_fragment_me, null);
        tv_userName = (TextView) view.findViewById(R.id.tv_name);
        tv_class = (TextView) view.findViewById(R.id.tv_class);

        civ_head = (CircleImageView) view.findViewById(R.id.civ_my_head);
        ll_login = (LinearLayout) view.findViewById(R.id.ll_name);
        rl_nologin = (RelativeLayout) view.findViewById(R.id.rl_no_login);
        bt_goLogin = (Button) view.findViewById(R.id.bt_gologin);
        iv_go_setting = (ImageView) view.findViewById(R.id.iv_go_setting);
        tv_sign = (TextView) view.findViewById(R.id.tv_sign);

        civ_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the stored user info at click time, so a login or logout since the view
                // was built is respected. With no user saved, it shows a toast asking the user to
                // log in first.
                if (SharePerfenceUtil.getUserInfo(getActivity()) == null) {
                    Toast.makeText(getActivity(), "请先登录哦！", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getActivity(), EditDataActivity.class));
                }
            }
        });

        iv_go_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });


        bt_goLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActvity.class));
            }
        });



        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden)
        {
            Log.d("boy","/-----onHiddenChanged1"+hidden);
        }else {

            Log.d("boy","/-----onHiddenChanged2"+hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d("boy","/"+"相当于Fragment的onResume");
        } else {
            Log.d("boy","/"+"相当于Fragment的onPause");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("boy","/"+"onresum_me");
        // A null user info means not logged in: the else branch hides the profile panel, shows the
        // no-login layout and resets the head image to the default header drawable.
        if(SharePerfenceUtil.getUserInfo(getActivity())!= null){
            //有才显示
            rl_nologin.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);

            // Reads the stored user again rather than reusing the result of the check above.
            userBean=SharePerfenceUtil.getUserInfo(getActivity());
             tv_userName.setText("-"+userBean.getName());
            // The user type string chooses the second line of text. Types 2 through 7 map to fixed
            // role labels, and type 4 is also prefixed by the grade. Any other type, including
            // null, shows grade and class; for example, grade 3, class 2 reads as "3年级(2)班".
            if ("4".equals(userBean.getmType())){
                tv_class.setText(userBean.getmGrade()+"年级-年级主任");
            }else if ("5".equals(userBean.getmType())){
                tv_class.setText("学校领导");
            }else if ("2".equals(userBean.getmType())){
                tv_class.setText("学生家长");
            }else if ("3".equals(userBean.getmType())){
                tv_class.setText("班主任");
            }else if ("7".equals(userBean.getmType())){
                tv_class.setText("食堂人员");
            }else if ("6".equals(userBean.getmType())){
                tv_class.setText("医生");
            }else {
                tv_class.setText(userBean.getmGrade()+"年级"+"("+userBean.getmClass()+")"+"班");
            }
            tv_sign.setText("签名："+userBean.getSign());
            // ImageLoader loads the profile image URL into the circular head view asynchronously.
            ImageLoader.getInstance().displayImage(userBean.getProfileImageUrl(),civ_head);
        }else {
            isgetData = 0;
            civ_head.setImageResource(R.drawable.header);
            rl_nologin.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
        }
    }

}
