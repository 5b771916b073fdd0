/*
 * Click listener for a TextView that shows a phone number. A tap opens a dialog to dial, copy or
 * add the number to contacts; the third choice opens a second dialog to create a new contact or
 * add to an existing one. Each action reads the number from the clicked view's text when it is
 * picked, so the view must be a TextView or the cast throws ClassCastException. Activities are
 * started through the Context given to the constructor.
 */
package com.hr.laonianshejiao.utils;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 功能:点击电话号码 弹出提示
 */
public class OnPhoneClickListener implements View.OnClickListener {

    Context mContext;

    public OnPhoneClickListener(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onClick(View v) {
        // The order of these items matches the which indices handled in the switch below.
        final String items[] = {"呼叫", "复制", "添加到手机通讯录"};
        new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        //call
                        Intent i = new Intent();
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        i.setAction(Intent.ACTION_DIAL);
                        i.setData(Uri.parse("tel:" + ((TextView) v).getText()));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                        // Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i);

                        break;
                    case 1:
                        //copy
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        //将文本内容放到系统剪贴板里。
                        cmb.setText(((TextView) v).getText());
                        // The clipboard now holds the number text; the toast confirms the copy to
                        // the user.
                        Toast.makeText(mContext, "号码" + ((TextView) v).getText() + "已复制到剪贴板！", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        //add
                        final String items2[] = {"新建联系人", "添加到已有联系人"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setItems(items2, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Opens the insert screen for the contacts directory,
                                        // passing the number as the SECONDARY_PHONE extra.
                                        Intent intent = new Intent(Intent.ACTION_INSERT, Uri
                                                .withAppendedPath(Uri.parse("content://com.android.contacts"),
                                                        "contacts"));
                                        intent.setType("vnd.android.cursor.dir/person");
                                        intent.putExtra(ContactsContract.Intents
                                                        .Insert.SECONDARY_PHONE,
                                                ((TextView) v).getText());
                                        mContext.startActivity(intent);
                                        break;
                                    case 1:
                                        // INSERT_OR_EDIT lets the user pick an existing contact or
                                        // create a new one. The number is stored with the work
                                        // phone type.
                                        Intent intent2 = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                        intent2.setType("vnd.android.cursor.item/contact");
                                        intent2.putExtra(ContactsContract.Intents.Insert
                                                .PHONE, ((TextView) v).getText());
                                        intent2.putExtra(ContactsContract.Intents.Insert
                                                .PHONE_TYPE, ContactsContract
                                                .CommonDataKinds.Phone.TYPE_WORK);
                                        mContext.startActivity(intent2);
                                        break;

                                }
                            }
                        });
                        // The second dialog is built only when the third item is picked, and it
                        // shows on top of the first.
                        builder.create().show();
                        break;
                }
            }
        }).create().show();
    }
}
