/*
 * Builds a shareable store card, saves it as an image or sends it to WeChat as a mini-program
 * message. addListener loads the company's invitation code, platform name and shop QR code into
 * the card, requesting a newly generated QR image when the profile has none. The save button asks
 * for storage permission, then draws the card layout into a bitmap and writes it as a PNG under
 * the external download folder. The share button turns the same card into a quarter-size JPEG
 * thumbnail and attaches it to a message whose mini-program path carries the stored CompanyId.
 */
package com.galritra.ymt.ui.yundian;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.UserBean;
import com.galritra.ymt.databinding.ActivityYdShareStoreBinding;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.TimeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YdShareStoreActivity extends BaseActivity<ActivityYdShareStoreBinding> {

    @Override
    protected void addListener() {
        mBind.tvShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mBind.tvShare.getHeight();
                //移除监听
                mBind.tvShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mBind.head.setBack(1, "云店分享", view -> finish());
        // The card's text and QR image are filled asynchronously from the user profile. Saving or
        // sharing before this reply arrives captures whatever the layout shows at that moment.
        getNetDataGet("api/User/GetUserInfo", createMap(), new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                UserBean company = JsonUtils.parseJson(json, UserBean.class).getResponse().getCompany();
                mBind.tvInvitationCode.setText(company.getInvitationCode());
                mBind.tvTitle.setText(company.getPlatformName());
                // A blank shop QR URL triggers a second request whose JSON "response" field holds
                // the image URL. A malformed reply is only logged, and the QR image stays empty.
                if (TextUtils.isEmpty(company.getShopQRCode())) {
                    getNetDataGet("api/Company/CreateWxQRImge", createMap(), new MyRequestCallBack() {
                        @Override
                        public void succeed(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String qrUrl = jsonObject.optString("response");
                                Glide.with(mActivity).load(qrUrl).into(mBind.ivShopQRCode);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Glide.with(mActivity).load(company.getShopQRCode()).into(mBind.ivShopQRCode);
                }
            }
        });
        mBind.tvMsg.setText(Html.fromHtml("<font color='#333333'>微信小程序搜索</font><font color='#2387F6'>“运贸通云店”</font><font color='#333333'>，输入邀请码直接进店</font>"));

        mBind.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only onGranted is handled. all is false when just some of the requested
                // permissions were granted, and in that case the user is told to take a screenshot
                // instead.
                XXPermissions.with(mActivity).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    saveImageToFile();
                                } else {
                                    toast("权限拒绝无法保存，您可以自行截图");
                                }
                            }
                        });

                Intent intent = new Intent();
            }
        });
        mBind.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CompanyId stored in mMmkv becomes the query parameter of the mini-program
                // path, so sharing is blocked when it is empty.
                if (TextUtils.isEmpty(mMmkv.getString("CompanyId", ""))) {
                    toast("缺少公司id，请退出重新登录");
                    return;
                }
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.withShareTicket = true;
                miniProgramObj.path = "/pages/index/index?CompanyId=" + mMmkv.getString("CompanyId", "");

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = mBind.tvTitle.getText().toString() + "(" + mBind.tvInvitationCode.getText().toString() + ")";                    // 小程序消息title
                msg.description = "精选好货，邀您采购";               // 小程序消息desc

                // The bitmap takes the card's measured size, so the card must already be laid out;
                // a zero width or height makes createBitmap throw.
                Bitmap bmp = Bitmap.createBitmap(mBind.llCard.getWidth(), mBind.llCard.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bmp);
                // The clicked view's background is painted first and the card is drawn over it, so
                // transparent parts of the card show that background in the thumbnail.
                view.getBackground().draw(canvas);
                mBind.llCard.draw(canvas);

                // Scaling by integer division shrinks each side to a quarter, for example 800x1200
                // becomes 200x300. Together with JPEG quality 85 below, this keeps thumbData
                // small. The full-size bitmap is recycled only after the scaled copy exists.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 4, bmp.getHeight() / 4, true);
                bmp.recycle();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumbBmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                msg.thumbData = baos.toByteArray();  // 小程序消息封面图片，小于128k

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // 微信好友
                req.scene = 0;
                // The message is sent only when the WeChat app is installed; otherwise the user
                // gets a toast and nothing is sent.
                IWXAPI mWXApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                if (!mWXApi.isWXAppInstalled()) {
                    toast("请先安装微信");
                } else {
                    mWXApi.sendReq(req);
                }

            }
        });
    }

    /**
     * Unlike the share thumbnail, the saved image is the card alone with no background painted
     * underneath. The file name joins the invitation code and the current time in milliseconds,
     * for example "AB12_1700000000000.png", so repeated saves do not overwrite each other.
     */
    private void saveImageToFile() {
        Bitmap bitmap = Bitmap.createBitmap(mBind.llCard.getWidth(), mBind.llCard.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        mBind.llCard.draw(canvas);
        String fileName = mBind.tvInvitationCode.getText().toString() + "_" + TimeUtils.getCurrentTimeInLong() + ".png";
        saveFile(bitmap, fileName);
        bitmap.recycle();
    }

    /**
     * After writing the PNG, the new path is announced to the media scanner twice, through
     * scanFile and through a scan broadcast, so the image appears in gallery apps.
     */
    public void saveFile(Bitmap bm, String fileName) {
        try {
            File myCaptureFile = new File(Environment.getExternalStorageDirectory() + "/download/", fileName);
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile))) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
            }
            MediaScannerConnection.scanFile(this, new String[]{myCaptureFile.getAbsolutePath()}, new String[]{"image/png"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(myCaptureFile));
            sendBroadcast(intent);
            MLog.e("保存一张照片:" + myCaptureFile.getAbsolutePath());
            Toast.makeText(mActivity, "保存一张图片到:" + myCaptureFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            toast("保存图片失败,请检查权限");
            String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, perms, 8);
            }
            e.printStackTrace();
        }
    }


}
