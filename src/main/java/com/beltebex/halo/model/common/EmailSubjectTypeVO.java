package com.beltebex.halo.model.common;

public class EmailSubjectTypeVO {
    // email subject type
    private String subjectType;
    // email subject type resource id
    private int subjectTypeResourid;

    /**
     * Leaves subjectType null and subjectTypeResourid at 0.
     */
    public EmailSubjectTypeVO() {
        super();
    }

    /**
     * The resource id comes first and the type text second.
     */
    public EmailSubjectTypeVO(int subjectTypeResourid,String subjectType) {
        super();
        this.subjectTypeResourid = subjectTypeResourid;
        this.subjectType = subjectType;
    }

    /**
     * @return the subjectType
     */
    public String getSubjectType() {
        return subjectType;
    }

    /**
     * @return the subjectTypeResourid
     */
    public int getSubjectTypeResourid() {
        return subjectTypeResourid;
    }

    /**
     * @param subjectType the subjectType to set
     */
    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * @param subjectTypeResourid the subjectTypeResourid to set
     */
    public void setSubjectTypeResourid(int subjectTypeResourid) {
        this.subjectTypeResourid = subjectTypeResourid;
    }
}
