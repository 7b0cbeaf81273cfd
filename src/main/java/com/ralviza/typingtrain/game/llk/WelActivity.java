/*
 * Runs one game screen: the llkGameView board with a countdown bar, refresh and tip tools, a start
 * panel, a result panel and looping background music. The board's timer and tool-count callbacks
 * update the bar and counters, and onValue turns codes into handler messages or stops or releases
 * sound. Restart, and GameDialog's retry and resume, hide the board, show an ad and the result
 * panel, and start a ProgressTimerThread. isReady later shows the board again and starts a round,
 * choosing play or replay from gameMode.
 */
package com.ralviza.typingtrain.game.llk;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.ReadyCheck;
import com.ralviza.typingtrain.ad.AdManager;

public class WelActivity extends Activity implements View.OnClickListener,
		IntValueListener, IntEventListener, GameStateListener, ReadyCheck {
	llkGameView gameView;
	private ImageView gameBackground;
	private ImageView pauseBackground;
	SeekBar timerBar;
	private TextView refreshCountView;
	private TextView tipCountView;
	private ImageButton restartButton;
	private ImageButton exitButton;
	private ImageButton refreshButton;
	private ImageButton tipButton;
	private TextView infoView;
	private RelativeLayout startPanel;
	private LinearLayout resultPanel;

	private MediaPlayer music;
	private boolean soundOn;
	ProgressBar loadingBar;
	private ProgressTimerThread resultHelper;

	private int retryCount = 0;
	private int wbScheme = 0;
	
	Handler timerHandler = new ResultHandler(this);
	GameDialog resultDialog;
	/**
	 * 0 until a result is shown, 1 after showLoadingThenPlay, 2 after showLoadingThenReplay.
	 * isReady uses it to choose between play and replay.
	 */
	public int gameMode = 0;

	/**
	 * Undoes the hiding done by showLoadingThenPlay and showLoadingThenReplay, hides the result
	 * panel and starts a new round.
	 */
	final void showGameAndPlay() {
		this.timerBar.setVisibility(View.VISIBLE);
		this.gameBackground.setVisibility(View.VISIBLE);
		this.gameView.setVisibility(View.VISIBLE);
		this.resultPanel.setVisibility(View.GONE);
		gameView.play();
	}

	/**
	 * Uses the same views as showGameAndPlay; since gameView.replay just calls play, both start a
	 * fresh board.
	 */
	final void showGameAndReplay() {
		this.timerBar.setVisibility(View.VISIBLE);
		this.gameBackground.setVisibility(View.VISIBLE);
		this.gameView.setVisibility(View.VISIBLE);
		this.resultPanel.setVisibility(View.GONE);
		gameView.replay();
	}

	@Override
	public void onValue(int value) {
		// Codes 1 and 2 become messages 0 and 1 on timerHandler. Code 3 stops the music, the board
		// sound and the round, and code 5 releases both players and stops the round. Any other
		// code, such as 4, is ignored.
		switch (value) {
			case 1:
	
				this.timerHandler.sendEmptyMessage(0);
				break;
			case 2:
	
				this.timerHandler.sendEmptyMessage(1);
				break;
			case 3:
				music.stop();
				gameView.soundPlayer.stop();
				gameView.stopGame();
				break;
			case 5:
				// After release the music player may not be used again.
				music.release();
				gameView.soundPlayer.release();
				gameView.stopGame();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean isReady() {
		AdManager.getInstance().dismissLoading();
		
		// Only gameMode 1 plays. Both 2 and 0, the value before any loading screen was shown,
		// replay, and the method always returns true.
		if (gameMode == 1) {
			this.showGameAndPlay();
		} else {
			this.showGameAndReplay();
		}
		return true;
	}

	/**
	 * Needs infoView found and LlkResourceLoader prepared before it runs. A missing "wb" extra
	 * means 1, and a missing "sound" extra means sound on.
	 */
	public void readIntentExtras() {
		Intent intent = this.getIntent();
		String title = intent.getStringExtra("type");
		String groupName = LlkResourceLoader.getCurrentText();
		String text = String.format("训练内容:\n%s(%s)", title, groupName);
		this.infoView.setText(text);
		this.wbScheme = intent.getIntExtra("wb", 1);
		this.soundOn = intent.getIntExtra("sound", 1) == 1;
	}

	@Override
	public void onEvent(int value) {
		Log.i("onTimer", value + "");
		// Progress uses the scale set by setMax in onCreate, which is the board's total time.
		this.timerBar.setProgress(value);
	}

	/**
	 * Hides the board, shows the result panel and starts a ProgressTimerThread with (1, 5).
	 * showLoadingThenReplay uses (2, 5).
	 */
	public void showLoadingThenPlay() {
		AdManager.getInstance().showAd(this);
		AdManager.getInstance().startCountdown();
		// Only views are hidden here; this method leaves the board's tiles and timer alone.
		this.timerBar.setVisibility(View.GONE);
		this.gameBackground.setVisibility(View.GONE);
		this.gameView.setVisibility(View.GONE);

		this.resultPanel.setVisibility(View.VISIBLE);
		this.resultHelper = new ProgressTimerThread(this);
		this.resultHelper.startTimer(1, 5);
		gameMode = 1;
	}

	@Override
	public void onRefreshNumChanged(int value) {
		// The value argument is ignored and the count is read back from gameView. onTipNumChanged
		// does the same.
		this.refreshCountView.setText("" + gameView.getRefreshNum());
	}

	public void showLoadingThenReplay() {
		AdManager.getInstance().showAd(this);
		AdManager.getInstance().startCountdown();
		this.timerBar.setVisibility(View.GONE);
		this.gameBackground.setVisibility(View.GONE);
		this.gameView.setVisibility(View.GONE);
		// Setting gameMode to 2 makes isReady later call showGameAndReplay.
		gameMode = 2;
		this.resultPanel.setVisibility(View.VISIBLE);
		this.resultHelper = new ProgressTimerThread(this);
		this.resultHelper.startTimer(2, 5);
	}

	@Override
	public void onTipNumChanged(int value) {
		this.tipCountView.setText("" + gameView.getTipNum());
	}

	/**
	 * Finishes this activity; ExitConfirmListener calls it from the exit confirmation.
	 */
	public void closeActivity() {
		this.finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.restart:
				// Restart reveals the board and tools with animations, then showLoadingThenPlay
				// hides the board again until isReady shows it and starts the round.
				this.startPanel.setVisibility(View.GONE);
				Animation anim = AnimationUtils.loadAnimation(this,
						R.anim.anim_pause);
				Animation scaleAnim = AnimationUtils.loadAnimation(this,
						R.anim.anim_toolbutton);
	
				this.restartButton.startAnimation(anim);
				this.restartButton.setVisibility(View.GONE);
				this.pauseBackground.setVisibility(View.GONE);
				this.gameView.setVisibility(View.VISIBLE);
				this.refreshButton.setVisibility(View.VISIBLE);
				this.tipButton.setVisibility(View.VISIBLE);
				this.refreshCountView.setVisibility(View.VISIBLE);
				this.tipCountView.setVisibility(View.VISIBLE);
	
				this.refreshButton.startAnimation(scaleAnim);
				this.tipButton.startAnimation(scaleAnim);
				this.gameView.startAnimation(scaleAnim);
				music.pause();
				showLoadingThenPlay();
	
				break;
			case R.id.exit:
				finish();
				break;
			case R.id.refresh:
				// The board ignores a refresh when none remain or no round is running.
				Animation zoomin = AnimationUtils.loadAnimation(this,
						R.anim.anim_zoomin);
				this.refreshButton.startAnimation(zoomin);
				gameView.useRefresh();
				break;
			case R.id.tip:
				// useTip also needs an available move; without one, nothing is highlighted and no
				// tip is spent.
				zoomin = AnimationUtils.loadAnimation(this,
						R.anim.anim_zoomin);
				this.tipButton.startAnimation(zoomin);
				gameView.useTip();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.llkgame);

		this.restartButton = (ImageButton) findViewById(R.id.restart);
		this.exitButton = (ImageButton) findViewById(R.id.exit);
		this.refreshButton = (ImageButton) findViewById(R.id.refresh);
		this.tipButton = (ImageButton) findViewById(R.id.tip);
		this.pauseBackground = (ImageView) findViewById(R.id.pause_background);

		this.gameView = (llkGameView) findViewById(R.id.llkGame);
		this.gameBackground = (ImageView) findViewById(R.id.game_background);

		this.timerBar = (SeekBar) findViewById(R.id.timer);
		this.refreshCountView = (TextView) findViewById(R.id.refresh_count);
		this.tipCountView = (TextView) findViewById(R.id.tip_count);

		this.infoView = (TextView) findViewById(R.id.welcome_message);
		this.startPanel = (RelativeLayout) findViewById(R.id.start_panel);

		// The countdown bar's scale equals the board's total time, so onEvent values map straight
		// onto it.
		this.timerBar.setMax(this.gameView.getTotalTime());

		this.restartButton.setOnClickListener(this);
		this.exitButton.setOnClickListener(this);
		this.refreshButton.setOnClickListener(this);
		this.tipButton.setOnClickListener(this);
		this.gameView.setOnTimerListener(this);
		this.gameView.setOnStateListener(this);
		this.gameView.setOnToolsChangedListener(this);

		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.anim_start);
		this.startPanel.startAnimation(anim);
		this.resultPanel = (LinearLayout) findViewById(R.id.result_panel);
		this.loadingBar = (ProgressBar) findViewById(R.id.progress_bar);

		// Reads soundOn, which setSound and the music start below depend on.
		this.readIntentExtras();

		this.gameView.setSound(this.soundOn);

		music = MediaPlayer.create(this, R.raw.llkmusic);
		// The music loops for the whole screen and starts only when the sound extra was 1 or
		// absent.
		music.setLooping(true);
		llkGameView.init(this);
		if (this.soundOn)
			music.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Mode 5 on destroy and mode 3 on pause are the same numbers onValue handles as release
		// and stop.
		gameView.setMode(5);
	}

	@Override
	protected void onPause() {
		super.onPause();

		gameView.setMode(3);
	}

}
