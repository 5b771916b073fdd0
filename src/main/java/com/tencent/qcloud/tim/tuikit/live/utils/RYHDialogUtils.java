/*
 * Builds the live module's pop-ups: a bottom sheet with two actions, a two-button prompt, a gift
 * exchange dialog with a count stepper, and a side popup listing courses fetched page by page from
 * a network API. Each builder inflates a layout and wires click handlers that dismiss the dialog
 * and report to a caller-supplied callback interface. The course popup keeps its list, adapter,
 * views, page number and uid in static fields, so a later call can reuse the loaded list, and
 * loadData's callback writes into whichever views the most recent popup assigned. The exchange
 * count duihuannum is likewise a shared static value.
 */
package com.tencent.qcloud.tim.tuikit.live.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.tuikit.live.LiveApplication;
import com.tencent.qcloud.tim.tuikit.live.R;
import com.tencent.qcloud.tim.tuikit.live.component.daike.KeChengCeListAdapter;
import com.tencent.qcloud.tim.tuikit.live.component.daike.KeChengListEntity;
import com.tencent.qcloud.tim.tuikit.live.component.gift.imp.GiftInfo;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiCallback2;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.ApiStores;
import com.tencent.qcloud.tim.tuikit.live.ryhhttp.AppClient;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RYHDialogUtils {
    /**
     * Course rows shared by every course popup; the adapter is built on this same list, so
     * loadData clears and appends to it and then notifies the adapter instead of replacing it.
     */
    private static List<KeChengListEntity.DataBean2> list =new ArrayList<>();
    private static KeChengCeListAdapter adapter;
    private static RecyclerView recyclerView;
    private static SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1; it only advances after a non-empty page arrives and is
     * reset to 1 on pull-to-refresh or when showKeCheng gets a different uid.
     */
    private static int page=1;
    /**
     * Page size sent with each course request.
     */
    private static int num=20;
    private static ClassicsFooter footer;
    /**
     * Uid whose courses are currently loaded; each showKeCheng call compares its uid with this to
     * decide whether to reload.
     */
    private static String kechengUid="0";
    /**
     * Listener from the latest showKeCheng call, invoked when that popup is dismissed.
     */
    private static KechengDialogListener kechengDialogListener;

    /**
     * An isBlack of 0 shows the first label and a tap reports status 1; any other value shows the
     * second label and reports 0. Both rows close the sheet before calling back.
     */
    public static void showMoreDialog(Activity context, int isBlack, MoewCall moewCall){
        BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(context);
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_more,null);
        bottomSheetDialog.setContentView(contentView);
        try {
            // setContentView has already wrapped contentView in the sheet's container, so clearing
            // that parent to transparent leaves only the layout's own background visible; a null
            // or cast failure is caught and printed, keeping the default background.
            ViewGroup parent= ((ViewGroup) contentView.getParent());
            parent.setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        LinearLayout laheiLin=contentView.findViewById(R.id.more_lahei_lin);
        LinearLayout jubaoLin=contentView.findViewById(R.id.more_jubao_lin);
        TextView laheiTv=contentView.findViewById(R.id.lahei_tv);
        if (isBlack==0){
            laheiTv.setText("拉黑");
        }else {
            laheiTv.setText("取消拉黑");
        }
        laheiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                moewCall.laheiCall((isBlack==0)?1:0);
            }
        });
        jubaoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                moewCall.jubaoCall();
            }
        });
    }

    /**
     * Callbacks for the two bottom-sheet rows; laheiCall receives the toggled status.
     */
    public interface MoewCall{
        void laheiCall(int status);
        void jubaoCall();
    }

    /**
     * The cancel button calls selectFalse and the confirm button selectTrue, each before
     * dismissing. The window is sized after show(), and the content view is attached last.
     */
    public static void showTiShi(Context context, String title, String content, RYHDialogListener ryhDialogListener){
        Dialog baseDialog=new Dialog(context);
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_tishi,null);
        TextView no=contentView.findViewById(R.id.cancle);
        TextView yes=contentView.findViewById(R.id.queding);
        TextView titelTv=contentView.findViewById(R.id.titletv);
        TextView countTv=contentView.findViewById(R.id.counttv);

        baseDialog.show();
        try {
            ViewGroup parent= ((ViewGroup) contentView.getParent());
            parent.setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        // A transparent window background lets the layout's own shape show at the chosen width.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Screen width less 100dp: on a 1080px-wide screen at density 3 that is 1080 - 300 =
        // 780px.
        layoutParams.width =getwidth(context)-dp2px(context,100);
        window.setAttributes(layoutParams);
        countTv.setText(content);
        no.setText("取消");
        titelTv.setText(title);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectTrue();
                baseDialog.dismiss();
            }
        });
        window.setContentView(contentView);
    }

    /**
     * Answers from the prompt dialog; exactly one of the two is called per button tap.
     */
    public interface RYHDialogListener{
        void selectFalse();
        void selectTrue();
    }

    /**
     * Returns without showing anything when agift is null. Resets the shared count to 1, lets the
     * minus and plus buttons step it, and hands the dialog, gift and count to selectTrue when the
     * button is pressed; the close icon calls selectFalse instead.
     */
    public static void showDuiHuan(Context context, GiftInfo agift, String tv,
                                   RYHGiftDialogListener ryhDialogListener){
        if (agift==null){
            return;
        }
        Dialog baseDialog=new Dialog(context);
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_duihuan_gift,null);
        ImageView giftImg=contentView.findViewById(R.id.dialog_duihuan_img);
        TextView price=contentView.findViewById(R.id.dialog_duihuan_price);
        TextView goldTv=contentView.findViewById(R.id.dialog_duihuan_jinbi);
        ImageView shutdow=contentView.findViewById(R.id.dialog_duihuan_cha);
        TextView jian=contentView.findViewById(R.id.dialog_duihuan_jian);
        TextView jia=contentView.findViewById(R.id.dialog_duihuan_jia);
        // This local TextView hides the static page-size field num inside this method.
        TextView num=contentView.findViewById(R.id.dialog_duihuan_num);
        Button bt=contentView.findViewById(R.id.dialog_duihuan_bt);

        // Concatenating with an empty string turns a null URL into the text "null" rather than
        // passing null.
        LiveApplication.imageUtils.load(agift.giftPicUrl+"",giftImg);
        Log.e("gggggggggggg",agift.giftPicUrl+"");
        price.setText(agift.price+"币/个");
        goldTv.setText("当前"+tv+"个");
        duihuannum=1;
        num.setText(duihuannum+"");

        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1; the plus button has no upper limit.
                if (duihuannum<=1){
                   return;
                }
                duihuannum--;
                num.setText(duihuannum+"");
            }
        });

        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                duihuannum++;
                num.setText(duihuannum+"");
            }
        });
        baseDialog.show();
        try {
            ViewGroup parent= ((ViewGroup) contentView.getParent());
            parent.setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
        Window window = baseDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixed width of 255dp, for example 255 * 1.5 + 0.5 = 383px at density 1.5.
        layoutParams.width =dp2px(context,255);
        window.setAttributes(layoutParams);

        shutdow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ryhDialogListener.selectFalse();
                baseDialog.dismiss();
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count passed is the shared static value at the moment of the tap.
                ryhDialogListener.selectTrue(baseDialog,agift,duihuannum);
                baseDialog.dismiss();
            }
        });
        window.setContentView(contentView);
    }


    /**
     * Exchange dialog results; selectTrue also gets the dialog, the gift and the chosen count.
     */
    public interface RYHGiftDialogListener{
        void selectFalse();
        void selectTrue(Dialog baseDialog, GiftInfo agift, int duihuannum);
    }
    /**
     * Exchange count read by the stepper buttons and passed to selectTrue; showDuiHuan resets it
     * to 1 on every open.
     */
    public static int duihuannum=1;

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 5dp at density 1.5 is
     * 7.5, giving 8.
     */
    public static int dp2px(Context context, float dp){
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    /**
     * Full screen width in pixels from the display metrics.
     */
    private static int getwidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Opens a course list popup beside anchorView for uid1 and stores the listener, so any
     * dismissal, by the close icon or otherwise, calls its dismiss. Data is fetched only when page
     * is still 1 or uid1 differs from the last uid; otherwise the list already loaded is shown as
     * is.
     */
    public static void showKeCheng(Activity context, View anchorView, String uid1, KechengDialogListener kechengDialogListener1){

        kechengDialogListener=kechengDialogListener1;
        View contentView=LayoutInflater.from(context).inflate(R.layout.layout_kecheng_dialog,null);
        //1、获取anchorView在屏幕中的位置
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        //指定PopupWindow的宽为170dp，高为屏幕高度的一半
        int width= LiveApplication.dp2px(170);
        // 170dp wide and half of LiveApplication.screenHeight tall.
        final PopupWindow popupWindow = new PopupWindow(contentView,width,(LiveApplication.screenHeight)/2);
        popupWindow.setElevation(10);
        popupWindow.setAnimationStyle(R.style.pop_animation_right2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // The next call places the popup at x = anchor's right edge and y = (anchor top + anchor
        // height) / 2; an anchor at y 400 with height 200 puts it at y 300.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //在anchorView右侧显示PopupWindow
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,location[0] + anchorView.getWidth(), (location[1] + anchorView.getHeight()) / 2);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Uses the static field, which holds the listener passed to the latest call.
                kechengDialogListener.dismiss();
            }
        });

        ImageView close=contentView.findViewById(R.id.kecheng_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // These statics are overwritten on each call, so loadData's callback updates the most
        // recently opened popup.
        recyclerView=contentView.findViewById(R.id.kecheng_rv);
        refreshLayout=contentView.findViewById(R.id.refreshLayout);
        footer=contentView.findViewById(R.id.footer);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new KeChengCeListAdapter(context, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // Implicit intent, resolved to whichever activity declares this action with the
                // default category.
                intent.setAction("laonian.activity.kechengInfo");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // position indexes the shared list the adapter shows; a null cover is sent as the
                // text "null".
                intent.putExtra("kechengId", list.get(position).getId());
                intent.putExtra("coverImg",list.get(position).getCover()+"");
                context.startActivity(intent);
            }
        });
        initRefresh();
        // Example: a first load that returns rows moves page to 2, so reopening for the same uid
        // skips loading and shows the kept list; a different uid resets to page 1 and fetches.
        if (page==1||!kechengUid.equals(uid1)){
            kechengUid=uid1;
            page=1;
            loadData();
        }
    }

    /**
     * Installed on the newly inflated refresh layout each time a popup opens.
     */
    private static void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current page, which already points past the last one
                // loaded.
                loadData();
            }
        });
    }

    /**
     * Requests one page of num courses for kechengUid with the stored token and uid; on a 200
     * response it ends both indicators and replaces the list when page is 1 or appends to it
     * otherwise.
     */
    private static void loadData() {
        AppClient.getRetrofit().create(ApiStores.class)
                .getKeChengList(SpStorage.getToken(), SpStorage.getUid(),kechengUid,1,0,page,num)
                        .enqueue(new ApiCallback2<KeChengListEntity>() {
                            @Override
                            public void onSuccess(KeChengListEntity data) {
                                // Returns without touching views if no popup has assigned footer
                                // yet.
                                if (footer==null){
                                    return;
                                }
                                if (data.getCode()==200){
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                    if (page == 1) {
                                        list.clear();
                                    }
                                    // A non-empty page is appended and page advances; an empty
                                    // later page, such as page 3 returning nothing, marks the
                                    // footer as having no more data and leaves page at 3, while an
                                    // empty first page just leaves the list cleared.
                                    if(data.getData().getList().size()>0){
                                        list.addAll(data.getData().getList());
                                        page++;
                                    }else {
                                        if (page == 1) {
                                        } else {
                                            footer.setNoMoreData(true);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }else {
                                    // A non-200 code ends both indicators as failed and shows the
                                    // server message as a toast.
                                    refreshLayout.finishRefresh(false);
                                    refreshLayout.finishLoadMore(false);
                                    ToastUtil.toastShortMessage(data.getMessage()+"");
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                // A request failure ends both indicators as failed with no
                                // message; page is unchanged, so the same page is asked for again
                                // next time.
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
    }

    /**
     * Called when the course popup closes.
     */
    public interface KechengDialogListener{
        void dismiss();
    }
}
