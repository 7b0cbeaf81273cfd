/*
 * Reverse-lookup screen for Wubi codes. Typing, the search button and a change of scheme all lead
 * to refreshResults. That method reads the input and fills two areas: a comma-joined code summary,
 * and matching word rows and code rows built from one lookup for the chosen scheme. Each fill
 * clears its container first, so repeated refreshes replace the earlier results.
 */
package com.ralviza.typingtrain.user;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CharInfo;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.codec.CodeScheme;
import com.ralviza.typingtrain.uielement.CodeView;
import com.ralviza.typingtrain.uielement.RadicalView;

import java.util.ArrayList;
import java.util.Collections;

public class WubiFC extends BaseActivity {
	private final String title = "五笔反查";
	private ImageButton searchButton;
	private EditText inputField;
	private TextView resultView = null;
	private TextView hintView = null;
	private TextView tipView = null;
	private LinearLayout wordContainer = null;
	private LinearLayout pinyinContainer = null;
	private LinearLayout englishContainer = null;
	private RadioGroup modeGroup = null;
	RadioButton wb86Button = null;
	RadioButton wb98Button = null;
	RadioButton xsjButton = null;
	private LinearLayout codeContainer = null;
	TextView modeLabel = null;
	RadioGroup.OnCheckedChangeListener checkedListener = new WubiFCCheckedListener(
			this);
	View.OnClickListener clickListener = new WubiFCClickListener(this);

	/**
	 * Each list entry must be a CharInfo, or the cast throws. One RadicalView is added per entry,
	 * in list order.
	 */
	private void fillWordRows(ArrayList words, LinearLayout container) {
		container.removeAllViews();
		for (int i = 0; i < words.size(); ++i) {
			CharInfo ci = (CharInfo) words.get(i);
			RadicalView item = new RadicalView(this, null);
			item.bind(ci);
			container.addView(item);
		}
	}
    /**
     * Walks second by index and reads the entry at the same index in first, so first must hold at
     * least as many entries. A second entry with no images gets first's image list, the same list
     * object, when any of its codes of length 3 or more equals one of first's codes. For example,
     * codes "ab" and "abcd" against first's "abcd": "ab" is skipped and "abcd" matches. Entries
     * that already have images are left as they are.
     */
    private void mergeWordCodes(ArrayList first,
                                ArrayList second) {
      for (int i = 0; i < second.size(); ++i) {
        CharInfo c1 = (CharInfo) first.get(i);
        CharInfo c2 = (CharInfo) second.get(i);

        if (c2.images.size() == 0) {
          boolean exist = false;
          for (String code2 : c2.codes) {
            if (code2.length() >= 3) {
              for (String code1 : c1.codes) {
                if (code1.equals(code2)) {
                  exist = true;
                  break;
                }
              }
            }
          }

          if (exist) {
            c2.images = c1.images;
          }
        }

      }

    }
	/**
	 * The argument is ignored, and the current text is read from the field again.
	 */
	final void onInputChanged(String newText) {
		refreshResults();
	}

	/**
	 * Same pattern as fillWordRows, but with a CodeView for each CharInfo.
	 */
	private void fillCodeRows(ArrayList codes, LinearLayout container) {
		container.removeAllViews();

		for (int i = 0; i < codes.size(); ++i) {
			CharInfo c = (CharInfo)codes.get(i);


			CodeView item = new CodeView(this, null);
			item.bind(c);

			container.addView(item);
		}
	}

	/**
	 * 结果集
	 * @param query  查询条件
	 */
	private void showWordLists(String query) {
		// selectedVersion only returns these three values, so default below serves as a fallback.
		CodeScheme ver = selectedVersion();
		ArrayList codes = null;

		switch (ver) {
		case COMP_WB86:
			codes = CodeLookup.queryWb86(query);
			break;

		case COMP_WB98: {
				// The 86 results are fetched alongside the 98 ones only to fill in images that the
				// 98 entries lack.
				ArrayList earlyCodes = CodeLookup.queryWb86(query);
				codes = CodeLookup.queryWb98(query);
				mergeWordCodes(earlyCodes, codes);
				break;
			}

		case COMP_XSJ:
			codes = CodeLookup.queryXsj(query);
			break;

		default:
			codes = CodeLookup.queryWb86(query);
		}

		// One result list feeds both the word rows and the code rows, so the two areas always show
		// the same entries.
		fillWordRows(codes, wordContainer);

		fillCodeRows(codes, codeContainer);
	}

	/**
	 * Fills the summary text with the codes for the chosen scheme, sorted and joined with commas.
	 */
	private void showCodeText(String query) {
		CodeScheme ver = selectedVersion();
		ArrayList codeInfos = null;

		// 根据五笔方案取码集合
		switch (ver) {
		case COMP_WB86:
			codeInfos = CodeLookup.queryWb86Codes(query);
			break;

		case COMP_WB98:
			codeInfos = CodeLookup.queryWb98Codes(query);
			break;

		case COMP_XSJ:
			codeInfos = CodeLookup.queryXsjCodes(query);
			break;

		default:
			codeInfos = CodeLookup.queryWb86Codes(query);
		}

		// 根据五笔码陈列方式排序
		Collections.sort(codeInfos, new CodeOrderComparator());

		// 将取得的五笔码集合拼接成字串
		String text = CodeLookup.joinWith(codeInfos, ",");
		resultView.setText(text);
	}

	/**
	 * Both parts read the same input and the same selected scheme, so the summary and the rows
	 * stay consistent.
	 */
	final void refreshResults() {
		String strInput = inputField.getText().toString();
		
		showCodeText(strInput);
		showWordLists(strInput);
	}

	/**
	 * The buttons are checked in order: 86, then 98, then the new-century scheme. If none is
	 * checked, the result falls back to WB86.
	 */
	private CodeScheme selectedVersion() {
		return wb86Button.isChecked() ? CodeScheme.COMP_WB86 : (wb98Button
				.isChecked() ? CodeScheme.COMP_WB98 : (xsjButton.isChecked() ? CodeScheme.COMP_XSJ
						: CodeScheme.COMP_WB86));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wubi_fc);
		initTitleBar();
		setTitleText(title); 

		searchButton = (ImageButton) findViewById(R.id.wfc_btn_search);
		inputField = (EditText) findViewById(R.id.wfc_input);
		// The watcher is already set, because field initializers run at construction, before
		// onCreate, even though the field is declared at the end of the class.
		inputField.addTextChangedListener(textWatcher);

		searchButton.setOnClickListener(clickListener);

		resultView = (TextView) findViewById(R.id.wfc_codes);
		
		wordContainer = (LinearLayout) findViewById(R.id.wfc_words);

		// 五笔方案选项
		modeGroup = (RadioGroup) findViewById(R.id.wfc_version);
		wb86Button = (RadioButton) findViewById(R.id.wfc_wb86);
		wb98Button = (RadioButton) findViewById(R.id.wfc_wb98);
		xsjButton = (RadioButton) findViewById(R.id.wfc_xsj);

		
		codeContainer = (LinearLayout) findViewById(R.id.wfc_code);

		modeLabel = (TextView) findViewById(R.id.wfc_mode);
		// Registered last, after modeLabel is assigned, because the listener writes to that label.
		modeGroup.setOnCheckedChangeListener(checkedListener);
	}
    TextWatcher textWatcher = new WubiFCTextWatcher(this);
}
