/*
 * Builds an invite card for the signed-in user and shares it. initView fills the card from
 * MyApplication.user and starts makeCard, which encodes the invite link into a QR image on a
 * background thread. It also sizes the card from the screen width and stores that size in cw and
 * ch. The share button renders the card to a bitmap through convertViewToBitmap and layoutView,
 * then opens showFenxiang. Each platform button there stores share_media before calling
 * shareImageLocal or shareUrl, so the platform is always set before the share reads it. Background
 * image URLs from getFuWebSuccess are cached, and initView reloads the cached one on the next
 * open.
 */
package com.hr.laonianshejiao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.base.BaseMvpActivity;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.net.Api;
import com.hr.laonianshejiao.ui.presenter.XieYiPresenter;
import com.hr.laonianshejiao.ui.view.XieYiView;
import com.hr.laonianshejiao.utils.SpStorage;
import com.tencent.qcloud.tim.tuikit.live.utils.RoundImageTopView;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zyp.cardview.YcCardView;

import java.util.HashMap;
import java.util.Map;

/**
 * The XieYiPresenter made in createPresenter reports background image results back through the
 * XieYiView methods below.
 */
public class YaoQingActivity extends BaseMvpActivity<XieYiPresenter> implements XieYiView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yaoqing_code)
    TextView yaoqingCode;
    @BindView(R.id.yaoqing_name)
    TextView nameTv;
    @BindView(R.id.yaoqing_erweima_img)
    ImageView erweimaImg;
    @BindView(R.id.yaoqing_head)
    ImageView headImg;
    @BindView(R.id.yaoqing_bg)
    RoundImageTopView yaoqingBg;
    @BindView(R.id.yaoqing_bg1)
    RoundImageTopView yaoqingBg1;
    @BindView(R.id.yaoqing_card)
    YcCardView yaoqingCard;
    @BindView(R.id.yaoqing_bt)
    Button yaoqingBt;

    /**
     * Picks the share form in every platform button. 1 shares the rendered card bitmap; any other
     * value shares the invite link with the bitmap as thumbnail. The share button resets it to 1
     * before opening the dialog.
     */
    int fenType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing);
        initView();
    }

    @Override
    protected XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }

    private void initView() {
        title.setText("邀请好友");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Card text and the QR code are filled only when user data is loaded. Otherwise the card
        // keeps its layout defaults and no QR is generated.
        if (MyApplication.user.getData()!=null) {
            // The QR payload is the H5 address with the current uid as parentId, the same link
            // that shareUrl builds.
            makeCard(Api.H5_ADDRESS + "?parentId=" + SpStorage.getUid());
            MyApplication.imageUtils.loadHead("" + MyApplication.user.getData().getHeadimg(), headImg);
            nameTv.setText("" + MyApplication.user.getData().getNickname());
            yaoqingCode.setText("邀请码：" + MyApplication.user.getData().getMy_invitation_code());
        }
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) yaoqingCard.getLayoutParams();
        //图片的高度  图片的宽度（屏幕宽度）
        int width = MyApplication.screenWidth - MyApplication.dp2px(30);
        lp.width = width;
        // Keeps a width to height ratio of 0.69. For example, if dp2px(30) gives 90 on a
        // 1080-pixel-wide screen, width is 990 and height is (int)(990 / 0.69) = 1434.
        lp.height = (int) (width/0.69d);
        // cw and ch let convertViewToBitmap lay the card out again at this size before drawing.
        // They stay 0 until this runs.
        cw = width;
        ch = lp.height;
        yaoqingCard.setLayoutParams(lp);
        yaoqingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rendering runs synchronously on the UI thread between showLoading and
                // hideLoading, so the bitmap exists before the dialog opens.
                showLoading();
                Bitmap bitmap = convertViewToBitmap(yaoqingCard);
                hideLoading();
                fenType = 1;
                showFenxiang(bitmap);
            }
        });

        // Shows the last background URL cached by getFuWebSuccess, so the card has a background
        // before any new reply arrives. Only yaoqingBg is loaded from the cache here.
        String imgUrl = SpStorage.getStringValue(MyApplication.getContext(), "YaoQing", "img");
        if (!TextUtils.isEmpty(imgUrl)) {
            MyApplication.imageUtils.load("" + imgUrl, yaoqingBg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getFuWebSuccess(WebFuEntity entity) {
        // Only a 200 code with a non-empty list changes anything. Other codes or an empty list
        // leave the current backgrounds as they are.
        if (entity.getCode() == 200) {
            if (entity.getData().size() <= 0) {
                return;
            }
            // Only the first entry's value is used. It is cached under YaoQing/img for initView
            // and loaded into both background views.
            SpStorage.setStringValue(MyApplication.getContext(), "YaoQing", "img", "" + entity.getData().get(0).getValue());
            MyApplication.imageUtils.load("" + entity.getData().get(0).getValue(), yaoqingBg);
            MyApplication.imageUtils.load("" + entity.getData().get(0).getValue(), yaoqingBg1);
        }
    }

    @Override
    public void getFuWebFail(String msg) {

    }

    /**
     * Card size set by initView. It is 0 before that, and Bitmap.createBitmap rejects a zero width
     * or height.
     */
    int cw = 0;
    int ch = 0;
    /**
     * Measures the card at exactly cw wide and at most ch tall, then sizes the bitmap from the
     * resulting view size. A card whose content is shorter than ch therefore yields a shorter
     * bitmap.
     */
    private Bitmap convertViewToBitmap(View view) {
        layoutView(view, cw, ch);
        int bitmapWidth = view.getWidth();
        int bitmapHeight = view.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, bitmapWidth, bitmapHeight);
        // layoutView placed the card at the origin. setLayoutParams requests a new layout pass, so
        // the parent places it again with these margins; the drawing below still uses the origin
        // layout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.setMargins(MyApplication.dp2px(15), MyApplication.dp2px(20),
                MyApplication.dp2px(15), 0);
        view.setLayoutParams(lp);

        view.draw(canvas);
        return bitmap;
    }

    /**
     * Target platform for the next share call. Each dialog button writes it before calling
     * shareImageLocal or shareUrl, which read it.
     */
    private SHARE_MEDIA share_media;
    public void showFenxiang(Bitmap bitmap) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        // 拿到dialog的View
        View view = LayoutInflater.from(this).inflate(R.layout.layout_fenxiang_dialog, null);
        dialog.setContentView(view);

        // Clears the bottom-sheet container background so only the inflated layout shows. A
        // missing or non-ViewGroup parent is caught and printed rather than stopping the dialog.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 触摸外部可取消dialog
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        LinearLayout fenxiang_weixin_lin, fenxiang_pengyouquan_lin, fenxiang_qq_lin, fenxiang_weibo_lin;

        //拿到分享按钮
        //微信，朋友圈，微博，QQ
        fenxiang_weixin_lin = view.findViewById(R.id.fenxiang_weixin_lin);
        fenxiang_pengyouquan_lin = view.findViewById(R.id.fenxiang_pengyouquan_lin);
        fenxiang_weibo_lin = view.findViewById(R.id.fenxiang_weibo_lin);
        fenxiang_qq_lin = view.findViewById(R.id.fenxiang_qq_lin);

        // All four buttons capture the same bitmap. The first two buttons also report a
        // shareChuanBoNum event with their channel label; the other two do not.
        fenxiang_weixin_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.WEIXIN;
                if (fenType == 1) {
                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }

                Map<String, Object> args = new HashMap<>();
                args.put("channel", "微信好友");
                LiveApplication.toMaiDian(mContext, "shareChuanBoNum", args);
                dialog.dismiss();
            }
        });

        fenxiang_pengyouquan_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (fenType == 1) {
                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }

                Map<String, Object> args = new HashMap<>();
                args.put("channel", "微信朋友圈");
                LiveApplication.toMaiDian(mContext, "shareChuanBoNum", args);
                dialog.dismiss();
            }
        });

        fenxiang_weibo_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.SINA;
                if (fenType == 1) {
                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }
                dialog.dismiss();
            }
        });

        fenxiang_qq_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.QQ;
                if (fenType == 1) {
                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared by both share methods. Success, cancel and error, with the error's message, each show
     * a long toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功的回调
            Toast.makeText(YaoQingActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
            Toast.makeText(YaoQingActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
            Toast.makeText(YaoQingActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The same bitmap serves as both the shared image and its thumbnail.
     */
    public void shareImageLocal(Bitmap bitmap) {
        UMImage image = new UMImage(this, bitmap);
        UMImage thumb = new UMImage(this, bitmap);
        image.setThumb(thumb);
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Rebuilds the invite link from the current uid at share time rather than reusing the QR
     * payload.
     */
    public void shareUrl(Bitmap bitmap) {
        UMWeb web = new UMWeb(Api.H5_ADDRESS + "?parentId=" + SpStorage.getUid());
        web.setTitle("用时间创造梦想！");//标题
        UMImage thumb = new UMImage(this, bitmap);
        web.setThumb(thumb);  //缩略图
        web.setDescription("每天来转运！福气满满！运气满满！钱袋满满！");//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK, which needs them to finish shares that
        // return through an activity result and to call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first layout call gives the view a frame before measuring. The final layout replaces it
     * with the measured size, which convertViewToBitmap reads back.
     */
    private void layoutView(View v, int width, int height) {
        //指定整个View的大小
        v.layout(0, 0, width, height);
        int measuredWidth =
                View.MeasureSpec.makeMeasureSpec(width,
                        View.MeasureSpec.EXACTLY);
        // AT_MOST lets content end shorter than the card height, but not taller.
        int measuredHeight =
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @SuppressLint("StaticFieldLeak")
    private void makeCard(String urlSting) {
        //二维码
        try {
            // doInBackground encodes off the UI thread and onPostExecute runs on the UI thread, so
            // the ImageView is touched only there. The QR side is 50 dp converted to pixels by
            // BGAQRCodeUtil.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... voids) {
                    return QRCodeEncoder.syncEncodeQRCode(urlSting, BGAQRCodeUtil.dp2px(YaoQingActivity.this, 50));
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // A null result means encoding failed, and the user gets a short toast
                    // instead.
                    if (bitmap != null) {
                        //加载bimtmap成功
                        Log.i("zzzzzzzzzzzzzzz", "sadsadadsada");
                        erweimaImg.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(YaoQingActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        } catch (Exception e) {
            // Catches only exceptions thrown while creating or starting the task, not those raised
            // inside doInBackground.
            e.printStackTrace();
        }
    }
}
