/*
 * Drives the app's list screens as a user would under Robolectric. Each test logs in through
 * AppRun.home and reaches a screen by a dashboard tile or the drawer. It then waits for the
 * fragment and its list to fill, reads rows as plain text and taps views by their visible text.
 * Date pickers and alerts are always reached through the latest shown dialog, so pickDate and
 * dialog act on whatever dialog came last. Expected rows are computed from LocalDate.now(), so the
 * served data must use the same day offsets from today. The helpers are package-visible and
 * MessagesTest reuses them.
 */
package com.alsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alsania.models.GalleryList;
import com.alsania.models.GridIcon;
import com.alsania.view.activities.ActivityCalendar;
import com.alsania.view.activities.ActivityHome;
import com.alsania.view.activities.ActivityViewFile;
import com.alsania.view.fragments.FragmentAddLeaveRequest;
import com.alsania.view.fragments.FragmentCirculars;
import com.alsania.view.fragments.FragmentFeeReceipt;
import com.alsania.view.fragments.FragmentGallery;
import com.alsania.view.fragments.FragmentGalleryList;
import com.alsania.view.fragments.FragmentLeaveRequest;
import com.alsania.view.fragments.FragmentViewGallery;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Calendar, leave requests, gallery, circulars, fee receipts, opened from the dashboard and drawer. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Day and month are zero-padded and the year has four digits: the fifth of March comes out as
     * 05/03 followed by the year. The leave and circular screens are compared against exactly this
     * form.
     */
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    // ---- how a user reaches and reads the screens ----

    /** Taps the dashboard tile with this name through the grid's own item view. */
    static void tile(Activity home, String name) {
        // The match walks the adapter's items rather than the grid's child views, so a tile is
        // found even before the grid has laid out any children.
        GridView grid = home.findViewById(R.id.grid_view);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every adapter item is cast to GridIcon. Names must match exactly, and the first
            // match wins.
            if (((GridIcon) adapter.getItem(i)).getName().equals(name)) {
                // getView with a null convertView builds a fresh item view. The click therefore
                // goes through whatever listener the adapter sets on that view, not through the
                // grid's item-click callback.
                adapter.getView(i, null, grid).performClick();
                AppRun.step();
                return;
            }
        }
        // An unknown tile name fails the test instead of silently doing nothing.
        throw new AssertionError("no tile " + name);
    }

    /** Waits until the home screen shows a fragment of this type. */
    static <T extends Fragment> T shown(Activity home, Class<T> type) {
        // Waits up to ten seconds for the fragment on show to be of the asked type, then reads it
        // a second time for the typed return.
        AppRun.until(() -> type.isInstance(AppRun.shown(home)), 10000);
        return type.cast(AppRun.shown(home));
    }

    /** The texts of the visible text views under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view ends the walk for its whole subtree, so text under a hidden
        // container is never collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Check boxes, switches and radio buttons are text views too, but they are left out, as
        // are empty texts. The lists therefore hold only labels that have content.
        if (view instanceof TextView && !(view instanceof android.widget.CompoundButton) && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child order, so a parent's own text comes before its
            // children's texts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Joining with newlines lets contains() match text inside one view. A match that spans two
     * views would need the newline in the searched text.
     */
    static String text(View view) {
        return String.join("\n", texts(view));
    }

    static int count(RecyclerView list) {
        // Returns -1 while no adapter is set. A wait for count > 0 or count == n then keeps
        // waiting for the adapter instead of throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Waits until the view shows the text; on failure tells what it shows. */
    static void shows(View view, String text) {
        try {
            // The wait fails with an AssertionError once fifteen seconds pass.
            AppRun.until(() -> text(view).contains(text), 15000);
        } catch (AssertionError e) {
            // The timeout is replaced by a message listing what the view shows, its height and
            // whether it is on screen. This tells an empty list apart from one that was never
            // shown.
            throw new AssertionError("no \"" + text + "\" in " + texts(view) + " (height " + view.getHeight() + ", shown " + view.isShown() + ")");
        }
    }

    /** The row of a list at a position (scrolled into view). */
    static View row(RecyclerView list, int position) {
        // A row that is already bound to a view holder is returned without scrolling.
        if (list.findViewHolderForAdapterPosition(position) != null) return list.findViewHolderForAdapterPosition(position).itemView;
        list.scrollToPosition(position);
        try {
            AppRun.until(() -> {
                // The scroll only records a target position. Requesting layout on each poll lets
                // the list bind that position into a view holder.
                list.getRootView().requestLayout();
                return list.findViewHolderForAdapterPosition(position) != null;
            }, 3000);
        } catch (AssertionError e) {
            // The failure reports the list's size, children, layout state and item count, to show
            // why the row never appeared.
            throw new AssertionError("row " + position + " not shown: height " + list.getHeight() + ", children " + list.getChildCount()
                    + ", laid out " + list.isLaidOut() + ", shown " + list.isShown() + ", items " + count(list));
        }
        // Once the wait has passed, this holder is non-null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first shown view whose text contains the text (or its clickable parent). */
    static void tap(View root, String text) {
        // The first match in depth-first order wins, and partial matches count. A text that is a
        // substring of an earlier label hits that earlier view.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        AppRun.step();
    }

    /**
     * Unlike texts, this also matches compound buttons and empty-text siblings are simply passed
     * over. Hidden subtrees are skipped in the same way.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the dialog shown last (alerts, progress). */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog has been shown yet, so a contains() wait keeps
        // polling instead of failing on null.
        return d == null ? "" : text(d.getWindow().getDecorView());
    }

    /** Sets a date in the date picker dialog shown last and presses OK. */
    static void pickDate(LocalDate day) {
        // The cast requires that the last dialog shown is a date picker, so the caller must have
        // opened one just before.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, hence getMonthValue() - 1: a June day goes in as
        // month 5.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Pressing the positive button fires the app's date-set callback, which fills the screen's
        // date field.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppRun.step();
    }

    // ---- the jobs ----

    /** The calendar marks the school's events, moves between months and lists a tapped day's events. */
    @Test
    public void calendarShowsEventsByMonthAndDay() {
        // Every test starts from the home screen of this student's account.
        Activity home = AppRun.home("VC1001", "Arjun@123");
        tile(home, "Calendar");
        ActivityCalendar calendar = AppRun.open(AppRun.next(home));
        TextView month = calendar.findViewById(R.id.tv_month);
        CompactCalendarView view = calendar.findViewById(R.id.calender_view);
        LocalDate today = LocalDate.now();
        DateTimeFormatter title = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US);
        // The title uses the full month name in US English, so it matches only while the app also
        // formats months in English.
        assertEquals(today.format(title), month.getText().toString());
        LocalDate sports = today.plusDays(18);
        // One event is expected eighteen days from today. Waiting for it proves the events have
        // loaded before any month is changed.
        AppRun.until(() -> view.getEvents(java.sql.Date.valueOf(sports)).size() == 1, 15000);
        // to the month of the sports meet (D+18, D+19) and back to the month of the annual day (D+3)
        for (int i = 0; i < 2 && !month.getText().toString().equals(sports.format(title)); i++) calendar.findViewById(R.id.img_right).performClick();
        assertEquals(sports.format(title), month.getText().toString());
        RecyclerView list = calendar.findViewById(R.id.recycler_view);
        // the month's events in date order: the sports meet is its last, after the annual and foundation days if they fall in it too
        AppRun.until(() -> count(list) > 0, 15000);
        // The row text is the assertion message, so a failure shows what the last row held. row()
        // scrolls to that position first.
        assertTrue(text(row(list, count(list) - 1)), text(row(list, count(list) - 1)).contains("Inter-house sports meet"));
        LocalDate annual = today.plusDays(3);
        // Today plus three lies in the same month or an earlier one. The loop walks back until the
        // title matches, taking no tap when it already does.
        for (int i = 0; i < 2 && !month.getText().toString().equals(annual.format(title)); i++) calendar.findViewById(R.id.img_left).performClick();
        assertEquals(annual.format(title), month.getText().toString());
        // Row 0 is the earliest event in the annual day's month.
        assertTrue(text(row(list, 0)), text(row(list, 0)).contains("Annual Day"));   // the first event of its month
        // Tapping the day fills the date and event fields below the calendar with that day's
        // entry.
        tapDay(view, annual);
        assertEquals(annual.format(DateTimeFormatter.ofPattern("dd")), ((TextView) calendar.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("Annual Day", ((TextView) calendar.findViewById(R.id.tv_event)).getText().toString());
        // The eventless day is today plus four while it stays in the annual day's month, otherwise
        // today plus two. If today plus three is the 31st, the 30th is taken; if it is the 1st,
        // the 2nd is taken.
        tapDay(view, today.plusDays(4).getMonth() == annual.getMonth() ? today.plusDays(4) : today.plusDays(2));
        assertEquals("No events", ((TextView) calendar.findViewById(R.id.tv_event)).getText().toString());
    }

    /** Taps a day of the shown month (weeks start on Monday, one header row of day names). */
    private static void tapDay(CompactCalendarView view, LocalDate day) {
        // The view is drawn once onto an off-screen bitmap of its own size, so it has rendered the
        // shown month before touches arrive.
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // Gives the cell index in a Monday-first grid: the weekday of the 1st (Monday 0 to Sunday
        // 6) plus the day minus one. In a month starting on Wednesday, the 10th is cell 2 + 9 =
        // 11, which is row 1, column 4.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + day.getDayOfMonth() - 1;
        // Width and height are split into seven with integer division before the float multiply. x
        // is the column centre, and y skips the header row. For cell 11 on a 700 by 700 view, x =
        // 100 × 4.5 = 450 and y = 100 × (1 + 1.5) = 250.
        float x = view.getWidth() / 7 * (cell % 7 + 0.5f), y = view.getHeight() / 7 * (cell / 7 + 1.5f);
        long t = SystemClock.uptimeMillis();
        // A down event and an up event at the same point, 40 ms apart, make a single tap on that
        // cell.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.step();
    }

    /** The student's leave requests; the form's checks stop bad input, a good request reaches the stand-in and the list. */
    @Test
    public void leaveRequestsListAndSubmit() {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        tile(home, "Leave Request");
        shown(home, FragmentLeaveRequest.class);
        RecyclerView list = home.findViewById(R.id.recycler_view_leave);
        // The student starts with two leave requests on the list.
        AppRun.until(() -> count(list) == 2, 15000);
        LocalDate today = LocalDate.now();
        // A row reads from-date, to-date, the two sessions as "from, to", then the status. Row 0
        // is the request made six days ago.
        assertEquals(List.of(today.minusDays(6).format(DMY), today.minusDays(6).format(DMY), "Afternoon, Afternoon", "Approved"),
                texts(row(list, 0)));

        home.findViewById(R.id.floating_add_leave_request).performClick();
        shown(home, FragmentAddLeaveRequest.class);
        Spinner reason = home.findViewById(R.id.spinner_reason_leave);
        Spinner fromSession = home.findViewById(R.id.spinner_from_session_leave);
        Spinner toSession = home.findViewById(R.id.spinner_to_session_leave);
        // The reason spinner is filled from the server with three entries before the form is used.
        AppRun.until(() -> reason.getAdapter() != null && reason.getAdapter().getCount() == 3, 15000);
        AppRun.run(300);
        TextView from = home.findViewById(R.id.tv_from_date_leave), to = home.findViewById(R.id.tv_to_date_leave);
        // The From field opens filled with today's date.
        assertEquals(today.format(DMY), from.getText().toString());
        View send = home.findViewById(R.id.btn_send_request_leave);
        // The latest dialog is remembered. Each refused attempt may then show nothing new except
        // the date pickers it opened; a progress dialog or reply would replace it.
        Dialog before = ShadowDialog.getLatestDialog();
        // nothing sent: no progress dialog or answer shown, only the date pickers
        Runnable noneSent = () -> assertTrue(ShadowDialog.getLatestDialog() == before || ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // Writing the placeholder back into a date field makes that field count as not selected.
        String placeholder = home.getString(R.string.date_format_leave);

        from.setText(placeholder);
        send.performClick();
        assertEquals("* Please select From date", text(home.findViewById(R.id.tv_error_from_date_leave)));
        noneSent.run();
        from.performClick();
        pickDate(today.plusDays(2));
        to.setText(placeholder);
        send.performClick();
        // Once From is valid its error is cleared, and validation moves on to the To field.
        assertEquals("", text(home.findViewById(R.id.tv_error_from_date_leave)));
        assertEquals("* Please select To date", text(home.findViewById(R.id.tv_error_to_date_leave)));
        noneSent.run();
        to.performClick();
        // To at today plus one comes before From at today plus two, which gets its own message.
        pickDate(today.plusDays(1));
        send.performClick();
        assertEquals("* Please select valid To date", text(home.findViewById(R.id.tv_error_to_date_leave)));
        noneSent.run();
        // The request: D+2, or the academic year's last day at the end of May (the stand-in refuses days outside the year).
        LocalDate ayEnd = LocalDate.of(today.getMonthValue() >= 6 ? today.getYear() + 1 : today.getYear(), 5, 31);
        // Today plus two passes that end only in the last two days of May. In that case the
        // request uses the end day instead.
        LocalDate day = today.plusDays(2).isAfter(ayEnd) ? ayEnd : today.plusDays(2);
        from.performClick();
        pickDate(day);
        to.performClick();
        pickDate(day);
        // Index 0 is Forenoon and 1 is Afternoon. To is first moved to 1 and then back to 0, so
        // its selection listener fires. The listener flags Afternoon-to-Forenoon of one day at
        // once.
        fromSession.setSelection(1);   // Afternoon to Forenoon of one day: To must not come before From
        toSession.setSelection(1);
        AppRun.step();
        toSession.setSelection(0);
        AppRun.step();
        // The live check shows the message with a leading asterisk, while pressing send shows it
        // without one.
        assertEquals("* Please select valid session", text(home.findViewById(R.id.tv_error_to_session_leave)));
        send.performClick();
        assertEquals("Please select valid session", text(home.findViewById(R.id.tv_error_to_session_leave)));
        noneSent.run();

        fromSession.setSelection(0);
        // Forenoon to Afternoon of the same day passes the session check.
        toSession.setSelection(1);   // Forenoon to Afternoon: the whole day
        // Index 2 is the last of the three reasons.
        reason.setSelection(2);
        AppRun.step();
        send.performClick();
        // The request is sent only after every check passes, and the success alert confirms the
        // server took it.
        AppRun.until(() -> dialog().contains("Leave Request sent Successfully..."), 15000);
        assertEquals("", text(home.findViewById(R.id.tv_error_to_session_leave)));
        ShadowDialog.getLatestDialog().dismiss();

        // Going back reloads the list from the server. It now holds three requests, with the new
        // one first.
        home.onBackPressed();   // back to the list, which loads again
        shown(home, FragmentLeaveRequest.class);
        RecyclerView again = home.findViewById(R.id.recycler_view_leave);
        AppRun.until(() -> count(again) == 3, 15000);
        assertEquals(List.of(day.format(DMY), day.format(DMY), "Forenoon, Afternoon", "Pending"),
                texts(row(again, 0)));
    }

    /** Albums by year (tile and drawer), an album's images, full-screen swipe between them. */
    @Test
    public void galleryAlbumsImagesAndFullScreen() throws Exception {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        tile(home, "Gallery");
        shown(home, FragmentGallery.class);
        RecyclerView albums = home.findViewById(R.id.recyclerview);
        shows(albums, "Sports Meet");
        int year = LocalDate.now().getYear();
        // Albums are grouped under year headers, this year first, and each header is followed by
        // its album names.
        assertEquals(List.of("" + year, "Annual Day", "Science Exhibition", "" + (year - 1), "Sports Meet"), texts(albums));

        tap(albums, "Science Exhibition");
        shown(home, FragmentGalleryList.class);
        // The static header view of the home activity now shows the album's name.
        assertEquals("Science Exhibition", ActivityHome.mHeader.getText().toString());
        RecyclerView images = home.findViewById(R.id.gallery_list);
        AppRun.until(() -> count(images) == 2, 15000);
        // Taps the second image of the two.
        row(images, 1).performClick();
        AppRun.step();
        FragmentViewGallery viewer = shown(home, FragmentViewGallery.class);
        // The viewer gets the album's images as a parcelable list under "EditValue". Item 1 is the
        // tapped one, and its gallery name holds the image address.
        String url = ((GalleryList) viewer.getArguments().getParcelableArrayList("EditValue").get(1)).getGalleryName();
        assertTrue(url, url.endsWith("/wp-content/uploads/wppa/science_expo_2.jpg"));
        try (InputStream in = new URL(url).openStream()) {
            // JPEG files begin with the byte 0xFF, so the first byte read over the network
            // confirms an image is served.
            assertEquals(0xFF, in.read());   // a JPEG from the school's site
        }
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens on the tapped page, and arrowScroll to the left moves it to page 0.
        assertEquals(1, pager.getCurrentItem());
        pager.arrowScroll(View.FOCUS_LEFT);
        AppRun.step();
        assertEquals(0, pager.getCurrentItem());

        // The drawer entry reaches the same fragment through a second path. Its Annual Day album
        // holds three images.
        AppRun.drawer(home, R.id.gallery);
        shown(home, FragmentGallery.class);
        RecyclerView fromDrawer = home.findViewById(R.id.recyclerview);
        shows(fromDrawer, "Annual Day");
        tap(fromDrawer, "Annual Day");
        shown(home, FragmentGalleryList.class);
        RecyclerView annual = home.findViewById(R.id.gallery_list);
        AppRun.until(() -> count(annual) == 3, 15000);
    }

    /** The circulars of the chosen date (tile and drawer); the link and the attachment open. */
    @Test
    public void circularsOfADateWithLinkAndAttachment() throws Exception {
        // Storage permission is granted up front, so the download button goes straight to the
        // download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = AppRun.home("VC1001", "Arjun@123");
        tile(home, "Circular");
        shown(home, FragmentCirculars.class);
        RecyclerView list = home.findViewById(R.id.lst_circulars);
        AppRun.until(() -> count(list) == 2, 15000);
        LocalDate today = LocalDate.now();
        // The date header starts at today, and the list shows today's two circulars.
        assertEquals(today.format(DMY), ((TextView) home.findViewById(R.id.txtCircularDate)).getText().toString());
        View first = row(list, 0);
        assertTrue(text(first), text(first).contains("Date : " + today.format(DMY)));
        assertTrue(text(first), text(first).contains("Parents are invited. Programme:") && text(first).contains("Click Here"));
        // The link in the text and the attachment buttons of the first circular all point to this
        // one file.
        String pdf = "https://test.school-portal.example/files/circulars/annual_day.pdf";

        // Tapping the text link starts a viewer activity with the file address as an extra.
        // Opening that activity checks that the web view loads the same address.
        first.findViewById(R.id.circular).performClick();   // the link in the text
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(pdf, link.getStringExtra("file_url"));
        ActivityViewFile viewer = AppRun.open(link);
        assertEquals(pdf, shadowOf((WebView) viewer.findViewById(R.id.webViewFile)).getLastLoadedUrl());
        first.findViewById(R.id.imageViewViewFile).performClick();   // view the attachment
        Intent attachment = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityViewFile.class.getName(), attachment.getComponent().getClassName());
        assertEquals(pdf, attachment.getStringExtra("file_url"));
        // url_type "1" is what the attachment button sends alongside the address.
        assertEquals("1", attachment.getStringExtra("url_type"));
        first.findViewById(R.id.imageViewDownload).performClick();   // download: handed to the system above API 29
        // The download hands the system an intent whose data is the file address.
        assertEquals(pdf, shadowOf(home).getNextStartedActivity().getDataString());
        try (InputStream in = new URL(pdf).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the first four bytes read as the PDF
            // header, whatever binary follows.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        }
        // The second circular has no attachment, so its download button is gone.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imageViewDownload).getVisibility());   // no attachment

        // Picking a date two days back reloads the list with that date's two circulars.
        home.findViewById(R.id.dateLayout).performClick();
        pickDate(today.minusDays(2));
        shows(list, "revised bus routes");
        assertEquals(2, count(list));

        // The drawer opens a fresh circulars fragment, whose list loads two circulars of its own.
        AppRun.drawer(home, R.id.circulars);
        shown(home, FragmentCirculars.class);
        RecyclerView fromDrawer = home.findViewById(R.id.lst_circulars);
        AppRun.until(() -> count(fromDrawer) == 2, 15000);
        assertTrue(text(fromDrawer).contains("science exhibition models"));
    }

    /** Receipts per academic year (first year chosen at start); a receipt opens its page. */
    @Test
    public void feeReceiptsPerYearAndOpenOne() throws Exception {
        Activity home = AppRun.home("VC1001", "Arjun@123");
        tile(home, "Fee Receipt");
        shown(home, FragmentFeeReceipt.class);
        Spinner years = home.findViewById(R.id.spinnerAcademicYear);
        RecyclerView list = home.findViewById(R.id.recyclerViewFeeReceipt);
        AppRun.until(() -> count(list) == 2, 15000);
        // The academic year starts in June. From June on, the start year is this year; before June
        // it is last year, so in March of year Y it is Y-1.
        int start = LocalDate.now().getMonthValue() >= 6 ? LocalDate.now().getYear() : LocalDate.now().getYear() - 1;
        assertEquals(2, years.getAdapter().getCount());
        // The chosen entry is written "(start-1)-start". With start = Y-1 that is "(Y-2)-(Y-1)".
        assertEquals((start - 1) + "-" + start, years.getSelectedItem().toString());
        assertTrue(text(row(list, 0)), texts(row(list, 0)).contains("Cash"));
        assertTrue(text(row(list, 1)), texts(row(list, 1)).contains("DD"));

        // setSelection(int) under Robolectric reports the choice twice (its shadow, then the real notifier).
        years.setSelection(1, false);
        shows(list, "Online Payment");
        assertEquals(2, count(list));
        // The view button of a receipt starts an ACTION_VIEW intent whose address carries the
        // receipt number as RNo.
        row(list, 0).findViewById(R.id.buttonViewReceipt).performClick();
        Intent receipt = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, receipt.getAction());
        assertTrue(receipt.getDataString(), receipt.getDataString().contains("RNo=R-1003"));
        // Fetching that address must return the receipt page for the same number.
        try (InputStream in = new URL(receipt.getDataString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Fee Receipt R-1003"));
        }
    }
}
