/*
 * Holds the profile values a login call returns: user id, nickname, gold and diamond counts,
 * level, signature, rank and consecutive login days. Instances are filled either through the
 * all-fields constructor or field by field through the setters after the empty constructor.
 */
package com.beltebex.halo.model.user;

public class LoginApiRtnVO {

	private String userId;

	private String nickName;

	private int goldNum;

	private int diamondNum;

	private int level;

	private String personalSignature;

	private int myRank;

	private int continueLoginDays;

	/**
	 * Leaves both strings null and every count at zero until the setters run.
	 */
	public LoginApiRtnVO() {
	}

	/**
	 * Arguments follow field declaration order, and goldNum, diamondNum and level are adjacent
	 * ints, so a swapped pair still compiles.
	 */
	public LoginApiRtnVO(String userId, String nickName, int goldNum,
			int diamondNum, int level, String personalSignature, int myRank,
			int continueLoginDays) {
		this.userId = userId;
		this.nickName = nickName;
		this.goldNum = goldNum;
		this.diamondNum = diamondNum;
		this.level = level;
		this.personalSignature = personalSignature;
		this.myRank = myRank;
		this.continueLoginDays = continueLoginDays;
	}

	public int getContinueLoginDays() {
		return continueLoginDays;
	}

	public int getDiamondNum() {
		return diamondNum;
	}

	public int getGoldNum() {
		return goldNum;
	}

	public int getLevel() {
		return level;
	}

	public int getMyRank() {
		return myRank;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPersonalSignature() {
		return personalSignature;
	}

	public String getUserId() {
		return userId;
	}

	public void setContinueLoginDays(int continueLoginDays) {
		this.continueLoginDays = continueLoginDays;
	}

	public void setDiamondNum(int diamondNum) {
		this.diamondNum = diamondNum;
	}

	public void setGoldNum(int goldNum) {
		this.goldNum = goldNum;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMyRank(int myRank) {
		this.myRank = myRank;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPersonalSignature(String personalSignature) {
		this.personalSignature = personalSignature;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
