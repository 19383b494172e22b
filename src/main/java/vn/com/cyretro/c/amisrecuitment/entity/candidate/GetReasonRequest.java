/*
 * Request body whose Sort is preset to a fixed constant string and whose Filter stays null unless
 * a caller sets it.
 */
package vn.com.cyretro.c.amisrecuitment.entity.candidate;

public class GetReasonRequest {

    public String Sort = "W3sic2VsZWN0b3IiOiAiUmVhc29uUmVqZWN0TmFtZSIsICJkZXNjIjogImZhbHNlIn1d";
    public String Filter ;

}
