/*
 * Holds one int level code, which reads 0 until setLevelCode is called; no range is enforced.
 */
package com.garvinix.banghui.common.api.body;

public class CreateSingleGameBody {
    
    private int levelCode;
    
    public int getLevelCode() {
        return levelCode;
    }
    
    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }
    
}
