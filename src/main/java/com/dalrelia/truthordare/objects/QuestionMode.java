/*
 * Lists the three question modes, each bundling a numeric value, a localized name, an
 * HTML-formatted description, image and score-icon resources, a table name and an optional SKU id.
 * Names and descriptions are read from the application's resources while the enum class
 * initializes, so TruthOrDare.getInstance() must already return a live instance before any
 * QuestionMode is first touched.
 */
package com.dalrelia.truthordare.objects;

import android.text.Html;
import android.text.Spanned;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;

public enum QuestionMode {

	/**
	 * Each value argument equals the constant's ordinal, which getMode relies on; only DARE_DEVIL
	 * passes a non-null SKU id.
	 */
	CLEAN(0, getResourceString(R.string.question_mode_clean_name),
            Html.fromHtml(getResourceString(R.string.question_mode_clean_description)),
            R.drawable.questionmode_clean, "CleanQuestions", R.drawable.om_flame_off, R.drawable.om_flame_on, null),
	NAUGHTY(1, getResourceString(R.string.question_mode_naughty_name),
            Html.fromHtml(getResourceString(R.string.question_mode_naughty_description)),
            R.drawable.questionmode_naughty, "NaughtyQuestions", R.drawable.om_flame_off, R.drawable.om_flame_on, null),
	DARE_DEVIL(2, getResourceString(R.string.question_mode_dare_devil_name),
            Html.fromHtml(getResourceString(R.string.question_mode_dare_devil_description)),
            R.drawable.questionmode_daredevil, "DareDevilQuestions", R.drawable.om_flame_off, R.drawable.om_flame_on, "mode_dare_devil");

    private int value;
    private String name;
    private Spanned description;
    private int imageResourceId;
    private String tableName;
    private int scoreImageOffResourceId;
    private int scoreImageOnResourceId;
    private String skuId;

    private QuestionMode(int v, String n, Spanned d, int ri, String tn, int scoreImageOffId, int scoreImageOnId, String skuId) {
        value = v;
        name = n;
        description = d;
        imageResourceId = ri;
        tableName = tn;
        scoreImageOffResourceId = scoreImageOffId;
        scoreImageOnResourceId = scoreImageOnId;
        this.skuId = skuId;
    }

    /**
     * Resolves a string resource through the application singleton, and runs while the constants
     * are being constructed.
     */
    private static String getResourceString(int id) {
        return TruthOrDare.getInstance().getResources().getString(id);
    }

    /**
     * Math.random() lies in [0, 1), so its product with 3 truncates to 0, 1 or 2; for example 0.7
     * gives 2.1, then 2, which is DARE_DEVIL.
     */
    public static QuestionMode getRandom() {
        return QuestionMode.values()[(int)(Math.random()*QuestionMode.values().length)];
    }

    /**
     * Indexes values() by position, so a value outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static QuestionMode getMode(int value) {
        return QuestionMode.values()[value];
    }
    public int getValue() { return value; }
    public String getName() { return name; }
    public Spanned getDescription() { return description; }
    public int getImageResourceID() { return imageResourceId; }
    public String getTableName() { return tableName; }
    public int getScoreImageOffResourceID() { return scoreImageOffResourceId; }
    public int getScoreImageOnResourceID() { return scoreImageOnResourceId; }
    public String getSKUID() { return skuId; }
}
