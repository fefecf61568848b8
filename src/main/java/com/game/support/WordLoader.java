/*
 * Reads one level's data from an asset text file chosen by grid size and difficulty. The first
 * line of the level's two-line pair goes to wordLine, and the second, split on commas, goes to
 * wordParts.
 */
package com.game.support;

import android.app.Activity;

import com.game.grid.GridConfig;
import com.game.word.search.german.GameScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class WordLoader {

	public String wordLine=null;
	public String[] wordParts=null;

	public void loadWords(Activity activity){

		BufferedReader br=null;
		String line=null;
		String fileName=null;
		int counter=0;
		int level=0;

		// Columns come before rows in the name, so 9 columns and 12 rows give game_9x12.txt.
		fileName="game_"+GridConfig.cols+"x"+GridConfig.rows+".txt";

		if(((GameScreen)activity).database.getDifficulty()==4){
			fileName="game_mix_"+GridConfig.cols+"x"+GridConfig.rows+".txt";				
		}

		// Progress 200 maps to line pair 199, progress 201 to pair 0, progress 5 to pair 4.
		if(((GameScreen)activity).database.getProgress()%200==0){
			level=199;
		} else {
			level=(((GameScreen)activity).database.getProgress()%200)-1;	
		}

		try {

			br = new BufferedReader(new InputStreamReader(activity.getAssets().open(fileName), "UTF-8"));

			do {
				line = br.readLine();

				if(counter==level*2){
					wordLine=line;
				} else if(counter==(level*2)+1){
					wordParts=line.split(",");
					break;
				}
				counter++;			
			} while (line != null);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
