/*
 * Assigns each bound view field of a MiMaActivity from the given root view by resource id.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has another class, and
 * names the field in the message. So the layout must hold every id listed here with the matching
 * widget class. The fields must be set this way before MiMaActivity.initData runs, because
 * initData calls methods on them.
 */
package com.telvaria.yunshan.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvaria.yunshan.R;

/**
 * Keeps no state; all work happens in the constructor.
 */
public class MiMaActivity_ViewBinding implements Unbinder {

    public MiMaActivity_ViewBinding(MiMaActivity miMaActivity, View view) {
        miMaActivity.mima_in_one = Utils.findRequiredViewAsType(view, R.id.mima_in_one, "field 'mima_in_one'", ImageView.class);
        miMaActivity.mima_in_two = Utils.findRequiredViewAsType(view, R.id.mima_in_two, "field 'mima_in_two'", ImageView.class);
        miMaActivity.mima_in_three = Utils.findRequiredViewAsType(view, R.id.mima_in_three, "field 'mima_in_three'", ImageView.class);
        miMaActivity.mima_in_four = Utils.findRequiredViewAsType(view, R.id.mima_in_four, "field 'mima_in_four'", ImageView.class);
        miMaActivity.mima_tiaoguo = Utils.findRequiredViewAsType(view, R.id.mima_tiaoguo, "field 'mima_tiaoguo'", TextView.class);
        miMaActivity.mima1 = Utils.findRequiredViewAsType(view, R.id.mima1, "field 'mima1'", ImageView.class);
        miMaActivity.mima2 = Utils.findRequiredViewAsType(view, R.id.mima2, "field 'mima2'", ImageView.class);
        miMaActivity.mima3 = Utils.findRequiredViewAsType(view, R.id.mima3, "field 'mima3'", ImageView.class);
        miMaActivity.mima4 = Utils.findRequiredViewAsType(view, R.id.mima4, "field 'mima4'", ImageView.class);
        miMaActivity.mima5 = Utils.findRequiredViewAsType(view, R.id.mima5, "field 'mima5'", ImageView.class);
        miMaActivity.mima6 = Utils.findRequiredViewAsType(view, R.id.mima6, "field 'mima6'", ImageView.class);
        miMaActivity.mima7 = Utils.findRequiredViewAsType(view, R.id.mima7, "field 'mima7'", ImageView.class);
        miMaActivity.mima8 = Utils.findRequiredViewAsType(view, R.id.mima8, "field 'mima8'", ImageView.class);
        miMaActivity.mima9 = Utils.findRequiredViewAsType(view, R.id.mima9, "field 'mima9'", ImageView.class);
        miMaActivity.mima0 = Utils.findRequiredViewAsType(view, R.id.mima0, "field 'mima0'", ImageView.class);
        miMaActivity.mima_shanchu = Utils.findRequiredViewAsType(view, R.id.mima_shanchu, "field 'mima_shanchu'", ImageView.class);
        miMaActivity.mimawc = Utils.findRequiredViewAsType(view, R.id.mimawc, "field 'mimawc'", ImageView.class);
        // The title is bound as a TextView and the back image as an ImageView, so the layout
        // widgets must be of those classes.
        miMaActivity.mima_title = Utils.findRequiredViewAsType(view, R.id.mima_title, "field 'mima_title'", TextView.class);
        miMaActivity.mima_fanhui = Utils.findRequiredViewAsType(view, R.id.mima_fanhui, "field 'mima_fanhui'", ImageView.class);
    }

    /**
     * Clears nothing, so the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }

}
