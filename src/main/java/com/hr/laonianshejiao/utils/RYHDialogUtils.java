/*
 * Builds the app's dialogs, bottom sheets and one popup, each from a static method that inflates a
 * layout, styles its window and reports the user's choice through a small callback interface. The
 * centered dialogs call show() first, then size the live window to the screen width less a fixed
 * dp margin, and install the content view last. Sharing relies on shared static state:
 * showFenxiang stores the activity and callback, each platform row sets the platform field, and
 * shareUrl hands both to a UMShare ShareAction whose one static listener reports back. The tag and
 * filter pickers mark selection in flag fields (1 selected, 0 not), some on copies of the caller's
 * entries, and showYinSiDialog records consent in SpStorage.
 */
package com.hr.laonianshejiao.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;
import com.hr.laonianshejiao.model.SelectTagEntity;
import com.hr.laonianshejiao.ui.activity.XieYiActivity;
import com.hr.laonianshejiao.ui.adapter.SelectTagsAdapter;
import com.hr.laonianshejiao.widget.MaxHeightRecyclerView;
import com.hr.laonianshejiao.widget.TimeSelector;
import com.hr.laonianshejiao.widget.TimeSelector2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Holds only static members, so the adapter and share state below is shared by every call in the
 * process.
 */
public class RYHDialogUtils {

    /**
     * Adapter of the most recent showSelectTags call; each call replaces it, and the multi-select
     * click handler refreshes through this field rather than through its own adapter parameter.
     */
    static SelectTagsAdapter adapter = null;

    public interface InputCall {
        void inputSuccess(String input, int selectType);
    }

    /**
     * Two-outcome callback: the confirm control calls selectTrue and the cancel control calls
     * selectFalse, each just before the dialog is dismissed; in showQianDao the single button
     * calls selectFalse.
     */
    public interface RYHDialogListener {
        void selectTrue();

        void selectFalse();
    }

    /**
     * selectTrue receives the trimmed field text and fires only when that text is non-empty;
     * selectFalse fires on cancel.
     */
    public interface ChangeTextListener {
        void selectTrue(String text);

        void selectFalse();
    }

    /**
     * Driven by shareListener: FenxiangSuccess fires when a share starts (onStart), FenxiangDiss
     * on error or cancel; a finished share only shows a toast.
     */
    public interface FenXiangCall {
        void FenxiangSuccess();

        void FenxiangDiss();
    }

    /**
     * SelectSuccess fires only from the change button of showChangeFengMian; the cancel button
     * invokes nothing.
     */
    public interface ChangeFengMianCall {
        void SelectSuccess();
    }

    /**
     * Carries no data: the choice is read back from the flag fields of the list passed to
     * showSelectTags.
     */
    public interface SelectTagCall {
        void SelectSuccess();
    }

    /**
     * Receives the selector's formatted time text and its millisecond value, and only once that
     * value is not earlier than the current time.
     */
    public interface TimeCall {
        void timeSuccess(String time, long millions);
    }

    public interface OrderDissmissCall {
        void orderdissmiss();
    }

    /**
     * Receives an index into the list given to showShaiXuan, once for each flagged entry when the
     * confirm button is pressed.
     */
    public interface ShaiXuanCall {
        void shaixuanIndex(int position);
    }

    // 用于回调分享成功 失败
    private static FenXiangCall fenXiangCall;
    //分享平台
    private static SHARE_MEDIA share_media;
    //用于分享
    private static Activity mActivity;


    /**
     * One listener serves every share; it reads the static fenXiangCall and mActivity when each
     * callback runs, so it uses whatever the latest showFenxiang call stored.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The start of a share is what the caller receives as success, before the platform has
            // confirmed anything.
            fenXiangCall.FenxiangSuccess();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A completed share only shows a toast; the caller was already notified in onStart.
            Toast.makeText(mActivity, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Error and cancel both map to FenxiangDiss; the error toast appends the throwable's
            // message.
            fenXiangCall.FenxiangDiss();
            Toast.makeText(mActivity, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            fenXiangCall.FenxiangDiss();
            Toast.makeText(mActivity, "已经取消", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * Centered confirm dialog with title and body from the arguments. Closing it with back or an
     * outside tap calls neither listener method, since no cancel listener is set.
     */
    public static void showTiShi(Context context, String title, String content, final RYHDialogListener ryhDialogListener) {
        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tishi, null);
        TextView tv_cancle = view.findViewById(R.id.cancle);        //取消
        TextView tv_queding = view.findViewById(R.id.queding);        //确认
        TextView tv_title = view.findViewById(R.id.titletv);        //标题
        TextView tv_content = view.findViewById(R.id.counttv);            //内容
        // Shown before styling, so the window attributes and content view below are applied to the
        // live window.
        baseDialog.show();

        // Clears the background of the inflated view's parent; any exception is caught and only
        // printed, so a styling failure never stops the dialog.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width less 100dp: on a 1080 px screen where dp2px(100) returns 300,
        // the dialog is 780 px wide.
        layoutParams.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        window.setAttributes(layoutParams);


        tv_content.setText(content);
        // The cancel label is set in code, so it replaces whatever text the layout gives that
        // view.
        tv_cancle.setText("取消");
        tv_title.setText(title);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectTrue();
                baseDialog.dismiss();
            }
        });


        // Content goes in last, after sizing; the click listeners above are already bound to this
        // view.
        window.setContentView(view);

    }

    /**
     * Centered dialog with an edit field; confirm passes the trimmed text to the listener, cancel
     * calls selectFalse.
     */
    public static void showTextChange(Context context, String title, final ChangeTextListener ryhDialogListener) {
        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_text, null);
        TextView tv_cancle = view.findViewById(R.id.cancle);        //取消
        TextView tv_queding = view.findViewById(R.id.queding);        //确认
        TextView tv_title = view.findViewById(R.id.titletv);        //标题
        EditText tv_content = view.findViewById(R.id.counttv);            //内容
        baseDialog.show();

        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        window.setAttributes(layoutParams);

        tv_cancle.setText("取消");
        tv_title.setText(title);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming before the check makes whitespace-only input count as empty.
                String gongyuntext = tv_content.getText().toString().trim();
                // On empty input a toast is shown and the dialog stays open; neither listener
                // method runs.
                if (TextUtils.isEmpty(gongyuntext)) {
                    ToastUtil.showShort("请填写内容~");
                    return;
                }
                ryhDialogListener.selectTrue(gongyuntext);
                baseDialog.dismiss();
            }
        });


        window.setContentView(view);

    }

    /**
     * Single-button dialog; its button calls selectFalse and dismisses, and selectTrue is never
     * invoked here.
     */
    public static void showQianDao(Context context, final RYHDialogListener ryhDialogListener) {
        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qiandao, null);
        Button tv_queding = view.findViewById(R.id.dialog_qiandao_bt);        //确认
        baseDialog.show();

        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Height comes from the same width divided by a fixed factor below 1, so the window is
        // taller than wide; the integer width is computed first and the cast truncates, so a width
        // of 780 px gives a height of 971 px.
        double val = (MyApplication.screenWidth - MyApplication.dp2px(100)) / 0.8027210884353742;
        layoutParams.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        layoutParams.height = (int) val;
        window.setAttributes(layoutParams);

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });


        window.setContentView(view);

    }


    /**
     * Same confirm and cancel flow as showTiShi, with an image as the cancel control and no text
     * set from code.
     */
    public static void showTXTongBuDialog(Context context, final RYHDialogListener ryhDialogListener) {
        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tongbutongxunlu, null);
        ImageView tv_cancle = view.findViewById(R.id.dialog_tongbu_cha);        //取消
        Button tv_queding = view.findViewById(R.id.dialog_tongbu_bt);        //确认
        baseDialog.show();

        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        window.setAttributes(layoutParams);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectTrue();
                baseDialog.dismiss();
            }
        });


        window.setContentView(view);

    }

    /**
     * Same flow as showTiShi on a different layout: title and body from the arguments, selectTrue
     * on confirm, selectFalse on cancel.
     */
    public static void showZhiDaoDialog(Context context, String title, String content, final RYHDialogListener ryhDialogListener) {
        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wenhao, null);
        TextView tv_cancle = view.findViewById(R.id.cancle);        //取消
        TextView tv_queding = view.findViewById(R.id.queding);        //确认
        TextView tv_title = view.findViewById(R.id.titletv);        //标题
        TextView tv_content = view.findViewById(R.id.counttv);            //内容
        baseDialog.show();

        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        window.setAttributes(layoutParams);


        tv_content.setText(content);
        tv_cancle.setText("取消");
        tv_title.setText(title);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectTrue();
                baseDialog.dismiss();
            }
        });


        window.setContentView(view);

    }


    //分享弹窗
    public static void showFenxiang(final Activity context,
                                    final String canStr,
                                    final String title,
                                    final String content,
                                    final String url,
                                    final FenXiangCall fenXiangCall) {

        // When checkLogin returns false the method returns at once, so no sheet is shown and the
        // stored activity and callback are left as they were.
        if (!MyApplication.checkLogin(context)) return;

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Stored statically because shareListener, created once for the class, needs the activity
        // and callback of the current share for its toasts and notifications.
        mActivity = context;
        RYHDialogUtils.fenXiangCall = fenXiangCall;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fenxiang_dialog, null);
        // Setting the content first places the view inside the sheet's container, whose background
        // the next block clears.
        dialog.setContentView(view);

        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        LinearLayout weixin_lin = view.findViewById(R.id.fenxiang_weixin_lin);
        LinearLayout pengyouquan_lin = view.findViewById(R.id.fenxiang_pengyouquan_lin);
        LinearLayout weibo_lin = view.findViewById(R.id.fenxiang_weibo_lin);
        LinearLayout qq_lin = view.findViewById(R.id.fenxiang_qq_lin);
        LinearLayout qqzone_lin = view.findViewById(R.id.fenxiang_qqzone_lin);

        weixin_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The platform goes into a static field before sharing because shareUrl reads
                // share_media instead of taking it as an argument.
                share_media=SHARE_MEDIA.WEIXIN;
                // An empty or null canStr uses the launcher icon as the thumbnail at once;
                // otherwise getBitmap is asked for the image at canStr, and the icon is used if it
                // reports failure.
                if (TextUtils.isEmpty(canStr)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bitmap, context, title, content, url);
                    dialog.dismiss();
                } else {
                    // The sheet is dismissed only inside these callbacks, after shareUrl has been
                    // called with whichever bitmap was obtained.
                    MyApplication.imageUtils.getBitmap(canStr, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }

                        @Override
                        public void fail() {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Same flow as the first row, with the WEIXIN_CIRCLE platform.
        pengyouquan_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media=SHARE_MEDIA.WEIXIN_CIRCLE;
                if (TextUtils.isEmpty(canStr)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bitmap, context, title, content, url);
                    dialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(canStr, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }

                        @Override
                        public void fail() {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Same flow as the first row, with the SINA platform.
        weibo_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media=SHARE_MEDIA.SINA;
                if (TextUtils.isEmpty(canStr)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bitmap, context, title, content, url);
                    dialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(canStr, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }

                        @Override
                        public void fail() {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }
                    });
                }

            }
        });
        // Same flow as the first row, with the QQ platform.
        qq_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media=SHARE_MEDIA.QQ;
                if (TextUtils.isEmpty(canStr)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bitmap, context, title, content, url);
                    dialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(canStr, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }

                        @Override
                        public void fail() {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Same flow as the first row, with the QZONE platform.
        qqzone_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media=SHARE_MEDIA.QZONE;
                if (TextUtils.isEmpty(canStr)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                    shareUrl(bitmap, context, title, content, url);
                    dialog.dismiss();
                } else {
                    MyApplication.imageUtils.getBitmap(canStr, new ImageUtils.BitmapCall() {
                        @Override
                        public void bitmapCall(Bitmap bitmap) {
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }

                        @Override
                        public void fail() {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher, null);
                            shareUrl(bitmap, context, title, content, url);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 进行分享, 分享网址
     */
    public static void shareUrl(Bitmap bitmap, Activity activity, String title, String content, String url) {
        // Empty content or the literal text "null" becomes a single space, so the description is
        // never blank.
        String contentsString = (TextUtils.isEmpty(content) || content.equals("null")) ? " " : content;
        // Concatenating with an empty string turns a null url or title into the text "null"
        // instead of passing null.
        UMWeb web = new UMWeb(url + "");
        web.setTitle(title + "");//标题
        web.setThumb(new UMImage(activity, bitmap));  //缩略图
        web.setDescription(contentsString + "");//描述

        // The platform is the static share_media set by the last clicked row, and results go to
        // the shared shareListener, which uses the fenXiangCall stored by showFenxiang.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * Bottom sheet with change and cancel text buttons; only change notifies the caller, and both
     * close the sheet.
     */
    public static void showChangeFengMian(Activity activity, final ChangeFengMianCall changeFengMianCall) {

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_changefengmian_dialog, null);
        dialog.setContentView(view);

        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView genghuan_tv = view.findViewById(R.id.genghuan_bt);
        TextView quxiao_tv = view.findViewById(R.id.quxiao_bt);

        genghuan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFengMianCall.SelectSuccess();
                dialog.dismiss();
            }
        });
        quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Tag picker over list; ismore selects multi-select mode, otherwise a single tap picks one
     * tag. The result is written into list's flag fields and signalled with SelectSuccess.
     */
    public static void showSelectTags(Activity activity, List<SelectTagEntity> list, final boolean ismore, final SelectTagCall selectTagCall) {

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // Working copies for multi-select, so toggles can be dropped on close without touching
        // list.
        final List<SelectTagEntity> selectlist = new ArrayList<>();
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_select_tags, null);
        dialog.setContentView(view);

        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView quxiao_bt = view.findViewById(R.id.quxiao_bt);
        TextView queding_bt = view.findViewById(R.id.queding_bt);
        View line_hui = view.findViewById(R.id.line_hui);
        View line_bai = view.findViewById(R.id.line_bai);
        MaxHeightRecyclerView select_tag_rv = view.findViewById(R.id.select_tag_rv);
        select_tag_rv.setLayoutManager(new LinearLayoutManager(activity));
        // Multi-select shows the confirm button and the grey line; single-select hides both and
        // shows the white line instead.
        if (ismore) {
            queding_bt.setVisibility(View.VISIBLE);
            line_hui.setVisibility(View.VISIBLE);
            line_bai.setVisibility(View.GONE);
            // Copies id, name and flag into new entities, so selectlist starts with the same size
            // and order as list, which the confirm loop relies on.
            for (int i = 0; i < list.size(); i++) {
                SelectTagEntity selectTagEntity = new SelectTagEntity();
                selectTagEntity.setId(list.get(i).getId());
                selectTagEntity.setName(list.get(i).getName());
                selectTagEntity.setFlag(list.get(i).getFlag());
                selectlist.add(selectTagEntity);
            }
            adapter = new SelectTagsAdapter(activity, selectlist);
        } else {
            // Single-select binds the caller's entities directly, so a tap changes list at once.
            adapter = new SelectTagsAdapter(activity, list);
            queding_bt.setVisibility(View.GONE);
            line_hui.setVisibility(View.GONE);
            line_bai.setVisibility(View.VISIBLE);
        }
        select_tag_rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single mode clears every flag, sets the tapped one to 1, then notifies and
                // closes: flags [1,0,0] and a tap on position 2 give [0,0,1].
                if (!ismore) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setFlag(0);
                    }
                    list.get(position).setFlag(1);
                    selectTagCall.SelectSuccess();
                    dialog.dismiss();
                } else {
                    // Multi mode toggles the copy between 1 and 0 and redraws; the caller's list
                    // is unchanged until confirm.
                    if (selectlist.get(position).getFlag() == 1) {
                        selectlist.get(position).setFlag(0);
                    } else {
                        selectlist.get(position).setFlag(1);
                    }
                    // Refreshes through the static field, which points at the adapter created by
                    // the latest showSelectTags call.
                    RYHDialogUtils.adapter.notifyDataSetChanged();
                }
            }
        });
        queding_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes each working flag back into list by index, then notifies the caller and
                // closes.
                for (int i = 0; i < selectlist.size(); i++) {
                    list.get(i).setFlag(selectlist.get(i).getFlag());
                }
                selectTagCall.SelectSuccess();
                dialog.dismiss();
            }
        });
        // The close control drops the working copies; neither list nor the callback is touched.
        quxiao_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Non-cancelable date sheet: it closes only through the selector's handler, either with an
     * accepted time or with the "0" result.
     */
    public static void showDate(Context context, final TimeCall timeCall) {

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View contentview = LayoutInflater.from(context).inflate(R.layout.layout_date_dialog, null);
        TimeSelector select = contentview.findViewById(R.id.time_select);
        dialog.setContentView(contentview);
        try {
            ViewGroup parent = (ViewGroup) contentview.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        select.setHandler(new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time, long mill) {
                // A time of "0" dismisses without calling timeCall; any other value is checked
                // against the current time first.
                if (!time.equals("0")) {
                    // Rejects times earlier than now: with now at 1,000,000 ms and mill at 999,000
                    // ms the difference is 1,000, which is positive, so a toast is shown and the
                    // sheet stays open. An equal time gives 0 and passes.
                    long seconds = System.currentTimeMillis() - mill;
                    if (seconds > 0) {
                        ToastUtil.showShort("必须大于或者等于当前时间");
                        return;
                    }
                    timeCall.timeSuccess(time, mill);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }, "1900年01月01日 00:00", "2100年12月31日 00:00");
        // The handler and its 1900 to 2100 bounds are attached before show() is called.
        select.show();
    }

    /**
     * Same flow as showDate, using the date-and-time layout and TimeSelector2.
     */
    public static void showDateAndTime(Context context, final TimeCall timeCall) {

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View contentview = LayoutInflater.from(context).inflate(R.layout.layout_datetime_dialog, null);
        TimeSelector2 select = contentview.findViewById(R.id.time_select);
        dialog.setContentView(contentview);
        try {
            ViewGroup parent = (ViewGroup) contentview.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        select.setHandler(new TimeSelector2.ResultHandler() {
            @Override
            public void handle(String time, long mill) {
                if (!time.equals("0")) {
                    long seconds = System.currentTimeMillis();
                    // Same check as showDate, written as now > mill; a mill equal to now is
                    // accepted.
                    if (seconds > mill) {
                        ToastUtil.showShort("必须大于等于当前时间");
                        return;
                    }
                    timeCall.timeSuccess(time, mill);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }, "1900年01月01日 00:00", "2100年12月31日 00:00");
        select.show();
    }

    /**
     * Consent dialog that renders HTML content in a WebView and offers two links to XieYiActivity;
     * the buttons record the answer in SpStorage before notifying the listener. Outside taps do
     * not close it.
     */
    @SuppressLint("JavascriptInterface")
    public static void showYinSiDialog(Context context, String content, final RYHDialogListener ryhDialogListener) {
        final Dialog baseDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi, null);
        TextView tv_cancle = view.findViewById(R.id.cancle);        //取消
        TextView tv_queding = view.findViewById(R.id.queding);        //确认
        WebView baseWebView = view.findViewById(R.id.count_web);
        TextView dialog_xy = view.findViewById(R.id.xieyi_dialog_xieyi);
        TextView dialog_bbzc = view.findViewById(R.id.xieyi_dialog_zhengce);
        baseDialog.setCanceledOnTouchOutside(false);
        baseDialog.show();

        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Enables JavaScript, DOM storage and database storage, fits wide pages to the view and
        // allows pinch zoom while hiding the on-screen zoom buttons; pages are never loaded from
        // cache.
        WebSettings webSettings = baseWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);//这个很关键
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);//可以读取文件缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片

        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDatabaseEnabled(true);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) { // 允许加载http图片
            baseWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Makes the context object available to page scripts under the name androidJs; the
        // annotation on the method suppresses the lint check for this call.
        baseWebView.addJavascriptInterface(context, "androidJs");
        // Entities in content, such as &lt;, are turned back into markup, and getHtmlData then
        // wraps the result in a full page before it is loaded.
        String htmldata = StringEscapeUtils.unescapeHtml4(content);
        baseWebView.loadDataWithBaseURL(null, getHtmlData(htmldata), "text/html", "utf-8", null);
        baseWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("ddddddddddddddddddd", "22222222222222222");
                //在加载每一个链接的时候都会走这里
                view.removeJavascriptInterface("androidJs");//链接页面不再提供 androidJs 接口
                view.loadUrl(url);//重新加载,用自己的  WebView 打开
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //网页加载错误的时候会执行这个方法
                Log.i("ddddddddddddddddddd", "00000000000000000");
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.i("ddddddddddddddddddd", "1111111111111111111111");
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);

                // The back history is emptied after every history update, so the WebView never
                // holds earlier pages to return to.
                view.clearHistory();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("ddddddddddddddddddd", "ddddddddddddddddddddd");
            }
        });


        Window window = baseDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // This dialog is narrower than the screen by 60dp, so it is wider than the 100dp-margin
        // dialogs above.
        layoutParams.width = MyApplication.screenWidth - MyApplication.dp2px(60);
        window.setAttributes(layoutParams);

        tv_cancle.setText("不同意");

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining stores an empty string under yinsi/yuedu, replacing any earlier
                // "true".
                SpStorage.setStringValue(context, "yinsi", "yuedu", "");
                ryhDialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the listener runs, so the listener can already read the accepted
                // value.
                SpStorage.setStringValue(context, "yinsi", "yuedu", "true");//存隐私协议已阅读
                ryhDialogListener.selectTrue();
                baseDialog.dismiss();
            }
        });


        window.setContentView(view);


        dialog_bbzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes intentType 5 to XieYiActivity, and the other link passes 11; the dialog
                // is not dismissed, so it is still open underneath.
                Intent intent2 = new Intent(context, XieYiActivity.class);
                intent2.putExtra("intentType", 5);
                context.startActivity(intent2);
            }
        });
        dialog_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(context, XieYiActivity.class);
                intent2.putExtra("intentType", 11);
                context.startActivity(intent2);
            }
        });

    }

    /**
     * Wraps the body in html, head and body tags, adding a device-width viewport with user scaling
     * off, so the page fits the WebView's width.
     */
    private static String getHtmlData(String bodyHTML) {
        //head 中 css 的编写是为了让 html 在webview 中的图片自适应
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


    /**
     * Filter popup anchored below view1 with single-choice tags; the confirm button reports
     * flagged indexes through shaiXuanCall, and the other button only closes. setElevation needs
     * API 21, which the NewApi suppression on the method covers.
     */
    @SuppressLint("NewApi")
    public static void showShaiXuan(Context context, List<HomeFenLeisEntity.DataBean2> list, View view1, final ShaiXuanCall shaiXuanCall) {
        List<String> faxLists = new ArrayList<>();
        final List<HomeFenLeisEntity.DataBean2> fenleiTags = new ArrayList<>();
        // Builds name strings for the tag views and flag copies, so taps never change the caller's
        // entities; a null name is shown as the text "null".
        for (int i = 0; i < list.size(); i++) {
            faxLists.add("" + list.get(i).getName());
            HomeFenLeisEntity.DataBean2 in = new HomeFenLeisEntity.DataBean2();
            in.setFlag(list.get(i).getFlag());
            in.setName(list.get(i).getName());
            in.setId(list.get(i).getId());
            fenleiTags.add(in);
        }
        // An empty list returns before anything is inflated or shown.
        if (faxLists.size() == 0) return;
        // 初始化样式视图
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_shejishishaixuan_dialog, null);
        int[] location = new int[2];
        view1.getLocationOnScreen(location);
        // The popup's left edge sits px to the left of the anchor's right edge: an anchor at x =
        // 900 that is 100 wide on a 1080 px screen, with dp2px(30) = 90, gives px 990 and x = 10;
        // y is just below the anchor.
        int px = MyApplication.screenWidth - MyApplication.dp2px(30);
        PopupWindow window = new PopupWindow(contentView
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setElevation(10);


        window.setAnimationStyle(R.style.pop_animation_right);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the popup a background, which, together with focusable and
        // outside-touchable, lets taps outside it close the popup.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAtLocation(view1, Gravity.NO_GRAVITY, location[0] - px + view1.getWidth(), location[1] + view1.getHeight());
        TagFlowLayout fengge_fl = contentView.findViewById(R.id.shaixuan_fengge_fl);
        TextView chongzhi_tv = contentView.findViewById(R.id.shaixuan_tag_chongzhi);
        TextView queding_tv = contentView.findViewById(R.id.shaixuan_tag_queding);

        TagAdapter<String> fenggetabadapter = new TagAdapter<String>(faxLists) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_shejitag_shaixuan_tv,
                        fengge_fl, false);
                tv.setText(o);
                // Flag 1 draws the selected background with white text; any other value draws the
                // unselected style. Both are read from the copies by position.
                if (fenleiTags.get(position).getFlag() == 1) {
                    tv.setBackgroundResource(R.drawable.shape_shaixuantag_true);
                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_shaixuantag_false);
                    tv.setTextColor(Color.parseColor("#333333"));
                }
                return tv;
            }
        };
        fengge_fl.setAdapter(fenggetabadapter);

        fengge_fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Single choice: every copy is cleared, the tapped one is set to 1, and the tags
                // are redrawn.
                for (int i = 0; i < fenleiTags.size(); i++) {
                    fenleiTags.get(i).setFlag(0);
                }
                fenleiTags.get(position).setFlag(1);
                fenggetabadapter.notifyDataChanged();
                return false;
            }
        });

        chongzhi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        queding_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls shaixuanIndex for each flagged copy. After any tap only one copy is
                // flagged, but before a tap the copied flags may mark several or none, giving that
                // many calls.
                for (int i = 0; i < fenleiTags.size(); i++) {
                    if (fenleiTags.get(i).getFlag() == 1) {
                        shaiXuanCall.shaixuanIndex(i);
                    }
                }
                window.dismiss();
            }
        });

    }

}
