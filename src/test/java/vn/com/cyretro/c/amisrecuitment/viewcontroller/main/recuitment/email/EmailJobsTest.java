/*
 * Robolectric tests for the e-mail tab of a candidate's detail screen: how threads are listed,
 * expanded, collapsed and pruned by deleting a message, and how the compose screen is prefilled,
 * checked and sent. emailTab selects the tab and waits for its rows; compose screens are reached
 * from the floating menu, a thread's menu or a message's reply icon, then opened from the activity
 * the detail screen started. A successful send finishes that screen with a toast, and the thread
 * list shows the result only after pullToRefresh. chips, templateItem, listIn and badge read and
 * drive the compose and tab views.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.common.MISACache;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

/** E-mail jobs W1-W2 on a candidate's e-mail tab, run from the sign-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmailJobsTest {
    private static final String AN = "Nguyễn Văn An";
    /**
     * Subject of the candidate's first thread; replies and forwards prefix it with "Re: " or "Fwd:
     * ".
     */
    private static final String INVITE = "Thư mời phỏng vấn - Lập trình viên Java";

    @Before
    public void setUp() throws Exception {
        // Sends and deletions change the thread counts the tests assert, so app state is reset
        // before each test.
        resetApp();
    }

    // ------------------------------------------------------------------ W1 the thread

    @Test
    public void threadIsListedExpandedAndAMessageDeleted() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        RecruitmentEmailFragment tab = emailTab(detail);
        List<String> rows = rowTexts(tab.rcvData);
        assertEquals(rows.toString(), 2, rows.size());
        // Each collapsed thread row shows its message count: 4 here, 3 after a deletion and 5
        // after a reply.
        assertTrue(rows.get(0), rows.get(0).startsWith(INVITE) && rows.get(0).contains("4"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Cảm ơn bạn đã ứng tuyển"));
        // Two replies of the candidate are still unread.
        assertEquals("2", badge(detail, 1));

        tap(itemAt(tab.rcvData, 0));
        // Expanding shows the thread's first message, a row counting the two hidden ones and the
        // last message, each message as a header row and a body row: 2 rows become 7, with rows 4
        // and 5 the last message's header and body.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 7);
        // The last message of the thread: its header's menu deletes it.
        tap(itemAt(tab.rcvData, 4).findViewById(R.id.ivMore));
        popupItem("Delete email");
        acceptDialog();
        waitFor(() -> detail.getString(R.string.delete_email_success).equals(toastText()));
        // The thread collapses back to two rows with its count down from 4 to 3.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 2 && rowTexts(tab.rcvData).get(0).contains("3"));
        tap(itemAt(tab.rcvData, 0));
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 7);
        // Expanded again, the three-message thread still takes 7 rows, one message hidden, and row
        // 5 is the body of the message that is now last.
        assertTrue(rowTexts(tab.rcvData).get(5).contains("Chị gửi em địa chỉ"));
    }

    @Test
    public void longThreadShowsFirstHiddenCountAndLastUntilExpanded() throws Exception {
        RecruitmentEmailFragment tab = emailTab(candidateDetail(AN));
        tap(itemAt(tab.rcvData, 0));
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 7);
        List<String> rows = rowTexts(tab.rcvData);
        assertTrue(rows.get(2), rows.get(2).contains("mời bạn phỏng vấn vòng 2"));
        // Row 3 reads just "2", the number of messages hidden between the first and the last.
        assertEquals("2", rows.get(3));
        assertTrue(rows.get(5), rows.get(5).contains("hẹn gặp chị"));

        tap(itemAt(tab.rcvData, 3));
        // Tapping the count row replaces it with header and body rows for the two hidden messages:
        // 7 - 1 + 4 = 10.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 10);
        rows = rowTexts(tab.rcvData);
        assertTrue(rows.get(4), rows.get(4).contains("xin xác nhận tham dự"));
        assertTrue(rows.get(6), rows.get(6).contains("tầng 5, 12 Duy Tân"));

        tap(itemAt(tab.rcvData, 0));
        // Tapping the thread row again collapses it.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 2);
    }

    // ------------------------------------------------------------------ W2 writing

    @Test
    public void newMailFromATemplateIsSentAndJoinsTheThreads() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        RecruitmentEmailFragment tab = emailTab(detail);
        tap(menuButton(detail.fabOther));
        TypingEmailActivity typing = open(nextStarted(detail.requireActivity()));
        // A new mail from the menu has the candidate as its only chip.
        assertEquals(List.of("Nguyễn Văn An"), chips(typing.flbContainerTo));
        templateItem(typing, "Thư mời phỏng vấn");
        // Picking the template fills the subject and body asynchronously, so the subject is waited
        // for before the body is read.
        waitFor(() -> typing.edtSubject.getText().toString().equals("[Công ty Cổ phần Alpha] Thư mời phỏng vấn vị trí Lập trình viên"));
        assertTrue(typing.editor.getARE().getText().toString().contains("Chào Nguyễn Văn An,"));
        tap(typing.findViewById(R.id.ivSend));
        waitFor(typing::isFinishing);
        assertEquals(typing.getString(R.string.send_mail_success), toastText());

        pullToRefresh(tab.swipeRefresh);
        // The sent mail starts a third thread, listed first.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 3);
        assertTrue(rowTexts(tab.rcvData).get(0).startsWith("[Công ty Cổ phần Alpha] Thư mời phỏng vấn vị trí Lập trình viên"));
    }

    @Test
    public void replyIsSentIntoTheThread() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        RecruitmentEmailFragment tab = emailTab(detail);
        tap(itemAt(tab.rcvData, 0).findViewById(R.id.ivMore));
        popupItem("Reply");
        TypingEmailActivity typing = open(nextStarted(detail.requireActivity()));
        typing.editor.getARE().setText("Em nhớ mang theo CMND.");
        tap(typing.findViewById(R.id.ivSend));
        waitFor(typing::isFinishing);

        pullToRefresh(tab.swipeRefresh);
        // The reply joins the first thread, whose count goes from 4 to 5, instead of starting a
        // new one.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 2 && rowTexts(tab.rcvData).get(0).contains("5"));
        tap(itemAt(tab.rcvData, 0));
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 7);
        // Row 5 holds the body of the thread's last message, now the reply.
        assertTrue(rowTexts(tab.rcvData).get(5).contains("Em nhớ mang theo CMND."));
    }

    @Test
    public void newReplyAndForwardArePrefilled() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        RecruitmentEmailFragment tab = emailTab(detail);

        tap(menuButton(detail.fabOther));
        TypingEmailActivity mail = open(nextStarted(detail.requireActivity()));
        assertEquals("", mail.edtSubject.getText().toString());
        assertEquals(List.of("Nguyễn Văn An"), chips(mail.flbContainerTo));

        // The reply icon of the candidate's last message: the reply goes to its sender.
        tap(itemAt(tab.rcvData, 0));
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 7);
        tap(itemAt(tab.rcvData, 4).findViewById(R.id.ivReplyEmailChild));
        TypingEmailActivity reply = open(nextStarted(detail.requireActivity()));
        // The candidate's last message already has a "Re: " subject, so replying adds a second
        // prefix; the reply quotes nothing, leaving the editor empty.
        assertEquals("Re: Re: " + INVITE, reply.edtSubject.getText().toString());
        assertEquals(List.of("Nguyễn Văn An"), chips(reply.flbContainerTo));
        assertEquals("", reply.editor.getARE().getText().toString());

        tap(itemAt(tab.rcvData, 0).findViewById(R.id.ivMore));
        popupItem("Forward");
        TypingEmailActivity forward = open(nextStarted(detail.requireActivity()));
        // A forward has no recipients and carries the body of the thread's first message.
        assertEquals("Fwd: " + INVITE, forward.edtSubject.getText().toString());
        assertEquals(List.of(), chips(forward.flbContainerTo));
        assertTrue(forward.editor.getARE().getText().toString().contains("mời bạn phỏng vấn vòng 2"));
    }

    @Test
    public void sendingNeedsARecipientAValidAddressAndContent() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        RecruitmentEmailFragment tab = emailTab(detail);
        tap(itemAt(tab.rcvData, 0).findViewById(R.id.ivMore));
        popupItem("Forward");
        TypingEmailActivity typing = open(nextStarted(detail.requireActivity()));
        View send = typing.findViewById(R.id.ivSend);

        // The checks run in this order: no recipient gives error_sender, then an empty body gives
        // error_content, then a malformed address gives invalidate_email.
        tap(send);
        assertEquals(typing.getString(R.string.error_sender), toastText());
        typing.edtTo.setText("hung.dv@example.com");
        typing.editor.getARE().setText("");
        tap(send);
        assertEquals(typing.getString(R.string.error_content), toastText());
        // A bad address typed next to a good recipient stops the sending too.
        typing.edtTo.setText("hung.dv@");
        typing.editor.getARE().setText("Anh xem giúp em thư này.");
        tap(send);
        assertEquals(typing.getString(R.string.invalidate_email), toastText());

        typing.edtTo.setText("");
        tap(send);
        // The send succeeds with the field empty, so the earlier valid address is still a
        // recipient.
        waitFor(typing::isFinishing);
        assertEquals(typing.getString(R.string.send_mail_success), toastText());
        // Only that last attempt went out: one new thread.
        pullToRefresh(tab.swipeRefresh);
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() > 2);
        // Waiting for more than two rows and then asserting exactly three shows that none of the
        // rejected attempts created a thread.
        assertEquals(3, tab.rcvData.getAdapter().getItemCount());
    }

    @Test
    public void tappingARecipientChipGivesItsAddressBackToTheField() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        RecruitmentEmailFragment tab = emailTab(detail);
        // The compose screen names chips from the board that the candidate screen caches.
        waitFor(() -> MISACache.getInstance().getPreferenceRecruitmentBoard() != null);
        tap(itemAt(tab.rcvData, 0).findViewById(R.id.ivMore));
        popupItem("Forward");
        TypingEmailActivity typing = open(nextStarted(detail.requireActivity()));
        // A board member's address followed by a space becomes a chip showing the name.
        typing.edtTo.setText("hung.dv@example.com ");
        assertEquals(List.of("Đỗ Văn Hùng"), chips(typing.flbContainerTo));
        // Tapping the chip removes it and puts its address back into the field for editing.
        tap(typing.flbContainerTo.getFlexItemAt(0));
        assertEquals("hung.dv@example.com", typing.edtTo.getText().toString());
        assertEquals(List.of(), chips(typing.flbContainerTo));
        // Cleared from the field, the address is no recipient any more.
        typing.edtTo.setText("");
        tap(typing.findViewById(R.id.ivSend));
        // With the chip gone and the field cleared there is no recipient, so sending is refused.
        assertEquals(typing.getString(R.string.error_sender), toastText());
    }

    // ------------------------------------------------------------------ helpers

    private static RecruitmentEmailFragment emailTab(CandidateDetailFragment detail) {
        detail.tabLayout.getTabAt(CandidateDetailFragment.FragmentViewPagerAdapter.EMAIL_INDEX).select();
        RecruitmentEmailFragment tab = (RecruitmentEmailFragment) detail.adapter.getItem(CandidateDetailFragment.FragmentViewPagerAdapter.EMAIL_INDEX);
        waitFor(() -> tab.rcvData != null && tab.rcvData.getAdapter() != null && tab.rcvData.getAdapter().getItemCount() > 0);
        return tab;
    }

    private static String badge(CandidateDetailFragment detail, int tab) {
        // Reads the badge in the custom view of the tab at that index; a hidden badge reads as an
        // empty string.
        TextView badge = detail.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tvBadge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** The labels of the recipient chips before the field's own EditText. */
    private static List<String> chips(com.google.android.flexbox.FlexboxLayout box) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < box.getFlexItemCount(); i++) {
            TextView label = box.getFlexItemAt(i).findViewById(R.id.tvEmail);
            // Flex items without tvEmail, such as the field itself, are skipped; labels are
            // trimmed of padding spaces.
            if (label != null) {
                labels.add(label.getText().toString().trim());
            }
        }
        return labels;
    }

    /** Opens the template list (again while the templates are still loading) and taps the one of that name. */
    private static void templateItem(TypingEmailActivity typing, String name) {
        waitFor(() -> {
            // The tap sits inside the wait so it is repeated until a popup is showing, as the
            // first taps can come before the templates have loaded.
            tap(typing.findViewById(R.id.lnChooseTemplate));
            PopupWindow shown = latestPopup();
            return shown != null && shown.isShowing();
        });
        ListView list = listIn(latestPopup().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no view to reuse builds a fresh row for each position, so every
            // template is checked whether or not it is laid out.
            View item = list.getAdapter().getView(i, null, list);
            if (texts(item).contains(name)) {
                tap(item);
                return;
            }
        }
        // No template whose texts contain that name fails the test.
        throw new AssertionError("no template " + name);
    }

    private static ListView listIn(View root) {
        // Depth-first search returning the first ListView met, or null when there is none; views
        // that are not ViewGroups skip the loop.
        if (root instanceof ListView) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
