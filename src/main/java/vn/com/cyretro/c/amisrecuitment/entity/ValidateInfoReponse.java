/*
 * Public-field holder for a validation entry: code, ID, validate type, error message and addition
 * info.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

public class ValidateInfoReponse {
    public  String Code;
    public  int ID;
    public int ValidateType;
    public  String ErrorMessage;
    public String AdditionInfo;
}
