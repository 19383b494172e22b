/*
 * A serializable sort and filter pair. The constructor fills both with fixed encoded strings, so
 * every new instance carries the same criteria until they are changed.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import java.io.Serializable;

/**
 * Tham số sắp xếp và lọc Template mail
 */
public class RequestTemplateMail implements Serializable {
    public String Sort;
    public String Filter;

    public RequestTemplateMail() {
        this.Sort = "W3sic2VsZWN0b3IiOiJFbWFpbFR5cGUiLCJkZXNjIjp0cnVlfSx7InNlbGVjdG9yIjoiRW1haWxUZW1wbGF0ZU5hbWUiLCJkZXNjIjpmYWxzZX1d";
        this.Filter = "W1siRW1haWxUeXBlIiwiPD4iLCIxNCJdXQ==";
    }
}
