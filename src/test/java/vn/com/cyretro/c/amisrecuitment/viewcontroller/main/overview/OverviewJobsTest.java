/*
 * Checks the overview dashboard and the screens it opens, running under Robolectric on a tall
 * screen, along with the date-range rules behind its report filters. Each test starts signed out
 * and attaches a handler to OkHttp's java.util.logging logger. Every line the app's HTTP logger
 * writes is then collected in sent, and requested, answered and bodyOf search it for report calls,
 * their answers and their start dates. Job tests sign in with mainScreen and wait in
 * loadedOverview until every card is filled. They then click views and check the UI or the next
 * started Intent. startOf and assertRange take DateTimeHelper.getTimeRangeFilter's callback values
 * to compare with ranges computed through java.time.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.latestPopup;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.mainScreen;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.nextStarted;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.open;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.shownFragment;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.base.BaseParamDate;
import vn.com.cyretro.c.amisrecuitment.common.DateTimeHelper;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile.ConversionRateEntity;
import vn.com.cyretro.c.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.c.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.enums.ETimeFilter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.DirectionalActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.newcandidate.NewCandidatesFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate.ConversionRateFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.conversionrate.ConversionRatePercentAdapter;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.email.OverviewEmailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.overview.requestevaluation.RequestEvaluationFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.splash.SplashActivity;

/**
 * Overview jobs O1-O6, run from the sign-in against the backend stand-in, and the rules they rest
 * on. The seed's user hr.single@example.com has the "View" report right, so the report cards show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough for every row of these short lists to be laid out
public class OverviewJobsTest {

    /**
     * The URL part shared by the report endpoints. o2 counts request lines containing it to show
     * that only one report was reloaded.
     */
    private static final String REPORTS = "/report/data/";

    /** Request lines the app's HTTP logger writes ("--> POST url", then the body). */
    private final List<String> sent = new ArrayList<>();
    /** Held here: the log manager keeps loggers weakly, and a new one would lack the handler. */
    private final Logger okHttpLogger = Logger.getLogger(OkHttpClient.class.getName());
    /**
     * publish can be called from OkHttp's threads while the test thread reads sent. Every reader
     * therefore locks the same list.
     */
    private final Handler httpLog = new Handler() {
        @Override
        public void publish(LogRecord record) {
            synchronized (sent) {
                sent.add(record.getMessage());
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void signedOutAndListening() {
        // MISACache is a static singleton that outlives a test: start (and end) each one signed out.
        MISACache.getInstance().clearAll();
        // Attached before any test signs in, so no request line is missed.
        okHttpLogger.addHandler(httpLog);
    }

    @After
    public void signOutAndStopListening() {
        // The handler is removed after each test so that handlers do not accumulate on the shared,
        // name-keyed logger.
        MISACache.getInstance().clearAll();
        okHttpLogger.removeHandler(httpLog);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void o1DashboardShowsFiguresAndReportCards() throws Exception {
        OverviewFragment o = loadedOverview();
        // Open (public, private, stopped) recruitments, their head count, hired, requests to me.
        assertEquals("22", o.tvRecruitmentAmount.getText().toString());
        assertEquals("43", o.tvRecruitmentNeeded.getText().toString());
        assertEquals("2", o.tvRecruited.getText().toString());
        assertEquals("3", o.tvRequestEvaluationNumber.getText().toString());
        // The new-candidate figure must equal the size of the list the overview loaded.
        assertEquals(String.valueOf(o.candidateNews.size()), o.tvNewCandidateNumber.getText().toString());
        for (View card : new View[]{o.cvRecruitmentEfficiency, o.cvRatioCandidate, o.cvCandidateResource}) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }
        // Efficiency: one row per recruiter; conversion: both pages hold only the stages the
        // config checks (Offer is unchecked). They show when the month has applications.
        assertTrue(texts(o.rcvRecruitmentEfficiency, R.id.tvUser).contains("Trần Thu Hà"));
        List<String> stages = new ArrayList<>();
        for (ConversionRateEntity stage : ((ConversionRatePercentAdapter) conversionPage(o, true).getAdapter()).getData()) {
            stages.add(stage.getRoundTypeName());
        }
        assertEquals(Arrays.asList("Ứng tuyển", "Thi tuyển", "Phỏng vấn", "Đã tuyển"), stages);
        // The quantity page lists the same four stages as the percent page.
        assertEquals(4, conversionPage(o, false).getAdapter().getItemCount());
    }

    @Test
    public void o2FilterReloadsOnlyThatReport() throws Exception {
        OverviewFragment o = loadedOverview();
        // Cleared after the initial load, so only requests caused by the filter change are
        // counted.
        sent.clear();
        o.lnFilterRatioCandidateSelect.performClick();
        RecyclerView choices = (RecyclerView) latestPopup().getContentView().findViewById(R.id.rvPopupList);
        // The popup lays out its five choices asynchronously.
        waitFor(() -> choices.getChildCount() == 5);
        choices.getChildAt(4).performClick(); // "Last quarter"
        waitFor(() -> answered("ConversionRateMobile"));
        // After the 200 answer, the main looper runs for 500 ms. This lets the UI apply the result
        // and gives any other report request time to be logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Last quarter", o.tvFilterRatioCandidateValue.getText().toString());
        // The efficiency card keeps its default range, which proves the filter applies to one card
        // only.
        assertEquals("This month", o.tvFilterRecruitmentEfficiencyValue.getText().toString());
        List<String> reports = requested(REPORTS);
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).endsWith("ConversionRateMobile"));
        // The request body must start on the first day of last quarter, as DateTimeHelper computes
        // it.
        assertTrue(bodyOf(reports.get(0)).contains(startOf(ETimeFilter.LAST_QUARTER)));
    }

    @Test
    public void o3ShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = mainScreen();
        OverviewFragment o = loadedOverview(main);
        o.rlInterviewSchedule.performClick();
        // Idling the looper lets the pager switch pages before the page index is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.viewPager.getCurrentItem());
        // The new-candidate row, the request-evaluation row and the bell each start a
        // DirectionalActivity whose DIRECTIONAL_ACTIVITY extra names the EDirectionalActivity
        // constant.
        assertEquals(EDirectionalActivity.NEW_CANDIDATE.name(), screenOf(main, o.getView().findViewById(R.id.rlNewCandidate)));
        assertEquals(EDirectionalActivity.REQUEST_EVALUATION.name(), screenOf(main, o.rlRequestEvaluation));
        assertEquals(EDirectionalActivity.NOTIFICATION.name(), screenOf(main, o.getView().findViewById(R.id.ivNotification)));
    }

    @Test
    public void o4NewCandidatesListOpensTheCandidate() throws Exception {
        NewCandidatesFragment screen = newCandidates();
        assertTrue(screen.recyclerView.getAdapter().getItemCount() > 0);
        TextView firstName = screen.recyclerView.getChildAt(0).findViewById(R.id.tvName);
        screen.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(AloneFragmentActivity.class.getName(), next.getComponent().getClassName());
        // The candidate is passed as text in the ARGS bundle, and it must contain the name shown
        // on the tapped row.
        assertTrue(next.getBundleExtra(AloneFragmentActivity.ARGS).getString("EXTRA_CANDIDATE").contains(firstName.getText()));
    }

    @Test
    public void o5EvaluationRequestsRateThoseAddressedToMe() throws Exception {
        MainActivity main = mainScreen();
        OverviewFragment o = loadedOverview(main);
        o.rlRequestEvaluation.performClick();
        DirectionalActivity screen = open(nextStarted(main));
        RequestEvaluationFragment list = shownFragment(screen, RequestEvaluationFragment.class);
        // The seed has six waiting requests, and all six must be laid out before their buttons are
        // read.
        waitFor(() -> list.recyclerView.rvRecyclerView.getChildCount() == 6);
        List<View> rate = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Only requests addressed to the signed-in user show btnRate.
            View button = list.recyclerView.rvRecyclerView.getChildAt(i).findViewById(R.id.btnRate);
            if (button.getVisibility() == View.VISIBLE) {
                rate.add(button);
            }
        }
        // Three of the six waiting requests are addressed to the signed-in user.
        assertEquals(3, rate.size());
        rate.get(0).performClick();
        // Rating opens the form inside the same requests activity.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(DetailRateCandidateFragment.class.getSimpleName()) != null);
    }

    @Test
    public void o6MyEmailsDeleteAndReply() throws Exception {
        mainScreen();
        OverviewEmailFragment mails = emails();
        // The seed holds seven mails for this screen.
        waitFor(() -> mails.recyclerView.rvRecyclerView.getChildCount() == 7);
        View first = mails.recyclerView.rvRecyclerView.getChildAt(0);
        String subject = ((TextView) first.findViewById(R.id.tvDesc)).getText().toString();
        first.findViewById(R.id.ivMore).performClick();
        latestPopup().getContentView().findViewById(R.id.tvReply).performClick();
        Intent reply = shadowOf(mails.getActivity()).getNextStartedActivity();
        assertEquals(TypingEmailActivity.class.getName(), reply.getComponent().getClassName());
        // Reply starts TypingEmailActivity with the PASS_EMAIL_MODE extra set to 1.
        assertEquals(1, reply.getIntExtra("PASS_EMAIL_MODE", -1));
        // The row's menu is opened again to reach Delete.
        first.findViewById(R.id.ivMore).performClick();
        latestPopup().getContentView().findViewById(R.id.tvDeleteMail).performClick();
        // Waits for the backend's 200 answer to the delete before checking the reloaded list.
        waitFor(() -> answered("email/deleteEmail"));
        // The list reloads: six, without that subject.
        waitFor(() -> mails.recyclerView.rvRecyclerView.getChildCount() == 6);
        assertTrue(!texts(mails.recyclerView.rvRecyclerView, R.id.tvDesc).contains(subject));
    }

    // ------------------------------------------------------------------ rules

    /** getTimeRangeFilter: whole days, from 00:00:00.000 of the first to 23:59:59.999 of the last. */
    @Test
    public void timeRangesOfFilterChoices() {
        // The expected ranges are built from today with java.time. For the quarter, May gives
        // (5-1)/3*3+1 = 4, so the quarter starts on April 1.
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LocalDate lastMonth = today.minusMonths(1).withDayOfMonth(1);
        LocalDate quarter = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
        LocalDate lastYear = today.minusYears(1).withDayOfYear(1);
        assertRange(ETimeFilter.TODAY, today, today);
        assertRange(ETimeFilter.THIS_WEEK, monday, monday.plusDays(6));
        assertRange(ETimeFilter.LAST_MONTH, lastMonth, lastMonth.plusMonths(1).minusDays(1));
        assertRange(ETimeFilter.THIS_QUARTER, quarter, quarter.plusMonths(3).minusDays(1));
        assertRange(ETimeFilter.LAST_QUARTER, quarter.minusMonths(3), quarter.minusDays(1));
        assertRange(ETimeFilter.LAST_YEAR, lastYear, lastYear.plusYears(1).minusDays(1));
        // MARCH and QUARTER_4 always fall in the current year.
        assertRange(ETimeFilter.MARCH, LocalDate.of(today.getYear(), 3, 1), LocalDate.of(today.getYear(), 3, 31));
        assertRange(ETimeFilter.QUARTER_4, LocalDate.of(today.getYear(), 10, 1), LocalDate.of(today.getYear(), 12, 31));
    }

    /**
     * Over the whole seed (seven channels, a range no filter offers) the legend holds the five
     * largest channels and "Other" with the rest; the rounded shares sum to 100.
     */
    @Test
    public void channelSharesAreTopFivePlusOtherSummingTo100() throws Exception {
        OverviewFragment o = loadedOverview();
        // Calls the presenter directly with a 2000–2100 range, which no filter choice offers, so
        // every seeded channel is counted.
        o.presenter.getChannel(new BaseParamDate("2000-01-01T00:00:00.000+0000", "2100-01-01T00:00:00.000+0000"));
        waitFor(() -> answered("ChannelMobile") && o.rvCandidateResourceLeft.getChildCount() == 6);
        List<ChannelEntity> shown = o.presenter.candidateResourceList;
        // The sixth legend row is "Other", which collects the channels after the top five.
        assertEquals("Other", texts(o.rvCandidateResourceLeft, R.id.tvCandidateResourceName).get(5));
        int sum = 0;
        for (String share : texts(o.rvCandidateResourceLeft, R.id.tvResourcePercent)) {
            // Shares are shown as text such as "35%", so the sign is stripped before adding.
            sum += Integer.parseInt(share.replace("%", ""));
        }
        assertEquals(100, sum);
        // The first five channels must be in non-increasing order of quantity.
        for (int i = 1; i < 5; i++) {
            assertTrue(shown.get(i - 1).getQuantity() >= shown.get(i).getQuantity());
        }
        // Entry 5 is "Other". With seven channels its quantity is positive.
        assertTrue(shown.get(5).getQuantity() > 0);
    }

    /** The search ignores accents and case: "tran THI bich" finds "Trần Thị Bích" only. */
    @Test
    public void newCandidatesSearchIgnoresAccentsAndCase() throws Exception {
        NewCandidatesFragment screen = newCandidates();
        screen.meSearch.setText("tran THI bich");
        // allMatch is also true on an empty list, so the next line requires at least one row.
        waitFor(() -> texts(screen.recyclerView, R.id.tvName).stream().allMatch("Trần Thị Bích"::equals));
        assertTrue(screen.recyclerView.getChildCount() > 0);
    }

    /** O2's choice is kept in CACHE_FILTER_OVERVIEW and a new overview asks for that range. */
    @Test
    public void filterChoiceIsKeptForTheNextOverview() throws Exception {
        OverviewFragment o = loadedOverview();
        o.lnFilterCandidateResourceSelect.performClick();
        RecyclerView choices = (RecyclerView) latestPopup().getContentView().findViewById(R.id.rvPopupList);
        waitFor(() -> choices.getChildCount() == 5);
        // Child 2 of the popup's list is the "This quarter" choice.
        choices.getChildAt(2).performClick(); // "This quarter"
        // The cache stores the choice as JSON text, checked here by substring.
        assertTrue(MISACache.getInstance().getString("CACHE_FILTER_OVERVIEW").contains("\"candidateResourceFilter\":\"THIS_QUARTER\""));
        // The app started again (the splash finds the session and opens Main).
        sent.clear();
        // A fresh SplashActivity stands for a restart. It finds the cached session and starts the
        // main screen, whose overview must reload with the kept range.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        OverviewFragment next = shownFragment(open(nextStarted(splash)), OverviewFragment.class);
        waitFor(() -> requested("ChannelMobile").size() > 0);
        assertEquals("This quarter", next.tvFilterCandidateResourceValue.getText().toString());
        assertTrue(bodyOf(requested("ChannelMobile").get(0)).contains(startOf(ETimeFilter.THIS_QUARTER)));
    }

    // ------------------------------------------------------------------ steps

    private OverviewFragment loadedOverview() throws Exception {
        return loadedOverview(mainScreen());
    }

    /** The overview page once its figures, new candidates and the three reports have answered. */
    private static OverviewFragment loadedOverview(MainActivity main) {
        OverviewFragment o = shownFragment(main, OverviewFragment.class);
        // Ready means: the figure texts are filled, efficiency rows are laid out, the percent page
        // has data, and the channel card shows either rows or its no-data view.
        waitFor(() -> o.tvRecruitmentAmount.length() > 0 && o.tvNewCandidateNumber.length() > 0
                && o.rcvRecruitmentEfficiency.getChildCount() > 0
                && conversionPage(o, true).getAdapter().getItemCount() > 0
                && (o.rvCandidateResourceLeft.getChildCount() > 0 || o.vNoDataChannel.getVisibility() == View.VISIBLE));
        return o;
    }

    /** The list of the conversion card's percent page, or of its quantity page. */
    private static RecyclerView conversionPage(OverviewFragment o, boolean percent) {
        for (Fragment f : o.getChildFragmentManager().getFragments()) {
            RecyclerView list = ((ConversionRateFragment) f).rvConversionRate;
            // Comparing the instanceof result with percent selects the percent page when percent
            // is true and the other page otherwise. Pages whose list is not bound yet are skipped.
            if (list != null && list.getAdapter() instanceof ConversionRatePercentAdapter == percent) {
                return list;
            }
        }
        throw new AssertionError("no conversion page");
    }

    /** Taps the view and returns the DIRECTIONAL_ACTIVITY screen it starts. */
    private static String screenOf(Activity from, View view) {
        view.performClick();
        // Lets ButterKnife's click debouncing re-enable clicks before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(from).getStringExtra("DIRECTIONAL_ACTIVITY");
    }

    private NewCandidatesFragment newCandidates() throws Exception {
        MainActivity main = mainScreen();
        OverviewFragment o = loadedOverview(main);
        o.getView().findViewById(R.id.rlNewCandidate).performClick();
        NewCandidatesFragment screen = shownFragment(open(nextStarted(main)), NewCandidatesFragment.class);
        waitFor(() -> screen.recyclerView.getChildCount() > 0);
        return screen;
    }

    /** O6 has no entry point in the app: the screen is opened as DirectionalActivity EMAIL. */
    private static OverviewEmailFragment emails() throws Exception {
        // The Intent is built directly with EMAIL as the DIRECTIONAL_ACTIVITY extra, the same
        // extra the overview's shortcuts use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectionalActivity.class);
        intent.putExtra("DIRECTIONAL_ACTIVITY", EDirectionalActivity.EMAIL.name());
        return shownFragment(open(intent), OverviewEmailFragment.class);
    }

    /** The texts of the given view in each laid-out row of the list. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> l = new ArrayList<>();
        // Only children that are laid out are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            l.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return l;
    }

    /** Request lines sent since the last clear whose URL contains the text. */
    private List<String> requested(String path) {
        synchronized (sent) {
            // The logger's request lines begin with "--> ", followed by the method and URL.
            return sent.stream().filter(l -> l.startsWith("--> ") && l.contains(path)).collect(Collectors.toList());
        }
    }

    /** Whether the logger wrote a 200 answer for a URL containing the text. */
    private boolean answered(String path) {
        synchronized (sent) {
            // The logger's success lines begin with "<-- 200", followed by the URL.
            return sent.stream().anyMatch(l -> l.startsWith("<-- 200") && l.contains(path));
        }
    }

    /** The report body line the logger wrote after the request line (other calls' lines may come between). */
    private String bodyOf(String requestLine) {
        synchronized (sent) {
            // Scans forward from the first identical request line for the first report body. It
            // returns "" when none is found, so a contains check on the result then fails.
            for (int i = sent.indexOf(requestLine) + 1; i < sent.size(); i++) {
                if (sent.get(i).startsWith("{\"StartDate\"")) {
                    return sent.get(i);
                }
            }
        }
        // An empty result fails any contains check against startOf's prefix.
        return "";
    }

    /** The date text ("yyyy-MM-dd") the range of the choice starts on. */
    private static String startOf(ETimeFilter filter) {
        Calendar[] range = new Calendar[1];
        DateTimeHelper.getTimeRangeFilter(filter, (start, end) -> range[0] = start);
        // Converts the range start to a date in the default zone. The returned prefix
        // \"StartDate\":\"yyyy-MM-dd matches a body's start date whatever its time part.
        LocalDate d = range[0].toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        return "\"StartDate\":\"" + d;
    }

    private static void assertRange(ETimeFilter filter, LocalDate from, LocalDate to) {
        Calendar[] range = new Calendar[2];
        DateTimeHelper.getTimeRangeFilter(filter, (start, end) -> {
            range[0] = start;
            range[1] = end;
        });
        ZoneId zone = ZoneId.systemDefault();
        // The start must be local midnight of the first day. The end must be one millisecond
        // before midnight after the last day, which is 23:59:59.999 even on days with a clock
        // change.
        assertEquals(filter + " start", from.atStartOfDay(zone).toInstant().toEpochMilli(), range[0].getTimeInMillis());
        assertEquals(filter + " end", to.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1, range[1].getTimeInMillis());
    }
}
