/*
 * Runs the automata through HangulInputManager with no Android service. Each test types a key
 * sequence for one layout type and checks the composing string, the committed string and the char
 * that putCode returns. getCommited is never cleared here, and the expected composing strings
 * include the text committed so far.
 */
package com.sylalor.hangulkeyboard;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;
import org.junit.Test;

public class HangulInputProcessTest {
    static final int SPECIAL = -2;

    /** Types each char of keys, '*' as the special key, and returns the composing text. */
    static String type(HangulInputManager m, String keys) {
        for (char c : keys.toCharArray()) {
            m.putCode(c == '*' ? SPECIAL : c);
        }
        return m.getComposing();
    }

    static HangulInputManager manager(int type) {
        HangulInputManager m = new HangulInputManager();
        m.setHangulType(type);
        return m;
    }

    @Test
    public void type2ComposesSyllables() {
        HangulInputManager m = new HangulInputManager();
        assertEquals("한", type(m, "ㅎㅏㄴ"));
        assertEquals("", m.getCommited());
        // putCode returns the new syllable in progress; typing ㄱ after 한 starts a new one and
        // moves 한 to the committed text.
        assertEquals('ㄱ', m.putCode('ㄱ'));
        assertEquals("한", m.getCommited());
        assertEquals("한글", type(m, "ㅡㄹ"));
    }

    @Test
    public void type2MovesFinalsBeforeVowels() {
        // A final is taken back as the next initial when a vowel follows (각사, 가나), two finals join
        // into ㄺ (닭), and two vowels join into ㅘ (와).
        assertEquals("각사", type(manager(HangulIMESettings.HANGULTYPE_2BULSIK), "ㄱㅏㄱㅅㅏ"));
        assertEquals("가나", type(manager(HangulIMESettings.HANGULTYPE_2BULSIK), "ㄱㅏㄴㅏ"));
        assertEquals("닭", type(manager(HangulIMESettings.HANGULTYPE_2BULSIK), "ㄷㅏㄹㄱ"));
        assertEquals("와", type(manager(HangulIMESettings.HANGULTYPE_2BULSIK), "ㅇㅗㅏ"));
    }

    @Test
    public void type2NoShiftDoublesRepeatedKeys() {
        HangulInputProcess hip = new HangulInputProcessType2NoShift();
        hip.putChar('ㄱ');
        assertEquals('ㄲ', hip.putChar('ㄱ'));
        // Reset between cases so ㅐ starts an empty syllable.
        hip.clearBuffer();
        hip.putChar('ㅐ');
        assertEquals('ㅒ', hip.putChar('ㅐ'));
    }

    @Test
    public void touchACyclesTapsAndDropsTheCycle() {
        HangulInputManager m = manager(HangulIMESettings.HANGULTYPE_TOUCHA);
        assertEquals("ㄱ", type(m, "ㄱ"));
        assertEquals("ㅋ", type(m, "ㄱ"));
        assertEquals("ㄲ", type(m, "ㄱ"));
        // Four taps of ㄱ cycle through ㄱ, ㅋ, ㄲ and back to ㄱ.
        assertEquals("ㄱ", type(m, "ㄱ"));
        assertEquals('\0', m.putCode(Keyboard.KEYCODE_DELETE));
        assertEquals("", m.getComposing());

        // Two taps of ㅇ give ㅎ; the special key then commits 하 and returns '\0'.
        assertEquals("하", type(m, "ㅇㅇㅏ"));
        assertEquals('\0', m.putCode(SPECIAL));
        assertEquals("하", m.getCommited());
    }

    @Test
    public void touchBSpecialKeyTurnsTheLastJamo() {
        assertEquals("ㅋ", type(manager(HangulIMESettings.HANGULTYPE_TOUCHB), "ㄱ*"));
        // Each special press turns the last jamo: ㄱ to ㅋ, ㅏ to ㅓ, ㅇ to ㅎ.
        assertEquals("컇", type(manager(HangulIMESettings.HANGULTYPE_TOUCHB), "ㄱ*ㅏ*ㅇ*"));
        assertEquals("ㅈ", type(manager(HangulIMESettings.HANGULTYPE_TOUCHB), "ㅈ***"));
    }

    @Test
    public void touchCSplitsFinalThatOnlyDoublesAsInitial() {
        HangulInputManager m = manager(HangulIMESettings.HANGULTYPE_TOUCHC);
        // ㄷㄷ makes ㄸ, which can't be a final, so 가 is committed and ㄸ starts the next syllable.
        assertEquals("가ㄸ", type(m, "ㄱㅏㄷㄷ"));
        assertEquals("가", m.getCommited());
        assertEquals(0, m.putCode(SPECIAL));
        assertEquals("가ㄸ", m.getCommited());
    }

    @Test
    public void deleteRemovesOneJamoAtATime() {
        HangulInputManager m = new HangulInputManager();
        type(m, "ㅎㅏㄴ");
        assertEquals('하', m.putCode(Keyboard.KEYCODE_DELETE));
        assertEquals('ㅎ', m.putCode(Keyboard.KEYCODE_DELETE));
        assertEquals('\0', m.putCode(Keyboard.KEYCODE_DELETE));
        assertEquals("", m.getComposing());

        type(m, "ㄱㅏ ");
        assertEquals("가 ", m.getCommited());
    }
}
