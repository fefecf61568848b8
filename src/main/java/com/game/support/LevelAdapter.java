/*
 * Supplies numbered level buttons to a list or grid view, one per level. Levels at or below
 * unlockedLevel are clickable; the rest are shown blank with a locked background. The labels "1"
 * to "100" are built once in the constructor. getView reuses views through a ViewHolder tag and
 * rebinds text, listener, background and typeface for each position.
 */
package com.game.support;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.game.util.GameConstants;
import com.game.word.search.german.R;

import java.util.ArrayList;

public class LevelAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList levelLabels;
	private LayoutInflater inflater=null;
	private OnClickListener clickListener;
	private GameManager gameManager;
	private int unlockedLevel=0;

	public LevelAdapter(Activity act, OnClickListener l, GameManager man, int level) {

		activity=act;
		clickListener=l;
		gameManager=man;
		unlockedLevel=level;

		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		// Overwrites the shared GameConstants.maxLevels with 100 before building labels, so the
		// adapter always has 100 entries.
		GameConstants.maxLevels=100;

		levelLabels = new ArrayList();

		for(int i=0; i<GameConstants.maxLevels;i++){
			levelLabels.add(""+(i+1));
		}
	}

	@Override
	public int getCount() {
		return levelLabels.size();
	}

	@Override
	public Object getItem(int position) {		
		return levelLabels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder;

		if(view==null){			
			// Cells are square, using levelButtonSize as both width and height.
			AbsListView.LayoutParams params=new AbsListView.LayoutParams(GameConstants.levelButtonSize, GameConstants.levelButtonSize);			
			// The view is inflated without a parent, so the params set next are the only size it
			// gets.
			view=inflater.inflate(R.layout.item, null);
			view.setLayoutParams(params);

			holder = new ViewHolder(this, view);
			view.setTag(holder);
		}else{
			holder=(ViewHolder) view.getTag();
		}		

		holder.button.setText((CharSequence) levelLabels.get(position));
		// The level is parsed back from the label just set, so position 0 gives level 1; with
		// unlockedLevel 5, positions 0 to 4 are unlocked.
		int level=Integer.parseInt(holder.button.getText().toString());


		if(level<=unlockedLevel){
			
			holder.button.setOnClickListener(clickListener);		
			holder.button.setBackgroundResource(R.drawable.level_button_unlocked_a);	
			// Each time an unlocked button is bound, loadTypeface builds a fresh Typeface.
			holder.button.setTypeface(gameManager.loadTypeface(activity));
			

		} else {

			holder.button.setText("");
			// A recycled view may still carry the listener from an unlocked binding, so it is
			// cleared here.
			holder.button.setOnClickListener(null);		
			holder.button.setBackgroundResource(R.drawable.level_button_locked);
		}


		return view;
	}
}
