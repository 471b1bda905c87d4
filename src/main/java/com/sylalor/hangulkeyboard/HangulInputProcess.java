/*
 * Shared machinery for the Hangul automata. A subclass's putChar decides how each keystroke fills
 * the initial, medial and final slots and records it with putBuffer. This class builds the
 * precomposed syllable from the slots, pushes finished characters to the listener, and rebuilds
 * after a delete by replaying the remaining keystrokes. A commit listener must be set before
 * anything is committed, since commit calls it directly.
 */
package com.sylalor.hangulkeyboard;

import java.util.Arrays;

/**
 * Base of the input automata. Holds the syllable in progress as initial (cho), medial (jung) and
 * final (jong) slots, '\0' for an empty slot, and the keystrokes that typed it in mBuffer.
 * Finished characters go to the commit listener.
 */
public abstract class HangulInputProcess {

    public interface CharCommitListener {
        void onCommit(char c);
    }

    /**
     * The slots that the syllable in progress holds.
     */
    enum State { EMPTY, CHO, JUNG, JONG, CHOJUNG, CHOJUNGJONG }

    /**
     * Compatibility jamo in Unicode syllable order. A syllable is
     * 0xAC00 + (cho * 21 + jung) * 28 + jong, and final 0 (' ') is none.
     */
    static final char CHAR_TABLE_CHO[] = { 'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
            'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ', };
    static final char CHAR_TABLE_JUNG[] = { 'ㅏ', 'ㅐ', 'ㅑ', 'ㅒ', 'ㅓ', 'ㅔ', 'ㅕ', 'ㅖ', 'ㅗ', 'ㅘ',
            'ㅙ', 'ㅚ', 'ㅛ', 'ㅜ', 'ㅝ', 'ㅞ', 'ㅟ', 'ㅠ', 'ㅡ', 'ㅢ', 'ㅣ', };
    static final char CHAR_TABLE_JONG[] = { ' ', 'ㄱ', 'ㄲ', 'ㄳ', 'ㄴ', 'ㄵ', 'ㄶ', 'ㄷ', 'ㄹ', 'ㄺ',
            'ㄻ', 'ㄼ', 'ㄽ', 'ㄾ', 'ㄿ', 'ㅀ', 'ㅁ', 'ㅂ', 'ㅄ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅊ', 'ㅋ', 'ㅌ',
            'ㅍ', 'ㅎ', };

    protected State mState = State.EMPTY;
    protected char mBufferCho = '\0';
    protected char mBufferJung = '\0';
    protected char mBufferJong = '\0';
    /**
     * Keystrokes of the syllable in progress, room for 16; only the first mBufferIdx entries
     * count.
     */
    protected char[] mBuffer = new char[16];
    protected int mBufferIdx = 0;

    private CharCommitListener mListener;

    public abstract char putChar(char c);

    /**
     * Leaves the syllable in progress as it is and returns its char.
     */
    public char putSpecial(int keyCode) {
        return getBufferChar();
    }

    public void setCommitListener(CharCommitListener listener) {
        mListener = listener;
    }

    public void commit(char c) {
        mListener.onCommit(c);
    }

    public static boolean isHangul(char c) {
        // The precomposed syllable block, 가 through 힣.
        return c >= 0xAC00 && c <= 0xD7A3;
    }

    public static boolean isCJamo(char c) {
        // The range also takes in compound jamo such as ㄳ that lie between ㄱ and ㅣ.
        return c >= 'ㄱ' && c <= 'ㅣ';
    }

    public static boolean isJaum(char c) {
        return c >= 'ㄱ' && c <= 'ㅎ';
    }

    static int indexOf(char[] table, char c) {
        for (int i = 0; i < table.length; i++) {
            if (table[i] == c) return i;
        }
        return -1;
    }

    /** An initial that can't be a final, e.g. ㄸ. */
    public static boolean isOnlyCho(char c) {
        return indexOf(CHAR_TABLE_CHO, c) >= 0 && indexOf(CHAR_TABLE_JONG, c) < 0;
    }

    /** A final that can't be an initial, e.g. ㄳ. */
    public static boolean isOnlyJong(char c) {
        // Index 0 is the blank no-final entry, so the > 0 test keeps ' ' out.
        return indexOf(CHAR_TABLE_JONG, c) > 0 && indexOf(CHAR_TABLE_CHO, c) < 0;
    }

    /**
     * The third column of the first row whose first two are cj1 and cj2, else '\0'.
     */
    public char combineJamo(char cj1, char cj2, char[][] table) {
        for (char[] cb : table) {
            if (cb[0] == cj1 && cb[1] == cj2) return cb[2];
        }
        return '\0';
    }

    /**
     * The precomposed syllable when an initial and a medial are set, otherwise the one jamo that is
     * set, '\0' for none.
     */
    public char combineChar(char cho, char jung, char jong) {
        if (cho != '\0' && jung != '\0') {
            int jongIdx = Math.max(0, indexOf(CHAR_TABLE_JONG, jong));
            // Worked example for 한: ㅎ is initial 18, ㅏ medial 0, ㄴ final 4, so 0xAC00 +
            // (18*21+0)*28+4 = 0xAC00 + 10588 = 0xD55C. A '\0' final isn't in the table, and max
            // turns its -1 into 0, no final.
            return (char) (0xAC00 + (indexOf(CHAR_TABLE_CHO, cho) * 21
                    + indexOf(CHAR_TABLE_JUNG, jung)) * 28 + jongIdx);
        }
        return cho != '\0' ? cho : jung != '\0' ? jung : jong;
    }

    public void putBuffer(char c) {
        mBuffer[mBufferIdx++] = c;
    }

    /**
     * Empties the state and the slots. The keystrokes stay in mBuffer past mBufferIdx.
     */
    public void clearBuffer() {
        mState = State.EMPTY;
        mBufferCho = '\0';
        mBufferJung = '\0';
        mBufferJong = '\0';
        mBufferIdx = 0;
    }

    public boolean hasBuffer() {
        return mBufferIdx > 0;
    }

    public char getBufferChar() {
        return combineChar(mBufferCho, mBufferJung, mBufferJong);
    }

    public void commitBuffer() {
        // Committing only when keystrokes are buffered keeps an empty syllable from sending '\0'
        // to the listener; the slots are reset either way.
        if (hasBuffer()) {
            commit(getBufferChar());
        }
        clearBuffer();
    }

    /**
     * Commits the syllable in progress and starts a new one with c. Returns the new syllable.
     */
    public char commitAndProcess(char c) {
        commitBuffer();
        return putChar(c);
    }

    /**
     * Drops the last keystroke and rebuilds the syllable from the rest.
     */
    public void delete() {
        // Needs at least one buffered keystroke, else the copy length is negative. The copy must
        // come before clearBuffer, which resets mBufferIdx. For example, keys ㅎㅏㄴ replay ㅎ and ㅏ
        // and leave 하.
        char[] keys = Arrays.copyOf(mBuffer, mBufferIdx - 1);
        clearBuffer();
        for (char c : keys) {
            putChar(c);
        }
    }

    /**
     * A cycle came back to c: the trailing c keystrokes of the cycle are replaced by one c.
     */
    public void removeBufferDuplicate(char c) {
        // Strips every trailing c, then writes one back: a buffer ㅇ ㄱ ㄱ ㄱ with c ㄱ drops to ㅇ and
        // becomes ㅇ ㄱ.
        while (mBufferIdx > 0 && mBuffer[mBufferIdx - 1] == c) {
            mBufferIdx--;
        }
        putBuffer(c);
    }
}
