/*
 * Walks the notes screens: Add_Note, NoteListActivity, ViewNote and EditNote, which all read and
 * write the note_data table in MainPage.database. setUp holds only today's day and launches
 * MainPage so the database is open. Tests either enter notes through the screens or insert rows
 * with SQL, then check the rows, the list and the toasts. Moving between screens uses
 * AppDriver.follow for the activity a click started, and launch for a fresh one.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.Days;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.MainPage;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class NotesTest {
    /**
     * Each test runs on a new instance, so today is the date key at that test's construction.
     */
    private final String today = Days.today();
    private CalendarDay day;

    @Before
    public void setUp() {
        // Clearing the static map and holding only today's day gives every test the same
        // single-day calendar.
        UniversolClass.calendarMap = null;
        day = Days.day(today);
        Days.use(day);
        AppDriver.launch(MainPage.class);
    }

    @Test
    public void aNoteIsAddedListedViewedEditedAndDeleted() {
        Add_Note addNote = AppDriver.launch(Add_Note.class,
                new Intent(RuntimeEnvironment.getApplication(), Add_Note.class).putExtra("date", today));
        // The header reads weekday, then "date month year", joined as the code builds it.
        assertEquals(day.getDay() + "," + day.getDate() + " " + day.getMonth() + " " + day.getYear(), AppDriver.text(addNote, R.id.datetxt));
        // Saving with empty fields shows a toast and stores no row.
        addNote.findViewById(R.id.save_note).performClick();
        assertEquals("Please Input all the fields...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, noteCount());
        ((TextView) addNote.findViewById(R.id.event_name)).setText("Puja");
        ((TextView) addNote.findViewById(R.id.event_discription)).setText("Light the lamp");
        addNote.findViewById(R.id.save_note).performClick();
        assertEquals("Note Added Successfully...", ShadowToast.getTextOfLatestToast());
        assertTrue(addNote.isFinishing());

        NoteListActivity list = AppDriver.launch(NoteListActivity.class);
        View row = ((ListView) list.findViewById(R.id.notelistview)).getChildAt(0);
        Calendar now = Calendar.getInstance();
        assertEquals("Puja", AppDriver.text(row, R.id.itemname));
        // The month column shows the entry of bengaliMonths picked by the current Gregorian month
        // index, 0 to 11.
        assertEquals(PanjikaStrings.bengaliMonths[now.get(Calendar.MONTH)], AppDriver.text(row, R.id.monthname));
        row.findViewById(R.id.itemname).performClick();
        ViewNote viewNote = AppDriver.follow(ViewNote.class);
        assertEquals("Puja", AppDriver.text(viewNote, R.id.notetitle));
        assertEquals("Light the lamp", AppDriver.text(viewNote, R.id.notedesc));
        // ViewNote shows the same date header that Add_Note did.
        assertEquals(AppDriver.text(addNote, R.id.datetxt), AppDriver.text(viewNote, R.id.datetxt));

        viewNote.findViewById(R.id.editnote).performClick();
        // Edit finishes ViewNote and starts EditNote filled with the note's title and text.
        assertTrue(viewNote.isFinishing());
        EditNote editNote = AppDriver.follow(EditNote.class);
        assertEquals("Puja", AppDriver.text(editNote, R.id.event_name));
        assertEquals("Light the lamp", AppDriver.text(editNote, R.id.event_discription));
        ((TextView) editNote.findViewById(R.id.event_name)).setText("Evening puja");
        editNote.findViewById(R.id.save_note).performClick();
        assertTrue(editNote.isFinishing());

        list = AppDriver.launch(NoteListActivity.class);
        row = ((ListView) list.findViewById(R.id.notelistview)).getChildAt(0);
        assertEquals("Evening puja", AppDriver.text(row, R.id.itemname));
        row.findViewById(R.id.closebtn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog removes the row. The looper is run again before the list's
        // children are counted, so work posted after the delete has finished.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(0, noteCount());
        AppDriver.idle();
        assertEquals(0, ((ListView) list.findViewById(R.id.notelistview)).getChildCount());
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
        // A list opened with no notes shows noNoteMessage instead of rows.
        assertEquals(PanjikaStrings.noNoteMessage, AppDriver.text(AppDriver.launch(NoteListActivity.class), R.id.nonoteslbl));
    }

    @Test
    public void deletingFromTheListLeavesANoteOfTheSameNameOnAnotherDay() {
        // Two rows with the same title on different days check that deleting from the list removes
        // only one of them, from both the table and the adapter.
        for (String date : new String[]{today, Days.fromToday(1)}) {
            MainPage.database.execSQL("insert into note_data(ev_date,ev_name,ev_desc) values(?,?,?)",
                    new Object[]{date, "Fast", "no rice"});
        }
        NoteListActivity list = AppDriver.launch(NoteListActivity.class);
        ListView notes = list.findViewById(R.id.notelistview);
        notes.getChildAt(0).findViewById(R.id.closebtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(1, noteCount());
        assertEquals(1, notes.getAdapter().getCount());
    }

    @Test
    public void viewNoteDeletesItsNoteAndTheLabelsSwitchLanguage() {
        MainPage.database.execSQL("insert into note_data(ev_date,ev_name,ev_desc) values(?,?,?)",
                new Object[]{today, "Fast", "no rice"});
        ViewNote viewNote = AppDriver.launch(ViewNote.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewNote.class).putExtra(Splash.NOTE_ID_EXTRA, lastNoteId()));
        // The English label restarts the app through Splash into MainPage, whose title is then in
        // English.
        viewNote.findViewById(R.id.eng_lbl).performClick();
        AppDriver.follow(Splash.class);
        assertEquals("Calendar", AppDriver.text(AppDriver.follow(MainPage.class), R.id.titleu8));

        // Today's day is held again before ViewNote is reopened after the restart.
        Days.use(day);
        viewNote = AppDriver.launch(ViewNote.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewNote.class).putExtra(Splash.NOTE_ID_EXTRA, lastNoteId()));
        assertEquals("Notes", AppDriver.text(viewNote, R.id.actionbar_title));
        // Delete removes the row and finishes ViewNote, which then starts MainPage.
        viewNote.findViewById(R.id.deletenote).performClick();
        assertEquals(0, noteCount());
        assertTrue(viewNote.isFinishing());
        AppDriver.follow(MainPage.class);
    }

    private static int noteCount() {
        // The cursor is closed after counting, so repeated calls do not leave cursors open.
        Cursor cursor = MainPage.database.rawQuery("select * from note_data", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static int lastNoteId() {
        // max(_id) gives the id of the row inserted last. moveToFirst must come before getInt can
        // read it.
        Cursor cursor = MainPage.database.rawQuery("select max(_id) from note_data", null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        cursor.close();
        return id;
    }
}
