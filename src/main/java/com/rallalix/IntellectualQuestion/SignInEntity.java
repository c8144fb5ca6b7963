/*
 * Plain holder for one sign-in response as parsed by SignInManager. SignInTask reads it to update
 * the score and store the next timestamp.
 */
package com.rallalix.IntellectualQuestion;

/**
 * 用于存储签到结果的一些信息
 */

public class SignInEntity {

    /**
     * 标题
     */
    private String title;
    /**
     * Score total sent back by the server; SignInTask treats 0 as absent and uses the reward
     * alone.
     */
    private int totalScore;
    private int reward;

    /**
     * 0 means the sign-in failed; SignInTask then returns null and stores nothing.
     */
    private int checkinResult;
    /**
     * 时间戳，签到时作为接口的参数timestamp，并保存在客户端
     */
    private String timeStamp;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setReward(int reward)
    {
        this.reward = reward;
    }

    public void setTimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getReward(){return reward;}

    public void setCheckinResult(int checkinResult){
        this.checkinResult = checkinResult;
    }

    public int getTotalScore(){
        return totalScore;
    }

    public int getCheckinResult(){
        return checkinResult;
    }


    @Override
    public String toString() {
        return "SignInEntity{" +
                "timeStamp='" + timeStamp + '\'' +
                ", title='" + title + '\'' +
                ", reward=" + reward +
                ", totalScore=" + totalScore +
                ", checkinResult=" + checkinResult +
                '}';
    }
}
