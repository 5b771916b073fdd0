/*
 * Provides a full-width input bar at the bottom of the screen, with the keyboard opened as soon as
 * it is shown. Tapping send or using the keyboard's send action goes through send. send checks the
 * text, passes it to the listener, clears the field and closes the dialog. dismiss hides the
 * keyboard and then tells the listener the dialog has closed.
 */
package com.hr.laonianshejiao.ui.pinglun.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.utils.ToastUtil;

/**
 * Bottom input bar for writing a comment or reply. The keyboard opens with it; the send button or
 * the keyboard's send key hands the text to the listener and closes the dialog.
 */
public class InputTextMsgDialog extends Dialog {

    private final EditText etInput;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // The content view must be set before the findViewById calls that follow, or they would
        // find nothing.
        setContentView(R.layout.dialog_input_text_msg);
        etInput = findViewById(R.id.et_input_message);
        TextView tvSend = findViewById(R.id.tv_send);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Keeps the keyboard visible while the dialog is open, and resizes the window so the
            // bar sits just above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // A touch outside the bar closes it through dismiss, which still notifies the listener.
        setCanceledOnTouchOutside(true);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Sets the keyboard's action key to send, which the listener below handles.
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    // Returning true consumes the send action. Any other action returns false and
                    // is left to the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        // The text is trimmed first, so input made only of spaces counts as empty.
        String msg = etInput.getText().toString().trim();
        // Empty input shows a prompt and leaves the dialog open. The listener is not called.
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showShort("请输入评论内容");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // The field is cleared before closing so the next opening starts blank.
        etInput.setText("");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Focus is given to the field first, so the keyboard has a view to type into.
        etInput.requestFocus();
        // The keyboard request is posted so it runs after the dialog window is shown and the field
        // is attached.
        etInput.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss changes the showing state, so the listener is told only when
        // the dialog was really open.
        boolean wasShowing = isShowing();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the window goes away, while the field still has a valid
        // window token.
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        super.dismiss();
        if (wasShowing && mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        /** Called once each time the dialog closes, whether after sending or not. */
        void dismiss();
    }
}
