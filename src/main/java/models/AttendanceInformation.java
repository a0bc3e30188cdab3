/*
 * Two package-private String fields defaulting to "", with no accessors.
 */
package models;

public class AttendanceInformation {

    String AddedOn="",AttendanceStatus="";
}
