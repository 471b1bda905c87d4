/*
 * Shows the keyboard's preference screen from R.xml.prefs and keeps the Hangul type entry's
 * summary showing the chosen entry. The summary is refreshed on every resume. While the screen is
 * in the foreground it is also refreshed on each preference change through mListener, which is
 * registered in onResume and dropped in onPause. Each resume also adjusts the prediction group
 * from the system AutoText data: with an empty dictionary the quick-fixes box is removed,
 * otherwise the show-suggestions box is made to depend on it.
 */
package com.sylalor.hangulkeyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.text.AutoText;

public class HangulIMESettings extends PreferenceActivity {
    public static final String SOUND_ON_KEY = "sound_on";
    public static final String VIBRATE_ON_KEY = "vibrate_on";
    public static final String QUICK_FIXES_KEY = "quick_fixes";
    public static final String HANGUL_TYPE_KEY = "hangul_type";
    public static final String AUTO_COMPLETE_KEY = "auto_complete";

    public static final String PREDICTION_SETTINGS_KEY = "prediction_settings";
    public static final String SHOW_SUGGESTIONS_KEY = "show_suggestions";
    /**
     * Numeric Hangul type codes; HangulInputManager.setHangulType maps each one to an input
     * processor and treats any other value as 2-bulsik.
     */
    static final int HANGULTYPE_2BULSIK = 0;
    static final int HANGULTYPE_TOUCHA = 1;
    static final int HANGULTYPE_TOUCHB = 2;
    static final int HANGULTYPE_TOUCHC = 3;

    private CheckBoxPreference mQuickFixes;
    private CheckBoxPreference mShowSuggestions;
    
    SharedPreferences.OnSharedPreferenceChangeListener mListener =
        new SharedPreferences.OnSharedPreferenceChangeListener() {
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            updateSummary();            
        }        
    };

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        addPreferencesFromResource(R.xml.prefs);

        mQuickFixes = (CheckBoxPreference) findPreference(QUICK_FIXES_KEY);
        mShowSuggestions = (CheckBoxPreference) findPreference(SHOW_SUGGESTIONS_KEY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences()
        	.unregisterOnSharedPreferenceChangeListener(mListener);
    
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    
        // Refreshing before registering covers changes made while paused, when no listener was
        // attached.
        updateSummary();
   
        getPreferenceScreen().getSharedPreferences()
    		.registerOnSharedPreferenceChangeListener(mListener);
        
        if (AutoText.getSize(getListView()) < 1) {
            PreferenceGroup parent =
                (PreferenceGroup) findPreference(PREDICTION_SETTINGS_KEY);
            parent.removePreference(mQuickFixes);
        } else {
            mShowSuggestions.setDependency(QUICK_FIXES_KEY);
        }
    }

    private void updateSummary() {
    	
        // getEntry gives the label for the stored value, so the summary shows the readable name
        // rather than the raw value.
        ListPreference hangultype = (ListPreference) getPreferenceScreen().findPreference(HANGUL_TYPE_KEY);
        hangultype.setSummary(hangultype.getEntry());
    	
    }

}
