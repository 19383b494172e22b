/*
 * Requests the detail screen can make, each identified by an integer id.
 */
package vn.com.cyretro.c.amisrecuitment.viewcontroller.main.calendar.detailinterview;

public interface IDetailInterviewPresenter {
   void getCandidateEvaluation(int id);

   void onGetDetailCandidate(int candidateId);

   void onGetScheduleCouncil(int candidateId);

   void onGetScheduleDetail(int idCandidate);

}
