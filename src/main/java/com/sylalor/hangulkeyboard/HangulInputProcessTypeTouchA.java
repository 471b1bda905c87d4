/*
 * Touch layout where repeating a key cycles through related jamo by the combine tables alone,
 * while the special key just commits the current syllable. Typing ㄱ four times shows ㄱ, ㅋ, ㄲ, then
 * ㄱ again as an initial. Typing ㅡ repeatedly runs through ㅣ and ㅢ and back to ㅡ.
 */
package com.sylalor.hangulkeyboard;

public class HangulInputProcessTypeTouchA extends HangulInputProcessType2 {

	/**
	 * Wrap-around rows return the key itself, which processChar passes to removeBufferDuplicate.
	 */
	static final char COMBINE_TABLE_CHO[][] = {
		{ 'ㄱ', 'ㄱ', 'ㅋ',},
		{ 'ㅋ', 'ㄱ', 'ㄲ',},
		{ 'ㄲ', 'ㄱ', 'ㄱ',},
		{ 'ㄷ', 'ㄷ', 'ㅌ',},
		{ 'ㅌ', 'ㄷ', 'ㄸ',},
		{ 'ㄸ', 'ㄷ', 'ㄷ',},
		{ 'ㅈ', 'ㅈ', 'ㅊ',},
		{ 'ㅊ', 'ㅈ', 'ㅉ',},
		{ 'ㅉ', 'ㅈ', 'ㅈ',},
		{ 'ㅂ', 'ㅂ', 'ㅍ',},
		{ 'ㅍ', 'ㅂ', 'ㅃ',},
		{ 'ㅃ', 'ㅂ', 'ㅂ',},
		{ 'ㅅ', 'ㅅ', 'ㅆ',},
		{ 'ㅆ', 'ㅅ', 'ㅅ',},
		{ 'ㅇ', 'ㅇ', 'ㅎ',},
		{ 'ㅎ', 'ㅇ', 'ㅇ',},
		{ 'ㄴ', 'ㄴ', 'ㅁ',},
		{ 'ㅁ', 'ㄴ', 'ㄴ',},
				
	};
 
	static final char COMBINE_TABLE_JUNG[][] = { { 'ㅏ', 'ㅏ', 'ㅑ'},
		{ 'ㅑ', 'ㅏ', 'ㅏ',},
		{ 'ㅓ', 'ㅓ', 'ㅕ',},
		{ 'ㅕ', 'ㅓ', 'ㅓ',},
		{ 'ㅗ', 'ㅗ', 'ㅛ',},
		{ 'ㅛ', 'ㅗ', 'ㅗ',},
		{ 'ㅜ', 'ㅜ', 'ㅠ',},
		{ 'ㅠ', 'ㅜ', 'ㅜ',},
		{ 'ㅡ', 'ㅡ', 'ㅣ',},
		{ 'ㅣ', 'ㅡ', 'ㅢ',},
		{ 'ㅢ', 'ㅡ', 'ㅡ',},
		
		{ 'ㅏ', 'ㅡ', 'ㅐ',},
		{ 'ㅑ', 'ㅡ', 'ㅒ',},
		{ 'ㅓ', 'ㅡ', 'ㅔ',},
		{ 'ㅕ', 'ㅡ', 'ㅖ',},
		{ 'ㅗ', 'ㅏ', 'ㅘ',},
		{ 'ㅘ', 'ㅡ', 'ㅙ',},
		{ 'ㅗ', 'ㅡ', 'ㅚ',},
		{ 'ㅜ', 'ㅓ', 'ㅝ',},
		{ 'ㅝ', 'ㅡ', 'ㅞ',},
		{ 'ㅜ', 'ㅡ', 'ㅟ',},
		{ 'ㅗ', 'ㅣ', 'ㅚ',},
		{ 'ㅜ', 'ㅣ', 'ㅟ',},
		{ 'ㅡ', 'ㅣ', 'ㅢ',},

    };
	/**
	 * The final-consonant cycle stops at the plain and aspirated pair, e.g. ㄷ ㄷ gives ㅌ and a
	 * third ㄷ gives ㄷ again. Clusters use this layout's base keys, so ㄹ then ㄴ gives ㄻ and ㄹ then
	 * ㅇ gives ㅀ.
	 */
	static final char COMBINE_TABLE_JONG[][] = { { 'ㄱ', 'ㄱ', 'ㅋ',},
        { 'ㅋ', 'ㄱ', 'ㄲ',},
        { 'ㄲ', 'ㄱ', 'ㄱ',},
        { 'ㄷ', 'ㄷ', 'ㅌ',},
        { 'ㅌ', 'ㄷ', 'ㄷ',},
        { 'ㅈ', 'ㅈ', 'ㅊ',},
        { 'ㅊ', 'ㅈ', 'ㅈ',},
        { 'ㅂ', 'ㅂ', 'ㅍ',},
        { 'ㅍ', 'ㅂ', 'ㅂ',},
        { 'ㅅ', 'ㅅ', 'ㅆ',},
        { 'ㅆ', 'ㅅ', 'ㅅ',},
        { 'ㅇ', 'ㅇ', 'ㅎ',},
        { 'ㅎ', 'ㅇ', 'ㅇ',},
        { 'ㄴ', 'ㄴ', 'ㅁ',},
        { 'ㅁ', 'ㄴ', 'ㄴ',},  
        { 'ㄱ', 'ㅅ', 'ㄳ',},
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
     * Returning '\0' makes HangulInputManager set composing to the committed text alone.
     */
    public char putSpecial (int keyCode) {
    	this.commitBuffer();
    	return '\0';
    }

}
