/*
 * Drives the search screen through Robolectric: typing on the on-screen keyboard, paging results
 * and clearing, then playing hot and found videos and reusing the recorded keyword. press()
 * scrolls a row into view before clicking it, and played() consumes one started activity per call.
 */
package yusi.ui.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yusi.AppTest;
import yusi.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTest {

    @Test
    public void keysTypeSearchAndPage() throws Exception {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        RecyclerView keyboard = search.findViewById(R.id.keyboard);
        RecyclerView results = search.findViewById(android.R.id.list);
        // The keyboard has 10 keys at first, and position 1 types "1"; after change it has 26
        // letters in order, so 'X' - 'A', which is 23, presses X.
        assertEquals(10, keyboard.getAdapter().getItemCount());
        press(keyboard, 1);
        click(search.findViewById(R.id.change));
        assertEquals("ABC", ((TextView) search.findViewById(R.id.change)).getText().toString());
        assertEquals(26, keyboard.getAdapter().getItemCount());
        press(keyboard, 'X' - 'A');
        assertEquals("1X", search.key.getText().toString());
        click(search.findViewById(R.id.delete));
        click(search.findViewById(R.id.delete));
        // Two deletes empty the "1X" key, and the tip falls back to the recent-search heading.
        assertEquals("最近搜索", search.searchTip.getText().toString());

        press(keyboard, 'X' - 'A');
        assertEquals("以下是与\"X\"相关的搜索内容", search.searchTip.getText().toString());
        // The first page holds 8 rows; scrolling to the last of them, position 7, is expected to
        // fetch the next page, here 3 more for 11.
        await(() -> results.getAdapter().getItemCount() == 8);
        results.scrollToPosition(7);
        await(() -> results.getAdapter().getItemCount() == 11);
        // Clearing empties both the key and the list at once; in the second test a played video
        // leaves one keyword behind after clearing.
        click(search.findViewById(R.id.clear));
        assertEquals("", search.key.getText().toString());
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void pickedVideosPlayAndKeywordIsRecorded() throws Exception {
        SearchActivity search = Robolectric.setupActivity(SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.hot);
        await(() -> hot.getAdapter().getItemCount() == 8);
        press(hot, 2);
        // The started intent's data is the play URL for the third hot row, id 3 in this data.
        assertEquals("http://www.tvapp.example/play/3/1080.m3u8", played(search));

        RecyclerView results = search.findViewById(android.R.id.list);
        press(search.findViewById(R.id.keyboard), 1);
        await(() -> results.getAdapter().getItemCount() == 2);
        press(results, 0);
        assertEquals("http://www.tvapp.example/play/1/1080.m3u8", played(search));

        click(search.findViewById(R.id.clear));
        await(() -> results.getAdapter().getItemCount() == 1);
        press(results, 0);
        assertEquals("1", search.key.getText().toString());
        click(search.findViewById(R.id.clear));
        click(search.findViewById(R.id.clear_record));
        await(() -> results.getAdapter().getItemCount() == 0);
    }

    private static String played(SearchActivity search) throws Exception {
        // peekNextStartedActivity leaves the intent queued and getNextStartedActivity then removes
        // it, so the next call waits for a new start.
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        return shadowOf(search).getNextStartedActivity().getDataString();
    }

    private static void press(RecyclerView list, int position) throws Exception {
        // Rows off screen have no view holder yet, so the row is scrolled in and awaited before
        // its item view is clicked.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
