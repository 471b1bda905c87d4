/*
 * Supplies the jamo combination rules for one touch keyboard layout on top of
 * HangulInputProcessType2. Each combine method hands its pair of jamo to the inherited
 * combineJamo, together with the table for initial, medial or final position. Special keys only
 * flush the syllable being composed.
 */
package com.sylalor.hangulkeyboard;

public class HangulInputProcessTypeTouchC extends HangulInputProcessType2 {

    /**
     * Rows read as {current, added, result}, and paired rows make a key cycle: ㄱ then ㄱ gives ㄲ,
     * and another ㄱ gives back ㄱ. ㅊ/ㅍ and ㅌ/ㅋ share a key the same way.
     */
    static final char[][] COMBINE_TABLE_CHO = {
        {'ㄱ', 'ㄱ', 'ㄲ'},
        {'ㄲ', 'ㄱ', 'ㄱ'},
        {'ㄷ', 'ㄷ', 'ㄸ'},
        {'ㄸ', 'ㄷ', 'ㄷ'},
        {'ㅈ', 'ㅈ', 'ㅉ'},
        {'ㅉ', 'ㅈ', 'ㅈ'},
        {'ㅂ', 'ㅂ', 'ㅃ'},
        {'ㅃ', 'ㅂ', 'ㅂ'},
        {'ㅅ', 'ㅅ', 'ㅆ'},
        {'ㅆ', 'ㅅ', 'ㅅ'},
        {'ㅊ', 'ㅊ', 'ㅍ'},
        {'ㅍ', 'ㅊ', 'ㅊ'},
        {'ㅌ', 'ㅌ', 'ㅋ'},
        {'ㅋ', 'ㅌ', 'ㅌ'},
        };

    /**
     * Repeating a vowel key toggles its y-form, and ㅡ pressed repeatedly runs ㅡ, ㅣ, ㅢ and back to
     * ㅡ. Adding ㅡ to ㅏ, ㅓ or a ㅗ/ㅜ compound forms ㅐ, ㅔ, ㅙ, ㅞ and the like.
     */
    static final char[][] COMBINE_TABLE_JUNG = {
       {'ㅏ', 'ㅏ', 'ㅑ'},
       {'ㅑ', 'ㅏ', 'ㅏ'},
       {'ㅓ', 'ㅓ', 'ㅕ'},
       {'ㅕ', 'ㅓ', 'ㅓ'},
       {'ㅗ', 'ㅗ', 'ㅛ'},
       {'ㅛ', 'ㅗ', 'ㅗ'},
       {'ㅜ', 'ㅜ', 'ㅠ'},
       {'ㅠ', 'ㅜ', 'ㅜ'},
       {'ㅡ', 'ㅡ', 'ㅣ'},
       {'ㅣ', 'ㅡ', 'ㅢ'},
       {'ㅢ', 'ㅡ', 'ㅡ'},
       // combined vowels
       {'ㅏ', 'ㅡ', 'ㅐ'},
       {'ㅑ', 'ㅡ', 'ㅒ'},
       {'ㅓ', 'ㅡ', 'ㅔ'},
       {'ㅕ', 'ㅡ', 'ㅖ'},
       {'ㅗ', 'ㅏ', 'ㅘ'},
       {'ㅘ', 'ㅡ', 'ㅙ'},
       {'ㅗ', 'ㅡ', 'ㅚ'},
       {'ㅜ', 'ㅓ', 'ㅝ'},
       {'ㅝ', 'ㅡ', 'ㅞ'},
       {'ㅜ', 'ㅡ', 'ㅟ'},
       {'ㅗ', 'ㅣ', 'ㅚ'},
       {'ㅜ', 'ㅣ', 'ㅟ'},
       {'ㅡ', 'ㅣ', 'ㅢ'},
    };

    /**
     * Final consonants cycle only for ㄱ, ㅅ, ㅊ/ㅍ and ㅌ/ㅋ, since ㄸ, ㅃ and ㅉ cannot end a syllable.
     * The remaining rows build two-consonant finals such as ㄹ+ㄱ → ㄺ.
     */
    static final char[][] COMBINE_TABLE_JONG = {
        {'ㄱ', 'ㄱ', 'ㄲ'},
        {'ㄲ', 'ㄱ', 'ㄱ'},
        {'ㅅ', 'ㅅ', 'ㅆ'},
        {'ㅆ', 'ㅅ', 'ㅅ'},
        {'ㅌ', 'ㅌ', 'ㅋ'},
        {'ㅋ', 'ㅌ', 'ㅌ'},
        {'ㅊ', 'ㅊ', 'ㅍ'},
        {'ㅍ', 'ㅊ', 'ㅊ'},
        {'ㄱ', 'ㅅ', 'ㄳ'},
        {'ㄴ', 'ㅈ', 'ㄵ'},
        {'ㄴ', 'ㅎ', 'ㄶ'},
        {'ㄹ', 'ㄱ', 'ㄺ'},
        {'ㄹ', 'ㅁ', 'ㄻ'},
        {'ㄹ', 'ㅂ', 'ㄼ'},
        {'ㄹ', 'ㅅ', 'ㄽ'},
        {'ㄹ', 'ㅌ', 'ㄾ'},
        {'ㄹ', 'ㅎ', 'ㅀ'},
        {'ㅂ', 'ㅅ', 'ㅄ'},
        {'ㄹ', 'ㅊ', 'ㄿ'},
    
    };


    @Override
    public char combineCho(char cj1, char cj2) {
        return combineJamo(cj1, cj2, COMBINE_TABLE_CHO);
    }

    @Override
    public char combineJung(char cj1, char cj2) {
        return combineJamo(cj1, cj2, COMBINE_TABLE_JUNG);
    }

    @Override
    public char combineJong(char cj1, char cj2) {
        return combineJamo(cj1, cj2, COMBINE_TABLE_JONG);
    }

    /**
     * Commits the syllable in progress and returns 0 instead of a composed character.
     */
    @Override
    public char putSpecial(int code) {
        commitBuffer();
        return 0;
    }
}
