/*
 * Pinyin phrase practice. Each round joins random words from CodeLookup into the session text and
 * starts practice. The first layout pass starts a round, and a completed session starts another
 * right away. The action button or choose area first opens a confirmation dialog, and its Yes
 * button starts the new round.
 */
package com.ralviza.typingtrain.pinyin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.typing.PinyinTyping;

import java.util.ArrayList;

// 拼音词组类
public class WordsPinyin extends PinyinTyping {

	// 标题
	private final String title = "拼音词组练习";
	
	/**
	 * Shared by the action button and the choose area; it only opens the confirmation dialog.
	 */
	View.OnClickListener newGroupListener = new WordsPinyinClickListener(this);
	
	final void confirmNewPhrases() {
		// 提示对话框
		new AlertDialog.Builder(this)
				.setTitle("新的词组")
				.setMessage("词组将随机生成,确定点击是")
				.setPositiveButton("是", new WordsPinyinConfirmListener(this))
				.setNegativeButton("否", null)
				.show();
	}
	
	// 生成随机词组
	private void loadPhrases() {
		ArrayList<String> list = CodeLookup.randomCnWords();
		// Words are joined with a space between entries, and typing restarts at position 0.
		session.title = CodeLookup.joinWith(list, " ");
		session.index = 0;
	}
	
	/**
	 * Loads a new set of phrases and restarts practice within this activity; no other screen is
	 * opened.
	 */
	public final void startUsrChapterActivity() {
		loadPhrases();
		
		startPractice();
	}

	@Override
	public void onPracticeStart() {
	}

	@Override
	public void onLayoutReady() {
		// paused acts as a first-run flag, so later layout passes keep the current phrases.
		if (!paused) {
			startUsrChapterActivity();

			// 修改状态
			paused = true;
		}
	}
	
	@Override
	public void onSessionComplete() {
		stopTracking();
		startUsrChapterActivity();
		paused = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 模式
		session.mode = TrainMode.cn_input_word;
		
		// 设置标题
		setTitleText(title);
		
		// 标题
		statusText.setText("选择内容：");
		
		// 标题
		titleText.setText("随机词组");
		
		// 添加监听器
		actionButton.setOnClickListener(newGroupListener);
		chooseLayout.setOnClickListener(newGroupListener);

		// 显示拼音面板
		showPanel();
	}

}
