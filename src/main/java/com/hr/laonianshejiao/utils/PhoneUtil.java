/*
 * Reads every phone row from the device contacts provider into PhoneDto objects, each holding a
 * display name and a number. A contact with several numbers gives one entry per number.
 */
package com.hr.laonianshejiao.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.hr.laonianshejiao.model.PhoneDto;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    private Context context;
    //联系人电话的查询地址
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    public List<PhoneDto> getPhone() {
        List<PhoneDto> list = new ArrayList<PhoneDto>();
        // Asks only for the number and display-name columns. The query needs the READ_CONTACTS
        // permission, or it throws SecurityException.
        Cursor query = context.getContentResolver().query(phoneUri, new String[]{NUM, NAME}, null, null, null);
        try {
            while (query.moveToNext()) {
                PhoneDto phone = new PhoneDto(query.getString(query.getColumnIndex(NAME)), query.getString(query.getColumnIndex(NUM)));
                list.add(phone);
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            query.close();
        }

        return list;
    }
}
