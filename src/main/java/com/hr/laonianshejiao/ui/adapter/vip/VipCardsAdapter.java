/*
 * Renders one membership level card per entry. Each card shows the signed-in user's avatar and
 * name from stored preferences, and the level's tag, score and experience texts in the level's
 * colour. It also shows a progress bar toward the next level and an overlay layer for type 0
 * levels. convert loads the two images and hands text, colour, overlay and progress work to
 * setinit. setBlur and createBitmap2 snapshot a view into a card-sized bitmap and blur it onto an
 * image view.
 */
package com.hr.laonianshejiao.ui.adapter.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.model.vip.VipCardsEntity;
import com.hr.laonianshejiao.utils.SpStorage;
import com.hr.laonianshejiao.utils.blur.UtilBitmap;
import com.hr.laonianshejiao.widget.HorizontalProgressBarWithNumber;
import com.hr.laonianshejiao.widget.RoundImageView;
import com.hr.laonianshejiao.widget.TextUtil;

import java.util.List;

public class VipCardsAdapter extends BaseQuickAdapter<VipCardsEntity.DataBean2, BaseViewHolder> {

    private Context mContext;
    List<VipCardsEntity.DataBean2> list;



    public VipCardsAdapter(Context context, @Nullable List<VipCardsEntity.DataBean2> data) {
        super(R.layout.item_vip_card, data);
        this.mContext = context;
        this.list = data;
    }


    /**
     * Row count is read from the list reference kept from the constructor.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, VipCardsEntity.DataBean2 item) {
        ImageView imageView = helper.getView(R.id.item_vip_head);
        ImageView img = helper.getView(R.id.item_vip_cover);

        // The avatar comes from stored user data rather than from the item, so every card shows
        // the same head image.
        MyApplication.imageUtils.loadCircle(SpStorage.getHead()+"",imageView);
        setinit(helper,item);

        MyApplication.imageUtils.loadRound(item.getIcon()+"",img);

    }

    private void setinit(BaseViewHolder helper, VipCardsEntity.DataBean2 item) {
        RelativeLayout relativeLayout = helper.getView(R.id.item_vip_rel);
        TextView named = helper.getView(R.id.item_vip_card_name);
        TextView textIds = helper.getView(R.id.item_vip_card_id);
        TextView tag = helper.getView(R.id.item_vip_tag);
        TextView scoreD = helper.getView(R.id.item_vip_card_dangqianjifen);
        TextView textJY = helper.getView(R.id.item_vip_card_jingyan);
        TextView textHC = helper.getView(R.id.item_vip_haicha);
        TextView haicha3 = helper.getView(R.id.suo_cha);
        RoundImageView ccZP = (RoundImageView) helper.getView(R.id.item_vip_blur_img);
        RelativeLayout rlBLUR = helper.getView(R.id.item_vip_blur_rel);
        View bai = helper.getView(R.id.bai_view);
        HorizontalProgressBarWithNumber jingDu = (HorizontalProgressBarWithNumber) helper.getView(R.id.id_progressbar01);
        String colour=item.getColour();
        // Only a 7-character value containing '#', such as "#C08A3E", is used. Empty values and
        // values of other lengths fall back to dark grey so the parseColor calls below get a value
        // they accept.
        if(TextUtil.isEmpty(colour)||colour.length()!=7||!colour.contains("#")){
            colour="#333333";
        }
        named.setText(""+ SpStorage.getName());
        named.setTextColor(Color.parseColor(colour));
        textIds.setText("ID:"+ item.getId());
        textIds.setTextColor(Color.parseColor(colour));

        tag.setText(item.getLevelName()+"");
        tag.setTextColor(Color.parseColor(colour));
        // A new drawable on each bind gives the tag a 1dp outline in the level colour, and the
        // 50dp radius rounds its ends into a pill shape.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setStroke(MyApplication.dp2px(1),Color.parseColor(colour));
        gd.setCornerRadius(MyApplication.dp2px(50));
        tag.setBackground(gd);



        scoreD.setText(item.getAllScore()+"");
        scoreD.setTextColor(Color.parseColor(colour));

        textJY.setTextColor(Color.parseColor(colour));

        // Remaining experience is max minus score: max 1000 and score 750 give "还差250…". Zero or
        // less shows the finished label instead.
        if((item.getEmpiricalIntegralMax()-item.getAllScore())<=0){
            textHC.setText("已完成");
        }else{
            textHC.setText("还差"+(item.getEmpiricalIntegralMax()-item.getAllScore())+"经验升级到下一级别↑");
        }
        textHC.setTextColor(Color.parseColor(colour));

        haicha3.setText("尚未解锁");


            // Type 0 shows the overlay layer. With an icon, a light translucent white layer lets
            // the blurred icon show through; without one, a mostly opaque white layer covers the
            // card. Other types hide the overlay entirely.
            if(item.getType()==0){

                rlBLUR.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(item.getIcon())){
                    bai.setBackgroundColor(Color.parseColor("#E6FFFFFF"));
                    ccZP.setVisibility(View.GONE);
                }else{
                    bai.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                    ccZP.setVisibility(View.VISIBLE);

                    MyApplication.imageUtils.loadBlur(item.getIcon()+"",ccZP);
                }
            }else{
                rlBLUR.setVisibility(View.GONE);
            }



        // Both values go through a string to a double, so this is not integer division: score 750
        // of max 1000 gives 75.0. The int cast then drops any fraction before the value reaches
        // the progress bar.
        double dress = ((Double.parseDouble(item.getAllScore() + "") / Double.parseDouble(item.getEmpiricalIntegralMax() + "")) * 100);
        Log.i("sssssssssssspp",""+dress);
        jingDu.setProgress((int) (dress));


    }

    /**
     * Snapshots view2 into a bitmap, shows it in blurView and blurs it with radius 5 and a
     * translucent white tint; a null snapshot gets a translucent black background instead.
     */
    private void setBlur(ImageView blurView, View view2) {
        Bitmap bmp = createBitmap2(view2);

        if(bmp!=null){
            blurView.setImageBitmap(bmp);

            UtilBitmap.blurImageView(mContext, blurView, 5, Color.parseColor("#59FFFFFF"));

        }else{
            blurView.setBackgroundColor(0x7700_0000);
        }


    }
    /**
     * Builds an ARGB_8888 bitmap the size of a card (screen width less 20dp, 155dp tall) and
     * paints it white so transparent areas are not left clear. It then draws the view's current
     * content on top, so the view must already be laid out for anything to appear.
     */
    public Bitmap createBitmap2(View view) {
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(MyApplication.screenWidth - MyApplication.dp2px(20), MyApplication.dp2px(155),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }


}
