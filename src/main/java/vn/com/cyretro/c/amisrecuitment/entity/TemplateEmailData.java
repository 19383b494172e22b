/*
 * Carries a page of TemplateEmail records in PageData, with SummaryData text and a Total count,
 * all as public fields.
 */
package vn.com.cyretro.c.amisrecuitment.entity;

import java.util.List;

public class TemplateEmailData  {
    public List<TemplateEmail> PageData;
    public String SummaryData;
    public int Total;
}
