/*
 * Holds one player's name, gender and point score, plus a separate pick score that
 * setQuestionAsked raises and resetPickScore returns to 1.0.
 */
package com.dalrelia.truthordare.objects;

public class Player {
	
	public enum Gender {
		
		MALE, FEMALE
		
	}
	
	private String playerName;
	private int playerScore = 0;
	/**
	 * Starts at 1.0 and only grows until resetPickScore sets it back; no other member lowers it.
	 */
	private float pickScore = 1.0f;
	private Gender gender;
	
	public Player(String playerName, Gender gender, int playerScore) {
		this.playerName = playerName;
		this.gender = gender;
		this.playerScore = playerScore;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public Gender getGender() {
		return gender;
	}

	public void setPlayerScore(int playerScore) {
		this.playerScore = playerScore;
	}

	public void incrementPlayerScore(int incrementBy) {
		this.playerScore += incrementBy;
	}

	/**
	 * No floor is applied, so the score can drop below zero.
	 */
	public void decrementPlayerScore(int decrementBy) {
		this.playerScore -= decrementBy;
	}

	public int getPlayerScore() {
		return playerScore;
	}

	public float getPickScore() { return pickScore; }

	public void resetPickScore() { pickScore = 1.0f; }

	/**
	 * Adds 10 when asked is true and 5 otherwise, so from 1.0 one true call and then one false
	 * call give 16.0.
	 */
	public void setQuestionAsked(boolean asked) {
		if(asked)
			pickScore += 10.0f;
		else
			pickScore += 5.0f;
	}
	
}
