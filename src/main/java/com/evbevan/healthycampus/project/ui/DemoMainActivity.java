/*
 * Hosts the main tab screen, where a RadioGroup of five tabs decides which fragment fills
 * fragment_container. Each fragment is created the first time its tab is chosen and added under a
 * tag. After that it is only hidden or shown, so the same instance is reused across tab switches.
 * The category tab serves one of two fragments depending on the user type that onResume loads from
 * SharePerfenceUtil, and its label and icons follow the same test. Each tab button except home
 * also swaps its top icon and text colour through setColor when checked.
 */
package com.evbevan.healthycampus.project.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.UserBean;
import com.evbevan.healthycampus.project.ui.home.TQActivityFragment;
import com.evbevan.healthycampus.project.ui.home.TQCategoryFragment;
import com.evbevan.healthycampus.project.ui.home.TQHomeFragment;
import com.evbevan.healthycampus.project.ui.home.TQMeFragment;
import com.evbevan.healthycampus.project.ui.home.TQMoreFragment;
import com.evbevan.healthycampus.project.ui.home.TQSecntFragment;
import com.evbevan.healthycampus.project.ui.utils.Contents;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;

/**
 * description: 主界面： 首页，分类，活动，我的
 */

public class DemoMainActivity extends FragmentActivity {
    private RadioGroup mRadioGroup;
    /**
     * One fragment per tab. Each is null until its tab is first selected, then hideFragment and
     * the group listener reuse it.
     */
    private TQHomeFragment mTQHomeFragment;
    private TQCategoryFragment mTQCategoryFragment;
    private TQActivityFragment mTQActivityFragment;
    private TQMeFragment mTQMeFragment;
    private TQMoreFragment mTQMoreFragment;
    private TQSecntFragment mTQSecntFragment;
    private FragmentManager mFragmentManager;

    /**
     * Tags passed to FragmentTransaction.add; the fragments are afterwards reached through the
     * fields above, not looked up by tag.
     */
    private static String HOME_FRAG = "homeframe";
    private static String CAT_FRAG = "catframe";
    private static String ACT_FRAG = "actframe";
    private static String ME_FRAG = "meframe";
    private static String MORE_FRAG = "moreframe";
    private static String SECENT_FRAG = "secentframe";


    /**
     * Found under the id radio_button_home, which differs from radio_home; tapping it checks the
     * home radio button.
     */
    private ImageView iv_home;

    /**
     * Filled by ButterKnife.bind in onCreate through DemoMainActivity$$ViewBinder, which assigns
     * these fields directly and so needs them non-private.
     */
    @BindView(R.id.radio_home)
    RadioButton radioButtonHome;
    @BindView(R.id.radio_button_category)
    RadioButton radioButtonCategory;
    @BindView(R.id.radio_button_activity)
    RadioButton radioButtonActivity;
    @BindView(R.id.radio_button_me)
    RadioButton radioButtonMe;
    @BindView(R.id.radio_button_more)
    RadioButton radioButtonMore;
    /**
     * Null until the first onResume and whenever no user is stored. The listeners read it to
     * choose the category tab's fragment and icons.
     */
    UserBean userBean = null;
    /**
     * Holds the transaction of the latest tab change; a new one is begun on each change, because a
     * committed transaction cannot be committed again.
     */
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复系统保存的碎片：本界面在下面重新创建并添加自己的碎片
        super.onCreate(null);
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        // Must run before initView, which calls setChecked on the bound radioButtonHome; without
        // binding that field would still be null.
        ButterKnife.bind(this);
        // initView checks the home tab before any listener below is registered, so that check
        // switches no fragment; the first home fragment is added by hand at the end of onCreate.
        initView();

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group listener fires only if the home button was not already checked, since
                // RadioGroup reports only changes of the checked id.
                radioButtonHome.setChecked(true);
            }
        });

        // The first drawable is used while checked and the second while unchecked (see setColor).
        radioButtonMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Drawable drawable = getResources().getDrawable(R.drawable.wode_black);
                Drawable drawable1 = getResources().getDrawable(R.drawable.wode_white);
                setColor(isChecked,radioButtonMe,drawable,drawable1);
            }
        });

        radioButtonActivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Drawable drawable = getResources().getDrawable(R.drawable.yingyangwucan_black);
                Drawable drawable1 = getResources().getDrawable(R.drawable.yingyangwucan_white);
                setColor(isChecked,radioButtonActivity,drawable,drawable1);
            }
        });

        radioButtonCategory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Drawable drawable;
                Drawable drawable1;
                // Same user-type test as the group listener and onResume. A stored user whose
                // mType is neither "1" nor "2" gets the yiqing icons, while no user, "1" or "2"
                // get the wodejiankang icons; for example mType "3" picks yiqing and mType "2"
                // picks wodejiankang.
                if (userBean!=null&&(!"1".equals(userBean.getmType()))&&(!"2".equals(userBean.getmType()))){
                    drawable = getResources().getDrawable(R.drawable.yiqing_black);
                    drawable1 = getResources().getDrawable(R.drawable.yiqing_white);
                }else {
                    drawable = getResources().getDrawable(R.drawable.wodejiankang_black);
                    drawable1 = getResources().getDrawable(R.drawable.wodejiankang_white);
                }
                setColor(isChecked,radioButtonCategory,drawable,drawable1);
            }
        });

        radioButtonMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Drawable drawable = getResources().getDrawable(R.drawable.wendazhuanqu_black);
                Drawable drawable1 = getResources().getDrawable(R.drawable.wendazhuanqu_white);
                setColor(isChecked,radioButtonMore,drawable,drawable1);
            }
        });

        // Runs each time the checked id changes. It hides every fragment created so far, then adds
        // the selected one if it is new and shows it, all in one transaction, so at most one tab
        // fragment is visible after commit.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            //重写此方法，实现切换不同的fragment
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                fragmentTransaction = mFragmentManager.beginTransaction();
                hideFragment(fragmentTransaction);
                switch (checkedId) {
                    case R.id.radio_home:
                        if (mTQHomeFragment == null) {
                            mTQHomeFragment = new TQHomeFragment();
                            //创建的实例添加到FragmentTransaction事务中
                            fragmentTransaction.add(R.id.fragment_container, mTQHomeFragment, HOME_FRAG);
                        }
                        //显示首页视图，其他页面已隐藏
                        fragmentTransaction.show(mTQHomeFragment);
                        break;
                    case R.id.radio_button_category:
                        // userBean is reloaded on every resume, so if the type changes a later
                        // selection can show the other fragment; the one shown before stays added
                        // and is hidden by hideFragment.
                        if (userBean!=null&&(!"1".equals(userBean.getmType()))&&(!"2".equals(userBean.getmType()))) {
                            if (mTQSecntFragment == null) {
                                mTQSecntFragment = new TQSecntFragment();
                                fragmentTransaction.add(R.id.fragment_container, mTQSecntFragment, SECENT_FRAG);
                            }
                            fragmentTransaction.show(mTQSecntFragment);
                        }else {
                            if (mTQCategoryFragment == null) {
                                mTQCategoryFragment = new TQCategoryFragment();
                                fragmentTransaction.add(R.id.fragment_container, mTQCategoryFragment, CAT_FRAG);
                            }
                            fragmentTransaction.show(mTQCategoryFragment);
                        }
                        break;
                    case R.id.radio_button_activity:
                        if (mTQActivityFragment == null) {
                            mTQActivityFragment = new TQActivityFragment();
                            fragmentTransaction.add(R.id.fragment_container, mTQActivityFragment, ACT_FRAG);
                        }
                        fragmentTransaction.show(mTQActivityFragment);
                        break;
                    case R.id.radio_button_more:
                        if (mTQMoreFragment == null) {
                            mTQMoreFragment = new TQMoreFragment();
                            fragmentTransaction.add(R.id.fragment_container, mTQMoreFragment, MORE_FRAG);
                        }
                        fragmentTransaction.show(mTQMoreFragment);
                        break;
                    case R.id.radio_button_me:
                        if (mTQMeFragment == null) {
                            mTQMeFragment = new TQMeFragment();
                            fragmentTransaction.add(R.id.fragment_container, mTQMeFragment, ME_FRAG);
                        }
                        fragmentTransaction.show(mTQMeFragment);
                        break;
                    // An unknown id commits a transaction that only hides, leaving the container
                    // empty.
                    default:
                        break;
                }
                fragmentTransaction.commit();
            }
        });

        // The initial home display is done here because the setChecked in initView ran before the
        // group listener existed. mTQHomeFragment is still null at this point, so it is created
        // and added now, and later home selections reuse it.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mTQHomeFragment == null) {
            mTQHomeFragment = new TQHomeFragment();
            transaction.add(R.id.fragment_container, mTQHomeFragment, HOME_FRAG);
        }
        transaction.show(mTQHomeFragment);
        transaction.commit();

    }

    /**
     * When checked, drawable becomes the top compound drawable and the text turns dark (#272636);
     * when unchecked, drawable1 and white text are used. The WithIntrinsicBounds call sizes each
     * drawable to its own intrinsic size.
     */
    private void setColor(boolean ischecked, RadioButton radioButton, Drawable drawable, Drawable drawable1) {
        if (ischecked){
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null,drawable, null,null);
            radioButton.setTextColor(Color.parseColor("#272636"));
        }else {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null,drawable1, null,null);
            radioButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group_main);
        iv_home = (ImageView) findViewById(R.id.radio_button_home);
        mFragmentManager = getSupportFragmentManager();
        // No listener is attached yet, so this only marks the button and changes neither the
        // fragment nor the icons.
        radioButtonHome.setChecked(true);//默认一进来是首页

    }


    /**
     * Reloads the stored user on every resume, so a login or logout made elsewhere is seen on
     * return. The type is also written to Contents.USER_TYPE. Type "1" or "2", or no user, labels
     * the category tab 我的健康, and any other type labels it 疫情预警. Only the label changes here; the
     * fragment shown switches when a tab is next selected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userBean = SharePerfenceUtil.getUserInfo(DemoMainActivity.this);
        if (userBean !=null){
            Contents.USER_TYPE = userBean.getmType();
            if ("1".equals(userBean.getmType())||"2".equals(userBean.getmType())){
                radioButtonCategory.setText("我的健康");
            }else {
                radioButtonCategory.setText("疫情预警");
            }

        }else {
            radioButtonCategory.setText("我的健康");
        }

    }

    /**
     * Null checks skip tabs never opened; the caller then shows one fragment in the same
     * transaction.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mTQActivityFragment != null) {
            fragmentTransaction.hide(mTQActivityFragment);
        }
        if (mTQCategoryFragment != null) {
            fragmentTransaction.hide(mTQCategoryFragment);
        }
        if (mTQHomeFragment != null) {
            fragmentTransaction.hide(mTQHomeFragment);
        }
        if (mTQMeFragment != null) {
            fragmentTransaction.hide(mTQMeFragment);
        }
        if (mTQMoreFragment != null) {
            fragmentTransaction.hide(mTQMoreFragment);
        }
        if (mTQSecntFragment != null) {
            fragmentTransaction.hide(mTQSecntFragment);
        }
    }
}
