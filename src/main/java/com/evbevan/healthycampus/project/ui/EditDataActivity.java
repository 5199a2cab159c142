/*
 * Lets the user change the avatar and open the signature editor. onResume reloads the stored user
 * and shows its signature and avatar URL. Tapping the avatar offers the gallery (request 0) or the
 * camera (request 1). onActivityResult turns the returned image into a Bitmap, previews it, saves
 * it with Utils.saveFileFile and uploads it through postHead. postHead sends the student number
 * and file through TQRequest, and on a success with no message it clears the ImageLoader caches
 * and reloads the avatar from the stored URL.
 */
package com.evbevan.healthycampus.project.ui;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evbevan.healthycampus.R;
import com.evbevan.healthycampus.bean.UserBean;
import com.evbevan.healthycampus.network.TQRequest;
import com.evbevan.healthycampus.network.TQRequestDelegate;
import com.evbevan.healthycampus.project.ui.presenter.StsActivity;
import com.evbevan.healthycampus.project.ui.utils.SharePerfenceUtil;
import com.evbevan.healthycampus.project.ui.utils.Utils;
import com.evbevan.healthycampus.view.CircleImageView;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 编辑个人资料，设置头像，签名
 */

public class EditDataActivity extends StsActivity implements View.OnClickListener{

    private CircleImageView civ_edit_head;
    private ImageView iv_back;
    private UserBean userBean;
    private TextView tv_edit_sign;
    private RelativeLayout rl_edit_sign;
    private Bitmap myBitmap;
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editdata);
        init();
    }

    private void init(){
        iv_back = (ImageView) findViewById(R.id.iv_edit_back);
        civ_edit_head = (CircleImageView) findViewById(R.id.civ_editdata_head);
        tv_edit_sign = (TextView) findViewById(R.id.tv_edit_sign);
        rl_edit_sign = (RelativeLayout) findViewById(R.id.rl_edit_sign);

        iv_back.setOnClickListener(this);
        rl_edit_sign.setOnClickListener(this);
        civ_edit_head.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requires a stored user, since getSign and getProfileImageUrl are called on the result
        // without a null check. Running on every resume refreshes the signature after returning
        // from UpdateSignActivity.
        userBean = SharePerfenceUtil.getUserInfo(this);

        tv_edit_sign.setText(userBean.getSign());
        ImageLoader.getInstance().displayImage(userBean.getProfileImageUrl(), civ_edit_head);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera branch: ACTION_IMAGE_CAPTURE launched without EXTRA_OUTPUT returns its picture as
        // a Bitmap in the "data" extra. resultCode is tested before data is touched.
        if (requestCode == 1 && resultCode == RESULT_OK && data.getParcelableExtra("data") != null) {
            photo = (Bitmap) data.getParcelableExtra("data");
            civ_edit_head.setImageBitmap(photo);

            if (photo !=null){
                File headFile = null;
                try {
                    // The preview is already set before saving. If saving throws IOException, the
                    // upload is skipped and the stored avatar is shown again.
                    headFile = Utils.saveFileFile(photo, "MyHead");
                    postHead(headFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    ImageLoader.getInstance().displayImage(userBean.getProfileImageUrl(), civ_edit_head);
                }

            }
        }

        // Gallery branch: the returned content URI is read fully into bytes through the
        // ContentResolver and then decoded by Utils.decodeImg.
        if (requestCode ==0 && resultCode == RESULT_OK){
            ContentResolver resolver = getContentResolver();
            try {
                Uri originalUri = data.getData(); // 获得图片的uri
                byte[] mContent = Utils.readStream(resolver.openInputStream(Uri.parse(originalUri.toString())));
                myBitmap = Utils.decodeImg(mContent);
                civ_edit_head.setImageBitmap(myBitmap);
                if (myBitmap !=null){
                    File headFile = Utils.saveFileFile(myBitmap, "MyHead");
                    postHead(headFile);
                }else {
                    Log.e("boy","----head-is-null---");
                }


            } catch (Exception e) {
                // Any failure while reading, decoding, saving or posting is logged, the upload is
                // skipped and the stored avatar is shown again.
                showLog(e.getMessage());
                ImageLoader.getInstance().displayImage(userBean.getProfileImageUrl(), civ_edit_head);
            }
        }

    }

    /**
     * Reads the stored user again to get the student number, starts the upload with updateHead,
     * and then attaches the delegate that handles the reply.
     */
    private void postHead(File headFile) {
        TQRequest request = new TQRequest(this);

        request.setProgressIndicatorOff(false);
        request.setErrorDisplayOff(false);
        Log.e("boy","--------");
        userBean = SharePerfenceUtil.getUserInfo(EditDataActivity.this);
        String stu_num = userBean.getStudent_number();
        Log.e("boy","---stu_num-----"+stu_num);
        request.updateHead(stu_num,headFile);

        request.setDelegate(new TQRequestDelegate() {

            @Override
            public void onSuccess(JSONArray response) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                Log.d("boy_Log", "head==>>"+response.toString());
                try {
                    // getString throws JSONException when "message" is absent, so such a reply
                    // shows no toast and only prints the exception. Success means an empty message
                    // or the text "null", which org.json gives for a JSON null.
                    String resoult = response.getString("message");
                    if (TextUtils.isEmpty(resoult)||"null".equals(resoult)){
                        showToast("修改成功");
                        // Clearing both caches before displayImage makes ImageLoader fetch the
                        // avatar URL again instead of serving a cached copy of the old picture.
                        ImageLoader.getInstance().clearDiskCache();
                        ImageLoader.getInstance().clearMemoryCache();
                        ImageLoader.getInstance().displayImage(userBean.getProfileImageUrl(), civ_edit_head);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable error, String content) {
                // On failure the result is only logged, and the preview set in onActivityResult
                // stays on screen.
                Log.e("boy","-----onFailure---");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_edit_back:
                finish();
                break;
            case R.id.civ_editdata_head:
                // Item 0 starts a gallery pick with request code 0 and item 1 the camera with
                // request code 1; onActivityResult uses these codes to pick its branch. Item 0 is
                // only preselected, and nothing is launched until an item is tapped.
                new AlertDialog.Builder(EditDataActivity.this)
                        .setTitle("选择图片路径")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setSingleChoiceItems(
                                new String[]{"本地相册", "相机拍照"}, 0,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == 0) {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("image/*");
                                            startActivityForResult(intent,0);
                                            dialog.dismiss();
                                        }
                                        if (which == 1) {
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            startActivityForResult(intent, 1);
                                            dialog.dismiss();
                                        }
                                    }
                                })
                        .setNegativeButton("取消", null).show();


                break;
            case R.id.rl_edit_sign:
                // Reads the stored user fresh instead of using the userBean field, so a logout
                // since the last onResume still leads to the login prompt.
                UserBean uBean = SharePerfenceUtil.getUserInfo(EditDataActivity.this);
                if (uBean !=null){
                    startActivity(new Intent(EditDataActivity.this,UpdateSignActivity.class));
                }else {
                    showToast("请您先登录！");
                }

                break;
        }
    }
}
