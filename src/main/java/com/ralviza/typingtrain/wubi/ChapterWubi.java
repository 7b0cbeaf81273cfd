/*
 * Runs Wubi typing practice over chapter text, filling the shared session from a saved record or
 * from ChapterChooser after its cn book is configured. onLayoutReady loads the text and starts
 * practice only once, guarded by paused. onSessionComplete stops tracking and reloads the same
 * way. onPracticeStart then shows the chapter or book name in the title.
 */
package com.ralviza.typingtrain.wubi;

import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.filechooser.ChapterChooser;
import com.ralviza.typingtrain.typing.WubiTyping;

/**
 * Chapter practice. The text comes from the user chapter when loadRecord() holds, otherwise from
 * the chooser's current book.
 */
public class ChapterWubi extends WubiTyping {
    private final String chapterTitle = "五笔文章练习";
    private int chapterIndex = 0;

    private void showBookTitle() {
        // hasRecord is set by loadChapter, so the record's chapter name appears only after a
        // record was loaded, otherwise the chooser's current book.
        String title = String.format("%s", hasRecord ? record.chapName : ChapterChooser.getCurrentBook());
        titleText.setText(title);
    }

    private void loadChapter() {
        // Both branches set title and subtitle to the same text and either reset or restore the
        // line index; hasRecord notes which source was used, for showBookTitle.
        if (!loadRecord()) {
            session.title = ChapterChooser.loadChapterText();
            session.subtitle = session.title;
            session.index = 0;
            hasRecord = false;
        } else {
            session.title = record.curChapStr;
            session.subtitle = session.title;
            session.index = record.curLineNo;
            hasRecord = true;
        }

    }

    @Override
    public void onLayoutReady() {

        // paused doubles as a first-time flag: once set, later layout passes neither reload nor
        // restart the practice.
        if (!paused) {
            loadChapter();
            startPractice();
            paused = true;
        }

    }

    @Override
    public void onSessionComplete() {
        stopTracking();
        loadChapter();
        startPractice();
        paused = true;
    }

    @Override
    public void onPracticeStart() {
        showBookTitle();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usrChapterLayout.setVisibility(View.VISIBLE);
        session.mode = TrainMode.wb_input_chapter;
        setTitleText(chapterTitle);
        // The book is chosen and configured in onCreate, before any layout pass can reach
        // loadChapter.
        ChapterChooser.setBookName("cn");
        ChapterChooser.loadBookConfig(this);
        chooseLayout.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
    }
}
