/*
 * Implements 2-bulsik composition as a state machine over one syllable. putChar sends non-jamo
 * straight to commit and jamo into processChar. processChar places each keystroke in the initial,
 * medial or final slot, merges it through the three combine tables, or commits and starts over.
 * Subclasses replace only the tables and the three combine methods, so this state logic serves
 * every layout.
 */
package com.sylalor.hangulkeyboard;

public class HangulInputProcessType2 extends HangulInputProcess {

    /**
     * Empty, so this layout defines no merges of initial consonants.
     */
    static final char COMBINE_TABLE_CHO[][] = {
    };
 
    static final char COMBINE_TABLE_JUNG[][] = { { 'ㅗ', 'ㅏ', 'ㅘ',},
    		{ 'ㅗ', 'ㅐ', 'ㅙ',},
    		{ 'ㅗ', 'ㅣ', 'ㅚ',},
    		{ 'ㅜ', 'ㅓ', 'ㅝ',},
    		{ 'ㅜ', 'ㅔ', 'ㅞ',},
    		{ 'ㅜ', 'ㅣ', 'ㅟ',},
    		{ 'ㅡ', 'ㅣ', 'ㅢ',},
    };
    static final char COMBINE_TABLE_JONG[][] = { { 'ㄱ', 'ㅅ', 'ㄳ',},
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
    
    public char putChar(char c) {
    	
    	char ret;
    		
    	// A non-jamo first finishes the current syllable, then is committed itself.
    	if (!isCJamo(c)) {
    		commitBuffer(); 
    		clearBuffer();
    		commit(c);
    		ret = ' ';
    		
    	} else {
        	// The raw key is buffered before the state update, so the JONG case below finds it at
        	// mBufferIdx-1.
        	putBuffer(c);
    		ret = processChar(c);
    	}
    	return ret;
    	
    }

    /**
     * CHO holds only an initial, JUNG only a medial, CHOJUNG an initial plus medial. JONG and
     * CHOJUNGJONG hold a final.
     */
    public char processChar(char c) {
        switch (mState) {
	        case EMPTY :
	        	if (isJaum(c)) {
	        		mBufferCho = c;
	        		mState = State.CHO;
	            } else {
	            	mBufferJung = c;
	            	mState = State.JUNG;
	            }
	            break;
	        case CHO :
	        	if (isJaum(c)) {
		        	if (combineCho(mBufferCho, c) != '\0') {
		        		mBufferCho = combineCho(mBufferCho, c);
		        		if (mBufferCho == c) removeBufferDuplicate(c);
		        		break;
		        	} else if (combineJong(mBufferCho, c) != '\0') {
	
			        	// A consonant that cannot double as an initial may still start a final
			        	// cluster, e.g. ㄱ then ㅅ gives ㄳ held as a final with no initial.
			        	mBufferJong = mBufferCho;
			        	mBufferCho = '\0';
			        	mBufferJong = combineJong(mBufferJong, c);
			        	mState = State.JONG;
			        	break;
			        	
		        	} else {
		        		return commitAndProcess(c);
			        } 
	        	} else {
	        		mBufferJung = c;
	        		mState = State.CHOJUNG;
	        		break;
	        	}
				
	        case JUNG :
	        	if (!isJaum(c) && combineJung(mBufferJung, c) != '\0') {
	        		mBufferJung = combineJung(mBufferJung, c);
	        		if (mBufferJung == c) removeBufferDuplicate(c);
	        		break;
	        	} else return commitAndProcess(c);
	        	
	        case JONG :
	        case CHOJUNGJONG :
	        	if (!isJaum(c)) {
	        		// When isOnlyJong holds, the final is split using the keystroke history. After
	        		// ㄱ ㅏ ㅂ ㅅ ㅏ, the new ㅏ sits at mBufferIdx-1, ㅅ at -2 and ㅂ at -3, so ㅂ stays
	        		// as the final and ㅅ goes on with the vowel.
	        		if (isOnlyJong(mBufferJong)) {
		        		char tmp = mBuffer[mBufferIdx-2];
		        		mBufferJong = mBuffer[mBufferIdx-3];
		        		this.commitAndProcess(tmp);
		                return putChar(c);
		        	} else {
		        		// Otherwise the whole final moves to the next syllable, so 감 followed by ㅏ
		        		// becomes 가 and 마.
		        		char tmp = mBufferJong;
		            	mBufferJong = '\0';
		            	
		            	this.commitAndProcess(tmp);
		                return putChar(c);
		        		
		        	}
	            } else {
		            	// A consonant after a final first tries to grow a cluster (갈 + ㄱ gives 갉).
		            	// Failing that, if the final and the key form a doubled initial, the final
		            	// leaves this syllable and the key is retyped.
		            	if (combineJong(mBufferJong, c) != '\0') {
			            	mBufferJong = combineJong(mBufferJong, c);
			            	if (mBufferJong == c) removeBufferDuplicate(c);
			            	break;
	
			            } else if (combineCho(mBufferJong, c) != '\0') {
		
			            	char tmp = mBufferJong;
			            	
			            	mBufferJong = '\0';
			            	this.commitAndProcess(tmp);
			                return putChar(c);
			                
			            } else return commitAndProcess(c);
            }
	            
	        case CHOJUNG :
	        	if (isJaum(c)) {
	        		// Consonants for which isOnlyCho holds never become a final, so they close the
	        		// syllable at once.
	        		if (isOnlyCho(c)) {
	        			return commitAndProcess(c);
	        		}
		        	mBufferJong = c;
		        	mState = State.CHOJUNGJONG;
		        	break;
	            } else if (combineJung(mBufferJung, c) != '\0') {
	        		mBufferJung = combineJung(mBufferJung, c);
	        		if (mBufferJung == c) removeBufferDuplicate(c);
	        		break;
		
	            } else return commitAndProcess(c);
	          
	        default :
	        	break;
        }
		// Cases that break out of the switch return the syllable assembled from the three slots.
		return combineChar(mBufferCho, mBufferJung, mBufferJong);
    }
    

}
