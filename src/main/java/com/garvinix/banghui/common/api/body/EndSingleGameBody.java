/*
 * Records how one single game ended: whether the level was cleared, a score, and four improvement
 * counts named hams, gas, rf and gmax. All fields are primitives, so an object whose setters were
 * never called reads false and zeros rather than null.
 */
package com.garvinix.banghui.common.api.body;

public class EndSingleGameBody {
    
    /**
     * Together with isLevelClear() and setLevelClear(), this field forms a boolean bean property
     * named levelClear, not isLevelClear.
     */
    private boolean isLevelClear;
    private int hamsImprovement;
    private int gasImprovement;
    private int rfImprovement;
    private int gmaxImprovement;
    private int score;
    
    public int getGasImprovement() {
        return gasImprovement;
    }
    
    public int getGmaxImprovement() {
        return gmaxImprovement;
    }
    
    public int getHamsImprovement() {
        return hamsImprovement;
    }
    
    public int getRfImprovement() {
        return rfImprovement;
    }
    
    public int getScore() {
        return score;
    }
    
    public boolean isLevelClear() {
        return isLevelClear;
    }
    
    public void setGasImprovement(int gasImprovement) {
        this.gasImprovement = gasImprovement;
    }
    
    public void setGmaxImprovement(int gmaxImprovement) {
        this.gmaxImprovement = gmaxImprovement;
    }
    
    public void setHamsImprovement(int hamsImprovement) {
        this.hamsImprovement = hamsImprovement;
    }
    
    /**
     * The parameter drops the is prefix and so differs from the field name, which is why the
     * assignment needs no this qualifier.
     */
    public void setLevelClear(boolean levelClear) {
        isLevelClear = levelClear;
    }
    
    public void setRfImprovement(int rfImprovement) {
        this.rfImprovement = rfImprovement;
    }
    
    public void setScore(int score) {
        this.score = score;
    }
}
