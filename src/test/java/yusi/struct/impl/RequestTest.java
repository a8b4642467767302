/*
 * Runs the requests against the stub server: paged searches copied through a Parcel, the hot
 * list's reaction to a click, and the failure reasons for an unknown video.
 */
package yusi.struct.impl;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yusi.AppTest;
import yusi.struct.bean.VideoBean;

@RunWith(RobolectricTestRunner.class)
public class RequestTest extends AppTest {

    @Test
    public void searchesLoadPageAfterPageAndSurviveParcel() throws Exception {
        StructSearch search = new StructSearch();
        search.setKeyword("x");
        assertNull(load(search));
        // More pages remain after page 1, which is what gives the copy's load something to fetch.
        assertTrue(search.hasMore());
        StructSearch copy = copy(search, StructSearch.CREATOR);
        // The copy carries the paging state, so its load continues where the original stopped and
        // ends with 11 items and no further page.
        assertNull(load(copy));
        assertEquals(11, copy.items.size());
        assertEquals("西游记", ((VideoBean) copy.items.get(10)).name);
        assertFalse(copy.hasMore());

        StructSearchKey searchKey = new StructSearchKey();
        searchKey.setKeyword("SGY");
        assertNull(load(searchKey));
        assertEquals("三国演义", ((VideoBean) copy(searchKey, StructSearchKey.CREATOR).items.get(0)).name);
    }

    @Test
    public void clickRaisesVideoInHotList() throws Exception {
        StructHot hot = new StructHot();
        assertNull(load(hot));
        assertEquals(1, hot.getData().data.get(0).id);
        assertNull(load(new StructClick(12)));
        // After one click on video 12, the reloaded hot list has a different first entry, checked
        // by its name.
        assertNull(load(hot));
        assertEquals("三国演义", hot.getData().data.get(0).name);
    }

    @Test
    public void typesLoadAndUnknownVideoFailsWithReason() throws Exception {
        StructTypes types = new StructTypes();
        assertNull(load(types));
        assertEquals(2, types.getDataList(types.getData()).size());
        StructUrlDirect urls = new StructUrlDirect();
        urls.setVideoId(99);
        // An id the stub does not know gives a non-200 status, which BaseRequest reports as 'HTTP
        // ' followed by the code.
        assertEquals("HTTP 404", load(urls));
        assertEquals("HTTP 404", load(new StructClick(99)));
    }

    private static <T extends Parcelable> T copy(T request, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Rewinds to the start so that createFromParcel reads what was just written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }
}
