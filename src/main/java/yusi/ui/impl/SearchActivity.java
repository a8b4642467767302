/*
 * The search screen, with three list models side by side: an on-screen keyboard, the search
 * results and a hot list. Keys typed on the keyboard end up in search(), which updates
 * StructSearch and refreshes the result model. The tip text and the clear-history button switch
 * between recent-search mode and keyword mode. A loader with id 0 is started in onCreate and
 * destroyed in onDestroy.
 */
package yusi.ui.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import yusi.R;
import yusi.data.search.SearchHistory;
import yusi.data.search.SearchRecord;
import yusi.listmodel.ListModel;
import yusi.struct.impl.StructHot;
import yusi.struct.impl.StructSearch;
import yusi.ui.base.ListModelActivity;
import yusi.util.QrCodeUtil;
import yusi.util.ScreenUtil;

public class SearchActivity extends ListModelActivity {
    @Bind(R.id.search_tip)
    TextView searchTip;
    @Bind(R.id.key)
    TextView key;
    @Bind(R.id.clear_record)
    TextView clear_record;
    /**
     * Toggled by the change key; the keyboard model is refreshed after each toggle so it can
     * redraw its keys.
     */
    boolean letterMode = false;
    StructSearch searchStruct = new StructSearch();
    StructHot hotStruct = new StructHot();
    /**
     * Kept so search() can refresh the results without walking the model map.
     */
    ListModel resultModel;

    List<SearchRecord> recordList = new ArrayList<SearchRecord>();

    public SearchActivity() {
        // Registration order matters: the keyboard must be first because onClickInput refreshes
        // the first entry in the map.
        addModelWithIds(new KeyboardModel(this), R.id.left, R.id.keyboard);
        addModelWithIds(resultModel = new SearchResultModel(this), R.id.mid, android.R.id.list);
        addModelWithIds(new HotListModel(this), R.id.right, R.id.hot);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.change)
    public void onClickInput(TextView changeTextView) {
        letterMode = !letterMode;
        if (letterMode) {
            changeTextView.setText("ABC");
        } else {
            changeTextView.setText("123");
        }
        // Refreshes only the first registered model, which the constructor makes the keyboard.
        listModels.entrySet().iterator().next().getKey().refresh(null);
    }

    @OnClick(R.id.delete)
    public void onClickDelete() {
        String strKey = key.getText().toString();
        // An empty key is left alone; otherwise one character is removed and a new search runs, so
        // "ab" becomes "a".
        if (strKey.length() > 0) {
            strKey = strKey.substring(0, strKey.length() - 1);
            key.setText(strKey);
            search(strKey);
        }
    }

    @OnClick(R.id.clear)
    public void onClickClear() {
        String strKey = key.getText().toString();
        // Does nothing when the key is already empty, which avoids a repeated empty search.
        if (strKey.length() > 0) {
            key.setText("");
            search("");
        }
    }

    @OnClick(R.id.clear_record)
    public void onClickRecord() {
        SearchHistory.getInstance(this).clear();
    }

    void search(String keyword) {
        // setKeyword resets the list request, so the refresh that follows loads the new keyword's
        // results.
        searchStruct.setKeyword(keyword);
        if (resultModel != null) {
            resultModel.refresh(null);
        }
        // An empty keyword shows the recent-search tip and the clear button; any other keyword
        // hides the button with INVISIBLE, which keeps its space in the layout.
        if (keyword.length() == 0) {
            searchTip.setText("最近搜索");
            clear_record.setVisibility(View.VISIBLE);
        } else {
            searchTip.setText("以下是与\"" + keyword + "\"相关的搜索内容");
            clear_record.setVisibility(View.INVISIBLE);
        }
    }

    Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate attaches and refreshes all three models before the QR code and the
        // loader are set up.
        super.onCreate(savedInstanceState);
        qrBitmap = QrCodeUtil.createQrCode("http://www.tvapp.example/?urlparam=tv/back/feedback&ver=" + getString(R.string.app_name) + "1.0.0", (int) (0.33 * ScreenUtil.getScreenWidth()), 0);
        getSupportLoaderManager().initLoader(0, null, new SearchLoaderCallbacks(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the same loader id 0 started in onCreate.
        getSupportLoaderManager().destroyLoader(0);
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }
}
