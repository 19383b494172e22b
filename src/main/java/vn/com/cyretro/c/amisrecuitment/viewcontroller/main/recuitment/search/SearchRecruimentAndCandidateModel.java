/*
 * Empty model for the search screen, adding nothing to BaseModel.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.recuitment.search;

import vn.com.cyretro.c.amisrecuitment.base.BaseModel;

public class SearchRecruimentAndCandidateModel extends BaseModel {
}
