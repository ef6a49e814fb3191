/*
 * Static helpers that each fold a short fixed sequence of calls into one call. The calls are
 * string concatenation, appends to a caller's StringBuilder or StringBuffer, Android Intent
 * building, logging, and pass-through calls into library or app objects. The class holds no
 * fields, so no state is shared between calls. Methods that take a builder or buffer mutate the
 * caller's instance, and text appended earlier stays in it. Some return that object's whole
 * contents, and others return a new empty StringBuilder.
 */
package app.util;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;

import app.floating.EasyFloat;
import app.net.http.HttpRequest;
import app.ui.widget.TextLoadingDialog;
import floatui.FloatWindowHelper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.ui.SendSMSActivity;
import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;
import com.contrarywind.view.WheelView;
import com.umeng.commonsdk.debug.UMLogUtils;

import app.loader.ClassLoaderHelper;
import app.loader.ClassLookupResult;
import app.text.Labeled;

import java.io.PrintStream;
import java.util.ArrayList;

import org.apache.poi.hssf.record.ExtendedFormatRecord;
import org.apache.poi.ss.formula.eval.ValueEval;
import org.apache.poi.util.HexDump;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class TextHelper {

    /**
     * Uses the runtime class of eval, so a subclass instance contributes the subclass's fully
     * qualified name. The returned string includes anything already in builder before this call.
     */
    public static String appendClassName(ValueEval eval, StringBuilder builder, String suffix) {
        builder.append(eval.getClass().getName());
        builder.append(suffix);
        return builder.toString();
    }
    /**
     * Concatenation calls label's toString, and a null label produces "null" followed by text.
     */
    public static String concatLabeled(Labeled label, String text) {
        return label + text;
    }
    public static StringBuffer newStringBuffer(String text) {
        return new StringBuffer().append(text);
    }
    public static StringBuffer joinBuffer2(String first, String second) {
        return new StringBuffer().append(first).append(second);
    }
    public static StringBuffer joinBuffer3(String first, String second, String third) {
        StringBuffer sb = new StringBuffer();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }
    /**
     * Forwards the instruction to writer unchanged. The returned StringBuilder is new and empty
     * and holds nothing about the instruction.
     */
    public static StringBuilder writeMethodInsn(MethodWriter writer, int opcode, String owner, String name, String desc) {
        writer.visitMethodInsn(opcode, owner, name, desc);
        return new StringBuilder();
    }
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }
    public static StringBuilder concatToBuilder(String text, int number, String suffix) {
        return new StringBuilder().append(text).append(number).append(suffix);
    }
    /**
     * The lookup key passed to var is the builder's entire contents after both appends, not just
     * first plus second. A context with no public var(String) throws NoSuchMethodException, and a
     * null result would throw NullPointerException when unboxed to int.
     */
    public static int appendAndGetVar(StringBuilder builder, String first, String second, Object context) throws ReflectiveOperationException {
        builder.append(first);
        builder.append(second);
        // ASMDeserializerFactory.Context is package-private in fastjson, so var(String) is reached by reflection.
        java.lang.reflect.Method var = context.getClass().getMethod("var", String.class);
        var.setAccessible(true);
        return (Integer) var.invoke(context, builder.toString());
    }
    public static StringBuilder buildFiveParts(String first, int number1, String second, int number2, String third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(number1);
        sb.append(second);
        sb.append(number2);
        sb.append(third);
        return sb;
    }
    public static StringBuilder buildTwoParts(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
    public static StringBuilder buildThreeParts(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }
    public static StringBuilder buildFiveStrings(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }
    /**
     * Provider stores entries like a Properties table, so if key2 equals key1 the second value
     * replaces the first. The returned builder is new and empty.
     */
    public static StringBuilder putProviderEntries(BouncyCastleProvider provider, String key1, String value1, String key2, String value2) {
        provider.put(key1, value1);
        provider.put(key2, value2);
        return new StringBuilder();
    }
    /**
     * initCause returns the same error object, so the caller gets a message-less
     * NoClassDefFoundError whose getCause() is e.
     */
    public static Throwable toNoClassDefError(ClassNotFoundException e) {
        return new NoClassDefFoundError().initCause(e);
    }
    /**
     * Elements keep parameter order, and null arguments are stored as null elements.
     */
    public static ArrayList listOfFive(String p1, String p2, String p3, String p4, String p5) {
        ArrayList<String> list = new ArrayList<>();
        list.add(p1);
        list.add(p2);
        list.add(p3);
        list.add(p4);
        list.add(p5);
        return list;
    }
    /**
     * The loader is whichever loader defined clazz. For a bootstrap-loaded class getClassLoader
     * returns null, and that null is what ClassLoaderHelper.load receives.
     */
    public static ClassLookupResult lookupByClassLoader(Class clazz, String name, String lookupName) {
        ClassLoader loader = clazz.getClassLoader();
        return ClassLoaderHelper.load(loader, name).find(lookupName);
    }
    public static void setWheelAdapter(int position, int count, WheelView wheel) {
        // Both ints go, in this order, straight to the adapter constructor, replacing any adapter
        // the wheel had.
        wheel.setAdapter(new NumericWheelAdapter(position, count));
    }
    /**
     * offset is rendered through HexDump.shortToHex, so it is treated as a short. The hex text is
     * appended first, then the single char, then suffix.
     */
    public static void appendHexCharString(int offset, StringBuffer buffer, char c, String suffix) {
        String hex = HexDump.shortToHex(offset);
        buffer.append(hex);
        buffer.append(c);
        buffer.append(suffix);
    }

    public static Intent newIntentWithExtra(Context context, Class clazz, String key, String value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * Same layout as the char variant, but with two strings after the hex text.
     */
    public static void appendHexTwoStrings(int offset, StringBuffer buffer, String s1, String s2) {
        String hex = HexDump.shortToHex(offset);
        buffer.append(hex);
        buffer.append(s1);
        buffer.append(s2);
    }

    /**
     * Shows the finish float at the given coordinates, then fetches the windows registered under
     * both tags. Neither fetched window is returned or used here.
     */
    public static void showDialogAndLog(Context context, int startX, int startY, String showTag, String logTag) {
        FloatWindowHelper.showFinishFloat(context, startX, startY);
        EasyFloat.getFloatWindow(showTag);
        EasyFloat.getFloatWindow(logTag);
    }

    public static void startActivityOf(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * The resource is resolved through the view's context, so the label follows that context's
     * configuration, such as its locale.
     */
    public static void setLabelFromResource(View view, int resId, WheelView wheel) {
        wheel.setLabel(view.getContext().getString(resId));
    }
    public static void moveCursorToEnd(EditText editText) {
        // The caret goes after the last character. For text "abc", selection is set to index 3.
        editText.setSelection(editText.getText().toString().length());
    }
    /**
     * number is sent as its decimal text under key2 after the key1 pair is added. For example, 2
     * becomes "2".
     */
    public static void addPageParams(HttpRequest request, String key1, String value1, int number, String key2) {
        request.addParam(key1, value1);
        request.addParam(key2, String.valueOf(number));
    }
    /**
     * The three ints are summed before the read. Base 10 with offsets 2 and 3 reads index 15, and
     * an int overflow would wrap before the read.
     */
    public static char charAtOffset(int base, int offset1, int offset2, JSONLexerBase lexer) {
        int index = base + offset1 + offset2;
        return lexer.charAt(index);
    }
    public static void printLine(String message, int value, PrintStream stream) {
        stream.println(message + value);
    }
    /**
     * Linear mapping that shifts by minInput, scales, then shifts by minOutput. Value 5, minInput
     * 0, scale 2 and minOutput 10 give 20.
     */
    public static double interpolate(double value, double minInput, double scale, double minOutput) {
        return (value - minInput) * scale + minOutput;
    }
    /**
     * The exception is folded into the message through its toString, so only its class and message
     * are logged, without a stack trace.
     */
    public static void logError(String message, Exception e, String tag) {
        Log.e(tag, message + e);
    }
    /**
     * Integer.toHexString treats value as unsigned, so -1 appends "ffffffff". The whole buffer is
     * returned.
     */
    public static String hexToBuffer(int value, StringBuffer buffer) {
        buffer.append(Integer.toHexString(value));
        return buffer.toString();
    }
    public static void logWarning(String message, String detail, String tag) {
        Log.w(tag, message + detail);
    }
    /**
     * The leading space separates this description from earlier text. The adapter, layout manager
     * and context appear through their toString, and a missing adapter or layout manager prints as
     * "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }
    /**
     * list is a raw ArrayList, so no compile-time check ties its element type to PhoneEntity.
     */
    public static void addPhoneEntry(String name, String phone, ArrayList list) {
        list.add(new SendSMSActivity.PhoneEntity(name, phone));
    }
    public static String appendFullClassName(Class clazz, StringBuilder sb) {
        sb.append(clazz.getName());
        return sb.toString();
    }
    public static Intent newIntentForActivity(SearchCompanyDetailActivity parent, Class clazz, String key, String value) {
        Intent intent = new Intent(parent, clazz);
        intent.putExtra(key, value);
        return intent;
    }
    public static String concatWithInt(String prefix, int number) {
        return prefix + number;
    }
    public static void logErrorThrowable(String message, Throwable e, String tag) {
        Log.e(tag, message + e);
    }
    /**
     * Returns characters from index limit up to s.length() + offset. For "abcdef" with offset -1
     * and limit 2, that is substring(2, 5) = "cde". An end index beyond the length, or a limit
     * past it, throws StringIndexOutOfBoundsException.
     */
    public static String substringFrom(String s, int offset, int limit) {
        return s.substring(limit, s.length() + offset);
    }
    public static void appendIntAndStrings(StringBuilder builder, int number, String s1, String s2) {
        builder.append(number);
        builder.append(s1);
        builder.append(s2);
    }
    /**
     * Ints are appended as decimal text. For example, "id=", 7 and ";" give "id=7;".
     */
    public static String concatWithIntAndString(String s1, int number, String s2) {
        return s1 + number + s2;
    }
    public static void appendIntAndThreeStrings(StringBuilder builder, int number, String s1, String s2, String s3) {
        builder.append(number);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }
    public static String concatFourParts(String s1, int number1, String s2, int number2) {
        // Left-to-right string concatenation keeps the numbers as text rather than adding them.
        // "x=", 1, ",", 2 gives "x=1,2".
        return s1 + number1 + s2 + number2;
    }
    public static void appendStringCharString(StringBuilder builder, String s1, char c, String s2) {
        builder.append(s1);
        builder.append(c);
        builder.append(s2);
    }
    public static String concatFiveParts(String s1, int number1, String s2, int number2, String s3) {
        return s1 + number1 + s2 + number2 + s3;
    }
    /**
     * The view receives the builder's full contents after the append, not only value.
     */
    public static void appendAndSetText(StringBuilder builder, String value, TextView textView) {
        builder.append(value);
        textView.setText(builder.toString());
    }
    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }
    public static void appendThreeStrings(StringBuilder builder, String s1, String s2, String s3) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }
    public static String concatWithLongAndString(String s1, long value, String s2) {
        return s1 + value + s2;
    }
    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
    public static float interpolateFloat(float value, float minInput, float scale, float minOutput) {
        // Float counterpart of interpolate with the same formula, subject to float rounding.
        return (value - minInput) * scale + minOutput;
    }
    /**
     * The provider key is everything in builder after labeled's toString is appended, and value is
     * stored under that whole key.
     */
    public static void appendAndPutProvider(StringBuilder builder, Labeled labeled, BouncyCastleProvider provider, String value) {
        builder.append(labeled);
        provider.put(builder.toString(), value);
    }
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
    public static void addFourToList(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
    public static String concatWithObject(String prefix, Object object) {
        return prefix + object;
    }
    public static void applyBasicFormatting(ExtendedFormatRecord record, short fontIndex, short formatIndex, short cellOptions, short alignmentOptions) {
        // The four shorts are written to the record exactly as given, with no range checks here.
        record.setFontIndex(fontIndex);
        record.setFormatIndex(formatIndex);
        record.setCellOptions(cellOptions);
        record.setAlignmentOptions(alignmentOptions);
    }
    public static String concatTwo(String a, String b) {
        return a + b;
    }
    /**
     * Builds an explicit intent that names its target by package and class strings, so no Context
     * or Class object is needed.
     */
    public static Intent newIntentWithClassName(String action, String pkg, String cls) {
        Intent intent = new Intent(action);
        intent.setClassName(pkg, cls);
        return intent;
    }
    public static String concatThree(String a, String b, String c) {
        // StringBuffer appends null arguments as "null".
        StringBuffer sb = new StringBuffer();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
    public static void applyBorderAndPalette(ExtendedFormatRecord record, short indention, short border, short palette, short adtlPalette) {
        // Sets the remaining four option fields of the record, again stored unchecked.
        record.setIndentionOptions(indention);
        record.setBorderOptions(border);
        record.setPaletteOptions(palette);
        record.setAdtlPaletteOptions(adtlPalette);
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static void appendBooleanAndStrings(boolean value, StringBuilder builder, String s1, String s2) {
        // String.valueOf yields "true" or "false" before the two strings.
        builder.append(String.valueOf(value));
        builder.append(s1);
        builder.append(s2);
    }
    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
    public static Api showAndCreateApi(TextLoadingDialog dialog) {
        // The dialog is shown before the Api is constructed and is not dismissed here. Closing it
        // is left to the caller.
        dialog.show();
        return new Api();
    }
    public static String appendUrl(String url, StringBuilder builder) {
        // The value appended is makeUrl's result, not the url argument as passed in.
        url = UMLogUtils.makeUrl(url);
        builder.append(url);
        return builder.toString();
    }
    public static HttpRequest createParams(String base, String suffix) {
        // No separator is inserted between the two parts, so "a/b" and "c" give "a/bc".
        String url = base + suffix;
        return HttpRequest.create(url);
    }
    public static String appendTwoAndGet(StringBuffer buffer, String s1, String s2) {
        buffer.append(s1);
        buffer.append(s2);
        return buffer.toString();
    }
    public static String appendIntAndGet(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
    public static String appendCharsAndGet(StringBuilder builder, String s1, char c1, char c2) {
        builder.append(s1);
        builder.append(c1);
        // Both chars are appended as characters, not as their numeric codes.
        builder.append(c2);
        return builder.toString();
    }
    public static int computeLengthOffset(String str, int multiplier, int addend) {
        // Multiplies the string's length, then adds addend. "abc" with multiplier 2 and addend 1
        // gives 7.
        return (str.length() * multiplier) + addend;
    }
    public static String appendPairAndGet(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
    public static String appendThreeAndGet(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}
