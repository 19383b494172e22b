/*
 * Holds a user name and a password. Build it empty and use the setters, or pass both values to the
 * two-argument constructor.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

public class ObjectLogin {
    private String UserName, Password;

    public ObjectLogin() {
    }


    /**
     * Mô tả: get
     */
    public String getPassword() {
        return Password;
    }

    /**
     * Mô tả: get
     */
    public String getUserName() {
        return UserName;
    }


    /**
     * Mô tả: set
     */
    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Mô tả: set
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Stores both values as given, with no check for null or empty.
     */
    public ObjectLogin(String userName, String password) {
        UserName = userName;
        Password = password;
    }
}
