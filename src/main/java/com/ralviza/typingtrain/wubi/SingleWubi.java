/*
 * Runs Wubi single-character practice through the levels WB_JM1, WB_JM2, WB_JM3 (three rounds) and
 * then single. Each round fills session.title with the level's characters joined with no separator
 * and starts from index 0. onSessionComplete advances the level, then goes through selectLevel
 * just as a dialog pick does, which stops tracking and starts a new round. The level dialog opens
 * from the action button or choose row with the current level preselected.
 */
package com.ralviza.typingtrain.wubi;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.typing.WubiTyping;

import java.util.ArrayList;

public class SingleWubi extends WubiTyping {
    private final String title = "五笔单字练习";
    private final String[] levelNames = {"一级简码", "二级简码", "三级简码", "随机汉字"};
    private PracticeLevel level = PracticeLevel.WB_JM1;
    private int wordRound = 0;
    View.OnClickListener levelListener = new LevelDialogOpener(this);

    private void startRound() {
        loadLevelText();
        startPractice();
    }

    /**
     * Inverse of selectLevel's mapping: it gives the level's position 0..3, which is also its row
     * in levelNames, so the dialog preselects the current level.
     */
    private int levelIndex() {
        int levelIndex = 0;
        switch (level) {
            case WB_JM1:
                levelIndex = 0;
                break;
            case WB_JM2:
                levelIndex = 1;
                break;
            case WB_JM3:
                levelIndex = 2;
                break;
            case single:
                levelIndex = 3;
                break;
        }
        return levelIndex;
    }

    public final void startChapterChooserActivity() {
        // Single-choice list preselected at the current level; tapping a row goes to
        // LevelChoiceListener, which dismisses the dialog and calls selectLevel with that row.
        new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(levelNames, levelIndex(),
                        new LevelChoiceListener(this))
                .setNegativeButton("取消", new DialogDismissListener(this)).show();
    }

    private ArrayList levelWords() {
        // This initial value survives only if level matches no case; each of the four current
        // levels replaces it.
        ArrayList words = CodeLookup.randomCnSingles();
        switch (level) {
            case WB_JM1:
                words = CodeLookup.listWbJm1();
                break;
            case WB_JM2:
                words = CodeLookup.listWbJm2();
                break;
            case WB_JM3:
                words = CodeLookup.randomWbJm3();
                break;
            case single:
                words = CodeLookup.randomCnSingles();
                break;
        }
        return words;
    }

    private void loadLevelText() {
        ArrayList words = levelWords();
        // Characters are joined with an empty separator, so the practice text is one continuous
        // run read from index 0.
        session.title = CodeLookup.joinWith(words, "");
        session.index = 0;
    }

    /**
     * Sets the level for rows 0..3 and starts a fresh round; row 2 keeps wordRound so the WB_JM3
     * round count from onSessionComplete survives, while the other rows reset it; any other value
     * keeps the level but still restarts.
     */
    void selectLevel(int levelIndex) {
        switch (levelIndex) {
            case 0:
                wordRound = 0;
                level = PracticeLevel.WB_JM1;
                break;
            case 1:
                wordRound = 0;
                level = PracticeLevel.WB_JM2;
                break;
            case 2:
                level = PracticeLevel.WB_JM3;
                break;
            case 3:
                wordRound = 0;
                level = PracticeLevel.single;
                break;
        }
        // Tracking of the old round stops before the new text is loaded and started.
        stopTracking();
        startRound();
    }

    public void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        // Anchored top-centre with zero offsets rather than at the default toast position.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    public void onLayoutReady() {
        // paused acts as a first-run flag: only the first layout pass starts a round.
        if (!paused) {
            startRound();
            paused = true;
        }
    }

    @Override
    public void onSessionComplete() {
        // Trace: finishing WB_JM1 moves to WB_JM2 and WB_JM2 moves to WB_JM3; at WB_JM3, wordRound
        // goes 1, 2, 3, and on the third completion (3 > 2) it resets and switches to single; a
        // finished single round repeats single.
        if (level == PracticeLevel.WB_JM1) {
            showToast("一级简码练习完毕,现在练习二级简码，您可以通过选择练习其它类型");
            level = PracticeLevel.WB_JM2;
        } else if (level == PracticeLevel.WB_JM2) {
            showToast("二级简码练习完毕,现在练习三级简码，您可以通过选择练习其它类型");
            level = PracticeLevel.WB_JM3;
        } else if (level == PracticeLevel.WB_JM3) {
            // 三级简码练习三轮后才切换到随机单字
            wordRound += 1;
            if (wordRound > 2) {
                showToast("三级简码练习完毕,现在练习随机单字，您可以通过选择练习其它类型");
                wordRound = 0;
                level = PracticeLevel.single;
            }
        }
        // Restarts at the possibly new level; selectLevel(2) leaves wordRound alone, so the WB_JM3
        // count carries on.
        selectLevel(levelIndex());
    }

    @Override
    public void onPracticeStart() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session.mode = TrainMode.wb_input_single;
        setTitleText(title);
        statusText.setText("选择内容：");
        actionButton.setOnClickListener(levelListener);
        chooseLayout.setOnClickListener(levelListener);
    }
}
