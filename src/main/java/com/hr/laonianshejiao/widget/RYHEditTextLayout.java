/*
 * A labelled text field with a password-toggle or clear icon, built the same way as
 * RYHEditTextInLayout but from a different layout and with non-grey icons. Attributes are read
 * into fields, then applied in initView. A single text watcher both shows or hides the icon and
 * passes each change to an optional RYHTextChangeListener.
 */
package com.hr.laonianshejiao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.hr.laonianshejiao.R;

public class RYHEditTextLayout extends RelativeLayout {

    EditText editText;
    TextInputLayout textInputLayout;
    ImageView tuImg;

    String hintStr;
    /**
     * 1 selects password mode; 0 selects clear-text button mode.
     */
    private int ispass=0;
    int maxLength;
    int maxLines;
    /**
     * Applied as numeric input only when not in password mode.
     */
    boolean isNumber=false;

    public RYHEditTextLayout(Context context) {

        this(context,null);
    }

    public RYHEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RYHEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view= LayoutInflater.from(context).inflate(R.layout.layout_edittext,this);
        // Attributes must be read before initView applies them.
        initAttrs(context,attrs);
        initView(view);



    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Only attributes set in XML are visited, so absent ones leave the field defaults of 0,
        // false and null.
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.RYHEditTextView);
        int counts=typedArray.getIndexCount();
        Log.i("bbbbbbbbbbbbbbbbb",counts+"");
        for (int i=0;i<counts;i++){
            initAttr(typedArray.getIndex(i),typedArray);
        }

        typedArray.recycle();
    }

    /**
     * Matches on the attribute's position in the RYHEditTextView styleable, so reordering that
     * declaration changes which field each branch sets.
     */
    private void initAttr(int index, TypedArray typedArray) {
        if (index==0){//如果是true就是密码显示框
           boolean is=typedArray.getBoolean(index,false);
            Log.i("bbbbbbbbbbbbbbbbb",is+"");
           if (is){
               ispass=1;
           }else{
               ispass=0;
           }

        }else if (index==2){//EditText的最大长度
            maxLength=typedArray.getInt(index,50);

        }else if (index==3){//EditText的最大行数
            maxLines=typedArray.getInt(index,50);

        }else if (index==4){//提示语句
           hintStr= typedArray.getString(index);

        }else if (index==1){
            isNumber=typedArray.getBoolean(index,false);


        }

    }

    private void initView(View view) {
        editText=view.findViewById(R.id.edit_ryh_et);
        tuImg=view.findViewById(R.id.edit_tubiao);
        textInputLayout=view.findViewById(R.id.edit_ryh_layout);
        // A length of 0, the value when the attribute is absent, adds no filter.
        setMaxLenght(maxLength);
        if (maxLines > 0) {
            editText.setMaxLines(maxLines);
        }
        textInputLayout.setHint(hintStr+"");
        Log.i("iiiiiiiiiiiiiii",ispass+"");

        // The password input type takes priority over the numeric flag.
        if (ispass==1){
            editText.setInputType(129);
            tuImg.setImageResource(R.mipmap.icon_mima_hide);
        }else{
            if(isNumber){
                editText.setInputType( InputType.TYPE_CLASS_NUMBER);
            }

            tuImg.setImageResource(R.mipmap.icon_edit_cha);
        }



        //输入框文本改变监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //当文本长度大于0时
                if (charSequence.length()>0){
                    //显示tuImg
                    tuImg.setVisibility(View.VISIBLE);
                }else{
                    tuImg.setVisibility(View.GONE);
                }

                // Called after the icon visibility update, with the full current text, including
                // the empty string after a clear.
                if (ryhTextChangeListener != null) {
                    ryhTextChangeListener.onChange(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Password mode: each tap flips showpass and switches between input types 129 and 144 with
        // the matching hide/show icon. Otherwise the text is cleared, which fires the watcher with
        // empty text and hides the icon.
        tuImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ispass==1){
                    if (showpass){
                        tuImg.setImageResource(R.mipmap.icon_mima_hide);
                        showpass=false;
                        editText.setInputType(129);

                    }else{
                        tuImg.setImageResource(R.mipmap.icon_mima_show);

                        showpass=true;
                        editText.setInputType(144);
                    }

                }else{

                    editText.setText("");
                }

            }
        });

    }


    /**
     * False at start, in line with the 129 input type and hide icon chosen in initView.
     */
    boolean showpass=false;

    public  String getText(){
        // Returns the text trimmed of surrounding spaces.
        return editText.getText().toString().trim();
    }

    public void setMaxLenght(int maxLenght) {

        // Skipped while editText is unset or the limit is not positive; when applied, it replaces
        // all earlier filters.
        if (editText != null && maxLenght > 0) {

            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenght)});
        }
    }

    /**
     * Stays null until set; the watcher checks for null before each callback.
     */
    RYHTextChangeListener ryhTextChangeListener = null;
    public void setOnChangeTextListener(RYHTextChangeListener changeTextListener) {

        ryhTextChangeListener = changeTextListener;

    }
    ////监听输入框输入改变事件，即文字改变
    public interface RYHTextChangeListener {
        void onChange(String edit);
    }
}
