/*
 * Caches an item view cast to Button, along with the adapter that created it.
 */
package com.game.support;

import android.view.View;
import android.widget.Button;

class ViewHolder{

	public Button button;	
	final LevelAdapter adapter;

	public ViewHolder(LevelAdapter adapter, View v) {
		this.adapter = adapter;
		button=(Button)v;		
	}
}
