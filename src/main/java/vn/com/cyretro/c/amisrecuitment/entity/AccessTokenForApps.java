package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;

/**
 * description: class chứa các thông tin ve access token
 */
public class AccessTokenForApps implements Serializable {
    /**
     * Three independent strings with no defaults. Each stays null until set or filled from
     * serialized data.
     */
    private String Apps;
    private String BookingRoom;
    private String Platform;

    /**
     * Mô tả: get
     */
    public String getApps() {
        return Apps;
    }

    /**
     * Mô tả: get
     */
    public String getBookingRoom() {
        return BookingRoom;
    }

    /**
     * Mô tả: get
     */
    public String getPlatform() {
        return Platform;
    }

    /**
     * Mô tả: set
     */
    public void setApps(String apps) {
        Apps = apps;
    }

    /**
     * Mô tả: set
     */
    public void setBookingRoom(String bookingRoom) {
        BookingRoom = bookingRoom;
    }

    /**
     * Mô tả: set
     */
    public void setPlatform(String platform) {
        Platform = platform;
    }
}
