/*
 * Routes key codes to one of four Hangul input processors and keeps two strings for the editor:
 * the committed text and the composing text. The active processor reports each finished character
 * through onCommit, which appends it to the committed text. putCode returns the syllable still
 * being built. After every key, composing is rebuilt as the committed text plus that syllable, so
 * callers read getComposing and getCommited after putCode.
 */
package com.sylalor.hangulkeyboard;

import android.inputmethodservice.Keyboard;

public class HangulInputManager implements HangulInputProcess.CharCommitListener {
	private HangulInputProcess mHip;
	
	private int mHangulType;
	
	private StringBuilder mHangulCommit = new StringBuilder();
	private StringBuilder mHangulComp = new StringBuilder();
	
	private HangulInputProcess mHipType2;
	private HangulInputProcess mHipTouchA;
	private HangulInputProcess mHipTouchB;
	private HangulInputProcess mHipTouchC;
	

	/**
	 * All four processors share this listener, so whichever one is active appends to the same
	 * committed buffer; 2-bulsik is the starting type.
	 */
	public HangulInputManager() {
		mHipType2 = new HangulInputProcessType2();
		mHipTouchA = new HangulInputProcessTypeTouchA();
		mHipTouchB = new HangulInputProcessTypeTouchB();
		mHipTouchC = new HangulInputProcessTypeTouchC();
		mHipType2.setCommitListener(this);
		mHipTouchA.setCommitListener(this);
		mHipTouchB.setCommitListener(this);
		mHipTouchC.setCommitListener(this);
		mHip = mHipType2;
		mHangulType = HangulIMESettings.HANGULTYPE_2BULSIK;

	}


	public void setHangulType(int hangultype) {
		mHangulType = hangultype;
		switch(mHangulType) {
			case HangulIMESettings.HANGULTYPE_2BULSIK:
				mHip = mHipType2;
				break;
			case HangulIMESettings.HANGULTYPE_TOUCHA:
				mHip = mHipTouchA;
				break;
			case HangulIMESettings.HANGULTYPE_TOUCHB:
				mHip = mHipTouchB;
				break;
			case HangulIMESettings.HANGULTYPE_TOUCHC:
				mHip = mHipTouchC;
				break;
			default:
				mHip = mHipType2;
				break;
		}
	}
	
	public void onCommit(char c) {
		mHangulCommit.append(c);
		
	}
	
	public void clear() {
		mHip.clearBuffer();
		mHangulCommit.setLength(0);
		mHangulComp.setLength(0);
	}
	public void setComposing(String s) {
		mHangulCommit.setLength(0);
		mHangulCommit.append(s);
		
		mHangulComp.setLength(0);
		mHangulComp.append(s);
		
	}
	
	/**
	 * Delete is itself a negative Keyboard code, so it must be tested first or it would reach
	 * putSpecial. Example: with committed "가" and a returned '나', composing becomes "가나"; a '\0'
	 * return leaves composing equal to the committed text.
	 */
	public char putCode(int code) {

		char hc;
			if (code == Keyboard.KEYCODE_DELETE) {
				hc = putDelete();
			} else if (code < 0) {
				hc = mHip.putSpecial(code);
			} else {
				hc = mHip.putChar((char)code);
			}
			
    	mHangulComp.setLength(0);
    	mHangulComp.append(mHangulCommit.toString());
    	if (hc != '\0') {
    		mHangulComp.append(hc);
    	}
		return hc;
	}
	
	public String getComposing() {
		return mHangulComp.toString();
	}
	public String getCommited() {
		return mHangulCommit.toString();
	}
	
	/**
	 * Empties the committed text but keeps the syllable still held in the processor buffer as the
	 * new composing text.
	 */
	public void clearCommited() {
		mHangulCommit.setLength(0);
		mHangulComp.setLength(0);
		if (mHip.hasBuffer()) {
			mHangulComp.append(mHip.getBufferChar());
		}
	}
	
	

	/**
	 * If the processor buffer holds jamo, deletes one and returns the syllable left, or '\0' once
	 * the buffer empties. Otherwise drops the last committed character, and does nothing when that
	 * text is empty.
	 */
	private char putDelete() {
		char ret;
		int n = mHangulCommit.length();
		
		if (mHip.hasBuffer()) {
			mHip.delete();
			ret = mHip.getBufferChar();
			if (!mHip.hasBuffer()) {
				ret = '\0';
			}
		} else {
			if (n > 1) {
				mHangulCommit.delete(n-1, n);
			} else if ( n > 0) {
				mHangulCommit.setLength(0);
			} 
			ret = '\0';
		}	
		return ret;
	}

}
