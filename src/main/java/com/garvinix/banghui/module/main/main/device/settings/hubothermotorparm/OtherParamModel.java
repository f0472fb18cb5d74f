/*
 * Holds one section of the parameter list: the title shown as the group header, its rows in
 * display order, a byte array and a changed flag. Each field is stored and returned exactly as
 * given, with no copying or checks.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import java.util.List;

public class OtherParamModel {
    private byte[] mByteDataList;
    private List<OtherParamRowModel> rowList;
    private String sectionTitle;
    private boolean hasChanged;

    public byte[] getByteDataList() {
        return mByteDataList;
    }
    public List<OtherParamRowModel> getRowList() {
        return rowList;
    }
    public String getSectionTitle() {
        return sectionTitle;
    }
    public boolean isHasChanged() {
        return hasChanged;
    }

    public void setByteDataList(byte []byteDataList) {
        this.mByteDataList = byteDataList;
    }
    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    public void setRowList(List<OtherParamRowModel> rowList) {
        this.rowList = rowList;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}
