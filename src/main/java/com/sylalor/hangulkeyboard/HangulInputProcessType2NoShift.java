/*
 * 2-bulsik variant whose tables let a repeated key stand in for a shifted one: ㄱ then ㄱ gives ㄲ as
 * an initial or a final, and a repeated ㅐ or ㅔ gives ㅒ or ㅖ. Redeclaring the three combine methods
 * is required, because static tables are not overridden and the inherited methods would keep
 * reading Type2's tables.
 */
package com.sylalor.hangulkeyboard;

public class HangulInputProcessType2NoShift extends HangulInputProcessType2 {

	
	static final char COMBINE_TABLE_CHO[][] = {
		{'ㄱ', 'ㄱ', 'ㄲ',},
		{'ㄷ', 'ㄷ', 'ㄸ',},
		{'ㅂ', 'ㅂ', 'ㅃ',},
		{'ㅅ', 'ㅅ', 'ㅆ',},
		{'ㅈ', 'ㅈ', 'ㅉ',},
				
	};
	
	static final char COMBINE_TABLE_JUNG[][] = { { 'ㅑ', 'ㅣ', 'ㅒ'},
		{ 'ㅕ', 'ㅣ', 'ㅖ',},
		{ 'ㅐ', 'ㅐ', 'ㅒ',},
		{ 'ㅔ', 'ㅔ', 'ㅖ',},
		{ 'ㅗ', 'ㅏ', 'ㅘ',},
		{ 'ㅗ', 'ㅐ', 'ㅙ',},
		{ 'ㅗ', 'ㅣ', 'ㅚ',},
		{ 'ㅜ', 'ㅓ', 'ㅝ',},
		{ 'ㅜ', 'ㅔ', 'ㅞ',},
		{ 'ㅜ', 'ㅣ', 'ㅟ',},
		{ 'ㅡ', 'ㅣ', 'ㅢ',},
    };
	static final char COMBINE_TABLE_JONG[][] = { { 'ㄱ', 'ㄱ', 'ㄲ',},
            { 'ㅅ', 'ㅅ', 'ㅆ',},
            { 'ㄱ', 'ㅅ', 'ㄳ',},
            { 'ㄴ', 'ㅈ', 'ㄵ',},
            { 'ㄴ', 'ㅎ', 'ㄶ',},
            { 'ㄹ', 'ㄱ', 'ㄺ',},
            { 'ㄹ', 'ㅁ', 'ㄻ',},
            { 'ㄹ', 'ㅂ', 'ㄼ',},
            { 'ㄹ', 'ㅅ', 'ㄽ',},
            { 'ㄹ', 'ㅌ', 'ㄾ',},
            { 'ㄹ', 'ㅎ', 'ㅀ',},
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
	
}
