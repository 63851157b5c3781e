/*
 * Static helpers that turn scan results into display text and other forms. Two builders style text
 * with app colors through AppContextHolder's context: one gives a "label: " prefix in the
 * color_7f8084 color and the value in black, and the other colors the whole value black. Others
 * wrap QRCodeData's own formatting, trim one trailing newline, read a string resource, parse "key:
 * value" lines into a HashMap, and serialize QRCodeData to JSON with Gson.
 */
package app.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;
import util.AppContextHolder;

public abstract class ResultFormatter {
    public static SpannableString buildLabeledText(int resId, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String label = AppContextHolder.getContext().getString(resId) + ": ";
        Context context = AppContextHolder.getContext();
        int labelColor = ContextCompat.getColor(context, R.color.color_7f8084);
        int valueColor = ContextCompat.getColor(context, R.color.black);
        // The spans treat the first label.length() characters as the label and the rest as the
        // value; a label of "Name: " has length 6, so its spans cover 0 to 6 and the value spans
        // run from 6 to the end.
        SpannableString spannableString = new SpannableString(w1_2.z(label, value));
        spannableString.setSpan(new ForegroundColorSpan(labelColor), 0, label.length(), 0);
        // StyleSpan(0) is Typeface.NORMAL, so both the label and the value are set in regular
        // weight.
        spannableString.setSpan(new StyleSpan(0), 0, label.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(valueColor), label.length(), spannableString.length(), 0);
        spannableString.setSpan(new StyleSpan(0), label.length(), spannableString.length(), 0);
        return spannableString;
    }

    public static SpannableString buildValueText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        int color = ContextCompat.getColor(AppContextHolder.getContext(), R.color.black);
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        spannableString.setSpan(new StyleSpan(0), 0, spannableString.length(), 0);
        return spannableString;
    }

    public static SpannableStringBuilder toSpannedText(QRCodeData data) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(data.buildSpannableString(data.formatData()));
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder toResultDisplayText(QRCodeData data) {
        SpannableStringBuilder formatResultShowData = data.formatResultShowData();
        // Only one trailing "\n" is removed, so "a\n\n" becomes "a\n"; the builder returned by
        // formatResultShowData is edited in place and returned.
        if (StringsKt.endsWith(formatResultShowData, "\n", false)) {
            formatResultShowData.delete(formatResultShowData.length() - 1, formatResultShowData.length());
        }
        return formatResultShowData;
    }

    public static String getResString(int resId) {
        String string = AppContextHolder.getContext().getString(resId);
        // A null result from getString throws NullPointerException here.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    // Splits the text into lines and collects every "key: value" line into the map.
    public static HashMap parseKeyValues(String text) {
        HashMap hashMap = new HashMap();
        if (text != null && text.length() != 0) {
            // Splits on "\n" or "\r\n" so Windows line endings leave no stray "\r"; empty pieces,
            // such as the one after a final newline, are kept here and dropped by the length check
            // below.
            Pattern compile = Pattern.compile("\\r?\\n");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Matcher matcher = compile.matcher(text);
            Collection lines;
            // Text with no line break becomes a one-line list.
            if (!matcher.find()) {
                lines = CollectionsKt.listOf(text.toString());
            } else {
                ArrayList list = new ArrayList(10);
                int start = 0;
                do {
                    list.add(text.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                list.add(text.subSequence(start, text.length()).toString());
                lines = list;
            }
            for (String rawLine : (String[]) lines.toArray(new String[0])) {
                String line = StringsKt.trim((CharSequence) rawLine).toString();
                if (line.length() > 0 && StringsKt.contains(line, ":", false)) {
                    // indexOf finds the first colon, so "Time: 10:30" yields the key "Time" and
                    // the value "10:30".
                    int indexOf = line.indexOf(58, 0);
                    String substring = line.substring(0, indexOf);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    String key = StringsKt.trim((CharSequence) substring).toString();
                    String substring2 = line.substring(indexOf + 1);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    // A later line with the same key replaces the earlier value, and a line such
                    // as ": x" stores "x" under an empty key.
                    hashMap.put(key, StringsKt.trim((CharSequence) substring2).toString());
                }
            }
        }
        return hashMap;
    }

    public static String toJsonString(QRCodeData data) {
        // A new Gson is created on each call and serializes the object's fields by reflection.
        String json = new Gson().toJson(data);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }
}
