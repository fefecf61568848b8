/*
 * Saves one GameScreen session to a private app file using Java serialization. saveGame copies
 * progress, difficulty, segment endpoints, timer values, the word list and the word count into a
 * GameSnapshot and overwrites the file. loadGame reads the snapshot back and pushes its values
 * into the screen and its GameManager. deleteSave overwrites the file with a serialized null, so a
 * later load returns null.
 */
package com.game.support;

import android.content.Context;

import com.game.util.GameSnapshot;
import com.game.word.search.german.GameScreen;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SaveStore {

	public static String saveFileName= "wordsearch_state.db";

	public static void deleteSave(Context context){

		// MODE_PRIVATE truncates any earlier save before the null is written.
		try (FileOutputStream fileOutputStream = context.openFileOutput(saveFileName,Context.MODE_PRIVATE);
				ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream)) {

			oos.writeObject(null);			
			oos.flush();
			oos.reset();
			fileOutputStream.flush();

			System.out.println("AppState  Deleted");
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void saveGame(GameScreen screen){

		GameSnapshot snapshot;

		// save game state to file; the streams close even when writing fails
		try (FileOutputStream fileOutputStream = screen.openFileOutput(saveFileName,Context.MODE_PRIVATE);
				ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream)) {

			snapshot= new GameSnapshot();
			// Progress is stored in the mode field, and loadGame reads it back from there.
			snapshot.mode=screen.database.getProgress();
			snapshot.difficulty=screen.database.getDifficulty();
			snapshot.xs=screen.segmentX1s;
			snapshot.ys=screen.segmentY1s;
			snapshot.xEnds=screen.segmentX2s;
			snapshot.yEnds=screen.segmentY2s;
			snapshot.elapsedSeconds=screen.minutes;
			snapshot.elapsedMinutes=screen.seconds;
			// The arrays and the list are stored by reference and serialized as they are at this
			// moment. Their contents must be serializable, or writeObject throws
			// NotSerializableException, which is caught as an IOException.
			snapshot.highlights=screen.wordList;
			snapshot.hintsUsed=screen.wordCount;

			oos.writeObject(snapshot);

		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Returns null when no file exists, reading fails or the stored object is null or of another
	 * class; screen changes only for a snapshot.
	 */
	public static GameSnapshot loadGame(GameScreen screen){
		
		GameSnapshot snapshot=null;
		try (FileInputStream fis = screen.openFileInput(saveFileName);
				ObjectInputStream ois = new ObjectInputStream(fis)) {

			try {

				// An object of another class throws ClassCastException, caught below.
				snapshot = (GameSnapshot) ois.readObject();

				if(snapshot==null){
					System.out.println("AppState  State is NULL");
				} else {

					// Restore game status attached to this reference
					screen.database.setProgress(snapshot.mode);
					// Difficulty goes through GameManager to GridConfig.setDifficulty, which picks
					// the size tables that applyLevelSize reads next, so these two calls must stay
					// in this order.
					screen.database.setDifficulty(snapshot.difficulty);
					// Restores rows, cols and cell text size for the saved progress; for example,
					// progress 450 picks the third size entry.
					screen.database.getGridConfig(screen).applyLevelSize(snapshot.mode);
					screen.segmentX1s=snapshot.xs;
					screen.segmentY1s=snapshot.ys;
					screen.segmentX2s=snapshot.xEnds;
					screen.segmentY2s=snapshot.yEnds;
					screen.minutes=snapshot.elapsedSeconds;
					screen.seconds=snapshot.elapsedMinutes;
					screen.wordList=snapshot.highlights;
					screen.wordCount=snapshot.hintsUsed;
				}

			} catch (ClassNotFoundException | ClassCastException e) {

				e.printStackTrace();
			}

		} catch (IOException e) {
			
			e.printStackTrace();
		}

		return snapshot;
	}
}
