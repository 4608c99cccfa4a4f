/*
 * Drives the settings screen under Robolectric and checks what each control saves in
 * AppPreferences and what it starts. The first test uses one screen throughout. It goes through
 * the theme grid, the tithi switches and their alarm, and the add-tithi dialog. It then checks a
 * colour change that restarts through Splash into MainPage, and the English card. The other two
 * tests seed preferences before launch and check that the screen reads them back. Tests share
 * static state, so setUp clears UniversolClass.calendarMap before each one.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.reciever.RestartService;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class PreferenceActivityTest {
    /**
     * The application context is the one the screen's preferences and alarm service use, so reads
     * through it see what the screen wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Without this reset, a calendar map loaded by an earlier test would carry into this one.
        UniversolClass.calendarMap = null;
    }

    @Test
    public void settingsSaveTheThemeSwitchesTithisAndLanguage() {
        PreferenceActivity settings = AppDriver.launch(PreferenceActivity.class);
        GridView themes = settings.findViewById(R.id.themegrid);
        // With no theme chosen yet, the tick sits on cell 9 and not on cell 0, so the later click
        // on cell 0 shows a real change.
        assertEquals(10, themes.getAdapter().getCount());
        assertEquals(View.VISIBLE, themes.getChildAt(9).findViewById(R.id.tickmark).getVisibility());
        assertEquals(View.INVISIBLE, themes.getChildAt(0).findViewById(R.id.tickmark).getVisibility());

        // A switch turned on arms the 07:02 alarm; each switch saves its own setting.
        CompoundButton chaturthi = settings.findViewById(R.id.choth);
        // The switch starts on, so the first click saves false and the second turns it back on.
        // Only a switch turned on arms the alarm read below.
        assertTrue(chaturthi.isChecked());
        chaturthi.performClick();
        assertFalse(AppPreferences.isChothEnabled(context));
        chaturthi.performClick();
        // Robolectric's shadow of the alarm manager exposes the next alarm, whose PendingIntent
        // must target RestartService.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(RestartService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(2, at.get(Calendar.MINUTE));
        ((CompoundButton) settings.findViewById(R.id.rashi)).performClick();
        ((CompoundButton) settings.findViewById(R.id.ekadashi)).performClick();
        ((CompoundButton) settings.findViewById(R.id.purnima)).performClick();
        ((CompoundButton) settings.findViewById(R.id.amavas)).performClick();
        // All four switches start on, so one click each must save false for every one of them.
        assertFalse(AppPreferences.isRashiEnabled(context) || AppPreferences.isEkadashiEnabled(context)
                || AppPreferences.isPoonamEnabled(context) || AppPreferences.isAmavasyaEnabled(context));

        // A tithi ticked in the dialog is saved on OK and gets a row, switched on to notify.
        settings.findViewById(R.id.add_tithi_btn).performClick();
        // Running the queued main-looper work shows the dialog before ShadowDialog fetches it.
        AppDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView tithis = dialog.findViewById(R.id.tithi_select);
        assertEquals(28, tithis.getAdapter().getCount());
        // Ticking row 4 and pressing OK stores displayAndNotifyMode under tithiNameKeys[4] and
        // adds one row to the container.
        tithis.getChildAt(4).findViewById(R.id.tithi_tick).performClick();
        dialog.findViewById(R.id.okbutton).performClick();
        assertEquals(TithiHelper.displayAndNotifyMode, AppPreferences.getPreference(context, TithiHelper.tithiNameKeys[4]));
        LinearLayout rows = settings.findViewById(R.id.tithi_added_container);
        assertEquals(1, rows.getChildCount());
        CompoundButton row = rows.getChildAt(0).findViewById(R.id.tithi_switch);
        assertEquals(PanjikaStrings.tithiNames[4], row.getText().toString());
        assertTrue(row.isChecked());
        // Turning the row's switch off keeps the tithi but saves displayOnlyMode instead of
        // notify.
        row.performClick();
        assertEquals(TithiHelper.displayOnlyMode, AppPreferences.getPreference(context, TithiHelper.tithiNameKeys[4]));

        // A colour restarts the app in its theme.
        themes.performItemClick(themes.getChildAt(0), 0, 0);
        assertEquals(0, AppPreferences.getMainColor(context));
        AppDriver.follow(Splash.class);
        MainPage teal = AppDriver.follow(MainPage.class);
        // The restarted MainPage paints its toolbar in the colour of theme 0.
        assertEquals(0xFF00695C, ((ColorDrawable) teal.findViewById(R.id.toolbar).getBackground()).getColor());

        // The English card reloads the calendar and restarts in English.
        settings = AppDriver.launch(PreferenceActivity.class);
        settings.findViewById(R.id.english_language).performClick();
        AppDriver.idle();
        // The English card switches the stored language file before the restart into MainPage.
        assertEquals("data_eng.txt", AppPreferences.getLanguageFile(context));
        MainPage english = AppDriver.follow(MainPage.class);
        assertEquals("Calendar", ((android.widget.TextView) english.findViewById(R.id.titleu8)).getText().toString());
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void eachMoonSwitchShowsItsOwnSetting() {
        // Opposite values for the two moon switches make sure each switch reads its own key; a
        // screen reading one key for both would fail one assertion.
        AppPreferences.setPoonamEnabled(context, false);
        AppPreferences.setAmavasyaEnabled(context, true);
        PreferenceActivity settings = AppDriver.launch(PreferenceActivity.class);
        assertFalse(((CompoundButton) settings.findViewById(R.id.purnima)).isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.amavas)).isChecked());
    }

    @Test
    public void openingTheTithiDialogAndPressingOkKeepsTheStates() {
        // Tithi 1 is preset to notify, so pressing OK without ticking anything must leave that
        // state unchanged.
        AppPreferences.setPreference(context, TithiHelper.tithiNameKeys[1], TithiHelper.displayAndNotifyMode);
        PreferenceActivity settings = AppDriver.launch(PreferenceActivity.class);
        settings.findViewById(R.id.add_tithi_btn).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.okbutton).performClick();
        assertEquals(TithiHelper.displayAndNotifyMode, AppPreferences.getPreference(context, TithiHelper.tithiNameKeys[1]));
    }
}
