/*
 * Holds a question pack's name and its question count as a mutable pair, summarised by toString.
 */
package com.dalrelia.truthordare.objects;

public class Pack {

    private String packName;
    private int numQuestions;

    public Pack(String packName, int numQuestions) {
        this.packName = packName;
        this.numQuestions = numQuestions;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public int getNumQuestions() {
        return numQuestions;
    }

    public void setNumQuestions(int numQuestions) {
        this.numQuestions = numQuestions;
    }

    @Override
    public String toString() {
        // For packName "Party" and 20 questions this yields "[Party]: 20 questions " with a
        // trailing space.
        return "[" + packName + "]: " + numQuestions + " questions ";
    }

}
