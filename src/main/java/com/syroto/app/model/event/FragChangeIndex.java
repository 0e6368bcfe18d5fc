/*
 * Event object carrying two fragment indices and an optional company id. companyId has a getter
 * but no setter, so only the three-argument constructor sets it. The other constructors leave it
 * null and leave any index not given at 0.
 */
package com.syroto.app.model.event;

public class FragChangeIndex {
    private int index;
    private int nexFragIndex;
    private String companyId;
    public FragChangeIndex() {
    }

    public FragChangeIndex(int index,int nexFragIndex) {
        this.index = index;
        this.nexFragIndex = nexFragIndex;
    }

    public FragChangeIndex(int index,int nexFragIndex,String companyId) {
        this.index = index;
        this.nexFragIndex = nexFragIndex;
        this.companyId = companyId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNexFragIndex() {
        return nexFragIndex;
    }

    public void setNexFragIndex(int nexFragIndex) {
        this.nexFragIndex = nexFragIndex;
    }

    public String getCompanyId() {
        return companyId;
    }
}
