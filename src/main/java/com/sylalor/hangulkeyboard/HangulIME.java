/*
 * Connects the on-screen keyboard to the composing automaton. Each key reaches onKey, which feeds
 * HangulInputManager, commits the text the manager has finished, and then shows the syllable still
 * in progress as composing text. onStartInput reloads the layout type from the default shared
 * preferences and resets the manager for each new field.
 */
package com.sylalor.hangulkeyboard;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The input method service that Android binds. Keys go to HangulInputManager; finished text is
 * committed to the editor and the syllable in progress is shown as composing text.
 */
public class HangulIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
	private HangulInputManager mHangulInputManager = new HangulInputManager();

	@Override
	public View onCreateInputView() {
		KeyboardView view = new KeyboardView(this, null);
		view.setKeyboard(new Keyboard(this, R.xml.hangul));
		view.setOnKeyboardActionListener(this);
		return view;
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A saved value that isn't a decimal integer makes parseInt throw NumberFormatException;
		// with none saved, "0" is used.
		mHangulInputManager.setHangulType(
				Integer.parseInt(prefs.getString(HangulIMESettings.HANGUL_TYPE_KEY, "0")));
		mHangulInputManager.clear();
	}

	/**
	 * With nothing composing, delete goes to the editor and the special key does nothing.
	 */
	public void onKey(int primaryCode, int[] keyCodes) {
		if (primaryCode < 0 && mHangulInputManager.getComposing().length() == 0) {
			if (primaryCode == Keyboard.KEYCODE_DELETE) {
				sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
			}
			return;
		}
		mHangulInputManager.putCode(primaryCode);
		InputConnection ic = getCurrentInputConnection();
		// commitText replaces the composing span, so the finished text takes the old syllable's
		// place before the new one is set after it; clearCommited stops the next key from
		// committing the same text twice.
		ic.commitText(mHangulInputManager.getCommited(), 1);
		mHangulInputManager.clearCommited();
		ic.setComposingText(mHangulInputManager.getComposing(), 1);
	}

	public void onPress(int primaryCode) {
	}

	public void onRelease(int primaryCode) {
	}

	public void onText(CharSequence text) {
	}

	public void swipeLeft() {
	}

	public void swipeRight() {
	}

	public void swipeDown() {
	}

	public void swipeUp() {
	}
}
