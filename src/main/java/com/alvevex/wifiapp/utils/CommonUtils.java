package com.alvevex.wifiapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alvevex.wifiapp.base.AppContext;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.ResultKt;

public final class CommonUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Reads an int from the app's "local-db" preferences; 0 when it was never saved. */
    public static int getInt(String key) {
        return AppContext.getInstance().getLocalPreferences().getInt(key, 0);
    }

    public static void saveValue(String key, int value) {
        AppContext.getInstance().getLocalPreferences().edit().putInt(key, value).apply();
    }

    /** Starts the screen with each pair put as a Serializable extra. */
    @SafeVarargs
    public static void startActivityWithExtras(Activity activity, Class<? extends Activity> screen, Pair<String, ? extends Serializable>... extras) {
        Intent intent = new Intent(activity, screen);
        for (Pair<String, ? extends Serializable> extra : extras) {
            intent.putExtra(extra.getFirst(), extra.getSecond());
        }
        activity.startActivity(intent);
    }

    /** Throws the exception held by a failed coroutine result; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
