/*
 * Builds the settings activity and checks three things. The Hangul type list shows its chosen
 * entry as its summary, "2bulsik" by default and "Touch B" once the value is "2". The
 * show-suggestions preference depends on the quick-fixes one.
 */
package com.sylalor.hangulkeyboard;

import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HangulIMESettingsTest {

    @Test
    public void summaryShowsTheChosenTypeAndSuggestionsDependOnQuickFixes() {
        HangulIMESettings settings = Robolectric.buildActivity(HangulIMESettings.class).setup().get();
        ListPreference type = (ListPreference) settings.findPreference(HangulIMESettings.HANGUL_TYPE_KEY);
        assertEquals("2bulsik", type.getSummary());
        type.setValue("2");
        assertEquals("Touch B", type.getSummary());
        assertEquals(HangulIMESettings.QUICK_FIXES_KEY,
                settings.findPreference(HangulIMESettings.SHOW_SUGGESTIONS_KEY).getDependency());
    }
}
