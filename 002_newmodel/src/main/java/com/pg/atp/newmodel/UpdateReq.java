/*
 * Holds a boxed integer versionId and a string yunvaId through plain getters and setters, and
 * renders both as one pipe-separated key:value line.
 */
package com.pg.atp.newmodel;

public class UpdateReq {
    private Integer versionId;

    private String yunvaId;

    public String getYunvaId() {
        return yunvaId;
    }

    public void setYunvaId(String yunvaId) {
        this.yunvaId = yunvaId;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    /**
     * Unset fields print as the text null, e.g. yunvaId:null|versionId:3.
     */
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("yunvaId:").append(yunvaId);
        sb.append("|versionId:").append(versionId);
        return sb.toString();
    }
}
