/*
 * Runs Wubi phrase practice over random phrases from CodeLookup joined with spaces. Each round
 * refills session.title, resets its index through startUsrChapterActivity, and then starts
 * practice. A round starts on the first layout pass and after each finished session. One also
 * starts when the user confirms the regenerate dialog opened from the action button or the choose
 * row.
 */
package com.ralviza.typingtrain.wubi;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.typing.WubiTyping;

import java.util.ArrayList;

public class WordsWubi extends WubiTyping {
    private final String title = "五笔词组练习";
    View.OnClickListener dialogListener = new RegenerateClickListener(this);

    /**
     * The session text is replaced first, so startPractice begins on the new phrases.
     */
    final void startNewRound() {
        startUsrChapterActivity();
        startPractice();
    }

    final void confirmNewPhrases() {
        new AlertDialog.Builder(this)
                .setTitle("随机生成新的词组")
                .setMessage("确定点击是，取消点击否")
                .setPositiveButton("是", new RegenerateConfirmListener(this))
                .setNegativeButton("否", null).show();
    }

    /**
     * Phrases are separated by single spaces, unlike SingleWubi's unseparated characters, and
     * practice restarts from index 0.
     */
    public void startUsrChapterActivity() {
        ArrayList words = CodeLookup.randomCnWords();
        session.title = CodeLookup.joinWith(words, " ");
        session.index = 0;
    }

    @Override
    public void onLayoutReady() {

        // First-run guard: later layout passes leave the running round alone.
        if (!paused) {
            startNewRound();
            paused = true;
        }

    }

    @Override
    public void onSessionComplete() {
        stopTracking();
        startNewRound();
        paused = true;
    }

    @Override
    public void onPracticeStart() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session.mode = TrainMode.wb_input_word;
        setTitleText(title);
        statusText.setText("选择内容：");
        titleText.setText("随机词组");
        actionButton.setOnClickListener(dialogListener);
        chooseLayout.setOnClickListener(dialogListener);
    }

}
