package com.game.support;

import android.content.Context;

import com.game.util.GameSnapshot;
import com.game.word.search.german.GameScreen;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Persists one game snapshot in a private app file via Java serialization.
 */
public class SaveStore {

	public static String saveFileName= "wordsearch_state.db";

	/**
	 * Clears the save by overwriting the file with a serialized null, which loadGame reads back as
	 * null.
	 */
	public static void deleteSave(Context context){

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

	/**
	 * Field pairs here must match the reversed pairs in loadGame, or restored values land in the
	 * wrong fields.
	 */
	public static void saveGame(GameScreen expref){

		GameSnapshot snapshot;

		// save game state to file; the streams close even when writing fails
		try (FileOutputStream fileOutputStream = expref.openFileOutput(saveFileName,Context.MODE_PRIVATE);
				ObjectOutputStream oos = new ObjectOutputStream(fileOutputStream)) {

			snapshot= new GameSnapshot();
			snapshot.mode=expref.database.getProgress();
			snapshot.difficulty=expref.database.getDifficulty();
			snapshot.xs=expref.segmentX1s;
			snapshot.ys=expref.segmentY1s;
			snapshot.xEnds=expref.segmentX2s;
			snapshot.yEnds=expref.segmentY2s;
			snapshot.elapsedSeconds=expref.minutes;
			snapshot.elapsedMinutes=expref.seconds;
			snapshot.highlights=expref.wordList;
			snapshot.hintsUsed=expref.wordCount;

			oos.writeObject(snapshot);

		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Returns null when no file exists, reading fails or the stored object is null or of another
	 * class; refs changes only for a snapshot.
	 */
	public static GameSnapshot loadGame(GameScreen refs){
		
		GameSnapshot snapshot=null;
		try (FileInputStream fis = refs.openFileInput(saveFileName);
				ObjectInputStream ois = new ObjectInputStream(fis)) {

			try {

				// An object of another class throws ClassCastException, caught below.
				snapshot = (GameSnapshot) ois.readObject();

				if(snapshot==null){
					System.out.println("AppState  State is NULL");
				} else {

					// Restore game status attached to this reference
					refs.database.setProgress(snapshot.mode);
					refs.database.setDifficulty(snapshot.difficulty);
					refs.database.getGridConfig(refs).applyLevelSize(snapshot.mode);
					refs.segmentX1s=snapshot.xs;
					refs.segmentY1s=snapshot.ys;
					refs.segmentX2s=snapshot.xEnds;
					refs.segmentY2s=snapshot.yEnds;
					refs.minutes=snapshot.elapsedSeconds;
					refs.seconds=snapshot.elapsedMinutes;
					refs.wordList=snapshot.highlights;
					refs.wordCount=snapshot.hintsUsed;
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
