/*
 * Test screen for semantic search, with a text box, a search button and a speak button. initLogic
 * wires the buttons to listeners in this package, which read the box and report back through
 * showToast.
 */
package com.beltebex.halo.activities.semantic;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.beltebex.halo.R;
import com.beltebex.halo.activities.base.BaseActivity;
import com.beltebex.halo.util.ViewHintBinder;

public class SemanticTestActivity extends BaseActivity {
    EditText inputView;
    private Button searchButton;
    ImageView speakButton;
    Toast toast;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_semantic_test;
    }

    @Override
    public void initLogic() {
        ViewHintBinder.applyTextResources(logicView, R.layout.activity_semantic_test);

        inputView = (EditText) findViewById(R.id.txt_input);
        searchButton = (Button) findViewById(R.id.btn_search);
        speakButton = (ImageView) findViewById(R.id.btn_speek);

        // One Toast is made here and reused; ShowToastRunnable only changes its text before each
        // show.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);


        // The box starts with a sample train query, so tapping search works without typing
        // anything.
        inputView.setText("明天上海去长沙的火车");

        speakButton.setOnClickListener(new SpeechButtonListener(this));
        searchButton.setOnClickListener(new SearchButtonListener(this));

    }

    /**
     * Display the toast widget with the provided text on the UI thread.
     *
     * @param textMessage the text to show
     */
    final void showToast(String textMessage) {
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new ShowToastRunnable(this, textMessage));
    }



}
