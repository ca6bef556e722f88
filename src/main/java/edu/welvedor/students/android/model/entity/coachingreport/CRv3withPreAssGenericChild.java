/*
 * Plain holder for one child of a V3 coaching report, given all six values in one constructor call
 * and afterwards changed only through its setters. It carries no Gson or ORMLite annotations and
 * has no no-arg constructor.
 */
package edu.welvedor.students.android.model.entity.coachingreport;

/**
 * This is a wrapper generic class that wraps all children of the V3 Coaching
 * reports. So that both {@link CRCompetencyEntity} and
 * {@link CRQuestionEntity} can be wrapper into
 * {@link CRv3withPreAssGenericChild}
 */

public class CRv3withPreAssGenericChild {
	private String name;
	private String id;
	private boolean isQuestion;
	private boolean wasAnswerCorrect;
	private String deepLinkUrl;
	private boolean isSuggestedStudy;

	/**
	 * Arguments follow field order; isQuestion, wasAnswerCorrect and isSuggestedStudy are all
	 * boolean, so the compiler cannot catch them passed in the wrong slots.
	 */
	public CRv3withPreAssGenericChild(String name, String id,
			boolean isQuestion, boolean wasAnswerCorrect, String deepLinkUrl,
			boolean isSuggestedStudy) {
		this.name = name;
		this.id = id;
		this.isQuestion = isQuestion;
		this.wasAnswerCorrect = wasAnswerCorrect;
		this.deepLinkUrl = deepLinkUrl;
		this.isSuggestedStudy = isSuggestedStudy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isQuestion() {
		return isQuestion;
	}

	public void setQuestion(boolean isQuestion) {
		this.isQuestion = isQuestion;
	}

	public boolean isWasAnswerCorrect() {
		return wasAnswerCorrect;
	}

	public void setWasAnswerCorrect(boolean wasAnswerCorrect) {
		this.wasAnswerCorrect = wasAnswerCorrect;
	}

	public String getDeepLinkUrl() {
		return deepLinkUrl;
	}

	public void setDeepLinkUrl(String deepLinkUrl) {
		this.deepLinkUrl = deepLinkUrl;
	}

	public boolean isSuggestedStudy() {
		return isSuggestedStudy;
	}

	public void setSuggestedStudy(boolean isSuggestedStudy) {
		this.isSuggestedStudy = isSuggestedStudy;
	}

}
