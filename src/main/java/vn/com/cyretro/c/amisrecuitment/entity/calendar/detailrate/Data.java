/*
 * Gson target for the Data object inside DetailRateResponse: a candidate id, an EvaluationInfo
 * summary, the list of evaluations, a schedule-detail list and the tenant id.
 */
package vn.com.cyretro.c.amisrecuitment.entity.calendar.detailrate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.c.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

public class Data{

	@SerializedName("CandidateID")
	private int candidateID;

	@SerializedName("EvaluationInfo")
	private EvaluationInfo evaluationInfo;

	@SerializedName("ListEvaluation")
	private List<DataEvaluationEntity> listEvaluation;

	/**
	 * Elements are typed Object, so Gson builds them as generic values (maps, lists, strings,
	 * doubles, booleans) rather than a specific class, and callers must cast them accordingly.
	 */
	@SerializedName("ListScheduleDetail")
	private List<Object> listScheduleDetail;

	@SerializedName("TenantID")
	private String tenantID;

	public int getCandidateID(){
		return candidateID;
	}

	public EvaluationInfo getEvaluationInfo(){
		return evaluationInfo;
	}

	public List<DataEvaluationEntity> getListEvaluation(){
		return listEvaluation;
	}

	public List<Object> getListScheduleDetail(){
		return listScheduleDetail;
	}

	public String getTenantID(){
		return tenantID;
	}

	public void setCandidateID(int candidateID) {
		this.candidateID = candidateID;
	}

	public void setEvaluationInfo(EvaluationInfo evaluationInfo) {
		this.evaluationInfo = evaluationInfo;
	}

	public void setListEvaluation(List<DataEvaluationEntity> listEvaluation) {
		this.listEvaluation = listEvaluation;
	}

	public void setListScheduleDetail(List<Object> listScheduleDetail) {
		this.listScheduleDetail = listScheduleDetail;
	}

	public void setTenantID(String tenantID) {
		this.tenantID = tenantID;
	}
}
