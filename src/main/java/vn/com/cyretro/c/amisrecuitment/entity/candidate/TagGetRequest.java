/*
 * Request body whose Filter starts as an empty string and whose Sort stays null unless a caller
 * sets it.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class TagGetRequest {

    public String Filter = "";
    public String Sort;

}
