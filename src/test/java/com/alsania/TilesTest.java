/*
 * Checks the dashboard tiles of a logged-in student. open() logs the student in and tile() taps a
 * tile by name, then waits for its fragment in the home activity's content_frame. Each test reads
 * the fragment's views against rows held by SchoolServer, and often changes those rows and runs
 * the toolbar's sync to reach the screen's empty state. row() binds list rows through the adapter
 * directly, and texts() flattens a view tree into a "|"-joined string for compact comparisons.
 * Attendance expectations are computed from today's date, with helper functions that count
 * Monday-to-Saturday days.
 */
package com.alsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsania.apputil.BadgeUtils;
import com.alsania.models.GridIcon;
import com.alsania.models.Homework;
import com.alsania.repository.database.AppHomeworksHelper;
import com.alsania.stub.SchoolServer;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.fragments.FragmentAttendance;
import com.alsania.view.fragments.FragmentChildInfo;
import com.alsania.view.fragments.FragmentDashBoard;
import com.alsania.view.fragments.FragmentExamMarksNew;
import com.alsania.view.fragments.FragmentExamSyllabus;
import com.alsania.view.fragments.FragmentExamTimetable;
import com.alsania.view.fragments.FragmentHomeworks;
import com.alsania.view.fragments.FragmentRemarks;
import com.alsania.view.fragments.FragmentTimetable;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The dashboard tiles of a logged-in student, opened from FragmentDashBoard's grid. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    /**
     * The display format used by the remark dates, day/month/year.
     */
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * The home activity of the current test, set by open() or by a direct login; tile(),
     * current(), sync() and the menu clicks all go through it.
     */
    private Activity mHome;

    @Test
    public void childInfoShowsStoredChildAndPhoto() {
        // The child's details come from the stored login record and are read from the fragment's
        // view.
        View v = open("Child Info", FragmentChildInfo.class).requireView();
        assertEquals("Arjun Kumar", text(v, R.id.txt_child_name));
        assertEquals("VC1001|7|VI A|Male", text(v, R.id.txt_addmission_number) + "|" + text(v, R.id.txt_rollno)
                + "|" + text(v, R.id.txt_classnumber) + "|" + text(v, R.id.txt_gender));
        assertEquals("Suresh Kumar 9876500001", text(v, R.id.txt_fathername) + " " + text(v, R.id.txt_father_mobilenumber));
        ImageView photo = v.findViewById(R.id.child_image);
        // The photo loads in the background, so the test waits until the drawable is a bitmap 16
        // pixels wide.
        AppRun.until(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 16, 20000);
    }

    @Test
    public void homeworkOfChosenDateWithAttachment() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // ISO form of today's date, the key under which the homework is stored locally.
        String today = LocalDate.now().toString();
        mHome = AppRun.home("VC1001", "Arjun@123");
        // What the background sync leaves: an unread homework of today, the badge and notification 103.
        new AppHomeworksHelper(app).addHomework(new Homework(today, "Mathematics", "Exercise 4.2", "0", "1001", "", ""));
        // Badge 1 and notification 103 are what opening the homework tile is expected to clear.
        BadgeUtils.getInstance().setBadge(app, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(103, new NotificationCompat.Builder(app, "chl").setSmallIcon(R.mipmap.ic_launcher).build());
        // Opening the tile must mark today's homework read, cancel notification 103 and set the
        // badge count to 0. The default of -1 tells an unset count apart from a cleared one.
        View v = tile("Homework", FragmentHomeworks.class).requireView();
        RecyclerView list = v.findViewById(R.id.homework_list);
        // Today's list holds two entries once loaded.
        AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 20000);
        assertEquals(0, new AppHomeworksHelper(app).getUnReadHomeWorksCount(today));
        assertEquals(null, shadowOf(nm).getNotification(103));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("badge_count", -1));
        // The date bar shows today as day-month-year with dashes.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(v, R.id.txtHomeworkDate));
        // The date sits in the bar that opens the date picker.
        assertEquals(v.findViewById(R.id.cal_lyt), v.findViewById(R.id.txtHomeworkDate).getParent());
        View maths = row(list, 0);
        assertEquals("Mathematics|Exercise 4.2, questions 1 to 10.|vi_a_maths_ex4.pdf",
                text(maths, R.id.subject) + "|" + text(maths, R.id.description) + "|" + text(maths, R.id.tv_file_name));
        // Download the attachment, then open it.
        maths.findViewById(R.id.img_download).performClick();
        AppRun.until(() -> maths.findViewById(R.id.img_file).getVisibility() == View.VISIBLE, 20000);
        // The download folder is not fixed by the test, so external storage is walked for the
        // first file with that name.
        File file = java.nio.file.Files.walk(Environment.getExternalStorageDirectory().toPath())
                .filter(p -> p.endsWith("vi_a_maths_ex4.pdf")).findFirst().get().toFile();
        assertTrue(file.length() > 0);
        maths.findViewById(R.id.img_file).performClick();
        // Opening the downloaded file must start an ACTION_VIEW intent typed as a PDF.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Another date: yesterday's homework, then a day without any.
        pickDate(v, LocalDate.now().minusDays(1));
        AppRun.until(() -> list.getAdapter().getItemCount() == 2 && text(row(list, 0), R.id.subject).equals("Science"), 20000);
        assertEquals("Hindi|Learn lesson 5 poem.", text(row(list, 1), R.id.subject) + "|" + text(row(list, 1), R.id.description));
        pickDate(v, LocalDate.now().minusDays(2));
        // A day without homework hides the list and shows the screen's empty text.
        AppRun.until(() -> list.getVisibility() == View.GONE, 20000);
        assertEquals(View.VISIBLE, v.findViewById(R.id.txtNoHomework).getVisibility());
        assertEquals("No Homework Today", text(v, R.id.txtNoHomework));
    }

    @Test
    public void attendanceOverallMonthAndNavigation() {
        View v = open("Attendance", FragmentAttendance.class).requireView();
        RecyclerView list = v.findViewById(R.id.recyclerviewAttendance);
        // Loading is over once the monthly absent count is neither empty nor the "--" placeholder.
        AppRun.until(() -> !"--".equals(text(v, R.id.textViewOverallAbsentDaysMonthly))
                && !text(v, R.id.textViewOverallAbsentDaysMonthly).isEmpty(), 20000);
        LocalDate today = LocalDate.now();
        // The academic year starts on the first of June: from June on it is this year's June,
        // before June the previous year's.
        LocalDate ayStart = LocalDate.of(today.getMonthValue() >= 6 ? today.getYear() : today.getYear() - 1, 6, 1);
        // Leaves of 1001: two full days at D-20..D-19 and half a day at D-6; Sundays are no school days.
        double absent = days(today.minusDays(20), today.minusDays(19), ayStart, today) + 0.5 * days(today.minusDays(6), today.minusDays(6), ayStart, today);
        // Working days are all Monday-to-Saturday days from the year's start through today.
        double total = days(ayStart, today, ayStart, today);
        assertEquals(total, num(text(v, R.id.textViewOverallWorkingDays)), 0.001);
        assertEquals(absent, num(text(v, R.id.textViewOverallAbsentDays)), 0.001);
        assertEquals(total - absent, num(text(v, R.id.textViewOverallPresentDays)), 0.001);
        // The year's leaves (ending D-19, D-6) and late comings (D-12, D-4), each group under its heading;
        // in early June some of them fall before the academic year and are not listed.
        LocalDate[] last = {today.minusDays(19), today.minusDays(6), today.minusDays(12), today.minusDays(4)};
        String[] entry = {"Fever|Full Day", "Family function|Half Day", "Bus delay|20 mins", "Rain|10 mins"};
        List<String> want = new ArrayList<>();
        // Entries are kept in order. A heading is added once, before the first entry of its group,
        // and an entry whose day falls before the year's start is dropped; when a whole group is
        // dropped, its heading never appears.
        for (int i = 0; i < last.length; i++) {
            if (last[i].isBefore(ayStart)) continue;
            String heading = i < 2 ? "Leave" : "Late";
            if (!want.contains(heading)) want.add(heading);
            want.add(entry[i]);
        }
        List<String> rows = new ArrayList<>();
        // A hidden list leaves rows empty, which only an empty expectation can match.
        if (list.getVisibility() == View.VISIBLE) for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(texts(row(list, i)));
        assertEquals(rows + " for " + want, want.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            String[] parts = want.get(i).split("\\|");
            // A one-part expectation is a heading and must match exactly; a two-part one is an
            // entry and must contain both its reason and its duration.
            assertTrue(rows + " for " + want, parts.length == 1 ? rows.get(i).equals(parts[0])
                    : rows.get(i).contains(parts[0]) && rows.get(i).contains(parts[1]));
        }
        // This month's leave days are marked on the calendar, and the month's counts are shown.
        CompactCalendarView cal = v.findViewById(R.id.calendarViewAttendance);
        LocalDate first = today.withDayOfMonth(1);
        // The calendar marks one event per leave that starts in the month shown.
        assertEquals(leavesIn(first), cal.getEventsForMonth(Date.valueOf(first)).size());
        assertEquals(days(first, today, ayStart, today), num(text(v, R.id.textViewOverallWorkingDaysMonthly)), 0.001);
        // Back month by month to the academic year's first month: there the previous arrow hides.
        for (LocalDate m = first; m.isAfter(ayStart); m = m.minusMonths(1)) {
            assertEquals(View.VISIBLE, v.findViewById(R.id.img_left).getVisibility());
            v.findViewById(R.id.img_left).performClick();
            AppRun.run(500);
            LocalDate shown = m.minusMonths(1);
            assertEquals(leavesIn(shown), cal.getEventsForMonth(Date.valueOf(shown)).size());
        }
        assertEquals(View.GONE, v.findViewById(R.id.img_left).getVisibility());
        // The title pattern has two spaces between month and year.
        assertEquals(ayStart.format(DateTimeFormatter.ofPattern("MMMM  yyyy", Locale.getDefault())), text(v, R.id.tv_title));
    }

    @Test
    public void remarksListAndEmpty() {
        View v = open("Remarks", FragmentRemarks.class).requireView();
        RecyclerView list = v.findViewById(R.id.lst_remarks);
        AppRun.until(() -> list.getAdapter() != null, 20000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(LocalDate.now().minusDays(15).format(DMY) + "|Did not submit the science record.|Academic|Parent informed",
                text(row(list, 0), R.id.remarkDate) + "|" + text(row(list, 0), R.id.stuRemarks) + "|"
                        + text(row(list, 0), R.id.textViewRemarkType) + "|" + text(row(list, 0), R.id.textViewActionTaken));
        assertEquals("Talking during the assembly.", text(row(list, 1), R.id.stuRemarks));
        // Without remarks the screen shows its own text.
        SchoolServer.set("remarks", 0, "STUDENTID", "1002");
        SchoolServer.set("remarks", 1, "STUDENTID", "1002");
        sync();
        AppRun.until(() -> list.getVisibility() == View.GONE, 20000);
        assertEquals(View.VISIBLE, v.findViewById(R.id.txtNoMessage).getVisibility());
        assertEquals("No remarks found", text(v, R.id.txtNoMessage));
    }

    @Test
    public void classTimetableByDayWithBreak() {
        View v = open("Class Timetable", FragmentTimetable.class).requireView();
        RecyclerView list = v.findViewById(R.id.timetable);
        AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20000);
        // Six periods with the weekday columns Monday to Saturday; row 3 is the break on every
        // day.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Period|Mon|Tue|Wed|Thu|Fri|Sat", texts(v.findViewById(R.id.header_lyt)));
        assertEquals("1|Mathematics|English|Science|Mathematics|Hindi|English", period(row(list, 0)));
        assertEquals("4|Break|Break|Break|Break|Break|Break", period(row(list, 3)));
        assertEquals("5|Social Science|Science|English|Hindi|Science|Games", period(row(list, 4)));
        assertEquals(View.GONE, v.findViewById(R.id.txtNoTimetable).getVisibility());
        // Reassigning timetable row 0 to class 99 and syncing must leave this class without a
        // timetable.
        SchoolServer.set("timetables", 0, "CLASSID", "99");
        sync();
        AppRun.until(() -> v.findViewById(R.id.txtNoTimetable).getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("No timetable found", text(v, R.id.txtNoTimetable));
    }

    @Test
    public void examTimetableByDate() {
        View v = open("Exam Timetable", FragmentExamTimetable.class).requireView();
        ViewGroup days = v.findViewById(R.id.main_layout);
        AppRun.until(() -> days.getChildCount() > 0, 20000);
        assertEquals("Term 1 Examination", text(v, R.id.txt_examname));
        assertEquals(3, days.getChildCount());
        View first = days.getChildAt(0);
        // The date button shows day and month over the weekday on two lines; the first exam is ten
        // days ahead.
        assertEquals(new SimpleDateFormat("dd MMM\nEEE", Locale.getDefault()).format(Date.valueOf(LocalDate.now().plusDays(10))),
                text(first, R.id.btn_date_img));
        assertEquals("Upcoming", text(first, R.id.upcoming_comment));
        assertEquals("Mathematics|09:30 AM - 12:00 PM", text(first, R.id.txtSubject) + "|" + text(first, R.id.txtDuration));
        assertEquals("English", text(days.getChildAt(2), R.id.txtSubject));
        // No exam for the class: the screen's own text.
        for (int i = 0; i < 5; i++) SchoolServer.set("examTimetable", i, "CLASSID", "99");
        sync();
        AppRun.until(() -> v.findViewById(R.id.txtNoTimetable).getVisibility() == View.VISIBLE, 20000);
        assertEquals("No exam timetable found", text(v, R.id.txtNoTimetable));
    }

    @Test
    public void examSyllabusActiveOtherExamAndSearch() {
        View v = open("Exam Syllabus", FragmentExamSyllabus.class).requireView();
        RecyclerView list = v.findViewById(R.id.recycler_view_exam_syllabus);
        AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20000);
        assertEquals(" Exam Name : Term 1 Examination", text(v, R.id.tv_exam_name));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Mathematics|Chapters 1 to 5", syllabus(row(list, 0)));
        // Another exam from the dialog.
        v.findViewById(R.id.tv_exam_name).performClick();
        AppRun.step();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView exams = dialog.findViewById(R.id.recyclerviewData);
        assertEquals(3, exams.getAdapter().getItemCount());
        assertEquals("Unit Test 1", text(row(exams, 0), R.id.tv_list_item));
        row(exams, 0).performClick();
        AppRun.until(() -> list.getAdapter().getItemCount() == 2, 20000);
        assertEquals(" Exam Name : Unit Test 1", text(v, R.id.tv_exam_name));
        assertEquals("English|Prose lessons 1 to 3", syllabus(row(list, 1)));
        // The subject search, then a subject that is not there.
        ((EditText) v.findViewById(R.id.edit_search)).setText("eng");
        AppRun.until(() -> list.getAdapter().getItemCount() == 1, 20000);
        assertEquals("English|Prose lessons 1 to 3", syllabus(row(list, 0)));
        ((EditText) v.findViewById(R.id.edit_search)).setText("physics");
        AppRun.until(() -> v.findViewById(R.id.tv_no_exam_syllabus).getVisibility() == View.VISIBLE, 20000);
        assertEquals("No syllabus found", text(v, R.id.tv_no_exam_syllabus));
        // The toolbar's back arrow leaves for the dashboard.
        for (int i = 0; i < ActivityHome.mToolbar.getChildCount(); i++) {
            if (ActivityHome.mToolbar.getChildAt(i) instanceof ImageButton) ActivityHome.mToolbar.getChildAt(i).performClick();
        }
        AppRun.until(() -> current() instanceof FragmentDashBoard, 20000);
    }

    @Test
    public void allYearResultsWithTotalAndReportCard() {
        View v = open("All Year Exam Results", FragmentExamMarksNew.class).requireView();
        ExpandableListView list = v.findViewById(R.id.expandableListViewExamMarks);
        AppRun.until(() -> list.getExpandableListAdapter() != null, 20000);
        // The year preselected in the spinner is the one the report address must carry.
        String lastYear = ((Spinner) v.findViewById(R.id.spinnerAcademicYear)).getSelectedItem().toString();
        ExpandableListAdapter exams = list.getExpandableListAdapter();
        assertEquals(2, exams.getGroupCount());
        // Only the first exam group starts expanded.
        assertTrue(list.isGroupExpanded(0));
        assertTrue(texts(exams.getGroupView(0, true, null, list)).contains("Term 1 Examination"));
        assertTrue(texts(exams.getGroupView(1, false, null, list)).contains("Term 2 Examination"));
        assertEquals(5, exams.getChildrenCount(0));
        View maths = exams.getChildView(0, 0, false, null, list);
        assertEquals("Mathematics|88/100|A2", text(maths, R.id.tv_subject) + "|" + text(maths, R.id.tv_marks) + "|" + text(maths, R.id.tv_grade));
        // Each row shows only its own layout's views.
        assertEquals("Subject|Marks|Grade|Mathematics|88/100|A2", texts(maths));
        // Child 3 of the first exam is the total row, with marks summed to 167.0.
        assertEquals("Total|167.0", texts(exams.getChildView(0, 3, false, null, list)));
        // Child 4 holds the report-card link, which opens the browser with the school code,
        // student id, group id and the selected year.
        View report = exams.getChildView(0, 4, true, null, list).findViewById(R.id.lyt_download_report_card);
        assertEquals("Download Report Card", texts(report.getRootView()));
        report.performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://test.school-reports.example/Reports/CCE/DownloadReportcard/Default.aspx?SchoolCode=VCMIPSADI"
                + "&Studentid=1001&Groupid=21&AcYear=" + lastYear, browser.getDataString());
        // This year's exams.
        Spinner years = v.findViewById(R.id.spinnerAcademicYear);
        // setSelection(int) under Robolectric reports the choice twice (its shadow, then the real notifier).
        years.setSelection(1, false);
        // The year change is complete once a new adapter replaces the old one.
        AppRun.until(() -> list.getExpandableListAdapter() != exams, 20000);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("43.0", text(list.getExpandableListAdapter().getChildView(0, 2, false, null, list), R.id.tv_total));
        // Its activity view has no marks: the screen's own text.
        shadowOf(mHome).clickMenuItem(R.id.normal_view);
        AppRun.until(() -> v.findViewById(R.id.textViewNoExamMarks).getVisibility() == View.VISIBLE, 20000);
        assertEquals("No exam results found", text(v, R.id.textViewNoExamMarks));
        assertEquals(View.GONE, list.getVisibility());
    }

    // ************************** helpers **************************

    /** Logs VC1001 in and opens the tile. */
    private <T extends Fragment> T open(String name, Class<T> type) {
        // Every test that goes through open() starts from a fresh login as the same student.
        mHome = AppRun.home("VC1001", "Arjun@123");
        return tile(name, type);
    }

    /** Taps the dashboard tile with that name and waits for its screen. */
    private <T extends Fragment> T tile(String name, Class<T> type) {
        // Waits for the tiles to load, taps the one with the matching name and waits until
        // content_frame holds a fragment of the requested type; step() lets it finish its first
        // pass. A name with no tile fails the test.
        GridView grid = mHome.findViewById(R.id.grid_view);
        AppRun.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 20000);
        ListAdapter tiles = grid.getAdapter();
        for (int i = 0; i < tiles.getCount(); i++) {
            if (((GridIcon) tiles.getItem(i)).getName().equals(name)) {
                tiles.getView(i, null, grid).performClick();
                AppRun.until(() -> type.isInstance(current()), 20000);
                AppRun.step();
                return type.cast(current());
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private Fragment current() {
        return ((FragmentActivity) mHome).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The toolbar's sync item. */
    private void sync() {
        // Runs the toolbar's sync, which makes the current screen reload from SchoolServer.
        shadowOf(mHome).clickMenuItem(R.id.sync_info);
    }

    private void pickDate(View screen, LocalDate day) {
        screen.findViewById(R.id.cal_lyt).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker p = picker.getDatePicker();
        // DatePicker months count from 0, so March (3) is passed as 2.
        p.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppRun.step();
    }

    /** The row the list's own adapter binds at a position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        // Builds and binds a fresh holder, so the row exists even when the RecyclerView has not
        // laid it out; it is not a child of the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String period(View row) {
        StringBuilder out = new StringBuilder(text(row, R.id.txt_period));
        // Joins the period number with the six day columns, Monday to Saturday.
        for (int id : new int[]{R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6}) out.append('|').append(text(row, id));
        return out.toString();
    }

    private static String syllabus(View row) {
        return text(row, R.id.tv_subject) + "|" + text(row, R.id.tv_syllabus);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The visible non-empty texts of a view, joined by "|". */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not visible is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // The separator goes only between texts, so one text gives no "|".
            out.append(out.length() > 0 ? "|" : "").append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** How many leaves of 1001 (from D-20 and D-6) start in the month of that day. */
    private static int leavesIn(LocalDate month) {
        int n = 0;
        // Counts the two leave start days, D-20 and D-6, that fall in the same month and year as
        // the given day.
        for (LocalDate d : new LocalDate[]{LocalDate.now().minusDays(20), LocalDate.now().minusDays(6)}) {
            if (d.getYear() == month.getYear() && d.getMonth() == month.getMonth()) n++;
        }
        return n;
    }

    /** School days (Monday to Saturday) of from..to that fall within start..end. */
    private static double days(LocalDate from, LocalDate to, LocalDate start, LocalDate end) {
        int n = 0;
        // Counts from the later of from and start through the earlier of to and end, inclusive,
        // skipping Sundays; one full Monday-to-Sunday week inside the range gives 6.
        for (LocalDate d = from.isBefore(start) ? start : from; !d.isAfter(to) && !d.isAfter(end); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SUNDAY) n++;
        }
        // Returned as a double so it can be mixed with half days and compared with the parsed
        // screen values.
        return n;
    }

    private static double num(String text) {
        // Screen counts may carry spaces around the number, so they are trimmed before parsing.
        return Double.parseDouble(text.trim());
    }
}
