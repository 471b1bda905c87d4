/*
 * Touch layout that combines vowels by repeated strokes but changes consonants only through the
 * special key. putSpecial rewrites the last buffered keystroke with SPECIAL_KEY_TRANSFORM. It then
 * clears the state and replays the buffered keystrokes through putChar, so the syllable is rebuilt
 * with the new jamo.
 */
package com.sylalor.hangulkeyboard;

public class HangulInputProcessTypeTouchB extends HangulInputProcessType2 {

    static final char COMBINE_TABLE_CHO[][] = {
    };
 
    static final char COMBINE_TABLE_JUNG[][] = { { 'ㅏ', 'ㅡ', 'ㅐ',},
    		{ 'ㅏ', 'ㅏ', 'ㅑ',},
    		{ 'ㅑ', 'ㅡ', 'ㅒ',},
    		{ 'ㅓ', 'ㅡ', 'ㅔ',},
    		{ 'ㅓ', 'ㅓ', 'ㅕ',},
    		{ 'ㅕ', 'ㅡ', 'ㅖ',},
    		{ 'ㅗ', 'ㅏ', 'ㅘ',},
    		{ 'ㅘ', 'ㅡ', 'ㅙ',},
    		{ 'ㅗ', 'ㅡ', 'ㅚ',},
    		{ 'ㅗ', 'ㅗ', 'ㅛ',},
    		{ 'ㅜ', 'ㅓ', 'ㅝ',},
    		{ 'ㅝ', 'ㅡ', 'ㅞ',},
    		{ 'ㅜ', 'ㅡ', 'ㅟ',},
    		{ 'ㅜ', 'ㅜ', 'ㅠ',},
    		{ 'ㅡ', 'ㅡ', 'ㅣ',},
    		{ 'ㅣ', 'ㅡ', 'ㅢ',},
    		
    		{ 'ㅗ', 'ㅣ', 'ㅚ',},
    		{ 'ㅜ', 'ㅣ', 'ㅟ',},
    		{ 'ㅡ', 'ㅣ', 'ㅢ',},
    		
    };
    static final char COMBINE_TABLE_JONG[][] = { { 'ㄱ', 'ㅅ', 'ㄳ',},
            { 'ㄴ', 'ㅈ', 'ㄵ',},
            { 'ㄴ', 'ㅇ', 'ㄶ',},
            { 'ㄹ', 'ㄱ', 'ㄺ',},
            { 'ㄹ', 'ㄴ', 'ㄻ',},
            { 'ㄹ', 'ㅂ', 'ㄼ',},
            { 'ㄹ', 'ㅅ', 'ㄽ',},
            { 'ㄹ', 'ㄷ', 'ㄾ',},
            { 'ㄹ', 'ㅇ', 'ㅀ',},
            { 'ㅂ', 'ㅅ', 'ㅄ',},        
    };    
    
    /**
     * Each row maps a jamo to the next one in its cycle, e.g. ㄱ to ㅋ to ㄲ and back to ㄱ; transChar
     * takes the first matching row.
     */
    static final char SPECIAL_KEY_TRANSFORM[][] = {
    	{ 'ㄱ', 'ㅋ',},
    	{ 'ㅋ', 'ㄲ',},
    	{ 'ㄲ', 'ㄱ',},
    	{ 'ㄷ', 'ㅌ',},
    	{ 'ㅌ', 'ㄸ',},
    	{ 'ㄸ', 'ㄷ',},
    	{ 'ㅈ', 'ㅊ',},
    	{ 'ㅊ', 'ㅉ',},
    	{ 'ㅉ', 'ㅈ',},
    	{ 'ㅅ', 'ㅆ',},
    	{ 'ㅆ', 'ㅅ',},
    	{ 'ㄴ', 'ㅁ',},
    	{ 'ㅁ', 'ㄴ',},
    	{ 'ㅇ', 'ㅎ',},
    	{ 'ㅎ', 'ㅇ',},
    	{ 'ㅂ', 'ㅍ',},
    	{ 'ㅍ', 'ㅃ',},
    	{ 'ㅃ', 'ㅂ',},
    	{ 'ㅓ', 'ㅕ',},
    	{ 'ㅕ', 'ㅓ',},
    	{ 'ㅏ', 'ㅑ',},
    	{ 'ㅑ', 'ㅏ',},
    	{ 'ㅜ', 'ㅠ',},
    	{ 'ㅠ', 'ㅜ',},
    	{ 'ㅗ', 'ㅛ',},
    	{ 'ㅛ', 'ㅗ',},
    	{ 'ㅣ', 'ㅢ',},
    	{ 'ㅢ', 'ㅡ',},
    	{ 'ㅡ', 'ㅣ',},
    	
    };
    
    public char combineCho(char cj1, char cj2) {
    	return combineJamo(cj1, cj2, COMBINE_TABLE_CHO);
    }
    
    public char combineJung(char cj1, char cj2) {
    	return combineJamo(cj1, cj2, COMBINE_TABLE_JUNG);
    }

    public char combineJong(char cj1, char cj2) {
    	return combineJamo(cj1, cj2, COMBINE_TABLE_JONG);
    }
	
    /**
     * '\0' means the jamo has no row, and putSpecial then replays the buffer unchanged.
     */
    public char transChar(char c) {
    	for (char[] cb : SPECIAL_KEY_TRANSFORM) {
    		if (cb[0] == c) {
    			return cb[1]; 		}
    	}
    	return '\0';
    }
    
    public char putSpecial (int keyCode) {
    	char ret = '\0';
    	char[] originalBuffer = mBuffer;
    	int n = mBufferIdx;
    	
    	
		// Example: with ㄱ ㅏ buffered the last key becomes ㅑ and the replay shows 갸; the value
		// returned is the result of the last putChar.
		if (transChar(mBuffer[mBufferIdx-1]) != '\0') {
			mBuffer[mBufferIdx-1] = transChar(mBuffer[mBufferIdx-1]);
		}
		
		clearBuffer();
		for ( int i = 0; i < n; i++) {
			ret = this.putChar(originalBuffer[i]);
		}
		return ret;
    }

}
