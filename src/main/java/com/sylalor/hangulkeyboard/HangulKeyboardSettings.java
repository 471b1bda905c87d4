/*
 * Preference screen for the keyboard: it inflates the preference XML, keeps the Hangul type
 * entry's summary showing the chosen option, and adjusts the prediction settings each time it
 * resumes. The change listener is registered in onResume and removed in onPause, so summary
 * refreshes run only while the screen is in the foreground.
 */
package com.sylalor.hangulkeyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.text.AutoText;

public class HangulKeyboardSettings 
    extends PreferenceActivity {

    private CheckBoxPreference mQuickFixes;
    private CheckBoxPreference mShowSuggestions;

    public static final String HANGUL_TYPE_KEY = "hangul_type";
    public static final String PREDICTION_SETTINGS_KEY = "prediction_settings";
    public static final String QUICK_FIXES_KEY = "quick_fixes";
    public static final String AUTO_COMPLETE_KEY = "auto_complete";
    public static final String SHOW_SUGGESTIONS_KEY = "show_suggestions";
    public static final String VIBRATE_ON_KEY = "vibrate_on";
    public static final String SOUND_ON_KEY = "sound_on";

    static final int KEYTYPE_TYPE2 = 0;
    static final int KEYTYPE_TOUCHA = 1;
    static final int KEYTYPE_TOUCHB = 2;
    static final int KEYTYPE_TOUCHC = 3;

    /**
     * Any preference change, whatever its key, refreshes the Hangul type summary.
     */
    SharedPreferences.OnSharedPreferenceChangeListener mListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                public void onSharedPreferenceChanged(SharedPreferences shared, String key) {
                    updateSummary();
                }
            };
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addPreferencesFromResource(R.xml.prefs);
        
        // Kept in fields because onResume still needs them after the quick-fix box may already
        // have been removed from the hierarchy.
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
        // Runs before the listener is registered, so the summary is right even if the value
        // changed while the listener was off.
        updateSummary();
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(mListener);
        // If we cannot find the auto text database
        // delete the auto correction settings
        if (AutoText.getSize(getListView()) < 1) {
            PreferenceGroup textCategory = (PreferenceGroup) 
                    findPreference(PREDICTION_SETTINGS_KEY);
            textCategory.removePreference(mQuickFixes);
        } else {
            // With the AutoText database present, show-suggestions is enabled only while quick
            // fixes is checked.
            mShowSuggestions.setDependency(QUICK_FIXES_KEY);
        }
    }

    private void updateSummary() {
        // getEntry gives the label for the stored value; when the value matches no entry it is
        // null and the summary is cleared.
        ListPreference hangultype = (ListPreference) getPreferenceScreen().findPreference(HANGUL_TYPE_KEY);
        hangultype.setSummary(hangultype.getEntry());
    }
}
