/*
 * Carries one discipline remark as six display Strings: class, name, date of the fact, the act,
 * the remark type and the action taken. It can be filled one field at a time through the setters
 * or all at once through the six-argument constructor, whose parameter order matches the field
 * order.
 */
package com.alsania.models;

public class ViewRemarks {

    /**
     * These fields have no access modifier, so code in the same package can read or write them
     * directly without going through the accessors.
     */
    String strClass;
    String strName;
    String strDateOfFact;
    String strActOfDiscipline;
    String strRemarkType;
    String strActionTaken;
    public ViewRemarks() {
    }
    /**
     * Copies each argument exactly as given, null included, with no trimming or date parsing.
     */
    public ViewRemarks(String strClass, String strName,
                       String strDateOfFact, String strActOfDiscipline,
                       String strRemarkType, String strActionTaken) {
        this.strClass = strClass;
        this.strName = strName;
        this.strDateOfFact = strDateOfFact;
        this.strActOfDiscipline = strActOfDiscipline;
        this.strRemarkType = strRemarkType;
        this.strActionTaken = strActionTaken;
    }
    public String getStrClass() {
        return strClass;
    }
    public void setStrClass(String strClass) {
        this.strClass = strClass;
    }
    public String getStrName() {
        return strName;
    }
    public void setStrName(String strName) {
        this.strName = strName;
    }
    public String getStrDateOfFact() {
        return strDateOfFact;
    }
    public void setStrDateOfFact(String strDateOfFact) {
        this.strDateOfFact = strDateOfFact;
    }
    public String getStrActOfDiscipline() {
        return strActOfDiscipline;
    }
    public void setStrActOfDiscipline(String strActOfDiscipline) {
        this.strActOfDiscipline = strActOfDiscipline;
    }
    public String getStrRemarkType() {
        return strRemarkType;
    }
    public void setStrRemarkType(String strRemarkType) {
        this.strRemarkType = strRemarkType;
    }
    public String getStrActionTaken() {
        return strActionTaken;
    }
    public void setStrActionTaken(String strActionTaken) {
        this.strActionTaken = strActionTaken;
    }
}
