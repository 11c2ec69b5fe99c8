/*
 * Records, for ten question packs numbered 0 to 9, whether their truths and their dares have been
 * asked. It keeps twenty static flags in memory and mirrors them to shared preferences under keys
 * taken from string resources. populate loads the flags, setPackAsked marks one in memory,
 * isPackAsked reads one, and updatePrefs writes them all back and commits, so a flag set in memory
 * only persists once updatePrefs runs. setAllPrefs changes only preferences and
 * resetMemberVariables changes only the flags. All of this state is static and shared by every
 * caller.
 */
package com.dalrelia.truthordare.utils;

import android.util.Log;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.objects.Question.QuestionType;

public class UserPacksUtils {
	
		/**
		 * Fetched once when the class is initialised, and every method shares that same instance
		 * afterwards.
		 */
		private static TruthOrDare app = TruthOrDare.getInstance(); 
	
		//region "member variables"
		
		private static boolean pack0TruthsAsked = false;
		/**
		 * Each packN pair is the in-memory copy of that pack's two preference values; all of them
		 * start false until populate reads the stored ones.
		 */
		private static boolean pack0DaresAsked = false;
		
		private static boolean pack1TruthsAsked = false;
		private static boolean pack1DaresAsked = false;
		
		private static boolean pack2TruthsAsked = false;
		private static boolean pack2DaresAsked = false;
		
		private static boolean pack3TruthsAsked = false;
		private static boolean pack3DaresAsked = false;
		
		private static boolean pack4TruthsAsked = false;
		private static boolean pack4DaresAsked = false;
		
		private static boolean pack5TruthsAsked = false;
		private static boolean pack5DaresAsked = false;
		
		private static boolean pack6TruthsAsked = false;
		private static boolean pack6DaresAsked = false;
		
		private static boolean pack7TruthsAsked = false;
		private static boolean pack7DaresAsked = false;
		
		private static boolean pack8TruthsAsked = false;
		private static boolean pack8DaresAsked = false;
		
		private static boolean pack9TruthsAsked = false;
		private static boolean pack9DaresAsked = false;		
		//endregion

		public static void setAllPrefs(boolean input)
		{
			// Writes the same value to all twenty keys but leaves the static flags unchanged.
			// isPackAsked therefore keeps returning the old answers until populate reloads them,
			// and a later updatePrefs overwrites these values with the flags.
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack0DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack0TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack1DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack1TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack2DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack2TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack3DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack3TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack4DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack4TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack5DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack5TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack6DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack6TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack7DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack7TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack8DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack8TruthsAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack9DaresAskedPref), input);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack9TruthsAskedPref), input);
			// The puts above are only staged in the editor; commit writes them to storage
			// synchronously, and its boolean result is ignored.
			app.getPreferencesEditor().commit();
			
		}

		/**
		 * Persists every flag under its key, and it is the step that makes setPackAsked survive.
		 * False values are written too, so a stored true is cleared whenever its flag is false in
		 * memory.
		 */
		public static void updatePrefs()
		{
			// Keys pair with fields by name, such as the pack0Truths key with pack0TruthsAsked.
			// Adding a pack means a new field plus matching lines in populate, updatePrefs,
			// setAllPrefs, isPackAsked, setPackAsked, resetMemberVariables and debug.
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack0TruthsAskedPref), pack0TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack0DaresAskedPref), pack0DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack1TruthsAskedPref), pack1TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack1DaresAskedPref), pack1DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack2TruthsAskedPref), pack2TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack2DaresAskedPref), pack2DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack3TruthsAskedPref), pack3TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack3DaresAskedPref), pack3DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack4TruthsAskedPref), pack4TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack4DaresAskedPref), pack4DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack5TruthsAskedPref), pack5TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack5DaresAskedPref), pack5DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack6TruthsAskedPref), pack6TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack6DaresAskedPref), pack6DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack7TruthsAskedPref), pack7TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack7DaresAskedPref), pack7DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack8TruthsAskedPref), pack8TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack8DaresAskedPref), pack8DaresAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack9TruthsAskedPref), pack9TruthsAsked);
			app.getPreferencesEditor().putBoolean(app.getResources().getString
					(R.string.pack9DaresAskedPref), pack9DaresAsked);
			app.getPreferencesEditor().commit();
		}
		
		/**
		 * Reloads all twenty flags from preferences, reading a missing key as false, which
		 * discards anything set in memory since the last updatePrefs.
		 */
		public static void populate() {
			pack0TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack0TruthsAskedPref), false);
			pack0DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack0DaresAskedPref), false);
			pack1TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack1TruthsAskedPref), false);
			pack1DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack1DaresAskedPref), false);
			pack2TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack2TruthsAskedPref), false);
			pack2DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack2DaresAskedPref), false);
			pack3TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack3TruthsAskedPref), false);
			pack3DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack3DaresAskedPref), false);
			pack4TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack4TruthsAskedPref), false);
			pack4DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack4DaresAskedPref), false);
			pack5TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack5TruthsAskedPref), false);
			pack5DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack5DaresAskedPref), false);
			pack6TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack6TruthsAskedPref), false);
			pack6DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack6DaresAskedPref), false);
			pack7TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack7TruthsAskedPref), false);
			pack7DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack7DaresAskedPref), false);
			pack8TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack8TruthsAskedPref), false);
			pack8DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack8DaresAskedPref), false);
			pack9TruthsAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack9TruthsAskedPref), false);
			pack9DaresAsked = app.getPreferences().getBoolean(app.getResources()
					.getString(R.string.pack9DaresAskedPref), false);
		}
		
		/**
		 * Finds the flag through chained comparisons; for example, TRUTH with index 3 returns
		 * pack3TruthsAsked.
		 */
		public static boolean isPackAsked(int packIndex, QuestionType type)
		{
			if(type == QuestionType.TRUTH)
			{
				// An index outside 0 to 9 under TRUTH drops out of this block, fails the DARE test
				// below, and reaches the throw, so the message names the type even when the index
				// was the problem.
				if(packIndex == 0)
				{
					return pack0TruthsAsked;
				}
				else if(packIndex == 1)
				{
					return pack1TruthsAsked;
				}
				else if(packIndex == 2)
				{
					return pack2TruthsAsked;
				}
				else if(packIndex == 3)
				{
					return pack3TruthsAsked;
				}
				else if(packIndex == 4)
				{
					return pack4TruthsAsked;
				}
				else if(packIndex == 5)
				{
					return pack5TruthsAsked;
				}
				else if(packIndex == 6)
				{
					return pack6TruthsAsked;
				}
				else if(packIndex == 7)
				{
					return pack7TruthsAsked;
				}
				else if(packIndex == 8)
				{
					return pack8TruthsAsked;
				}
				else if(packIndex == 9)
				{
					return pack9TruthsAsked;
				}
			}
			if(type == QuestionType.DARE)
			{
				if(packIndex == 0)
				{
					return pack0DaresAsked;
				}
				else if(packIndex == 1)
				{
					return pack1DaresAsked;
				}
				else if(packIndex == 2)
				{
					return pack2DaresAsked;
				}
				else if(packIndex == 3)
				{
					return pack3DaresAsked;
				}
				else if(packIndex == 4)
				{
					return pack4DaresAsked;
				}
				else if(packIndex == 5)
				{
					return pack5DaresAsked;
				}
				else if(packIndex == 6)
				{
					return pack6DaresAsked;
				}
				else if(packIndex == 7)
				{
					return pack7DaresAsked;
				}
				else if(packIndex == 8)
				{
					return pack8DaresAsked;
				}
				else if(packIndex == 9)
				{
					return pack9DaresAsked;
				}
			}
			
			// Reached for a null or unknown type or for any index outside 0 to 9. It throws an
			// Error rather than an Exception, so a catch (Exception) block does not catch it.
			throw new Error("Not passed proper questionType to the method!");
		}
		
		/**
		 * Only ever sets a flag to true; clearing one goes through resetMemberVariables or
		 * populate. An index outside 0 to 9, or a type other than TRUTH or DARE, changes nothing
		 * and reports nothing.
		 */
		public static void setPackAsked(int packIndex, QuestionType type)
		{
			if(type == QuestionType.TRUTH)
			{
				if(packIndex == 0)
				{
					pack0TruthsAsked = true;
				}
				else if(packIndex == 1)
				{
					pack1TruthsAsked = true;
				}
				else if(packIndex == 2)
				{
					pack2TruthsAsked = true;
				}
				else if(packIndex == 3)
				{
					pack3TruthsAsked = true;
				}
				else if(packIndex == 4)
				{
					pack4TruthsAsked = true;
				}
				else if(packIndex == 5)
				{
					pack5TruthsAsked = true;
				}
				else if(packIndex == 6)
				{
					pack6TruthsAsked = true;
				}
				else if(packIndex == 7)
				{
					pack7TruthsAsked = true;
				}
				else if(packIndex == 8)
				{
					pack8TruthsAsked = true;
				}
				else if(packIndex == 9)
				{
					pack9TruthsAsked = true;
				}
			}
			// A separate if rather than else has the same effect here, because a type cannot equal
			// both values.
			if(type == QuestionType.DARE)
			{
				if(packIndex == 0)
				{
					pack0DaresAsked = true;
				}
				else if(packIndex == 1)
				{
					pack1DaresAsked = true;
				}
				else if(packIndex == 2)
				{
					pack2DaresAsked = true;
				}
				else if(packIndex == 3)
				{
					pack3DaresAsked = true;
				}
				else if(packIndex == 4)
				{
					pack4DaresAsked = true;
				}
				else if(packIndex == 5)
				{
					pack5DaresAsked = true;
				}
				else if(packIndex == 6)
				{
					pack6DaresAsked = true;
				}
				else if(packIndex == 7)
				{
					pack7DaresAsked = true;
				}
				else if(packIndex == 8)
				{
					pack8DaresAsked = true;
				}
				else if(packIndex == 9)
				{
					pack9DaresAsked = true;
				}
			}
		}
		
		/**
		 * Clears memory only, so stored preferences keep their values until updatePrefs or
		 * setAllPrefs writes them, and a later populate brings the old values back.
		 */
		public static void resetMemberVariables()
		{
			pack0TruthsAsked = false;
			pack0DaresAsked = false;
			
			pack1TruthsAsked = false;
			pack1DaresAsked = false;
			
			pack2TruthsAsked = false;
			pack2DaresAsked = false;
			
			pack3TruthsAsked = false;
			pack3DaresAsked = false;
			
			pack4TruthsAsked = false;
			pack4DaresAsked = false;
			
			pack5TruthsAsked = false;
			pack5DaresAsked = false;
			
			pack6TruthsAsked = false;
			pack6DaresAsked = false;
			
			pack7TruthsAsked = false;
			pack7DaresAsked = false;
			
			pack8TruthsAsked = false;
			pack8DaresAsked = false;
			
			pack9TruthsAsked = false;
			pack9DaresAsked = false;	
		}

		public static void debug() {
			// Logs all twenty flags in one debug message under the tag "Derp", one flag per line,
			// with truths before dares for each pack.
			Log.d("Derp"
				,""
				+ "pack0TruthsAsked: " + pack0TruthsAsked + '\n'
				+ "pack0DaresAsked: " + pack0DaresAsked + '\n'

				+ "pack1TruthsAsked: " + pack1TruthsAsked + '\n'
				+ "pack1DaresAsked: " + pack1DaresAsked + '\n'
				+ "pack2TruthsAsked: " + pack2TruthsAsked + '\n'
				+ "pack2DaresAsked: " + pack2DaresAsked + '\n'
				+ "pack3TruthsAsked: " + pack3TruthsAsked + '\n'
				+ "pack3DaresAsked: " + pack3DaresAsked + '\n'
				+ "pack4TruthsAsked: " + pack4TruthsAsked + '\n'
				+ "pack4DaresAsked: " + pack4DaresAsked + '\n'
				+ "pack5TruthsAsked: " + pack5TruthsAsked + '\n'
				+ "pack5DaresAsked: " + pack5DaresAsked + '\n'
				+ "pack6TruthsAsked: " + pack6TruthsAsked + '\n'
				+ "pack6DaresAsked: " + pack6DaresAsked + '\n'
				+ "pack7TruthsAsked: " + pack7TruthsAsked + '\n'
				+ "pack7DaresAsked: " + pack7DaresAsked + '\n'
				+ "pack8TruthsAsked: " + pack8TruthsAsked + '\n'
				+ "pack8DaresAsked: " + pack8DaresAsked + '\n'
				+ "pack9TruthsAsked: " + pack9TruthsAsked + '\n'
				+ "pack9DaresAsked: " + pack9DaresAsked);

		}

}
