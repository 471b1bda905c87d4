/*
 * Drives HangulIME against a real EditText under Robolectric. start wires the service's input
 * connection to the focused field, and type sends keys through onKey. The checks read the editor
 * text, which includes the composing span, alongside the span itself.
 */
package com.sylalor.hangulkeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HangulIMETest {
    static final int SPECIAL = -2;

    HangulIME ime;
    EditText editText;

    void start() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        editText = new EditText(controller.get());
        controller.get().setContentView(editText);
        editText.requestFocus();
        controller.windowFocusChanged(true);
        ime = Robolectric.buildService(HangulIME.class).create().get();
        ime.onCreateInputView();
        EditorInfo info = new EditorInfo();
        // startInput hands the service this field's connection, so getCurrentInputConnection in
        // onKey edits editText.
        ime.onCreateInputMethodInterface().startInput(editText.onCreateInputConnection(info), info);
    }

    void type(String keys) {
        for (char c : keys.toCharArray()) {
            // A '*' in the key string is sent as the special-key code SPECIAL.
            ime.onKey(c == '*' ? SPECIAL : c, null);
        }
    }

    String composing() {
        Editable text = editText.getText();
        return text.subSequence(BaseInputConnection.getComposingSpanStart(text),
                BaseInputConnection.getComposingSpanEnd(text)).toString();
    }

    @Test
    public void typedSyllablesReachTheEditor() {
        start();
        type("ㅎㅏㄴㄱㅡㄹ");
        assertEquals("한글", editText.getText().toString());
        assertEquals("글", composing());
        // Space ends the syllable, so 글 and the space are both committed.
        type(" ");
        assertEquals("한글 ", editText.getText().toString());
    }

    @Test
    public void hangulTypeSettingReachesTheManager() {
        // Saved before start so that onStartInput reads type 2 when input begins.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(HangulIMESettings.HANGUL_TYPE_KEY, "2").commit();
        start();
        type("ㄱ*");
        assertEquals("ㅋ", editText.getText().toString());
        // Touch B's special key needs a buffered jamo: with nothing composing it is not passed on
        type(" *");
        assertEquals("ㅋ ", editText.getText().toString());
    }

    @Test
    public void deleteWithAndWithoutComposing() {
        start();
        type("ㅎㅏ");
        // With 하 composing, delete goes to the manager and drops only ㅏ.
        ime.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("ㅎ", editText.getText().toString());
        type(" ");
        // Now nothing is composing, so onKey sends a KEYCODE_DEL down/up pair; the looper is idled
        // so the editor handles it and the space disappears.
        ime.onKey(Keyboard.KEYCODE_DELETE, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ㅎ", editText.getText().toString());
    }
}
