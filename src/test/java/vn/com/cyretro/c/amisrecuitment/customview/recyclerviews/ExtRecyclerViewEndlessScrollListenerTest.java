package vn.com.cyretro.c.amisrecuitment.customview.recyclerviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Paging of every ExtRecyclerView list (R1, R3, K1, N1...) rests on this listener: the next page is
 * asked for once the end of the list comes near, not again until the page has arrived, never
 * after the last page, and from page 2 again after resetState.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExtRecyclerViewEndlessScrollListenerTest {

    private static final int ROWS = 40;
    private static final int ROW_HEIGHT = 100;

    private RecyclerView recyclerView;
    private ExtRecyclerViewEndlessScrollListener listener;
    private final List<Integer> pages = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RowAdapter());
        listener = new ExtRecyclerViewEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                pages.add(page);
            }
        };
        recyclerView.addOnScrollListener(listener);
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollUpAndDown() {
        recyclerView.scrollBy(0, -3 * ROW_HEIGHT);
        recyclerView.scrollBy(0, 100 * ROW_HEIGHT);
    }

    @Test
    public void asksForNextPageNearTheEndOnlyOncePerLoadAndRestartsAfterReset() {
        assertTrue("the window must show only part of the list", recyclerView.getChildCount() < ROWS - 10);
        assertEquals(Collections.emptyList(), pages);

        // The middle of the list is not near the end.
        recyclerView.scrollBy(0, 10 * ROW_HEIGHT);
        assertEquals(Collections.emptyList(), pages);

        recyclerView.scrollBy(0, 100 * ROW_HEIGHT);
        assertEquals(Collections.singletonList(2), pages);
        assertTrue(listener.isLoading);

        // While the page loads, more scrolling asks for nothing.
        scrollUpAndDown();
        assertEquals(Collections.singletonList(2), pages);

        // The page arrived (ExtRecyclerView.hideLoading clears the flag).
        listener.isLoading = false;
        scrollUpAndDown();
        assertEquals(Arrays.asList(2, 3), pages);

        // After the last page nothing is asked for.
        listener.isLoading = false;
        listener.lastPage = true;
        scrollUpAndDown();
        assertEquals(Arrays.asList(2, 3), pages);

        // A refresh resets paging: page 2 comes next again.
        listener.resetState();
        listener.isLoading = false;
        scrollUpAndDown();
        assertEquals(Arrays.asList(2, 3, 2), pages);
    }

    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW_HEIGHT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(position));
        }

        @Override
        public int getItemCount() {
            return ROWS;
        }
    }
}
