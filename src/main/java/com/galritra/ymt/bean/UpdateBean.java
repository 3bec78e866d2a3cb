/*
 * Describes one available app version: size, change notes, version name and number, download
 * address and a GraySheme value. It can be wrapped in a nested response of the same type. The
 * fields are public and also have setters, so a value can be written either way, and both routes
 * set the same field. The equals and hashCode methods cover all seven fields, with the nested
 * response compared last.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;

/**
 * 版本更新bean
 */

public class UpdateBean implements Serializable{
    /**
     * Size as a long. The hash folds its upper and lower 32-bit halves together.
     */
    public long FileSize;
    public  String UpdateContent;
    public String VersionName;
    public String DownloadUrl;
    /**
     * An int, compared by value and added unchanged into the hash.
     */
    public int VersionCode;
    /**
     * Starts at 1 rather than 0, so a bean whose GraySheme is never set still reads 1.
     */
    public int GraySheme=1;
    /**
     * Nested instance of the same class. It is compared, hashed and printed by recursion, so it
     * must never refer back to this object or to an ancestor.
     */
    public UpdateBean response;


    public void setDownloadUrl(String DownloadUrl){
        this.DownloadUrl=DownloadUrl;
    }
    public void setFileSize(long FileSize){
        this.FileSize=FileSize;
    }
    public void setGraySheme(int GraySheme){
        this.GraySheme=GraySheme;
    }
    public void setResponse(UpdateBean response){
        this.response=response;
    }
    public void setUpdateContent(String UpdateContent){
        this.UpdateContent=UpdateContent;
    }
    public void setVersionCode(int VersionCode){
        this.VersionCode=VersionCode;
    }
    public void setVersionName(String VersionName){
        this.VersionName=VersionName;
    }
    public String getDownloadUrl(){
        return this.DownloadUrl;
    }
    public long getFileSize(){
        return this.FileSize;
    }
    public int getGraySheme(){
        return this.GraySheme;
    }
    public UpdateBean getResponse(){
        return this.response;
    }
    public String getUpdateContent(){
        return this.UpdateContent;
    }
    public int getVersionCode(){
        return this.VersionCode;
    }
    public String getVersionName(){
        return this.VersionName;
    }

    @Override
    public String toString() {
        return "UpdateBean(FileSize=" + this.getFileSize() + ", UpdateContent=" + this.getUpdateContent() + ", VersionName=" + this.getVersionName() + ", DownloadUrl=" + this.getDownloadUrl() + ", VersionCode=" + this.getVersionCode() + ", GraySheme=" + this.getGraySheme() + ", response=" + this.getResponse() + ")";
    }

    /**
     * A subclass overriding this can refuse equality with base instances, keeping equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof UpdateBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateBean)) return false;
        UpdateBean other = (UpdateBean)o;
        // Asks the other object, so a stricter subclass can block the match from either side.
        if (!other.canEqual(this)) return false;
        // Primitive values need no null handling and are compared directly. The first difference
        // returns false.
        if (this.getFileSize() != other.getFileSize()) return false;
        String this$UpdateContent = this.getUpdateContent();
        String other$UpdateContent = other.getUpdateContent();
        if (this$UpdateContent == null ? other$UpdateContent != null : !this$UpdateContent.equals(other$UpdateContent))
            return false;
        String this$VersionName = this.getVersionName();
        String other$VersionName = other.getVersionName();
        if (this$VersionName == null ? other$VersionName != null : !this$VersionName.equals(other$VersionName))
            return false;
        String this$DownloadUrl = this.getDownloadUrl();
        String other$DownloadUrl = other.getDownloadUrl();
        if (this$DownloadUrl == null ? other$DownloadUrl != null : !this$DownloadUrl.equals(other$DownloadUrl))
            return false;
        if (this.getVersionCode() != other.getVersionCode()) return false;
        if (this.getGraySheme() != other.getGraySheme()) return false;
        UpdateBean this$response = this.getResponse();
        UpdateBean other$response = other.getResponse();
        // Recursive comparison of the nested bean. Both null counts as equal, and one null as
        // unequal.
        if (this$response == null ? other$response != null : !this$response.equals(other$response)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as result * 59 + part, with 43 for a null object. Overflow wraps
        // silently.
        final int PRIME = 59;
        int result = 1;
        final long $FileSize = this.getFileSize();
        // XOR of the high and low 32-bit halves, then cast to int. For a size of 2^32 + 5, the
        // shift gives 1, and 1 XOR (2^32 + 5) keeps the low bits 5 XOR 1, which is 4. Sizes that
        // differ only in the upper half still change the hash.
        result = result * PRIME + (int)($FileSize >>> 32 ^ $FileSize);
        final Object $UpdateContent = this.getUpdateContent();
        result = result * PRIME + ($UpdateContent == null ? 43 : $UpdateContent.hashCode());
        final Object $VersionName = this.getVersionName();
        result = result * PRIME + ($VersionName == null ? 43 : $VersionName.hashCode());
        final Object $DownloadUrl = this.getDownloadUrl();
        result = result * PRIME + ($DownloadUrl == null ? 43 : $DownloadUrl.hashCode());
        result = result * PRIME + this.getVersionCode();
        result = result * PRIME + this.getGraySheme();
        final Object $response = this.getResponse();
        result = result * PRIME + ($response == null ? 43 : $response.hashCode());
        return result;
    }

}
