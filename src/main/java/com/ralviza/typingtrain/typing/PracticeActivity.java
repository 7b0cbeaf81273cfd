/*
 * Drives a typing practice round: the chapter text is split into lines that fit the view's width,
 * each line is shown above the input box, and typed characters are compared with it while speed,
 * accuracy and elapsed time are tracked and saved. Control flows from onActivityResult to
 * startPractice, which starts LoadTextThread to run prepareChapter. ReadyHandler then calls
 * isReady once the text and view flags are set; isReady shows the first line, starts the timer and
 * counters, restores any saved stats and schedules input focus. onTextChanged grades each edit and
 * calls advanceInput when a line ends. Subclasses supply the layout, input, completion and start
 * hooks.
 */
package com.ralviza.typingtrain.typing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.ReadyCheck;
import com.ralviza.typingtrain.TrainSession;
import com.ralviza.typingtrain.ad.AdManager;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.filechooser.ChapterChooser;
import com.ralviza.typingtrain.uielement.CharCell;
import com.ralviza.typingtrain.uielement.InputEditText;
import com.ralviza.typingtrain.user.PracticeRecord;
import com.ralviza.typingtrain.user.SessionRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

/**
 * Typing practice base class
 */
public abstract class PracticeActivity extends BaseActivity implements ReadyCheck, SystemDialogListener{
	
	
	ViewGroup adContainer;
	/**
	 * Banner view created in initBannerAd and added to adContainer.
	 */
	com.qq.e.ads.b.d bannerAd;
	
	public TextView targetText = null;
	private TextView usrChapterLabel;
	private ImageButton usrChapterButton;
	
	/**
	 * Static, so every instance shares both flags: startLoadingThread clears them, LoadTextThread
	 * sets textLoaded from its own thread, and ReadyHandler needs both before practice starts.
	 */
	static boolean viewReady = false;
	static boolean textLoaded = false;
	
	/**
	 * Both intents are built in onCreate. This one is launched with request code 1 and the chooser
	 * intent with code 2, matching the branches in onActivityResult.
	 */
	private Intent usrChapterIntent;
	public LinearLayout usrChapterLayout;
	private Intent chapterChooserIntent;
	public LinearLayout chapterChooserLayout;
	
	public InputEditText inputEdit = null;
	public TextView speedText = null;
	public TextView accuracyText = null;
	public TextView timeText = null; //used time
	public TextView statusText = null;
	
	public TextView titleText = null;
	public RelativeLayout chooseLayout;
	public ImageButton actionButton = null;
	
	/**
	 * Last input text handled by onTextChanged; its length difference to the new text gives the
	 * number of newly typed characters.
	 */
	private String currentInput = "";
	
	/**
	 * Saved progress for the current mode. While hasRecord is true, the next start restores its
	 * counts and partly typed line; isReady clears hasRecord afterwards.
	 */
	public PracticeRecord record;
	public boolean hasRecord;
	
	public TrainSession session = new TrainSession();
	public boolean paused = false;
	/**
	 * Start of the current speed interval; reset when counting starts and after an idle gap.
	 */
	private Date intervalStart = null;
	/**
	 * Time of the last counted keystroke, which isIdle compares with currentTime.
	 */
	private Date lastKeyTime = null;
	private Date currentTime = null;
	
	/**
	 * This counts characters added since intervalStart. A resumed session counts again from 0,
	 * as its recorded total took time before intervalStart.
	 */
	private int keystrokeCount = 0; //number of characters integrated
	/**
	 * Latest characters-per-minute value computed by updateSpeed.
	 */
	private int speed = 0;
	/**
	 * When the last line is finished, this takes the live speed if that is higher; saveSession
	 * writes it as a top entry.
	 */
	private int recordedSpeed = 0; //speed to be saved
	private boolean countingEnabled = false; //if speed counting is enabled

	/**
	 * Ratio from 0 to 1, shown as a truncated whole percentage.
	 */
	private double accuracy = 0;
	private int totalChars = 0;
	private int correctChars = 0;
	private boolean accuracyTracking = false;
	private Date sessionStart = null; //date of session start
		
	private Timer timer = new Timer();
	private boolean timerRunning = false;
	InputConnection inputConnection = null;
	
	/**
	 * TickTask and FocusRequestTask run on the Timer thread and post here, so their view updates
	 * run on this handler's thread.
	 */
	Handler handler = new PracticeHandler(this);
	
	public View.OnClickListener clickListener = new PracticeClickListener(this);
	
	/**
	 * Receives message 0 from LoadTextThread and starts practice only when both ready flags are
	 * set.
	 */
	Handler readyHandler = new ReadyHandler(this);
	
	private SystemDialogMonitor receiverManager;
	
	@Override
	public void onHomeKey(){
		// Pressing Home hides the keyboard and saves progress at once.
		hideKeyboard();
		saveSession();
	}
	
	@Override
	public void onRecentApps(){
		
	}
	
	/**
	 * Stores the current counts, line index, partly typed line and title for this mode, so a later
	 * start can resume. It needs sessionStart to be set, which saveSession checks before calling
	 * it.
	 */
	private void saveRecord(){
		if(record == null){
			record = new PracticeRecord();
		}
		record.type = TrainSession.toIndex(session.mode);
		// month, day, hour and minute packed into one integer
		int time = (sessionStart.getMinutes() 
				+ sessionStart.getHours()*100
				+ sessionStart.getDate()*10000
				+ sessionStart.getMonth()*1000000);
		record.time = time;
		record.speed = speed;
		record.allWord = totalChars;
		record.curWord = correctChars;
		record.curChapStr = session.subtitle;
		record.curLineNo = session.index;
		
		record.curLineStr = inputEdit.getText().toString();
		record.chapName = titleText.getText().toString();
		
		CodeLookup.saveRecord(record);
	}
	
	private void saveSession(){
		// Before the first round starts tracking there is no progress to save.
		if(sessionStart == null){
			return;
		}
		saveRecord();
		
		// With no stored best speed yet, the live speed is used instead. A top entry is written
		// only when the result is at least 1.
		if(recordedSpeed < 1){
			recordedSpeed = speed;
		}
		if(recordedSpeed >= 1){
			
			// Example: month index 3 (getMonth counts from 0), day 15, 09:05 gives 3*1000000 +
			// 15*10000 + 9*100 + 5 = 3150905.
			int time = (sessionStart.getMinutes() 
					+ sessionStart.getHours()*100
					+ sessionStart.getDate()*10000 
					+ sessionStart.getMonth()*1000000);
			
			int mode_code = TrainSession.toIndex(session.mode);
			CodeLookup.saveTop(new SessionRecord(recordedSpeed, mode_code, time));
		}
	}

	void showElapsedTime(){
		// Called each second from the handler. For 125000 ms since sessionStart, s is 125, giving
		// "2分钟5秒"; under a minute, only seconds are shown.
		Date now = new Date(System.currentTimeMillis());
		long between = now.getTime() - sessionStart.getTime();
		long s = between/1000;
		long min = s / 60;
		int diff = (int)(s % 60);
		String text = diff+"秒";
		if(min > 0){
			text = String.format("%d分钟%d秒", (int)min, diff);
		}
		timeText.setText(text);
	}
	
	public void startUsrChapterActivity(){
		startActivityForResult(usrChapterIntent, 1);
	}
	
	public void startChapterChooserActivity(){
		startActivityForResult(chapterChooserIntent, 2);
	}
	
	/**
	 * 给文章文本视图添加布局变化的监听器
	 */
	private void addLayoutListener(){
		targetText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
	}
	
	/**
	 * 移动到下一段文本
	 */
	private void advanceInput(){
		// On the last line, the higher of the stored and live speeds is kept before the subclass
		// finishes the session. Otherwise the next line is shown, which resets the input box.
		if(session.isLastItem()){
			if(recordedSpeed < speed){ // on last item
				recordedSpeed = speed;
			}
			this.onSessionComplete();
		}else{
			session.nextItem();
			showChapterText();
			
		}
	}
	
	/**
	 * 判断打字者是否闲置
	 */
	private boolean isIdle(){
		// Reads currentTime, which updateSpeed sets just before calling. The first call only
		// records the time and reports not idle. A gap of 40 s or more counts as idle and leaves
		// lastKeyTime unchanged; a shorter gap moves lastKeyTime to now.
		boolean flag = false;
		if(lastKeyTime == null){ //first click, record the first used time
			lastKeyTime = new Date(System.currentTimeMillis());
		}else{
			long between = currentTime.getTime() - lastKeyTime.getTime();
			long s = between / 1000;
			if(s >= 40){
				flag = true;
			}else{
				lastKeyTime = new Date(System.currentTimeMillis());
			}
		}
		return flag;
		
	}
	
	/*
	 * ellipsisize the text
	 */
	private String truncateText(TextView t, String text){
		// Returns the longest prefix that fits the view's inner width. When ellipsize shortens the
		// text, a raw prefix drops the ellipsis and one more character: "abcdefghij" ellipsized to
		// "abcdef…" (7 chars) yields "abcde". Text that fits comes back whole.
		TextPaint paint = t.getPaint();
		int padding_left = t.getPaddingLeft();
		int padding_right = t.getPaddingRight();
		String ellipse_text = (String) TextUtils.ellipsize(text, paint, t.getWidth() - padding_left - padding_right, TextUtils.TruncateAt.END);
		if(text.length() > ellipse_text.length() && ellipse_text.length() > 3){
			ellipse_text = text.substring(0, ellipse_text.length() - 2);
		}
		return ellipse_text;
	}
	
	/**
	 * 更新速度
	 * @param length
	 */
	private void updateSpeed(int length){
		// Speed is characters per minute over the current interval, computed once at least 5
		// characters and one whole second have passed: 12 characters in 6 s give 12*60/6 = 120.
		// After an idle gap the count restarts at 0, so that update shows 0.
		if(keystrokeCount == 0){//begin entry
			intervalStart = new Date(System.currentTimeMillis());
		}
		keystrokeCount+=length;
		if(keystrokeCount >= 5){
			currentTime = new Date(System.currentTimeMillis());
			long between = currentTime.getTime() - intervalStart.getTime();
			long s = between / 1000;
			if(s >= 1){
				if(this.isIdle()){
					keystrokeCount = 0;
					intervalStart = new Date(System.currentTimeMillis());
				}
				speed = keystrokeCount * 60 / (int)(s);
				String text = String.format("%d字/分钟", speed);
				speedText.setText(text);
				lastKeyTime = currentTime;
			}
		}
	}
	
	/**
	 * 更新正确率
	 * @param correct
	 * @param total
	 */
	private void updateAccuracy(int correct, int total, boolean iterated){
		// Empty input changes nothing. With iterated false, the current line is only previewed on
		// top of the committed totals; with iterated true, it is added to them. Example: committed
		// 90 of 100 plus a line at 8 of 10 gives 98/110, shown as 89%.
		if(total < 1){
			return;
		}
		
		if(iterated){
			correctChars += correct; 
			totalChars += total;
			accuracy = correctChars * 1.0 / totalChars;
		}else{
			accuracy = (correctChars + correct) * 1.0 / (totalChars + total);
		}
		String text = String.format("%d", (int)(accuracy * 100)) + "%";
		accuracyText.setText(text);
	}
	
	public void stopTracking(){
		// Stops the clock, clears the accuracy counts and disables speed counting, while the speed
		// value and labels keep their last state.
		this.stopTimer();
		this.resetAccuracy(); //reset accuracy
		this.stopCounting();
	}
	
	/**
	 * 开始打字训练，对打字速度、准确率、用时进行计数
	 */
	public void startTracking(){
		// Runs before restoreStats in isReady. startTimer also resets sessionStart, which the time
		// label and the saves read.
		this.startTimer();
		this.startCounting();
		this.startAccuracy();
	}
	
	public void restoreStats(){
		// Without a record, all counts and labels start at zero. With one, the saved totals return
		// and the speed label shows the saved speed, while the speed field keeps its value until
		// the next update.
		if(!hasRecord){ //reset user performance and display it
			correctChars = 0;
			totalChars = 0;
			intervalStart = new Date(System.currentTimeMillis());
			keystrokeCount = 0;
			
			speedText.setText("0字/分钟");
			accuracyText.setText("0%");
			timeText.setText("0秒");
		}else{
			totalChars = record.allWord;
			correctChars = record.curWord;
			keystrokeCount = 0;
			
			if(totalChars > 0){
				accuracy = correctChars * 1.0 / totalChars;
			}else{
				accuracy = 0;
			}
			String text = String.format("%d", (int)(accuracy * 100)) + "%";
			accuracyText.setText(text);
			String speedString = String.format("%d字/分钟", record.speed);
			speedText.setText(speedString);
		}
	}
	
	/**
	 * 展示文章文本
	 */
	public void showChapterText(){
		// Shows the current line and either the saved partial input or an empty box, moves the
		// cursor to the end and notifies the subclass. Because isReady clears hasRecord
		// afterwards, only the first line shown restores saved input.
		String text = this.session.getCurrentItem();
		targetText.setText(text);
		if(hasRecord){ // put record
			inputEdit.setText(record.curLineStr);
		}else{
			inputEdit.setText("");//clear input text
		}
		inputEdit.setSelection(inputEdit.getText().length());
		this.onInputChanged();
	}
	
	public boolean loadRecord(){
		// True when a saved record exists for the current mode; the field is replaced even when
		// the lookup gives null.
		record = CodeLookup.getRecord(TrainSession.toIndex(session.mode));
		return record == null ? false : true;
	}
	
	public void reloadRecord(){
		// Unlike loadRecord, this keeps the existing record when nothing is stored and shows a
		// toast instead.
		PracticeRecord stored = CodeLookup.getRecord(TrainSession.toIndex(session.mode));
		if(stored != null){
			record = stored;
		}else{
			Toast.makeText(this, "没有练习记录", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 初始化组件
	 */
	public void initViews(){
		// Every view is looked up by id, so this needs the content view to be set first. The text
		// watcher attached here makes each input change go through onTextChanged.
		initTitleBar();
		this.targetText = (TextView) findViewById(R.id.target_chapter);
		inputEdit = (InputEditText) findViewById(R.id.input_edit);
		speedText = (TextView) findViewById(R.id.speed_text);
		accuracyText = (TextView) findViewById(R.id.accuracy_text);
		timeText = (TextView) findViewById(R.id.time_text);

		chooseLayout = (RelativeLayout) findViewById(R.id.choose_file);
		statusText = (TextView) findViewById(R.id.text_status);
		titleText = (TextView) findViewById(R.id.text_choose_title);
		actionButton = (ImageButton) findViewById(R.id.start_train_action);
		inputEdit.addTextChangedListener(textWatcher);

		usrChapterLayout = (LinearLayout) findViewById(R.id.usr_chapter_layout);
		usrChapterLabel = (TextView) findViewById(R.id.usr_chapter_label);
		usrChapterButton = (ImageButton) findViewById(R.id.usr_chapter_button);
		usrChapterButton.setOnClickListener(clickListener);
		usrChapterLayout.setOnClickListener(clickListener);
		
		chapterChooserLayout = (LinearLayout) findViewById(R.id.chap_chooser_layout);
		chapterChooserLayout.setOnClickListener(clickListener);
		
		adContainer = (ViewGroup)findViewById(R.id.ad_container);
		this.initBannerAd();
		
		// layout change listener
		this.addLayoutListener();
		// Focus is cleared now and requested only later by scheduleFocusRequest, so the keyboard
		// appears once practice starts.
		this.setupFocus();
	}
	
	void initBannerAd() {
		// Builds the banner with its app and position ids, attaches BannerAdListener and adds it
		// to adContainer before calling a().
		bannerAd = new com.qq.e.ads.b.d(this, com.qq.e.ads.b.a_2.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
		bannerAd.setRefresh(30);
		bannerAd.setADListener(new BannerAdListener(this));
		adContainer.addView(bannerAd);
		bannerAd.a();
	}
	
	/**
	 * 清除输入框焦点，并设置焦点变化监听器
	 */
	public void setupFocus(){
		this.inputEdit.clearFocus();

		// InputFocusListener opens the soft keyboard each time the box gains focus.
		this.inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
	}
	
	/**
	 * 拆分文章文本
	 */
	public void prepareChapter(){
		// Cuts session.title into pieces that each fit targetText's width, so the result depends
		// on the view's measured size. An empty piece stops the loop, as does a remainder that
		// fits whole. The index is kept when resuming a record, and the consumed title is cleared
		// at the end.
		String remain = this.session.title;
		session.items.clear();
		
		if(!this.hasRecord){
			session.index = 0;
		}
		while(true){
			String chapter = truncateText(this.targetText, remain);
			if(chapter == null || "".equals(chapter)){
				//empty
				break;
			}
			this.session.addItem(chapter);
			if(remain.length() <= chapter.length()){
				break;
			}else{
				remain = remain.substring(chapter.length());
			}
		}
		session.title = "";
	}

	public void scheduleFocusRequest(){
		// After 500 ms, message 258 makes the handler focus the input on the main thread. The clock's
		// timer, which startTimer has just replaced, runs the request.
		timer.schedule(new FocusRequestTask(this), 500);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only RESULT_OK results act; request codes 1 and 2 match the two start methods above.
		// Each path loads its chapter text and then starts practice.
		if(resultCode == RESULT_OK){
			if(requestCode == 1){//from usr chapter
				this.onUsrChapterSelected();
			}
			if(requestCode == 2){//from chapter chooser
				this.onChapterChooserSelected();
			}
		}
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	
	@Override
	public void onConfigurationChanged(Configuration config){
		AdManager.getInstance().dismissLoading();
		super.onConfigurationChanged(config);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		usrChapterIntent = new Intent(this, UsrChapter.class);
		chapterChooserIntent = new Intent(this, ChapterChooser.class);
		hasRecord = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Every key press, Back included, saves progress before the default handling.
		saveSession();
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		// The listener is cleared before unregistering. receiverManager is created in onResume,
		// which the lifecycle always runs before onPause.
		receiverManager.setListener(null);
		receiverManager.unregister();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// A new monitor is created on each resume and released by the unregister in onPause.
		receiverManager = new SystemDialogMonitor(this);
		receiverManager.setListener(this);
		receiverManager.register();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
	}

	/**
	 * 隐藏键盘
	 */
	public void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if(focus != null){
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
	
	/**
	 * Subclass hooks. onLayoutReady runs on each global layout of targetText. onInputChanged runs
	 * on each changed input and each shown line. onSessionComplete runs after the last line, and
	 * onPracticeStart runs inside isReady.
	 */
	public abstract void onLayoutReady();
	
	public abstract void onInputChanged();
	
	public abstract void onSessionComplete();
	
	public abstract void onPracticeStart();
	
	/**
	 * 保存进度
	 */
	@Override
	public void saveOnPause(){
		// Saves progress, then continues with the base implementation.
		this.saveSession();
		super.saveOnPause();
	}
	
	/**
	 * 开始文本加载线程
	 */
	public void startLoadingThread(){
		// Both flags are cleared before the thread starts, so a true value left from an earlier
		// round cannot start practice early.
		textLoaded = false;
		viewReady = false;
		
		LoadTextThread thread = new LoadTextThread(this);
		thread.start();
	}
	
	/**
	 * 开始操练。
	 * 实现如下功能：
	 * 1. 开启文本加载线程。在加载线程中拆分文章文本。
	 * 2. 显示广告进行缓冲。
	 */
	public void startPractice(){
		this.startLoadingThread();
		onPracticeLoading();
		AdManager.getInstance().showAd(this);
		AdManager.getInstance().startCountdown();//广告倒计时
	}
	
	public void onUsrChapterSelected(){
		this.loadUsrChapter();
		this.startPractice();
	}
	
	public void onChapterChooserSelected(){
		this.loadChooserChapter();
		this.startPractice();
	}
	
	/**
	 * 加载用户输入的文章信息
	 */
	private void loadUsrChapter(){
		// The text comes from UsrChapter's static getter. title is later consumed by
		// prepareChapter, while subtitle keeps a copy that saveRecord stores.
		this.session.title = UsrChapter.getChapter();
		this.session.subtitle = this.session.title;
		this.session.index = 0;
	}
	
	/**
	 * 加载章节选择中已有的章节
	 */
	private void loadChooserChapter(){
		// Same as loadUsrChapter, but the text comes from ChapterChooser's static getter.
		this.session.title = ChapterChooser.getSelectedChapter();
		this.session.subtitle = this.session.title;
		this.session.index = 0;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralviza.typingtrain.ReadyCheck#isReady()
	 */
	@Override
	public boolean isReady(){
		// Order matters. The first line is shown while hasRecord still restores saved input, and
		// startTracking followed by restoreStats applies the saved counts. hasRecord is then
		// cleared so later lines start empty, and focus is requested 500 ms later on the newly
		// started timer.
		AdManager.getInstance().dismissLoading();//取消广告缓冲
		showChapterText();
		startTracking();
		restoreStats();
		onPracticeStart();
		this.hasRecord = false;
		
		scheduleFocusRequest();
		onPracticeLoaded();
		return true;
	}

	/**
	 * 开始计时器
	 */
	public void startTimer(){
		// A cancelled Timer cannot schedule again, so a new one replaces it. Ticks start after 1 s
		// and repeat every 1 s, and sessionStart is reset to now.
		timerRunning = true;
		if(timer != null){
			timer.cancel();
			timer = new Timer();
		}
		TickTask task = new TickTask(this);
		timer.schedule(task, 1000, 1000);
		sessionStart = new Date(System.currentTimeMillis());
	}
	
	/**
	 * 暂停计时器
	 */
	public void stopTimer(){
		timerRunning = false;
		// Cancels the timer thread together with any pending focus request.
		timer.cancel();
	}
	
	public void startCounting(){
		keystrokeCount = 0;
		this.intervalStart = new Date(System.currentTimeMillis());
		countingEnabled = true;
	}

	public void stopCounting(){
		countingEnabled = false;
	}
	
	public void startAccuracy(){
		accuracyTracking = true;
		this.correctChars = 0;
		this.totalChars = 0;

		// With a record, the accuracy totals resume from the saved counts.
		if(hasRecord){
			this.totalChars = record.allWord;
			this.correctChars = record.curWord;
			keystrokeCount = totalChars;
		}
	}
	
	public void resetAccuracy(){
		correctChars = 0;
		totalChars = 0;
		accuracyTracking = false;
	}
	
	TextWatcher textWatcher = new InputTextWatcher(this);
	
	
	/**
	 * 当键盘输入框中的文字有变化时调用该方法。
	 * 该方法实现如下功能：
	 * 1. 如果打字速度计数器打开，则把新增加的输入文字数量计入打字速度中。
	 * 2. 调用onInputChanged方法。
	 * 3. 更新当前输入文字。
	 * 4. 检查目标文字和当前输入文字。将不同的文字设置为红色。在读取字符匹配后，初始化输入框中字符的信息
	 * 5. 更新文章文本视图
	 * 6. 当分段结束时，计算并给正确率选项赋值
	 * 7. 判断当前段落文字是否被打字结束。是：移动到下一段落
	 * @param text
	 */
	void onTextChanged(String text){
		// Identical text is ignored, so a repeated notification is never counted twice. Only
		// growth counts toward speed: going from "ab" to "abcd" adds 2, while deleting adds
		// nothing.
		if(text.equals(currentInput)){
			return;
		}
		
		if(this.countingEnabled){
			if(text.length() > currentInput.length() ){
				updateSpeed(text.length() - currentInput.length());
			}
		}
		onInputChanged();
		
		currentInput = text;
		String target = targetText.getText().toString();
		SpannableString spannableString = new SpannableString(target);
		char[] targetChars = target.toCharArray();
		char[] charArray = text.toCharArray();
		ArrayList<CharCell> charCells = new ArrayList<CharCell>();
		
		int correctCount = 0;
		// Characters are compared by position up to the shorter of the two strings, and each
		// mismatch turns that target character red.
		for(int i=0; i<charArray.length && i<targetChars.length; i++){
			CharCell charCell = new CharCell();
			charCell.ch = charArray[i];
			if(targetChars[i] != charArray[i]){
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
				spannableString.setSpan(foregroundColorSpan, i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}else{
				// The flagged mark is cleared only for matching characters.
				correctCount++;
				charCell.flagged = false;
			}
			charCells.add(charCell);
		}
		targetText.setText(spannableString);
		inputEdit.setChars(charCells);
		
		// Every edit shows an accuracy preview. Once the input is at least as long as the target,
		// the line is committed and the next one shown; for example, target "abc" with input "abx"
		// commits 2 of 3 and moves on.
		if(this.accuracyTracking){
			this.updateAccuracy(correctCount, charArray.length, false);
		}
		if(targetChars.length <= charArray.length){
			if(this.accuracyTracking){
				this.updateAccuracy(correctCount, charArray.length, true);
			}
			advanceInput();
		}
	}
}
