/*
 * Wraps an Android Dialog around a layout with a title, a count text and cancel and commit
 * buttons, and reports button presses to one DialogInterface.OnClickListener. The constructor
 * looks up the views and wires the click handlers, so the setters may be called right after
 * construction. Cancel passes which 0 and commit passes which 1, then the dialog dismisses.
 */
package com.hr.laonianshejiao.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hr.laonianshejiao.R;

public class BaseDialog extends Dialog {
    private TextView title;
    private TextView cancle;
    private TextView commit;
    private TextView count;
    private View line1, line2;
    /**
     * Receives both button presses. It stays null until setOnClickListener is called, and while it
     * is null the buttons neither call back nor dismiss the dialog.
     */
    private DialogInterface.OnClickListener listener;
    private View vvView;
    private LinearLayout linearLayout;

    public void setCommit(String text) {
        commit.setText(text);
    }

    public void setCancle(String text) {
        cancle.setText(text);
    }
    public void setCount(String count1) {
       count.setText(count1);
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Theme_AppCompat_Dialog,
                R.layout.dialog_base);
    }

    /**
     * A custom layoutResId must contain views with the ids used below. The cancle and commit views
     * are wired immediately, so if either is missing, construction fails with a
     * NullPointerException.
     */
    public BaseDialog(@NonNull Context context,
                      int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        title = findViewById(R.id.title);
        cancle = findViewById(R.id.cancle);
        commit = findViewById(R.id.commit);
        count= findViewById(R.id.count);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        count=findViewById(R.id.count);
        linearLayout=findViewById(R.id.lin);


        vvView = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        setListener();
        // Centers the window and sizes it to its content instead of the theme's default width.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any exception thrown while clearing the parent background is only printed, so
        // construction still completes.
        try {
            ((ViewGroup) vvView.getParent())
                    .setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setListener() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (listener != null) {
                        // The dialog argument is passed as null, so listeners must rely on which
                        // (0 here) rather than the dialog.
                        listener.onClick(null, 0);
                        dismiss();
                    }
                }
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(null, 1);
                    dismiss();
                }
            }
        });
    }

    //设置两个按钮都不可见
    public void hideSubmit() {
        // INVISIBLE keeps the space of the buttons and dividers, unlike hideCancle.
        cancle.setVisibility(View.INVISIBLE);
        commit.setVisibility(View.INVISIBLE);
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.INVISIBLE);
    }

    public void hideCancle() {
        // GONE removes the cancel button and its divider from the layout, where hideSubmit only
        // makes views invisible.
        cancle.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }

    public void hideTitle() {
        title.setVisibility(View.GONE);
    }

    // 设置标题
    public void setTitle(String titleText) {
        // This overloads Dialog.setTitle rather than overriding it, and writes into the layout's
        // own title view. A CharSequence that is not a String still goes to Dialog's version.
        title.setText(titleText);
    }

    public void setTitleSize(int size) {
        title.setTextSize(size);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

}
