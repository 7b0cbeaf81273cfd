package com.ralviza.typingtrain.wubi;

import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.filechooser.ChapterChooser;
import com.ralviza.typingtrain.typing.WubiTyping;

/**
 * Chapter practice. The text comes from the user chapter when isUsrChapter() holds, otherwise from
 * the chooser's current book.
 */
public class ChapterWubi extends WubiTyping {
    private final String title2 = "五笔文章练习";
    private int chapterIndex = 0;

    private void saveSession() {
        // Shows the user chapter title when hasRecord is set, otherwise the current book name.
        String title = String.format("%s", hasRecord ? usrChapter.title : ChapterChooser.getCurrentBook());
        titleText.setText(title);
    }

    private void showElapsedTime() {
        if (!isUsrChapter()) {
            session.text = ChapterChooser.loadChapterText();
            session.fullText = session.text;
            session.position = 0;
            hasRecord = false;
        } else {
            session.text = usrChapter.text;
            session.fullText = session.text;
            // A user chapter resumes at its saved index. Chooser text always starts at 0.
            session.position = usrChapter.index;
            hasRecord = true;
        }

    }

    @Override
    public void onLayoutReady() {

        // The paused flag ensures text is loaded and practice started only on the first layout.
        if (!paused) {
            showElapsedTime();
            startPractice();
            paused = true;
        }

    }

    @Override
    public void onSessionComplete() {
        stopTracking();
        showElapsedTime();
        startPractice();
        paused = true;
    }

    @Override
    public void onPracticeStart() {
        saveSession();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usrChapterLayout.setVisibility(View.VISIBLE);
        session.inputMode = TrainMode.wb_input_chapter;
        setToolbarTitle(title2);
        // The book name is set before its config is loaded.
        ChapterChooser.setBookName("cn");
        ChapterChooser.loadBookConfig(this);
        chooseLayout.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
    }
}
