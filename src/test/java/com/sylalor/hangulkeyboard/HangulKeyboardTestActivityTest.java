/*
 * Builds the HangulKeyboardTest activity under Robolectric and checks what it writes to R.id.text.
 * On start there are 39 lines, the last naming key ㅏ, syllable 마 and the full output. After test()
 * runs, the text is only "병/뼝".
 */
package com.sylalor.hangulkeyboard;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HangulKeyboardTestActivityTest {

    @Test
    public void demoShowsEveryKeyAndTheComposedText() {
        HangulKeyboardTest activity = Robolectric.buildActivity(HangulKeyboardTest.class).setup().get();
        String[] lines = ((TextView) activity.findViewById(R.id.text)).getText().toString().split("\n");
        assertEquals(39, lines.length);
        assertEquals("char :ㅏ comb : 마 out : 하린낡ㅂ사내놔라앖압상퍈마", lines[38]);
    }

    @Test
    public void roundTripShowsTheLastMismatch() {
        HangulKeyboardTest activity = Robolectric.buildActivity(HangulKeyboardTest.class).setup().get();
        activity.test();
        assertEquals("병/뼝", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }
}
