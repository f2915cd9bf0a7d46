/*
 * Reads the name and number columns of every phone row in one query, with no selection or sort
 * order. Each row becomes one PhoneBean carrying a cleaned number and an upper-case pinyin key. A
 * contact with several numbers therefore appears once per number.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.brivomex.imaster.exhibit.model.response.PhoneBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the phone's contacts (name and number) from the contacts provider; each gets its name's
 * pinyin as sort key and the pinyin's first letter ("#" for none) as group header.
 */
public class PhoneUtil {
    private final Context context;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    public List<PhoneBean> getContactList() {
        List<PhoneBean> list = new ArrayList<>();
        // Try-with-resources closes the cursor even if a row throws. A null cursor skips the loop
        // and yields an empty list.
        try (Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // A null name or number becomes "", and spaces and hyphens are stripped from the
                // number.
                String name = cursor.getString(0) == null ? "" : cursor.getString(0);
                String tel = cursor.getString(1) == null ? "" : cursor.getString(1).replace(" ", "").replace("-", "");
                String pinyin = toPinyin(name);
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                // The header is the key's first letter only when it falls in A–Z. For example,
                // "Anna" gives "ANNA" and "A", while "123" or an empty name gives "#".
                list.add(new PhoneBean(name, tel, pinyin, first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#"));
            }
        }
        return list;
    }

    private static String toPinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // pinyin4j returns null for a non-Chinese character, which is then kept as is. For a
        // character with several readings, only the first reading is used.
        for (char c : name.toCharArray()) {
            String[] spelled = null;
            try {
                spelled = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            sb.append(spelled != null && spelled.length > 0 ? spelled[0] : String.valueOf(c));
        }
        // Locale.US keeps the upper-casing independent of the device locale.
        return sb.toString().toUpperCase(Locale.US);
    }
}
