package com.ralviza.typingtrain.game;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.game.llk.GameStateListener;
import com.ralviza.typingtrain.game.llk.IntEventListener;
import com.ralviza.typingtrain.game.llk.IntValueListener;
import com.ralviza.typingtrain.game.llk.SoundPlayer;

/**
 * What the two link boards share: their sounds, the listeners that the game screens set, the
 * length of a round and its refresh and tip counts.
 */
public abstract class LinkBoardView extends View {
	/**
	 * Seconds a round lasts, and the refresh and tip uses it starts with.
	 */
	private static final int TOTAL_TIME = 100;
	private static final int TOOL_COUNT = 3;
	public static SoundPlayer soundPlayer;
	public IntEventListener timeListener;
	private IntValueListener stateListener;
	private GameStateListener toolsListener;
	protected int refreshNum = 0;
	protected int tipNum = 0;
	protected Point selected = null;

	public LinkBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads the boards' sounds: 4 on a clear, 5 on a time-out.
	 */
	public static void init(Context context) {
		soundPlayer = new SoundPlayer();
		soundPlayer.init(context);
		soundPlayer.loadSound(context, R.raw.win, 4);
		soundPlayer.loadSound(context, R.raw.lose, 5);
	}

	/**
	 * Reports a state to the game screen: 1 cleared, 2 timed out, 3 paused, 5 destroyed.
	 */
	public void setMode(int mode) {
		stateListener.onValue(mode);
	}

	public void setOnTimerListener(IntEventListener listener) {
		timeListener = listener;
	}

	public void setOnStateListener(IntValueListener listener) {
		stateListener = listener;
	}

	public void setOnToolsChangedListener(GameStateListener listener) {
		toolsListener = listener;
	}

	public int getTotalTime() {
		return TOTAL_TIME;
	}

	public int getRefreshNum() {
		return refreshNum;
	}

	public int getTipNum() {
		return tipNum;
	}

	/**
	 * Gives a new round all its refreshes and tips.
	 */
	protected void resetTools() {
		refreshNum = TOOL_COUNT;
		tipNum = TOOL_COUNT;
		toolsListener.onRefreshNumChanged(refreshNum);
		toolsListener.onTipNumChanged(tipNum);
	}

	protected void refreshUsed() {
		refreshNum--;
		toolsListener.onRefreshNumChanged(refreshNum);
	}

	protected void tipUsed() {
		tipNum--;
		toolsListener.onTipNumChanged(tipNum);
	}

	/**
	 * Lets the countdown of an ended round finish before a new round starts, so that only one
	 * countdown runs.
	 */
	protected static void awaitEnd(Thread countdown) {
		try {
			countdown.interrupt();
			countdown.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
