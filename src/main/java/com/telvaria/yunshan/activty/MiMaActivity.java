/*
 * Runs a four-digit PIN screen in one of three modes, chosen in initData: it creates a PIN when
 * none is stored, checks a stored PIN before opening YinsiXcActivity, or, when the intent extra
 * "type" is "up", checks the old PIN and then stores a new one. Digit and delete clicks only edit
 * the pins list and the four indicator images. The confirm button joins the list and compares it
 * with, or writes it to, the "mima" entry in the "xcmm" preferences. It then either returns to
 * keep the screen open or falls through to finish(). The stage field carries the change-PIN flow
 * across two confirm clicks.
 */
package com.telvaria.yunshan.activty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telvaria.yunshan.MainActivity;
import com.telvaria.yunshan.R;
import com.telvaria.yunshan.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MiMaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mima_in_one)
    ImageView mima_in_one;
    @BindView(R.id.mima_in_two)
    ImageView mima_in_two;
    @BindView(R.id.mima_in_three)
    ImageView mima_in_three;
    @BindView(R.id.mima_in_four)
    ImageView mima_in_four;
    @BindView(R.id.mima_tiaoguo)
    TextView mima_tiaoguo;
    @BindView(R.id.mima1)
    ImageView mima1;
    @BindView(R.id.mima2)
    ImageView mima2;
    @BindView(R.id.mima3)
    ImageView mima3;
    @BindView(R.id.mima4)
    ImageView mima4;
    @BindView(R.id.mima5)
    ImageView mima5;
    @BindView(R.id.mima6)
    ImageView mima6;
    @BindView(R.id.mima7)
    ImageView mima7;
    @BindView(R.id.mima8)
    ImageView mima8;
    @BindView(R.id.mima9)
    ImageView mima9;
    @BindView(R.id.mima0)
    ImageView mima0;
    @BindView(R.id.mima_shanchu)
    ImageView mima_shanchu;
    @BindView(R.id.mimawc)
    ImageView mimawc;
    /**
     * Opened in initData on the private "xcmm" file. The PIN is kept under the key "mima" as a
     * digit string, and an absent or empty entry counts as no PIN set.
     */
    SharedPreferences prefs;
    /**
     * Digits typed so far, in entry order, as one-character strings. addDigit keeps it at four
     * entries or fewer, and the indicator images are kept in step with its size.
     */
    List<String> pins;
    /**
     * The intent extra "type". Only the value "up" is tested: it selects the change-PIN flow and
     * stops creation from opening YinsiXcActivity.
     */
    String type;
    /**
     * Set in initData when a non-empty PIN is stored. It decides whether the confirm button
     * verifies a PIN or creates one.
     */
    boolean hasPassword = false;
    @BindView(R.id.mima_title)
    TextView mima_title;
    @BindView(R.id.mima_fanhui)
    ImageView mima_fanhui;

    /**
     * Change-PIN progress. It stays 0 until the old PIN matches, then becomes 1 so the next
     * confirm stores the typed digits.
     */
    private int stage;

    @Override
    protected int getLayoutResId() {
        return R.layout.mima_activity;
    }

    @Override
    protected void initData() {
        prefs = getSharedPreferences("xcmm", Context.MODE_PRIVATE);
        mima_tiaoguo.setOnClickListener(this);
        mima1.setOnClickListener(this);
        mima2.setOnClickListener(this);
        mima3.setOnClickListener(this);
        mima4.setOnClickListener(this);
        mima5.setOnClickListener(this);
        mima6.setOnClickListener(this);
        mima7.setOnClickListener(this);
        mima8.setOnClickListener(this);
        mima9.setOnClickListener(this);
        mima0.setOnClickListener(this);
        mima_shanchu.setOnClickListener(this);
        mimawc.setOnClickListener(this);
        pins = new ArrayList<>();
        // A stored PIN hides the skip button and switches the title to entry mode. INVISIBLE keeps
        // the button's space in the layout.
        if (!prefs.getString("mima", "").equals("")) {
            mima_tiaoguo.setVisibility(View.INVISIBLE);
            mima_title.setText("请输入密码");
            hasPassword = true;
        }
        type = getIntent().getStringExtra("type");
        // Runs after the stored-PIN check, so in change mode this title and the GONE skip button
        // replace whatever was set above.
        if ("up".equals(type)) {
            mima_title.setText("请输入旧密码");
            mima_fanhui.setVisibility(View.VISIBLE);
            mima_tiaoguo.setVisibility(View.GONE);

        }
    }

    /**
     * Appends only while fewer than four digits are held, so a fifth press changes nothing. It
     * then fills one indicator per held digit. It never empties an indicator, since the count
     * cannot shrink here. Example: with two digits held, a press makes three and fills the first
     * three images.
     */
    public void addDigit(String digit) {
        if (pins.size() < 4) {
            pins.add(digit);
        }
        if (pins.size() >= 1) {
            mima_in_one.setImageResource(R.mipmap.mima_yesshu);
        }
        if (pins.size() >= 2) {
            mima_in_two.setImageResource(R.mipmap.mima_yesshu);
        }
        if (pins.size() >= 3) {
            mima_in_three.setImageResource(R.mipmap.mima_yesshu);
        }
        if (pins.size() >= 4) {
            mima_in_four.setImageResource(R.mipmap.mima_yesshu);
        }
    }


    @Override
    public void onClick(View v) {
        String password = "";
        Toast toast;
        Intent intent = null;
        // The digit, delete and default cases return, so the screen stays open. Only skip and a
        // successful confirm reach the finish() after the switch.
        switch (v.getId()) {
            case R.id.mima1:
                addDigit("1");
                return;
            case R.id.mima2:
                addDigit("2");
                return;
            case R.id.mima3:
                addDigit("3");
                return;
            case R.id.mima4:
                addDigit("4");
                return;
            case R.id.mima5:
                addDigit("5");
                return;
            case R.id.mima6:
                addDigit("6");
                return;
            case R.id.mima7:
                addDigit("7");
                return;
            case R.id.mima8:
                addDigit("8");
                return;
            case R.id.mima9:
                addDigit("9");
                return;
            case R.id.mima0:
                addDigit("0");
                return;
            // Resets all four indicators to empty, then drops the last digit and refills one
            // indicator per remaining digit. Example: three held become two, leaving the first two
            // filled. On an empty list only the reset happens.
            case R.id.mima_shanchu:
                mima_in_one.setImageResource(R.mipmap.mima_noshu);
                mima_in_two.setImageResource(R.mipmap.mima_noshu);
                mima_in_three.setImageResource(R.mipmap.mima_noshu);
                mima_in_four.setImageResource(R.mipmap.mima_noshu);
                if (pins.size() != 0) {
                    pins.remove(pins.size() - 1);
                    if (pins.size() >= 1) {
                        mima_in_one.setImageResource(R.mipmap.mima_yesshu);
                    }
                    if (pins.size() >= 2) {
                        mima_in_two.setImageResource(R.mipmap.mima_yesshu);
                    }
                    if (pins.size() >= 3) {
                        mima_in_three.setImageResource(R.mipmap.mima_yesshu);
                    }
                    if (pins.size() >= 4) {
                        mima_in_four.setImageResource(R.mipmap.mima_yesshu);
                    }
                }
                return;
            case R.id.mima_tiaoguo:
                // Skip opens MainActivity; the break then finishes this screen.
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.mimawc:
                String pinsNow = "";
                if (!hasPassword) {
                    // Saving requires exactly four digits; any shorter entry shows a toast and
                    // keeps the screen open.
                    if (pins.size() == 4) {
                        // Joins the digits in entry order, so presses 1, 9, 0, 4 give "1904".
                        for (int j = 0; j < pins.size(); j++) {
                            pinsNow = pinsNow + pins.get(j);
                        }
                        // commit writes synchronously, and its boolean result is not checked.
                        prefs.edit().putString("mima", pinsNow).commit();
                        Toast.makeText(this, "创建密码成功", Toast.LENGTH_SHORT).show();
                        // In change mode with no stored PIN, the new PIN is saved and the screen
                        // just finishes without opening another one.
                        if (!"up".equals(type)) {
                            intent = new Intent(this, YinsiXcActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        toast = Toast.makeText(this, "请设置4位密码", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                } else {
                    if (pins.size() == 4) {
                        for (int j = 0; j < pins.size(); j++) {
                            password = password + pins.get(j);
                        }
                        // The default "" cannot match here, because password always has four
                        // characters at this point.
                        String mima = prefs.getString("mima", "");
                        if (!"up".equals(type)) {
                            if (password.equals(mima)) {
                                Intent i = new Intent(this, YinsiXcActivity.class);
                                startActivity(i);
                            } else {
                                toast = Toast.makeText(this, "您输入的密码不正确", Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                        } else {
                            // Stage 0 checks the old PIN. On success the method returns without
                            // finishing, so the same screen collects the new PIN.
                            if (stage == 0) {
                                if (password.equals(mima)) {
                                    stage = 1;
                                    mima_title.setText("请输入新密码");
                                    // Clearing the list and the indicators lets the new PIN be
                                    // typed from zero.
                                    pins.clear();
                                    mima_in_one.setImageResource(R.mipmap.mima_noshu);
                                    mima_in_two.setImageResource(R.mipmap.mima_noshu);
                                    mima_in_three.setImageResource(R.mipmap.mima_noshu);
                                    mima_in_four.setImageResource(R.mipmap.mima_noshu);
                                    return;
                                } else {
                                    Toast.makeText(this, "您输入的密码不正确", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else if (stage == 1) {
                                // The four digits typed in stage 1 become the stored PIN, and the
                                // break then leads to finish().
                                prefs.edit().putString("mima", password).commit();
                                Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "您输入的密码不正确", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } else {
                        toast = Toast.makeText(this, "密码长度不对", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                }
                break;
            default:
                return;
        }
        // Reached only after skip, a created PIN, a correct PIN or a changed PIN.
        finish();
    }
}
