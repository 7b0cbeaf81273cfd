/*
 * Hosts a pair-matching round: a start overlay, the game board, refresh and tip buttons, a time
 * bar and a result panel. onCreate finds the views, registers this activity with the board, reads
 * the menu's extras and prepares looping background music. Resume hides the overlay, pauses the
 * music and runs an ad and a ProgressThread, and isReady then shows the board and starts or
 * restarts it according to gameState. onValue turns codes 1 and 2 into handler messages and uses
 * codes 3 and 5 to stop or release the players.
 */
package com.ralviza.typingtrain.game.pair;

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
import com.ralviza.typingtrain.game.llk.GameStateListener;
import com.ralviza.typingtrain.game.llk.IntEventListener;
import com.ralviza.typingtrain.game.llk.IntValueListener;

public class JmWelActivity extends Activity implements IntValueListener, IntEventListener,
		View.OnClickListener, GameStateListener, 
		ReadyCheck {

	private ImageButton resumeButton;
	private ImageButton exitButton;
	private ImageButton refreshButton;
	private ImageButton tipButton;
	private ImageView overlayImage;
	JMGameView gameView;
	SeekBar timeBar;
	ResultDialog resultDialog;
	private ImageView timeImage;
	private TextView refreshCountText;
	private TextView tipCountText;
	private TextView trainingInfoText;
	private TextView startHintText;
	private RelativeLayout startOverlay;
	private LinearLayout resultPanel;
	private MediaPlayer bgMusic;
	private int lastMode = 0;
	private int wbType = 0;
	private boolean soundEnabled;
	ProgressBar loadingBar;
	
	/**
	 * Differs from showGameAndRestart only in its last call, and restartGame only calls startGame,
	 * so both paths deal a fresh board and reset the time and tools.
	 */
	final void showGameAndStart()
	{
		timeBar.setVisibility(View.VISIBLE);
		timeImage.setVisibility(View.VISIBLE);
		gameView.setVisibility(View.VISIBLE);
		resultPanel.setVisibility(View.GONE);
		gameView.startGame();
	}
	final void showGameAndRestart() {
		timeBar.setVisibility(View.VISIBLE);
		timeImage.setVisibility(View.VISIBLE);
		gameView.setVisibility(View.VISIBLE);
		resultPanel.setVisibility(View.GONE);
		gameView.restartGame();
	}
	Handler uiHandler = new ResultHandler(this);
	@Override
	public void onValue(int value) {
		//state codes reported by the game view
		switch(value) {
        // Codes 1 and 2 arrive at ResultHandler as messages 0 and 1, not as the original codes.
        case 1: 
        	uiHandler.sendEmptyMessage(0);
        	break;
        case 2:
        	uiHandler.sendEmptyMessage(1);
        	break;
		case 3:
        	// Code 3 only stops the two players, while code 5 releases them; both also end the
        	// round through stopGame.
        	bgMusic.stop();
        	gameView.soundPlayer.stop();
            gameView.stopGame();
        	break;
		case 5:
        	bgMusic.release();
        	gameView.soundPlayer.release();
            gameView.stopGame();
        	break;
		}		
	}
	@Override
	public boolean isReady() {
		// gameState is 1 after showLoadingThenStart and 2 after showLoadingThenRestart; 0 also
		// takes the restart branch.
		AdManager.getInstance().dismissLoading();
		if (gameState == 1) 
			showGameAndStart();
		else
			showGameAndRestart();
		return true;
	}
	public void readIntentExtras() {
		Intent intent = getIntent();
		String trainingType = intent.getStringExtra("type");
		String info = String.format("训练内容:\n%s", trainingType);
		trainingInfoText.setText(info);
		startHintText.setText(R.string.startHint);
		// Missing extras default to version 1 and sound on. The menu always sends "sound" but
		// sends "wb" only when one of its version buttons is checked.
		wbType = intent.getIntExtra("wb", 1);
		soundEnabled = intent.getIntExtra("sound", 1) == 1;
	}

	@Override
	public void onEvent(int value) {
		Log.i("onTimer", value + "");
		timeBar.setProgress(value);
	}
	/**
	 * Hides the board and time bar behind the result panel while the ad shows. ProgressThread gets
	 * 1, the same value as gameState, where the restart variant gives 2.
	 */
	public void showLoadingThenStart() {
		AdManager.getInstance().showAd(this);
		AdManager.getInstance().startCountdown();
		timeBar.setVisibility(View.GONE);
		timeImage.setVisibility(View.GONE);
		gameView.setVisibility(View.GONE);
		resultPanel.setVisibility(View.VISIBLE);
		gameState = 1;
		countdownTask = new ProgressThread(this);
		countdownTask.begin(1,5);
	}
	

	@Override
	public void onRefreshNumChanged(int value)
	{
	    // Reads the count back from the board and ignores value.
	    refreshCountText.setText("" + gameView.getRefreshNum());
	}
	private ProgressThread countdownTask;
	public void showLoadingThenRestart() {
		AdManager.getInstance().showAd(this);
		AdManager.getInstance().startCountdown();
		timeBar.setVisibility(View.GONE);
		timeImage.setVisibility(View.GONE);
		gameView.setVisibility(View.GONE);
		resultPanel.setVisibility(View.VISIBLE);
		gameState = 2;
		countdownTask = new ProgressThread(this);
		countdownTask.begin(2,5);
	}
	@Override
	public void onTipNumChanged(int value)
	{
		//update tip count
		tipCountText.setText("" + gameView.getTipNum());
	}
	/**
	 * 0 before any result, 1 after showLoadingThenStart, 2 after showLoadingThenRestart.
	 */
	public int gameState = 0;
	public void closeActivity() {
		finish();
	}
	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		// The refresh and tip buttons and their counters first become visible here, once the
		// overlay is dismissed.
		case R.id.resume:
				startOverlay.setVisibility(View.GONE);
				Animation pout = AnimationUtils.loadAnimation(this, R.anim.pop_out);
				Animation af = AnimationUtils.loadAnimation(this, R.anim.accelerator_fade);
				resumeButton.startAnimation(pout);
				resumeButton.setVisibility(View.GONE);
				overlayImage.setVisibility(View.GONE);
				gameView.setVisibility(View.VISIBLE);
				refreshButton.setVisibility(View.VISIBLE);
				tipButton.setVisibility(View.VISIBLE);
				refreshCountText.setVisibility(View.VISIBLE);
				tipCountText.setVisibility(View.VISIBLE);
				refreshButton.startAnimation(af);
				tipButton.startAnimation(af);
				gameView.startAnimation(af);
				bgMusic.pause();
				showLoadingThenStart();
				break;
		case R.id.exit:
				finish();
				break;
		case R.id.refresh:
				//start playing animation
				Animation rotate = AnimationUtils.loadAnimation(this, R.anim.accelerator_rotate);
				refreshButton.startAnimation(rotate);
				gameView.refresh();
				break;
		case R.id.tip:
				rotate = AnimationUtils.loadAnimation(this, R.anim.accelerator_rotate);
				tipButton.startAnimation(rotate);
				gameView.showTip();
				break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jmgame_main); 

		//get all necessary references
        resumeButton = (ImageButton)findViewById(R.id.resume);
		exitButton = (ImageButton)findViewById(R.id.exit);
		refreshButton = (ImageButton)findViewById(R.id.refresh);
		tipButton = (ImageButton)findViewById(R.id.tip);
		overlayImage = (ImageView)findViewById(R.id.overlay);
		gameView = (JMGameView)findViewById(R.id.gameView);
		timeImage = (ImageView)findViewById(R.id.time_image);
		timeBar = (SeekBar)findViewById(R.id.progress_bar);
		refreshCountText = (TextView)findViewById(R.id.refresh_count_hint);
		tipCountText = (TextView)findViewById(R.id.tip_count_hint);
		trainingInfoText = (TextView)findViewById(R.id.train_info);
		startHintText = (TextView)findViewById(R.id.start_hint);
		startOverlay = (RelativeLayout)findViewById(R.id.start_overlay);
        // The bar's maximum is the same total that startGame puts into remainingTime, so values
        // shown through onEvent use that scale.
        timeBar.setMax(gameView.getTotalTime());
        //set listeners
        resumeButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        tipButton.setOnClickListener(this);
        gameView.setOnTimerListener(this);
        gameView.setOnStateListener(this);
        gameView.setOnToolsChangedListener(this);
		
		Animation pin = AnimationUtils.loadAnimation(this, R.anim.pop_in);
		startOverlay.startAnimation(pin);
		
		resultPanel = (LinearLayout)findViewById(R.id.result_panel);
		loadingBar = (ProgressBar)findViewById(R.id.loading_bar);
		// Has to follow the lookups above because it writes trainingInfoText and startHintText,
		// and has to come before setSound, which reads soundEnabled.
		readIntentExtras();
		gameView.setSound(soundEnabled);
		// The music loops but starts only when sound came from the menu as on; otherwise it is
		// created and left idle.
		bgMusic = android.media.MediaPlayer.create(this, R.raw.game_bg);
		bgMusic.setLooping(true);
		JMGameView.init(this);
		if (soundEnabled)
			bgMusic.start();
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// 5 here and 3 in onPause are the codes that onValue handles by releasing or stopping the
		// players.
		gameView.setMode(5);
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		gameView.setMode(3);
	}
}
