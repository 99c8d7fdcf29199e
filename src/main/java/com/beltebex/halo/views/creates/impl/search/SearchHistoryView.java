/*
 * Builds the search history page. bindViews looks up the widgets and starts focusing the input,
 * loadData fills the input and the list, and bindListeners wires the buttons and the text watcher;
 * requestData does nothing. The history list and adapter exist only after initHistory, and the
 * package listeners reach them, the widgets and the activity through package-private fields.
 * Updates empty and refill the one history list in place, then notify the adapter, and at most ten
 * stored entries are shown.
 */
package com.beltebex.halo.views.creates.impl.search;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.a.cards.SearchHistoryAdapter;
import com.beltebex.halo.data.SearchHistoryStore;
import com.beltebex.halo.model.search.history.SearchVO;
import com.beltebex.halo.util.ClickHelper;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.views.callback.StringListener;
import com.beltebex.halo.views.creates.impl.base.BaseCreateView;

import java.util.List;
import java.util.Timer;

import org.apache.commons.lang3.StringUtils;

public class SearchHistoryView extends BaseCreateView {

    ListView historyList;

    EditText inputField;
    private ImageButton speechButton;
    TextView searchButton;
    ImageView clearButton;

    TextView noHistoryText;
    TextView clearHistoryButton;

    /**
     * initHistory passes this reference to the adapter, so later updates mutate it instead of
     * reassigning it. When more than ten entries exist it is a subList view, so emptying or
     * refilling it also changes the list returned by getHistory.
     */
    List<SearchVO> history;
    SearchHistoryAdapter adapter;

    Activity activity;
    private View rootView;
    private String initialInput;

    /**
     * Stores references only; the widgets exist only after bindViews. input may be null or blank,
     * and in that case restoreInput leaves the field alone.
     */
    public SearchHistoryView(Activity activity, View root, String input) {
        this.activity = activity;
        this.rootView = root;
        this.initialInput = input;
    }

    /**
     * setText fires the text watcher, which updates the clear button. The cursor is then placed
     * after the last character, and a null input leaves the field empty with the cursor at 0.
     */
    void fillInput(String input) {
        inputField.setText(input);
        inputField.setSelection(inputField.getText().toString().length());
    }

    /**
     * A null or empty argument falls back to reading the store, so showHistory(null) means reload.
     * The result is cut to ten and copied into the existing list; for example, 15 stored entries
     * show entries 0 to 9. Button and empty-text visibility are not changed here.
     */
    void showHistory(List<SearchVO> history2) {
        if (history2 == null || history2.size() <= 0) {
            history2 = SearchHistoryStore.getHistory(this.activity);
        }

        List<SearchVO> list = limitHistory(history2);
        // Calling removeAll with the list itself as the argument drops every element while keeping
        // the list object the adapter holds.
        this.history.removeAll(this.history);
        this.history.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The clear-history button and the no-history text are always set to opposite states.
     */
    void setHistoryVisible(boolean show) {
        if (show) {
            HaloUtils.setVisibleIf(true, this.clearHistoryButton);
            HaloUtils.setVisibleIf(false, this.noHistoryText);
        } else {
            HaloUtils.setVisibleIf(false, this.clearHistoryButton);
            HaloUtils.setVisibleIf(true, this.noHistoryText);
        }
    }

    /**
     * Returns the argument itself when it is null or has ten or fewer entries. Otherwise it
     * returns a subList view of the first ten, backed by the argument; for example, 12 entries
     * give indices 0 to 9.
     */
    private List<SearchVO> limitHistory(List<SearchVO> history2) {
        if (history2 == null || history2.size() <= 10) {
            return history2;
        }
        return history2.subList(0, 10);
    }

    /**
     * isNotEmpty does not trim, so text made only of spaces still shows the clear button.
     */
    private void updateClearButton(String value) {
        if (StringUtils.isNotEmpty(value)) {
            HaloUtils.setVisibleIf(true, this.clearButton);
        } else {
            HaloUtils.setVisibleIf(false, this.clearButton);
        }
    }

    /**
     * isNotBlank skips whitespace-only input, which is stricter than updateClearButton's test. The
     * clear button is updated directly rather than left to the text watcher, which bindListeners
     * adds.
     */
    private void restoreInput() {
        if (StringUtils.isNotBlank(this.initialInput)) {
            this.inputField.setText(this.initialInput);
            this.inputField.setSelection(this.initialInput.length());
            this.updateClearButton(this.initialInput);
        }
    }

    /**
     * Must run before any listener touches history or adapter, since both are created here.
     * Visibility follows the trimmed list that is actually shown.
     */
    private void initHistory() {
        this.history = SearchHistoryStore.getHistory(this.activity);
        this.history = limitHistory(this.history);
        this.adapter = new SearchHistoryAdapter(this.activity, this.history, this.createHistoryListener());
        this.historyList.setAdapter(this.adapter);
        this.historyList.setOnItemClickListener(new HistoryItemClickListener(this));
        if (history != null && history.size() > 0) {
            setHistoryVisible(true);
        } else {
            setHistoryVisible(false);
        }
    }

    private StringListener createHistoryListener() {
        return new HistoryCallback(this);
    }

    /**
     * Setting empty text fires the watcher, which hides the clear button.
     */
    final void clearInput() {
        this.inputField.setText("");
    }

    @Override
    public void bindViews() {
        historyList = (ListView) this.rootView.findViewById(R.id.lv_search);

        inputField = (EditText) this.rootView.findViewById(R.id.txt_input);

        searchButton = (TextView) this.rootView.findViewById(R.id.btn_search);
        clearButton = (ImageView) this.rootView.findViewById(R.id.btn_clear);
        clearHistoryButton = (TextView) this.rootView.findViewById(R.id.btn_history_clear);
        noHistoryText = (TextView) this.rootView.findViewById(R.id.txt_no_history);
        speechButton = (ImageButton) this.rootView.findViewById(R.id.btn_speek);
        // Comes last because focusInput needs inputField to be found already.
        focusInput();
    }


    @Override
    public void loadData() {
        // 输入框初始为空，先隐藏清除按钮
        updateClearButton("");

        // 把传入的关键词填入输入框
        restoreInput();

        // 读取搜索历史并绑定到 ListView
        initHistory();
    }


    @Override
    public void bindListeners() {
        ClickHelper.bindClick(this.speechButton, activity);
        clearButton.setOnClickListener(new ClearInputClickListener(this));

        // Only onTextChanged acts, keeping the clear button in step with every edit, including the
        // setText calls made by fillInput, clearInput and SearchClickListener.
        inputField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton(s.toString());
            }
        });

        searchButton.setOnClickListener(new SearchClickListener(this));

        clearHistoryButton.setOnClickListener(new ClearHistoryClickListener(this));
    }


    /**
     * Nothing is fetched here; the page is filled from local storage in loadData.
     */
    @Override
    public void requestData() {
    }

    /**
     * 让输入框获取焦点，并在 500ms 后弹出软键盘
     */
    public void focusInput() {
        // 设置输入框为可聚焦，并允许通过触摸获取焦点
        this.inputField.setFocusable(true);
        this.inputField.setFocusableInTouchMode(true);

        // 请求获取焦点
        this.inputField.requestFocus();

        // 启动一个 500ms 延迟任务，到时弹出软键盘
        final Timer timer = new Timer();
        // Timer runs the task on its own background thread. The override cancels the one-shot
        // timer after the keyboard request so that thread does not linger.
        timer.schedule(new ShowKeyboardTask(this) {
            @Override
            public void run() {
                super.run();
                timer.cancel();
            }
        }, 500L);
    }
}
