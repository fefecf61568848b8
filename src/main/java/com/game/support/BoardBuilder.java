/*
 * Builds the on-screen letter board and the row of word labels for a GameScreen. buildGrid turns
 * letterGrid into a rows-by-cols matrix of TextViews, sized from the screen's cell size and
 * GameConstants, and stores them in cellViews for later lookup. buildWordList refills the
 * scrolling word container from wordList.
 */
package com.game.support;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.grid.GridConfig;
import com.game.util.GameConstants;
import com.game.word.search.german.GameScreen;
import com.game.word.search.german.R;

public class BoardBuilder {

	public void buildGrid(GameScreen activity){

		int counter = 0;
		RelativeLayout rl=activity.boardLayout;
		// The matrix takes its shape from GridConfig.rows and cols as they stand at this call.
		activity.cellViews = new TextView[GridConfig.rows][GridConfig.cols];

		TextView textView;
		LinearLayout grid=new LinearLayout(activity);
		grid.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		grid.setOrientation(LinearLayout.VERTICAL);
		rl.addView(grid);

		// One LayoutParams instance is shared by every cell, so each gets the same pixel width and
		// height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.cellWidth,
				activity.cellHeight);

		for (int i = 0; i < GridConfig.rows; i++) {

			// A new LinearLayout is horizontal by default, so each row lays its cells out left to
			// right.
			LinearLayout row = new LinearLayout(activity);
			for (int j = 0; j < GridConfig.cols; j++) {

				textView = new TextView(activity);
				textView.setLayoutParams(params);
				textView.setGravity(Gravity.CENTER);

				// Text size in dp comes from cellTextSize, set by GridConfig.applyLevelSize.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,GameConstants.cellTextSize);
				// letterGrid is read row by row, so cell (i, j) uses index i*cols+j; for example,
				// row 2, column 3 on 7 columns reads index 17. It must hold at least rows*cols
				// characters.
				textView.setText(""+activity.letterGrid.charAt(counter));

				row.addView(textView);
				activity.cellViews[i][j] = textView;
				counter++;
			}
			grid.addView(row);
		}

	}

	public void buildWordList(GameScreen activity){

		HorizontalScrollView hz = (HorizontalScrollView) activity.rootLayout.findViewById(R.id.hz);
		LinearLayout container = (LinearLayout) hz.findViewById(R.id.words_container);

		// Clearing first keeps repeated calls from stacking duplicate labels.
		if(container.getChildCount()>0){
			container.removeAllViews();
		}

		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.WRAP_CONTENT,	LinearLayout.LayoutParams.MATCH_PARENT);
		lparams.gravity=Gravity.CENTER_VERTICAL;
		// Margins are given in pixels, not dp.
		lparams.setMargins(20, 0, 20, 0);

		for (int i = 0; i < activity.wordList.size(); i++) {

			TextView wordText = new TextView(activity);
			// Each wordList entry must be a CharSequence, or the cast throws ClassCastException.
			wordText.setText((CharSequence) activity.wordList.get(i));
			wordText.setGravity(Gravity.CENTER_VERTICAL);
			wordText.setLayoutParams(lparams);			
			// Text size comes from wordTextSize, set per screen bucket in GridConfig.
			wordText.setTextSize(GameConstants.wordTextSize);			
			container.addView(wordText);
		}
	}
}
