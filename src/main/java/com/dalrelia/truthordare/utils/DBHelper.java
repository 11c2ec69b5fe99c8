/*
 * Keeps the game's question, motivation, player and user-pack data in an encrypted SQLCipher
 * database that ships as an asset and is copied over the app's database file. The constructor
 * opens the file once so the helper's onCreate or onUpgrade callbacks can set static flags. It
 * then copies the asset when the file is new, or migrates when the version rose, and finally holds
 * a writable connection in the static database field that every query method uses. Question
 * methods draw unasked rows at random, reset the ASKED flags when a category runs dry, and fill
 * name placeholders through parse.
 */
package com.dalrelia.truthordare.utils;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.util.Log;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.objects.Pack;
import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.objects.Player.Gender;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.Question.QuestionType;
import com.dalrelia.truthordare.objects.QuestionMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

@SuppressLint("DefaultLocale")
public class DBHelper extends SQLiteOpenHelper {

	/**
	 * One connection shared by all instances; each new DBHelper closes and replaces it, so every
	 * query method assumes a constructor has already run.
	 */
	private static SQLiteDatabase database;
	public static final int DB_VERSION = 3;
	/**
	 * Passphrase read from resources in the constructor; it is needed each time the helper or
	 * setDatabaseVersion opens the file.
	 */
	private static String databaseKey;
    /**
     * Path of "questionDB" in the app's database directory, the file the asset copy writes over.
     */
    private static File databaseFile;

    /**
     * Set by onCreate while the constructor's first open runs, and cleared only after a copy
     * reaches the version stamp.
     */
    private static boolean databaseNeedsCopy = false;
    /**
     * Set by onUpgrade during an open and checked by the constructor, which then runs
     * migrateDatabase; migrateDatabase clears it again.
     */
    private static boolean databaseUpgraded = false;

    public static final String KEY_PLAYER_NAME = "NAME";
    public static final String KEY_PLAYER_GENDER = "GENDER";
    public static final String KEY_PLAYER_SCORE = "SCORE";
    public static final String KEY_PACK_NAME = "PACK";

	/**
	 * The order matters: the native libraries must be loaded before any open, the read-only open
	 * must come before the flag checks because only it fires the callbacks, and the copy must run
	 * while no connection is open on the file.
	 */
	public DBHelper(Context context) {
		super(context, "questionDB", null, DB_VERSION);
        databaseFile = context.getDatabasePath("questionDB");

        SQLiteDatabase.loadLibs(context);
		databaseKey = context.getResources().getString(R.string.databaseKey);

        database = null;
        try
        {
            // An open of a new file runs onCreate, and an open of an older version runs onUpgrade;
            // either sets its flag before this call returns.
            database = getReadableDatabase(databaseKey);

            if (database != null)
                database.close();

            // The connection is closed first so the byte copy does not write under an open handle.
            if (databaseNeedsCopy)
                copyDatabaseFromAssets();
            else if (!databaseNeedsCopy)
                Log.d("Derp", "Database already exists.");
        }
        catch (SQLiteException e) {}
        finally
        {
            if (database != null && database.isOpen())
                database.close();

            // Runs even if the first open threw, so the static connection is set on every path.
            // The version stamp from setDatabaseVersion stops this open from running onCreate
            // again.
            database = getWritableDatabase(databaseKey);
        }

        // For an upgrade, the open in the finally block has already stamped the new version, so
        // migrateDatabase's copy and reopen do not fire onUpgrade a second time.
        if (databaseUpgraded)
            migrateDatabase();
        else if (!databaseUpgraded)
            Log.d("Derp", "Database is up-to-date.");
	}

    private void migrateDatabase() {
        // Copying the asset overwrites the whole file, including Players and UserQuestions. The
        // players are held in the app singleton across the copy, the user's questions here by
        // pack, and both are written back afterwards.
        TruthOrDare.getInstance().setPlayerListData(getAllPlayers()); // Retrieve currently saved data
        // Pack names and their questions are kept in matching order in packs and userQuestions, so
        // index i pairs them when they are written back below.
        ArrayList<Pack> packs = getAllPacks();
        ArrayList<ArrayList<Question>> userQuestions = new ArrayList<>();
        for (Pack p: packs)
            userQuestions.add(getAllUserQuestions(p.getPackName()));

        if (database != null)
            database.close(); // Make sure to close the database before copying

        copyDatabaseFromAssets();

        // Copy the data to the appropriate database
        database = getWritableDatabase(databaseKey);

        // replacePlayers deletes any Players rows that came with the asset copy before it inserts
        // the saved list.
        replacePlayers(TruthOrDare.getInstance().getPlayerListData());
        for (int i = 0; i < packs.size(); i++)
            for (Question q: userQuestions.get(i))
                setNewUserQuestion(packs.get(i).getPackName(), q);

        // Cleared so that a later DBHelper in this process does not copy over the file again.
        databaseUpgraded = false;
    }

	/**
	 * Does not build any tables here; it only records that the empty new file must be replaced by
	 * the asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
        Log.d("Derp", "Database created for the very first time!");
        databaseNeedsCopy = true;
	}

	/**
	 * Only flags the upgrade; the data move happens later in the constructor, after the helper has
	 * finished the open.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion)
        {
            Log.d("Derp", "Database Upgrade! New database version (v" + newVersion + ") is higher than the " +
                    "old version (v" + oldVersion + ").");

            databaseUpgraded = true;
        }
    }

    /**
     * This overwrites databaseFile byte for byte with the bundled asset, 1024 bytes at a time. After
     * an IOException the file is not stamped and databaseNeedsCopy stays set, so the copy is tried
     * again.
     */
    private void copyDatabaseFromAssets() {
        InputStream in = null;
        FileOutputStream out = null;

        // Reads the bundled file through the application singleton's resources, not through the
        // Context given to the constructor.
        AssetManager assetManager = TruthOrDare.getInstance().getResources().getAssets();

        try
        {
            in = assetManager.open("questionDB");
            // Creating the stream truncates the existing file, so the copy replaces it rather than
            // appending to it.
            out = new FileOutputStream(databaseFile);

            byte [] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        }
        catch (IOException e) {
            return;
        }
        finally
        {
            if (in != null)
                try
                {
                    in.close();
                }
                catch (IOException e) {}
            if (out != null)
                try
                {
                    out.close();
                }
                catch (IOException e) {}
        }

        // Writes DB_VERSION into the copied file, because the asset's own user_version may differ
        // and would otherwise make the next helper open call onCreate or onUpgrade again.
        setDatabaseVersion();

        databaseNeedsCopy = false;
    }

    /**
     * Opens the file directly, outside the helper, with the same key, and ignores any
     * SQLiteException, so a failure leaves the version as it was.
     */
    private void setDatabaseVersion() {
        SQLiteDatabase openDb = null;
        try
        {
            openDb = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), databaseKey, null, SQLiteDatabase.OPEN_READWRITE);
            openDb.execSQL("PRAGMA user_version = " + DB_VERSION);
        }
        catch (SQLiteException ignored) {
        }
        finally
        {
            if (openDb != null && openDb.isOpen())
                openDb.close();
        }
    }

	/**
	 * Counts every row of the mode's table, asked or not, by fetching only the _id column.
	 */
	public int getNumElements(QuestionMode qMode) {
		String table = qMode.getTableName();
		String columns[] = {"_id"};
		Cursor cursor = database.query(table, columns, null, null, null, null, null);
		int numRows = cursor.getCount();
		cursor.close();

		return numRows;
	}

	/**
	 * Returns a parsed Question from the mode's table whose placeholders can be filled by the
	 * current players. It does not update ASKED itself; the rowId stored in the Question is what
	 * setQuestionAsked uses. It throws Error if no row fits the type and player count even after a
	 * reset.
	 */
	public Question getRandomQuestion(QuestionMode qMode, QuestionType qType, int playerLen) {
		// Setup stuff
		String table = qMode.getTableName();
		int rowId;
		String question;
        int minPeople;
		// The type is matched case-insensitively against the enum name because rows store TYPE in
		// lowercase. With TRUTH and 4 players this selects unasked truths that need at most 4
		// people.
		String where = "ASKED = 0 AND UPPER(TYPE) = '" + qType.name() + "' AND MIN_PEOPLE <= " + playerLen;
        boolean flushedQuestions = false;
		Question questionObject = null;

		// Get the possible questions
		Cursor cursor = database.query(table, null, where, null, null, null, "RANDOM()");
        Log.d("Derp", "WHERE: " + where + "cursor.getCount(): \n\n" + cursor.getCount());
		// An empty result means every matching row is asked, so only this type's rows are reset
		// and the query runs again.
		if (cursor.getCount() == 0) {
			// If all the questions have been asked - Reset all questions for the category
			resetAskedQuestions(qMode, qType, false);
			cursor.close();
			cursor = database.query(table, null, where, null, null, null,
						"RANDOM()");
            Log.d("Derp", "All questions within table: " + qMode.getTableName() + " and of type: "
                    + qType.name() + " have been asked and have now been reset.");
		}

		// Move through the list of possible questions and select the first one
		// that is LEGAL
		if (cursor.getCount() == 0)
			throw new Error("Database table: " + qMode.getTableName() +
					" does not contain any questions of the type: " + qType.name() +
					" and permitting the number of players: " + playerLen +
                    ". Alternatively, all the questions are not valid given the player make-up.");
		else
		{
			// Loop through all possible questions
            int i = 0;
			// Rows come in random order, so the first row that parse can fill is a random choice
			// among the fillable ones.
			while (i < cursor.getCount())
			{
				cursor.moveToPosition(i);
				// Retrieve database values
				minPeople = cursor.getInt(cursor.getColumnIndexOrThrow("MIN_PEOPLE"));
				rowId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
				int asked = cursor.getInt(cursor.getColumnIndexOrThrow("ASKED"));
                int points = cursor.getInt(cursor.getColumnIndexOrThrow("POINTS"));

				question = unescapeQuotes(cursor.getString(cursor.getColumnIndexOrThrow("QUESTION")));

                // Parse the question
				String questionParsed = parse(question);

				if (questionParsed == null)
				{
					// If the question is not VALID then move onto the next one
					// Reset cursor to the beginning and try
					// again
					if (cursor.getPosition() == cursor.getCount() - 1)
					{
						// flushedQuestions allows one reset per call; if the reset set also has no
						// fillable row, the method stops instead of looping forever.
						if (flushedQuestions)
							throw new Error("Database table: " + qMode.getTableName() +
									" all questions are INVALID of the type: " + qType.name() +
									" and permitting the number of players: " + playerLen +
									" (including the asked ones!)");
						else
						{
							resetAskedQuestions(qMode, qType, false);
							cursor.close();
							cursor = database.query(table, null, where, null, null, null, "RANDOM()");
							flushedQuestions = true;
							// Set to -1 because the i++ below brings it to 0, restarting the scan
							// at the first row of the new cursor.
							i = -1;
						}
					}

					i++;
					continue;
				}
				else
				{
					// This question is VALID, construct a Question object
					questionObject = new Question(questionParsed, qMode, qType, points, rowId, asked, minPeople);
					break;
				}
			}
		}
		cursor.close();

		return questionObject;
	}

	/**
	 * Like getRandomQuestion but for one user pack. It returns null either when no unasked row
	 * matched (after resetting that pack and type, without querying again) or when no row can be
	 * filled by parse. A chosen row is marked asked right away.
	 */
	public Question getRandomUserQuestion(String packName, QuestionType qType, int playerLen)
    {
		// Setup stuff
        int minPeople;
		String question;
		Question questionObject = null;

        String packNameUpper = packName.toUpperCase();
		// The pack is compared in upper case on both sides. The name is escaped before comparing
		// because names are stored escaped by setNewUserQuestion.
		String where = "UPPER(PACK) = '" + escapeQuotes(packNameUpper) + "' AND ASKED = 0 AND UPPER(TYPE) = '" +
                qType.name() + "' AND MIN_PEOPLE <= " + playerLen;

		// Get the possible questions
		Cursor cursor = database.query("UserQuestions", null, where, null, null, null, "RANDOM()");
		Log.d("Derp", "[User Question] WHERE: " + where + "" + "\n\ncursor.getCount(): " + cursor.getCount());
		if (cursor.getCount() == 0)
        {
			// If all the questions have been asked - Reset all questions for the category
			resetUserQuestionsAsked(packNameUpper, qType);
            Log.d("Derp", "All questions within table: UserQuestions and of pack: "
                    + packNameUpper + " and of type: " + qType.name() + " have been asked and have now been reset.");
		}
        else
        {
            // Move through the list of possible questions and select the first one
            // that is LEGAL
            if (cursor.getCount() == 0)
            {
                throw new Error("Database table: UserQuestions does not contain any " +
                                "questions of the type: " + qType.name() +
                                " and of the pack name: " + packNameUpper +
                                " and permitting the number of players: " + playerLen +
                                ". Alternatively, all the questions are not valid given the player make-up.");
            }
            else
            {
                // Loop through all possible questions
                for (int i = 0; i < cursor.getCount(); i++)
                {
                    cursor.moveToPosition(i);
                    // Retrieve database values
                    minPeople = cursor.getInt(cursor.getColumnIndexOrThrow("MIN_PEOPLE"));
                    int asked = cursor.getInt(cursor.getColumnIndexOrThrow("ASKED"));
                    int points = cursor.getInt(cursor.getColumnIndexOrThrow("POINTS"));

                    question = unescapeQuotes(cursor.getString(cursor.getColumnIndexOrThrow("QUESTION")));

                    // Parse the question
                    String questionParsed = parse(question);

                    if (questionParsed == null)
                    {
                        // If the question is not VALID then move onto the next one;
                        // if none of them is valid, give up
                        if (i == cursor.getCount() - 1)
                        {
                            cursor.close();
                            return null;
                        }
                    }
                    else
                    {
                        // This question is VALID, construct a Question object
                        questionObject = new Question(questionParsed, null, qType, points, -1, asked, minPeople);

                        // Set this as having been asked
                        setUserQuestionAsked(packNameUpper, question);

                        break;
                    }
                }
            }
        }
		cursor.close();

		return questionObject;
	}

	/**
	 * The player gender plus the number of people catered for is taken into
	 * account to see if the player is valid to be swapped into the gender.
	 *
	 * @param question The question that is to be parsed
	 * @return the question with its placeholders replaced by player names, or null
	 *         if there are not enough suitable players
	 */
	public static String parse(String question) {
		// Each placeholder kind, in either case, is filled in the order %m, %f, %o, %s, %r. Every
		// placeholder of one kind gets the same name, and each filled kind except %r removes its
		// player from the pool. For example, with current player Ann (female) and others Bob and
		// Cal (male), "%m dares %o" gives Bob for %m, then %o takes Cal, the remaining
		// opposite-sex player. With only Bob left, %o would make the result null.
		String questionOut = question;
		ArrayList<Player> playerList = TruthOrDare.getInstance().getPlayerListData();

		// Make a local modifiable list copy
		ArrayList<Player> modPlayerList = new ArrayList<>();

		// Remove the current player from the list of players
		Player currentPlayer = TruthOrDare.getInstance().getCurrentPlayer();

		for (Player p: playerList)
			if (!p.equals(currentPlayer))
				modPlayerList.add(p);

		// Shuffling makes the "first matching player" searches below pick at random.
		Collections.shuffle(modPlayerList);

		// Gives random male player
		if (questionOut.contains("%m") || questionOut.contains("%M"))
		{
            // Find a male player to swap the keyword for
            int posOfMale = -1;
            for (int i = 0; i < modPlayerList.size(); i++)
                if (modPlayerList.get(i).getGender() == Gender.MALE)
                {
                    posOfMale = i;
                    break;
                }

            // If there's no one of the appropriate gender then return an invalid question
            if (posOfMale == -1)
                return null;
            else
            {
                String playerName = modPlayerList.get(posOfMale).getPlayerName();

                // String.replace swaps every occurrence, not just the first, so "%m and %m" names
                // one player twice.
                questionOut = questionOut.replace(
                        "%m", playerName).replace("%M", playerName);

                // Removing the chosen player keeps later placeholders from naming the same person.
                modPlayerList.remove(posOfMale);
                Log.d("Derp", "replaced %m: " + questionOut);
            }
		}

		if (questionOut.contains("%f") || questionOut.contains("%F"))
		{
            // Find the first available female
            int posOfFemale = -1;
            for (int i = 0; i < modPlayerList.size(); i++)
                if (modPlayerList.get(i).getGender() == Gender.FEMALE)
                {
                    posOfFemale = i;
                    break;
                }

            // If there's no one of the appropriate gender then return an invalid question
            if (posOfFemale == -1)
                return null;
            else
            {
                String playerName = modPlayerList.get(posOfFemale).getPlayerName();

                questionOut = questionOut.replace(
                        "%f", playerName).replace("%F", playerName);
		        modPlayerList.remove(posOfFemale);
            }
		}

		if (questionOut.contains("%o") || questionOut.contains("%O"))
		{
			// Persuing SEX (opposite)
			Gender otherSex;
			// Any gender other than MALE on the current player counts as female here, so the
			// opposite sex becomes MALE.
			if (currentPlayer.getGender() == Gender.MALE)
				otherSex = Gender.FEMALE;
			else
				otherSex = Gender.MALE;

            // Get the first person of this gender from the list
            int posOfOther = -1;
            for (int i = 0; i < modPlayerList.size(); i++)
                if (modPlayerList.get(i).getGender() == otherSex)
                {
                    posOfOther = i;
                    break;
                }

            if (posOfOther == -1)
                return null;
            else
            {
                String playerName = modPlayerList.get(posOfOther).getPlayerName();

                questionOut = questionOut.replace(
                        "%o", playerName).replace("%O", playerName);
                modPlayerList.remove(posOfOther);
            }
		}

		if (questionOut.contains("%s") || questionOut.contains("%S"))
		{
			// Persuing SEX (same)
			Gender sameSex = currentPlayer.getGender();

			// Get the first person of the same gender
            int posOfSame = -1;
            for (int i = 0; i < modPlayerList.size(); i++)
                if (modPlayerList.get(i).getGender() == sameSex)
                {
                    posOfSame = i;
                    break;
                }

            if (posOfSame == -1)
                return null;
            else
            {
                String playerName = modPlayerList.get(posOfSame).getPlayerName();

                questionOut = questionOut.replace(
                        "%s", playerName).replace("%S", playerName);
                modPlayerList.remove(posOfSame);
            }
		}

		// %r takes whichever player is first in the shuffled pool after the earlier picks, of any
		// gender, and does not remove them.
		if (questionOut.contains("%r") || questionOut.contains("%R"))
		{
            // If there's no one left to swap in the placeholder for
            if (modPlayerList.size() == 0)
                return null;
            else
            {
                String playerName = modPlayerList.get(0).getPlayerName();

                questionOut = questionOut.replace(
                        "%r", playerName).replace("%R", playerName);
            }
		}

		return questionOut;
	}

	/**
	 * Picks an unasked motivation row and marks it asked at once, resetting the whole table when
	 * all have been asked. It throws Error if the table is empty.
	 */
	public String getRandomMotivationText() {
		String table = "Motivation";
		String[] columns = null;
		String where = "ASKED = 0";

        int rowId;
        String motivText;

		// Possible motivation texts (get un-asked)
		Cursor cursor = database.query(table, columns, where, null, null, null, "RANDOM()");

		// If all the mot-texts are asked
		if (cursor.getCount() == 0)
        {
			resetMotivationAsked(false);
			cursor.close();
			cursor = database.query(table, columns, where, null, null, null, "RANDOM()");
			Log.d("Derp", "All motivation questions within table: " + table + " have been asked and have now been reset.");
		}

		if (cursor.getCount() == 0)
			throw new Error("Database table: " + table +
					" does not contain any motivational messages.");
		else
		{
            // Choose the first one available
            if (cursor.getCount() == 1)
                cursor.moveToPosition(0);
            else
            {
                // Choose a random one
                Random rand = new Random();
                // nextInt(n) returns 0 to n-1, so with 5 rows pos is one of 0, 1, 2 or 3; the rows
                // are also already in RANDOM() order.
                int pos = rand.nextInt(cursor.getCount() - 1);
                cursor.moveToPosition(pos);
            }

            // Retrieve database values
			rowId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			motivText = cursor.getString(cursor.getColumnIndexOrThrow("MOTIVATION"));

			// Set this as having been asked
			setMotivationAsked(rowId);
		}
		cursor.close();

		return motivText;
	}

	/**
	 * Builds Player objects from every Players row in table order. Even for an empty table it sets
	 * the app's isPlayerListLoaded flag before returning.
	 */
	public ArrayList<Player> getAllPlayers() {
		ArrayList<Player> players = new ArrayList<Player>();

		Cursor cursor = database.query("Players", null, null, null, null, null, null);
		if (cursor.getCount() == 0)
		{
			cursor.close();

			if (!TruthOrDare.isPlayerListLoaded)
				TruthOrDare.isPlayerListLoaded = true;

			return players;
		}
		else
		{
			while (cursor.moveToNext())
			{
				String playerName = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PLAYER_NAME));

				String playerGender = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PLAYER_GENDER));
				Gender gender;
				// Any stored gender other than "male", in any case, including an empty string,
				// becomes FEMALE.
				if (playerGender.toUpperCase().equals("MALE"))
					gender = Gender.MALE;
				else
					gender = Gender.FEMALE;

				int playerScore = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PLAYER_SCORE));

				players.add(new Player(playerName, gender, playerScore));
			}

			cursor.close();

			if (!TruthOrDare.isPlayerListLoaded)
				TruthOrDare.isPlayerListLoaded = true;
		}

		return players;
	}

	public void deadmau5() {
		while (true) {
		}
	}

	/**
	 * Lists each distinct pack name in UserQuestions, sorted case-insensitively, with its question
	 * count, and sets isPackListLoaded. It throws Error only if a listed pack later matches no
	 * rows.
	 */
	public ArrayList<Pack> getAllPacks() {
		ArrayList<Pack> packs = new ArrayList<Pack>();

		String distinct = KEY_PACK_NAME;
		// The distinct query with PACK as the group-by column gives one row per stored pack name,
		// ordered by LOWER(PACK).
		Cursor cursor = database.query(true, "UserQuestions", new String[]{distinct},
				null, null, distinct, null, "LOWER(" + distinct + ")", null);
		if (cursor.getCount() == 0)
		{
			cursor.close();

			if (!TruthOrDare.isPackListLoaded)
				TruthOrDare.isPackListLoaded = true;

			return packs;
		}
		else
		{
			while (cursor.moveToNext())
			{
				String packName = unescapeQuotes(cursor.getString(
						cursor.getColumnIndexOrThrow(KEY_PACK_NAME)));

				// Setup default parameters
				packs.add(new Pack(packName, 0));
			}

			// Fill in the # questions
			for (Pack p: packs) {
				// The name was unescaped for display above, so it is escaped again to match the
				// stored value exactly (case-sensitive).
				String where = KEY_PACK_NAME + " = '" + escapeQuotes(p.getPackName()) + "'";

				cursor.close();
				cursor = database.query("UserQuestions", null, where, null, null,
						null, null);
				if (cursor.getCount() == 0)
					throw new Error("Error in the logic here, as there should be at least one row!");
				else
					p.setNumQuestions(cursor.getCount());
			}
			cursor.close();

			if (!TruthOrDare.isPackListLoaded)
				TruthOrDare.isPackListLoaded = true;
		}

		return packs;
	}

	/**
	 * Returns the pack's questions with text unescaped but placeholders intact. Type is TRUTH only
	 * for "truth" in any case and DARE otherwise. Mode is fixed as CLEAN and ASKED as 0, and the
	 * numbers come from the row.
	 */
	public ArrayList<Question> getAllUserQuestions(String pack) {
		ArrayList<Question> userQuestions = new ArrayList<>();

		String where = "" + KEY_PACK_NAME + " = '" + escapeQuotes(pack) + "'";
		final Cursor cursor = database.query("UserQuestions", null, where, null, null, null, null);
		if (cursor.getCount() == 0)
		{
			cursor.close();
			return userQuestions;
		}
		else
		{
			while (cursor.moveToNext())
			{
				int minPeople;
                int points;
				String questionText;
				QuestionType type;

				// Retrieve data
				minPeople = cursor.getInt(cursor.getColumnIndexOrThrow("MIN_PEOPLE"));
                points = cursor.getInt(cursor.getColumnIndexOrThrow("POINTS"));

				questionText = unescapeQuotes(cursor.getString(cursor.getColumnIndexOrThrow("QUESTION")));

				String typeString = cursor.getString(cursor.getColumnIndexOrThrow("TYPE"));
				if (typeString.toUpperCase().equals("TRUTH"))
					type = QuestionType.TRUTH;
				else
					type = QuestionType.DARE;

				userQuestions.add(new Question(questionText, QuestionMode.CLEAN,
						type, points, 69, 0, minPeople));
			}

			cursor.close();
			return userQuestions;
		}
	}

    /**
     * True when a row has exactly this text and pack name (case-sensitive), comparing both in
     * their escaped stored form.
     */
    public boolean isUserQuestionDuplicate(String question, String pack) {
		boolean duplicate;

		String[] columns = {"QUESTION", "PACK"};
		String where = "QUESTION = '" + escapeQuotes(question) + "' AND PACK = '" +
                escapeQuotes(pack) + "'";

        Cursor cursor = database.query("UserQuestions", columns, where, null, null, null, null);
		if (cursor.getCount() == 0)
        {
            cursor.close();
			duplicate = false;
        }
		else
        {
            cursor.close();
			duplicate = true;
        }

		return duplicate;
	}

	/**
	 * With deleteAll the question argument is ignored and every row of the pack is removed;
	 * otherwise only rows with matching text go.
	 */
	public void removeUserQuestions(String pack, String question, boolean deleteAll) {
		String where = null;

		if (!deleteAll)
            where = "QUESTION = '" + escapeQuotes(question) +
                    "' AND PACK = '" + escapeQuotes(pack) + "'";
		else if (deleteAll)
			where = "PACK = '" + escapeQuotes(pack) + "'";

        database.delete("UserQuestions", where, null);
	}

	/**
	 * Counts rows whose stored pack name equals the escaped name exactly, so "Party" and "party"
	 * are counted as two packs.
	 */
	public int getNumUserQuestions(String pack) {
		final String[] columns = { "PACK" };
		String where = "PACK = '" + escapeQuotes(pack) + "'";

		Cursor cursor = database.query("UserQuestions", columns, where, null, null, null, null);
		int numQuestions = cursor.getCount();
		cursor.close();

		return numQuestions;
	}

	/**
	 * Inserts a new unasked row. PACK and QUESTION are stored escaped, which every WHERE clause in
	 * this class relies on when it escapes its arguments.
	 */
	public void setNewUserQuestion(String packName, Question q) {
		ContentValues values = new ContentValues();

		values.put("ASKED", 0);
		values.put("MIN_PEOPLE", q.getMinPeople());
		values.put("PACK", escapeQuotes(packName));
		values.put("POINTS", q.getPoints());
		// Stored lowercase, for example "dare"; readers compare UPPER(TYPE) with the enum name or
		// upper-case it in Java.
		values.put("TYPE", q.getQuestionType().toString().toLowerCase());
		values.put("QUESTION", escapeQuotes(q.getQuestionText()));

		database.insert("UserQuestions", null, values);
	}

	/**
	 * Clears ASKED on every user question in all packs.
	 */
	public void setAllUserQuestionsNotAsked() {
		ContentValues values = new ContentValues();
		values.put("ASKED", 0);

		database.update("UserQuestions", values, null, null);
	}

	/**
	 * Marks one row asked by _id in the mode's table; the id is the rowId kept in the Question
	 * from getRandomQuestion.
	 */
	public void setQuestionAsked(QuestionMode qMode, int id) {
		String table = qMode.getTableName();
		ContentValues values = new ContentValues();
		values.put("ASKED", 1);

		String where = "_id = " + id;
		database.update(table, values, where, null);
	}

	/**
	 * Takes the unescaped raw text and escapes it here, and matches the pack case-insensitively
	 * like getRandomUserQuestion.
	 */
	public void setUserQuestionAsked(String packName, String question) {
		ContentValues values = new ContentValues();
		values.put("ASKED", 1);

		String where = "QUESTION = '" + escapeQuotes(question) + "' AND UPPER(PACK) = '" + escapeQuotes(packName.toUpperCase()) + "'";
		Log.d("Derp", "[SetUserQuestionAsked] WHERE " + where);
		database.update("UserQuestions", values, where, null);
	}

	/**
	 * Renames every row of the old pack, matched case-sensitively; both names are escaped so later
	 * queries on the new name still match.
	 */
	public void setQuestionsPackName(String oldName, String newName) {
        String newNameEscaped = escapeQuotes(newName);

		ContentValues values = new ContentValues();
		values.put("PACK", newNameEscaped);

		String where = KEY_PACK_NAME + " = '" + escapeQuotes(oldName) + "'";
		database.update("UserQuestions", values, where, null);
	}

	/**
	 * Rewrites every column of rows matching the old text in the pack and sets ASKED back to 0; if
	 * no row matches, nothing is inserted.
	 */
	public void replaceUserQuestion(String pack, Question oldQuestion, Question newQuestion) {
		ContentValues values = new ContentValues();
		values.put("ASKED", 0);
		values.put("MIN_PEOPLE", newQuestion.getMinPeople());
		values.put("PACK", escapeQuotes(pack));
		values.put("POINTS", newQuestion.getPoints());
		values.put("TYPE", newQuestion.getQuestionType().toString().toLowerCase());
		values.put("QUESTION", escapeQuotes(newQuestion.getQuestionText()));

		String where = "QUESTION = '" +
                escapeQuotes(oldQuestion.getQuestionText()) + "' AND PACK = '" +
                escapeQuotes(pack) + "'";
		database.update("UserQuestions", values, where, null);
	}

	/**
	 * pos is zero-based; replacePlayers numbers _id from 1, so pos 0 reads _id 1. It throws Error
	 * when that row does not exist.
	 */
	public Player getPlayer(int pos) {
		String where = "_id = " + String.valueOf(pos + 1);

		final Cursor cursor = database.query("Players", null, where, null, null, null, null);
		if (cursor.getCount() == 0)
			throw new Error("Database table: Players does not contain any player at the specified row index: " + pos + ".");
		else
		{
			// Will only be 1 row so get the first one
			cursor.moveToFirst();

			String playerName = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PLAYER_NAME));

			String playerGender = cursor.getString(cursor.getColumnIndexOrThrow(KEY_PLAYER_GENDER));
			Gender gender;
			if (playerGender.toUpperCase().equals("MALE"))
				gender = Gender.MALE;
			else
				gender = Gender.FEMALE;

			int playerScore = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PLAYER_SCORE));

			Player foundPlayer = new Player(playerName, gender, playerScore);
			foundPlayer.setPlayerScore(playerScore);

			cursor.close();
			return foundPlayer;
		}
	}

	/**
	 * Rewrites the table so that _id follows list order: the third player in the list gets _id 3.
	 * This is what getPlayer's pos + 1 lookup depends on.
	 */
	public void replacePlayers(ArrayList<Player> players) {
		// Clear out the entire players table first
		database.delete("Players", null, null);

		int rowPos = 1;
		for (Player p: players)
		{
			ContentValues values = new ContentValues();
			// Explicit ids restart at 1 after the delete rather than continuing any earlier
			// auto-increment sequence.
			values.put("_id", rowPos);
			values.put(KEY_PLAYER_NAME, p.getPlayerName());
			values.put(KEY_PLAYER_GENDER, p.getGender().name().toLowerCase());
			values.put(KEY_PLAYER_SCORE, p.getPlayerScore());

			database.insert("Players", null, values);
			rowPos++;
		}
	}

	/**
	 * Marks one motivation row asked by _id, right after getRandomMotivationText reads it.
	 */
	private void setMotivationAsked(int id) {
		ContentValues values = new ContentValues();
		values.put("ASKED", 1);

		String where = "_id = " + id;
		database.update("Motivation", values, where, null);
	}

	/**
	 * Clears ASKED on all motivation rows; the setup argument does not change what is updated.
	 */
	private void resetMotivationAsked(boolean setup) {
		// Set all motivation messages to not having been asked
		ContentValues values = new ContentValues();
		values.put("ASKED", 0);

		database.update("Motivation", values, null, null);
	}

	/**
	 * Resets only one type in the mode's table, so running out of truths leaves the dares' ASKED
	 * state unchanged.
	 */
	private void resetAskedQuestions(QuestionMode qMode, QuestionType qType, boolean setup) {
		String table = qMode.getTableName();
		ContentValues values = new ContentValues();
		values.put("ASKED", 0);
        // The enum name is upper case, so this matches stored lowercase types through UPPER.
        String where = "UPPER(TYPE) = '" + qType.name() + "'";

		database.update(table, values, where, null);
	}

	/**
	 * Resets only one pack and type; packName should already be upper-cased, and it is upper-cased
	 * again here anyway.
	 */
	private void resetUserQuestionsAsked (String packName, QuestionType qType) {
		ContentValues values = new ContentValues();
		values.put("ASKED", 0);
		String where = "UPPER(PACK) = '" + escapeQuotes(packName.toUpperCase()) + "' AND UPPER(TYPE) = '" +
                qType.name() + "'";

		database.update("UserQuestions", values, where, null);
	}

    /**
     * Replaces each apostrophe with the marker "%!%!" so text can be placed inside the
     * single-quoted literals built in this class; stored text keeps the marker.
     */
    private String escapeQuotes(String raw) {
        return raw.replace("\'", "%!%!");
    }

    /**
     * Reverses escapeQuotes when reading stored text, so a user string that itself contains the
     * marker also comes back with an apostrophe.
     */
    private String unescapeQuotes(String esc) {
        return esc.replace("%!%!", "\'");
    }
}
