/*
 * Drives MiMaActivity, the PIN screen, through its digit, delete, done and skip keys, with the PIN
 * stored under "mima" in the "xcmm" preferences. Without a type extra, the screen sets a new PIN
 * when none is stored, or verifies the stored one, and then opens YinsiXcActivity. With type "up",
 * it first accepts the old PIN, clears the dots, takes a new PIN and finishes. dots counts the
 * four indicator images showing the filled drawable, which is how the tests read how many digits
 * are entered.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.telvaria.yunshan.activty.MiMaActivity;
import com.telvaria.yunshan.activty.YinsiXcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** PIN: create, delete a digit, verify, change, skip. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /**
     * Index i holds the key for digit i, so type maps a character to its key with c - '0'.
     */
    private static final int[] KEYS = {R.id.mima0, R.id.mima1, R.id.mima2, R.id.mima3, R.id.mima4,
            R.id.mima5, R.id.mima6, R.id.mima7, R.id.mima8, R.id.mima9};
    /**
     * Mode 0 is MODE_PRIVATE. The tests seed and check the PIN in this file, which the screen also
     * reads.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("xcmm", 0);

    @Test
    public void createWithDeleteAndHint() {
        Activity pin = open(null);
        type(pin, "125");
        assertEquals(3, dots(pin));
        // Delete removes the last digit, so 125 becomes 12.
        pin.findViewById(R.id.mima_shanchu).performClick();
        assertEquals(2, dots(pin));
        // Done with fewer than four digits gives a hint, stores nothing and keeps the screen open.
        pin.findViewById(R.id.mimawc).performClick();
        assertEquals("请设置4位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("mima"));
        assertFalse(pin.isFinishing());
        // 12 plus 34 makes 1234, so the digits entered before the hint are kept.
        type(pin, "34");
        pin.findViewById(R.id.mimawc).performClick();
        assertEquals("1234", prefs.getString("mima", null));
        assertEquals(YinsiXcActivity.class.getName(), next(pin));
    }

    @Test
    public void verifyRefusesWrongAndOpensOnRight() {
        // commit writes synchronously, so the PIN is stored before the screen starts.
        prefs.edit().putString("mima", "1234").commit();
        Activity pin = open(null);
        type(pin, "1235");
        pin.findViewById(R.id.mimawc).performClick();
        assertEquals("您输入的密码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isFinishing());
        assertNull(shadowOf(pin).getNextStartedActivity());
        // A wrong PIN leaves the digits in place: delete drops the final 5, and typing 4 makes
        // 1234.
        pin.findViewById(R.id.mima_shanchu).performClick();
        type(pin, "4");
        pin.findViewById(R.id.mimawc).performClick();
        assertEquals(YinsiXcActivity.class.getName(), next(pin));
    }

    @Test
    public void changeTakesOldThenNew() {
        prefs.edit().putString("mima", "1234").commit();
        Activity pin = open("up");
        type(pin, "1234");
        pin.findViewById(R.id.mimawc).performClick();
        // Once the old PIN is accepted, the dots clear for the new PIN and the screen stays open.
        assertEquals(0, dots(pin));
        assertFalse(pin.isFinishing());
        type(pin, "5678");
        pin.findViewById(R.id.mimawc).performClick();
        assertEquals("5678", prefs.getString("mima", null));
        assertTrue(pin.isFinishing());
        // Change mode finishes without opening another screen.
        assertNull(shadowOf(pin).getNextStartedActivity());
    }

    @Test
    public void skipGoesToMain() {
        Activity pin = open(null);
        pin.findViewById(R.id.mima_tiaoguo).performClick();
        assertEquals(MainActivity.class.getName(), next(pin));
        assertTrue(pin.isFinishing());
    }

    private static Activity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiMaActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MiMaActivity.class, intent).setup().get();
    }

    private static void type(Activity pin, String digits) {
        for (char c : digits.toCharArray()) {
            // Only the characters 0 to 9 map to a key; any other character indexes outside KEYS.
            pin.findViewById(KEYS[c - '0']).performClick();
        }
    }

    private static int dots(Activity pin) {
        int filled = 0;
        for (int id : new int[] {R.id.mima_in_one, R.id.mima_in_two, R.id.mima_in_three, R.id.mima_in_four}) {
            ImageView dot = pin.findViewById(id);
            // A dot counts as filled when its drawable was created from mima_yesshu.
            filled += shadowOf(dot.getDrawable()).getCreatedFromResId() == R.mipmap.mima_yesshu ? 1 : 0;
        }
        return filled;
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
