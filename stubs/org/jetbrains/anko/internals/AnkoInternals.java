// Stand-in for Anko's AnkoInternals: starts an activity with the pairs as intent extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public class AnkoInternals {

    public static void internalStartActivity(Context context, Class<? extends Activity> activity,
            Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            String key = param.getFirst();
            Object value = param.getSecond();
            if (value == null) {
                intent.putExtra(key, (Serializable) null);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                // Anko also puts Bundle and Parcelable values; here they reach this throw.
                throw new IllegalArgumentException("Unsupported extra " + key + ": " + value.getClass().getName());
            }
        }
        context.startActivity(intent);
    }
}
