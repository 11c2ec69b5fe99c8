/*
 * Holds one truth-or-dare prompt with its mode, type, point value, index, minimum player count and
 * asked flag. The constructor turns an integer asked flag into the boolean that the rest of the
 * class exposes.
 */
package com.dalrelia.truthordare.objects;

public class Question {

    public enum QuestionType {

        TRUTH, DARE

    }

    private String questionText;
    private QuestionMode questionMode;
    private QuestionType questionType;
    private int points;
    private int questionIndex;
    private int minPeople;
    private boolean questionAsked;

    /**
     * Arguments run text, mode, type, points, index, asked flag, then minimum people, so qA comes
     * before mp even though minPeople is declared before questionAsked.
     */
    public Question(String q, QuestionMode qm, QuestionType qt, int p, int qId, int qA, int mp) {
        questionText = q;
        questionMode = qm;
        questionType = qt;
        points = p;
        questionIndex = qId;
        minPeople = mp;

        // Only exactly 0 maps to false; 1, 2 or -1 all mark the question as asked.
        if(qA == 0) {
            questionAsked = false;
        } else {
            questionAsked = true;
        }
    }

    public String getQuestionText() {
        return questionText;
    }
    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }
    public QuestionMode getQuestionMode() {
        return questionMode;
    }
    public void setQuestionMode(QuestionMode questionMode) {
        this.questionMode = questionMode;
    }
    public QuestionType getQuestionType() {
        return questionType;
    }
    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }
    public int getPoints() {
        return points;
    }
    public int getQuestionIndex() { return questionIndex; }
    public void setQuestionIndex(int questionIndex) { this.questionIndex = questionIndex; }
    public boolean isQuestionAsked() { return questionAsked; }
    public void setQuestionAsked(boolean questionAsked) { this.questionAsked = questionAsked; }
    public void setPoints(int points) {
        this.points = points;
    }
    @Override
    public String toString() {
        // minPeople is left out of this summary.
        return "[Question Object]: Question = " + questionText + ", QuestionMode = " + questionMode +  ", QuestionType = " + questionType + ", QuestionPoints = " + points + ", QuestionIndex = " + questionIndex + ", isQuestionAsked = " + questionAsked;
    }

    public int getMinPeople() { return minPeople; }

    public void setMinPeople(int minPeople) { this.minPeople = minPeople; }
}
