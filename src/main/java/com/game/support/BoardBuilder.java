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

	/**
	 * letterGrid is read row by row, so it needs at least rows*cols characters or charAt throws.
	 */
	public void buildGrid(GameScreen activity){

		int counter = 0;
		RelativeLayout rl=activity.boardLayout;
		activity.cellViews = new TextView[GridConfig.rows][GridConfig.cols];

		TextView textView;
		LinearLayout g=new LinearLayout(activity);
		g.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		g.setOrientation(LinearLayout.VERTICAL);
		rl.addView(g);

		// One params object is shared by every cell, so all cells get the same width and height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.cellWidth,
				activity.cellHeight);

		for (int i = 0; i < GridConfig.rows; i++) {

			LinearLayout r = new LinearLayout(activity);
			for (int j = 0; j < GridConfig.cols; j++) {

				textView = new TextView(activity);
				textView.setLayoutParams(params);
				textView.setGravity(Gravity.CENTER);

				// Text size in dp comes from gridRows, set by GridConfig.applyLevelSize.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,GameConstants.gridRows);
				textView.setText(""+activity.letterGrid.charAt(counter));

				r.addView(textView);
				activity.cellViews[i][j] = textView;
				counter++;
			}
			g.addView(r);
		}

	}

	/**
	 * Clears the old word views first so repeated calls never duplicate the list.
	 */
	public void buildWordList(GameScreen activity){

		HorizontalScrollView hz = (HorizontalScrollView) activity.rootLayout.findViewById(R.id.hz);
		LinearLayout container = (LinearLayout) hz.findViewById(R.id.words_container);

		if(container.getChildCount()>0){
			container.removeAllViews();
		}

		LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams
				(LinearLayout.LayoutParams.WRAP_CONTENT,	LinearLayout.LayoutParams.MATCH_PARENT);
		lparams.gravity=Gravity.CENTER_VERTICAL;
		// Margins are raw pixels, 20 on the left and right, not scaled by density.
		lparams.setMargins(20, 0, 20, 0);

		for (int i = 0; i < activity.wordList.size(); i++) {

			TextView wordText = new TextView(activity);
			wordText.setText((CharSequence) activity.wordList.get(i));
			wordText.setGravity(Gravity.CENTER_VERTICAL);
			wordText.setLayoutParams(lparams);			
			// Text size reuses gridCols, set per screen bucket in GridConfig.
			wordText.setTextSize(GameConstants.gridCols);			
			container.addView(wordText);
		}
	}
}
