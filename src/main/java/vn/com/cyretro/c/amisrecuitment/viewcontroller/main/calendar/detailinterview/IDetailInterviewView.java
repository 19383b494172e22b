/*
 * Callbacks the presenter uses to report results on the main thread: one success method per
 * request, plus onFailed and errorData for failures.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.c.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailData;
import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.c.amisrecuitment.entity.recruitment.Candidate;

public interface IDetailInterviewView  {
   void onSuccessCandidateEvaluation(DataEvaluationEntity baseEntityResult);

   void getDetailSuccess(Candidate candidate);

   /**
    * Shared by all four requests, so it cannot tell the view which load failed.
    */
   void onFailed();

   void onSuccessGetScheduleCouncil(DataScheduleCouncil scheduleCouncil);

   void  onSuccessGetScheduleDetail( List<ScheduleDetailData> scheduleDetailResponses);

   /**
    * Used only when the schedule detail succeeds but its list is null or empty.
    */
   void errorData();



}
