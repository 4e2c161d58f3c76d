package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galravan.mdlog.MDLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.log.ImLogger;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers shared by the app: message builders, the logging of caught errors and of
 * analytics lines, analytics bundles, animators, view inflation and activity starts. Several
 * names stand for the same helper.
 */
public final class LogHelper {

    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    // --- StringBuilder started with a prefix ---

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder buildMessage(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder builderOf(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder begin(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder prefix(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder startMessage(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder concat(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder a(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder builderOf(String prefix, Object a, String b, Object c, String d) {
        return new StringBuilder(prefix).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder concatBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder append(StringBuilder sb, Object value, char c, String text) {
        return sb.append(value).append(c).append(text);
    }

    // --- toString of a value object: builder + value + closing text ---

    public static String a(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String finishBuilder(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    // --- Strings joined ---

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String format(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String format(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String join(CharSequence a, CharSequence b) {
        return String.valueOf(a) + b;
    }

    public static String join(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String buildMessage(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String formatEvent(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String eventText(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String trimSuffix(String text, String suffix) {
        return text + suffix;
    }

    // The first argument is a bundle filled by the call that produced it; the message is the rest.

    public static String buildMessage(Object filled, Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String formatInto(Object filled, Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String message(Object filled, Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    // --- Caught errors ---

    public static void logException(Throwable e, CharSequence message) {
        logThrowable(e, message);
    }

    public static void logError(Throwable e, CharSequence message) {
        logThrowable(e, message);
    }

    public static void report(Throwable e, CharSequence message) {
        logThrowable(e, message);
    }

    public static void printError(Throwable e, CharSequence message) {
        logThrowable(e, message);
    }

    public static void printException(Throwable e, CharSequence message) {
        logThrowable(e, message);
    }

    public static void error(Throwable e, CharSequence message) {
        logThrowable(e, message);
    }

    public static void e(Throwable e, CharSequence message) {
        logThrowable(e, message);
    }

    public static void log(Throwable e, CharSequence message) {
        logThrowable(e, message);
    }

    public static void logError(Throwable e, CharSequence message, String tag, Object... args) {
        MDLog.e(tag, String.valueOf(message) + Log.getStackTraceString(e), args);
    }

    private static void logThrowable(Throwable e, CharSequence message) {
        MDLog.e(TAG, String.valueOf(message) + Log.getStackTraceString(e));
    }

    // --- Log lines ---

    public static void log(String tag, String message, Object... args) {
        MDLog.e(tag, message, args);
    }

    public static void d(String tag, String message, Object... args) {
        MDLog.d(tag, message, args);
    }

    /** Error line through ImLogger; the message is built only here. */
    public static void loge(String tag, Function0<String> message) {
        ImLogger.INSTANCE.error(tag, "", "", 0, Process.myPid(), Thread.currentThread().getId(),
                Looper.getMainLooper().getThread().getId(), message.invoke());
    }

    // Analytics lines: head + separator + params, logged under the tag.

    public static void log(StringBuilder head, String separator, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(separator).append(params).toString(), args);
    }

    public static void appendAndLog(StringBuilder head, String separator, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(separator).append(params).toString(), args);
    }

    public static void logBundle(StringBuilder head, String separator, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(separator).append(params).toString(), args);
    }

    public static void logParams(StringBuilder head, String separator, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(separator).append(params).toString(), args);
    }

    public static void logWithParams(StringBuilder head, String separator, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(separator).append(params).toString(), args);
    }

    public static void logBundle(StringBuilder head, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(params).toString(), args);
    }

    public static void logParams(StringBuilder head, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(params).toString(), args);
    }

    public static void logEvent(StringBuilder head, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(params).toString(), args);
    }

    public static void appendBundleAndLog(StringBuilder head, Object params, String tag, Object... args) {
        MDLog.e(tag, head.append(params).toString(), args);
    }

    // --- Analytics bundles ---

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle singleStringBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle bundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle buildBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle twoStringBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    // Two more strings put into a bundle; the bundle is returned.

    public static Bundle addFields(Bundle bundle, String key1, String value1, String key2, String value2) {
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle bundleBuilder(Bundle bundle, String key1, String value1, String key2, String value2) {
        return addFields(bundle, key1, value1, key2, value2);
    }

    public static Bundle putStrings(Bundle bundle, String key1, String value1, String key2, String value2) {
        return addFields(bundle, key1, value1, key2, value2);
    }

    public static Bundle withPageAction(Bundle bundle, String key1, String value1, String key2, String value2) {
        return addFields(bundle, key1, value1, key2, value2);
    }

    // One string put into a bundle; returns the start of the event line, e.g. "event:" + "click".

    public static StringBuilder putAndStart(Bundle bundle, String key, String value, String event, String name) {
        bundle.putString(key, value);
        return new StringBuilder(event).append(name);
    }

    public static StringBuilder putAndStartBuilder(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder putAndStartMessage(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder putStringAndBeginMessage(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder addFieldAndStartMessage(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder appendBundle(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder appendParams(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder buildLog(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder buildRemoteMessage(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder messageWith(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    public static StringBuilder viewBundleBuilder(Bundle bundle, String key, String value, String event, String name) {
        return putAndStart(bundle, key, value, event, name);
    }

    // --- Animators; the name argument only labels the animator at the call ---

    public static AnimatorSet createAnimatorSet(long duration) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        return set;
    }

    public static ObjectAnimator createAnimator(Object target, String property, float[] values, String name, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator createObjectAnimator(Object target, String property, float[] values, String name, long duration) {
        return createAnimator(target, property, values, name, duration);
    }

    public static ObjectAnimator a(Object target, String property, float[] values, String name, long duration) {
        return createAnimator(target, property, values, name, duration);
    }

    // --- Inflates a layout into root and returns the view with the id ---

    public static View inflateAndFind(View view, int layout, ViewGroup root, boolean attach, int id) {
        return LayoutInflater.from(view.getContext()).inflate(layout, root, attach).findViewById(id);
    }

    public static View inflateWithId(View view, int layout, ViewGroup root, boolean attach, int id) {
        return inflateAndFind(view, layout, root, attach, id);
    }

    public static View a(View view, int layout, ViewGroup root, boolean attach, int id) {
        return inflateAndFind(view, layout, root, attach, id);
    }

    // --- Dialogs and activities; the name argument only labels the fragment manager at the call ---

    public static void showFragment(FragmentActivity activity, String name, DialogFragment dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
    }

    public static void showDialog(FragmentActivity activity, String name, DialogFragment dialog, String tag) {
        showFragment(activity, name, dialog, tag);
    }

    public static void launch(Context context, Class<? extends Activity> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void start(Context context, Class<? extends Activity> cls) {
        launch(context, cls);
    }

    public static void startActivity(Context context, Class<? extends Activity> cls) {
        launch(context, cls);
    }

    // --- Direct buffers as float buffers in native order ---

    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static FloatBuffer asFloatBuffer(ByteBuffer buffer) {
        return toFloatBuffer(buffer);
    }

    /** Maps value in 0..1 onto min..max, times factor: scale(0.5f, 1, 2, 1) is 1.5. */
    public static float scale(float value, float min, float max, float factor) {
        return (min + (max - min) * value) * factor;
    }
}
