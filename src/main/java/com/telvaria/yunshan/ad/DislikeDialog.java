/*
 * Builds a dialog for the ad SDK that lists the names of an ad's dislike reasons in a plain
 * ListView. A tap passes the matching FilterWord to the listener set through setListener, if any,
 * and then closes the dialog.
 */
package com.telvaria.yunshan.ad;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the ad's dislike reasons; choosing one reports it and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private OnFilterSelectedListener listener;
    private DislikeCallback callback;

    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public interface DislikeCallback {
    }

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        // The names list is built in the same order as words, so a row position indexes the
        // matching FilterWord directly.
        List<FilterWord> words = dislikeInfo.getFilterWords();
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The listener is read at tap time, so setListener may be called after construction;
            // with none set, a tap only closes the dialog.
            if (listener != null) {
                listener.onFilterSelected(words.get(position));
            }
            dismiss();
        });
        setContentView(listView);
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setCallback(DislikeCallback callback) {
        this.callback = callback;
    }
}
