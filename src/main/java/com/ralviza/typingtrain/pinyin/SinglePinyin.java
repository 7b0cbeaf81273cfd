/*
 * Pinyin single-character practice. Each round joins a random list of single characters into the
 * session text with no separator and starts practice at index 0. The first layout pass starts a
 * round, and a completed session starts a new round at once. The action button or the choose area
 * asks for confirmation before replacing the current characters.
 */
package com.ralviza.typingtrain.pinyin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.typing.PinyinTyping;

import java.util.ArrayList;

// 拼音单字类
public class SinglePinyin extends PinyinTyping {

	// 标题
	private final String title = "拼音单单字练习";
		
	// 生成随机单字
	private void loadWords() {
		ArrayList<String> list = CodeLookup.randomCnSingles();
		// No separator is used, so the characters a, b, c become "abc".
		session.title = CodeLookup.joinWith(list, "");
		session.index = 0;
	}
	
	/**
	 * Shared by both clickable views; it opens the confirmation prompt and doesn't load words
	 * directly.
	 */
	View.OnClickListener newWordListener = new SinglePinyinNewListener(this);
	
	final void startNewRound() {
		loadWords();
		
		startPractice();
	}
	
	public final void startUsrChapterActivity() {
		// 提示对话框
		new AlertDialog.Builder(this)
				.setTitle("新的单字")
				.setMessage("单字将随机生成,确定点击是")
				.setPositiveButton("是", new SinglePinyinConfirmListener(this))
				.setNegativeButton("否", null)
				.show();
	}
	
	@Override
	public void onPracticeStart() {
	}

	@Override
	public void onLayoutReady() {
		// paused is set after the first round, so later layout passes don't regenerate the text.
		if (!paused) {
			startNewRound();

			// 修改状态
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 模式
		session.mode = TrainMode.cn_input_single;
		
		// 设置标题
		setTitleText(title);
		
		// 标题
		statusText.setText("选择内容：");
		
		// 标题
		titleText.setText("随机单字");

		// 添加监听器
		actionButton.setOnClickListener(newWordListener);
		chooseLayout.setOnClickListener(newWordListener);

		// 显示拼音面板
		showPanel();
	}
	
}
