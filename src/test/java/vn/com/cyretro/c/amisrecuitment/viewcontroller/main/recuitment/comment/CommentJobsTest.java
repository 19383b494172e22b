/*
 * Robolectric tests for the comment tab of a candidate's detail screen: writing a comment with and
 * without a mention, replying, deleting one's own comment, the order of comments and replies, and
 * filtering the mention list. Each test opens a candidate with candidateDetail, then commentTab
 * selects the tab and waits for its rows. type replaces the text in the write box while more
 * appends to it, so a mention picked between the two calls survives. author, mentionNames and
 * mentionedIn read back what the rows and the suggestion list show.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.c.amisrecuitment.AppTestSupport.*;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.c.amisrecuitment.R;
import vn.com.cyretro.c.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

/** Comment job W3 on a candidate's comment tab, run from the sign-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    /**
     * Candidate whose comment tab starts with three rows: Tuấn's comment, Hùng's comment and the
     * user's own reply to Hùng.
     */
    private static final String AN = "Nguyễn Văn An";

    @Before
    public void setUp() throws Exception {
        // Tests post and delete comments and expect fixed row counts, so app state is reset before
        // each one.
        resetApp();
    }

    @Test
    public void commentWithAMentionIsSavedAndListedFirst() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        CommentFragment tab = commentTab(detail);
        tap(menuButton(detail.fabOther));
        assertEquals(View.VISIBLE, detail.lnWriteComment.getVisibility());
        // The cursor is left after "@tu", so the suggestion list filters on "tu" and matches only
        // "Hoàng Anh Tuấn", ignoring the accent.
        type(detail, "Nhờ @tu");
        waitFor(() -> detail.rcvTagList.getVisibility() == View.VISIBLE && mentionNames(detail).equals(List.of("Hoàng Anh Tuấn")));
        // Tapping the one suggestion puts the mention into the box; more then appends after it,
        // since type would replace the text and lose the mention.
        tap(itemAt(detail.rcvTagList, 0));
        more(detail, "xem lại CV");
        tap(detail.ivWriteComment);

        // Three rows grow to four and the new comment comes first, as comments are listed newest
        // first.
        waitFor(() -> rowTexts(tab.rcvData).size() == 4 && rowTexts(tab.rcvData).get(0).contains("xem lại CV"));
        TextView content = itemAt(tab.rcvData, 0).findViewById(R.id.tvContent);
        // Trần Thu Hà is also the author of the user's own reply in the deletion test, so new
        // comments carry the user's name.
        assertEquals("Trần Thu Hà", author(itemAt(tab.rcvData, 0)));
        assertEquals("Hoàng Anh Tuấn", mentionedIn(content));
        assertEquals(View.GONE, detail.lnWriteComment.getVisibility());

        // A plain comment sent next from the same screen is saved with no mention.
        tap(menuButton(detail.fabOther));
        type(detail, "Em đã gửi email mời phỏng vấn cho ứng viên");
        tap(detail.ivWriteComment);
        // The count goes from 4 to 5 and the plain comment is now row 0.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 5);
        CharSequence plain = ((TextView) itemAt(tab.rcvData, 0).findViewById(R.id.tvContent)).getText();
        // Passes when the text is not Spanned at all, or is Spanned with no ClickableSpan, which
        // is how a mention is shown.
        assertFalse(plain.toString(), plain instanceof Spanned && ((Spanned) plain).getSpans(0, plain.length(), ClickableSpan.class).length > 0);
        assertTrue(plain.toString(), plain.toString().contains("mời phỏng vấn"));
    }

    @Test
    public void replyGoesUnderItsCommentWithTheAuthorMentioned() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        CommentFragment tab = commentTab(detail);
        // Rows: Tuấn's comment, Hùng's comment, my reply to Hùng.
        tap(itemAt(tab.rcvData, 1).findViewById(R.id.tvReply));
        assertEquals(View.VISIBLE, detail.lnReply.getVisibility());
        assertEquals("Đỗ Văn Hùng", detail.tvReplyName.getText().toString());
        more(detail, "em đã đặt phòng họp.");
        tap(detail.ivWriteComment);

        // The reply lands at index 3, after Hùng's comment at 1 and the earlier reply at 2, so
        // replies run oldest first; it also mentions Hùng without his name being typed.
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 4);
        List<String> rows = rowTexts(tab.rcvData);
        assertEquals("Đỗ Văn Hùng", author(itemAt(tab.rcvData, 1)));
        assertTrue(rows.get(3), rows.get(3).contains("em đã đặt phòng họp."));
        assertEquals("Đỗ Văn Hùng", mentionedIn(itemAt(tab.rcvData, 3).findViewById(R.id.tvContent)));
    }

    @Test
    public void ownCommentIsDeletedAfterConfirming() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        CommentFragment tab = commentTab(detail);
        // Row 2 is the user's own reply, so it offers a delete link.
        View mine = itemAt(tab.rcvData, 2);
        assertEquals("Trần Thu Hà", author(mine));
        tap(mine.findViewById(R.id.tvDelete));
        acceptDialog();
        waitFor(() -> detail.getString(R.string.delete_comment_success).equals(toastText()));
        waitFor(() -> tab.rcvData.getAdapter().getItemCount() == 2);
        assertTrue(rowTexts(tab.rcvData).stream().noneMatch(r -> r.contains("em đã gửi lịch phỏng vấn")));
    }

    @Test
    public void newestCommentsFirstEachFollowedByItsRepliesOldestFirst() throws Exception {
        CommentFragment tab = commentTab(candidateDetail("Đỗ Minh Khoa"));
        List<String> rows = rowTexts(tab.rcvData);
        assertEquals(rows.toString(), 4, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Đã thống nhất mức offer"));
        assertTrue(rows.get(1), rows.get(1).contains("chế độ làm việc từ xa"));
        assertTrue(rows.get(2), rows.get(2).contains("chính sách làm việc linh hoạt"));
        assertTrue(rows.get(3), rows.get(3).contains("2 ngày làm từ xa"));
    }

    @Test
    public void mentionListFiltersNamesWithoutAccents() throws Exception {
        CandidateDetailFragment detail = candidateDetail(AN);
        commentTab(detail);
        tap(menuButton(detail.fabOther));
        // The query runs past the space: unaccented "thi m" matches only "Vũ Thị Mai".
        type(detail, "@thi m");
        waitFor(() -> detail.rcvTagList.getVisibility() == View.VISIBLE && mentionNames(detail).equals(List.of("Vũ Thị Mai")));
        type(detail, "@khong co ai");
        // With no match the list empties; only its item count is checked here, not its visibility.
        waitFor(() -> detail.rcvTagList.getAdapter().getItemCount() == 0);
    }

    // ------------------------------------------------------------------ helpers

    private static CommentFragment commentTab(CandidateDetailFragment detail) {
        // The tab is selected before its fragment is fetched from the adapter; rcvData and its
        // adapter can still be null, so the wait checks both before counting rows.
        detail.tabLayout.getTabAt(CandidateDetailFragment.FragmentViewPagerAdapter.COMMENT_INDEX).select();
        CommentFragment tab = (CommentFragment) detail.adapter.getItem(CandidateDetailFragment.FragmentViewPagerAdapter.COMMENT_INDEX);
        waitFor(() -> tab.rcvData != null && tab.rcvData.getAdapter() != null && tab.rcvData.getAdapter().getItemCount() > 0);
        return tab;
    }

    /** Types into the comment box with the cursor at the end, as the keyboard leaves it. */
    private static void type(CandidateDetailFragment detail, String text) {
        detail.edtWriteComment.setText(text);
        detail.edtWriteComment.setSelection(text.length());
    }

    /** Adds text at the cursor, keeping what is already typed (and its mention). */
    private static void more(CandidateDetailFragment detail, String text) {
        detail.edtWriteComment.getText().append(text);
        detail.edtWriteComment.setSelection(detail.edtWriteComment.getText().length());
    }

    private static String author(View row) {
        return ((TextView) row.findViewById(R.id.tvCreateBy)).getText().toString();
    }

    private static List<String> mentionNames(CandidateDetailFragment detail) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < detail.rcvTagList.getAdapter().getItemCount(); i++) {
            names.add(((TextView) itemAt(detail.rcvTagList, i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** The text under the comment's mention span. */
    private static String mentionedIn(TextView content) {
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span is expected; more or none fails the test here.
        assertEquals(1, spans.length);
        // The span's text is cut out, U+FEFF zero-width no-break spaces are removed and the ends
        // trimmed, leaving only the name.
        return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString().replace("\uFEFF", "").trim();
    }
}
