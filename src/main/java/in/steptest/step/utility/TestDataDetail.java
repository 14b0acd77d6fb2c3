/*
 * Keeps the latest question-fetch response as one process-wide instance and offers typed getters
 * that read values out of its body. setResponse must be called before the getters can return real
 * data; while the field is still null, each getter other than getResponse hits a
 * NullPointerException, logs it, and returns its fallback. Every getter has the same shape: it
 * checks the nodes it needs, returns the value, and otherwise catches and logs any exception
 * before returning a fallback such as "", -1, 0, 1, "N", false or null. Question-level values come
 * only from the first entry of the next-question list.
 */
package in.steptest.step.utility;

import android.text.TextUtils;

import in.steptest.step.model.QuestionModel;

import java.util.List;

import retrofit2.Response;

public class TestDataDetail {


    private static final String TAG = "TestDataDetail";
    /**
     * Created eagerly when the class loads, and the private constructor blocks other instances, so
     * all callers share this one object and its response.
     */
    private static TestDataDetail ourInstance = new TestDataDetail();
    /**
     * Shared state read at call time by every getter, so after setResponse replaces it, each later
     * call sees the new response.
     */
    private Response<QuestionModel> response;

    private TestDataDetail() {
    }

    public static TestDataDetail getInstance() {
        return ourInstance;
    }

    public String getAdditionalUserAnswer() {
        try {
            // The null check covers only the outer answers list. An empty list makes get(0) throw
            // IndexOutOfBoundsException, which is caught, and the method returns "".
            if (response.body().getData().getAnswers() != null
                    && response.body().getData().getAnswers().get(0).getAnswers() != null) {
                return response.body().getData().getAnswers().get(0).getAnswers().getAdditionalUserAnswer();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * -1 is the value returned when no attempt or no attempt id is present.
     */
    public Integer getAttemptId() {
        try {
            if (response.body().getData().getAttempt() != null
                    && response.body().getData().getAttempt().getAttemptId() != null) {
                return response.body().getData().getAttempt().getAttemptId();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return -1;
    }

    public String getAttemptName() {
        try {
            if (response.body().getData().getAttempt() != null
                    && response.body().getData().getAttempt().getAttemptName() != null) {
                return response.body().getData().getAttempt().getAttemptName();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * A progress of zero and a missing value both end in the fallback 0. A non-zero value is cut
     * to an int by intValue.
     */
    public int getAttemptProgress() {
        try {
            if (response.body().getData().getAttemptProgress() != 0) {
                return response.body().getData().getAttemptProgress().intValue();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 0;
    }

    /**
     * Only the attempt node is checked before the score is read, so the returned value is whatever
     * getOLevel yields.
     */
    public Double getAttemptScore() {
        try {
            if (response.body().getData().getAttempt() != null) {
                return response.body().getData().getAttempt().getOLevel();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 0.0;
    }

    /**
     * The guard checks the attempt node, but the type is read from the first next question. A null
     * or empty next-question list throws inside the try, so the method returns "".
     */
    public String getAttemptType() {
        try {
            if (response.body().getData().getAttempt() != null
                    && response.body().getData().getNextQuestion().get(0).getType() != null) {
                return response.body().getData().getNextQuestion().get(0).getType();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * Besides null, the literal text "null" in any letter case, such as "NULL", is treated as
     * absent and gives "".
     */
    public String getCertUrl() {
        try {
            if (response.body().getData().getAttempt() != null
                    && response.body().getData().getAttempt().getCertUrl() != null
                    && !response.body().getData().getAttempt().getCertUrl().equalsIgnoreCase("null")) {
                return response.body().getData().getAttempt().getCertUrl();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    public Integer getCourseId() {
        try {
            if (response.body().getData().getAttempt() != null
                    && response.body().getData().getAttempt().getCourseId() != null) {
                return response.body().getData().getAttempt().getCourseId();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return -1;
    }

    /**
     * Same pattern as getAttemptType: the attempt node is checked, but the domain comes from the
     * first next question.
     */
    public String getDomainType() {
        try {
            if (response.body().getData().getAttempt() != null
                    && response.body().getData().getNextQuestion().get(0).getDomain() != null) {
                return response.body().getData().getNextQuestion().get(0).getDomain();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    public Integer getElementId() {
        try {
            if (response.body().getData().getAttempt() != null
                    && response.body().getData().getAttempt().getElementId() != null) {
                return response.body().getData().getAttempt().getElementId();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return -1;
    }

    public String getElementName() {
        try {
            // TextUtils.isEmpty treats null and "" the same, so both fall through to "".
            if (!TextUtils.isEmpty(response.body().getData().getElementName())) {
                return response.body().getData().getElementName();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    public String getElementType() {
        try {
            if (response.body().getData().getAttempt() != null
                    && response.body().getData().getAttempt().getElementType() != null) {
                return response.body().getData().getAttempt().getElementType();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    public int getEndTime() {
        try {
            // The end offset is read only when getYoutubeVideoLink returns a non-empty link. Any
            // failure in reading the offset is caught and gives 0.
            if (!getYoutubeVideoLink().equalsIgnoreCase("")) {
                return response.body().getData().getNextQuestion().get(0).getYoutubeEnd();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 0;
    }

    public String getImageURL() {
        try {
            // Rejects null, empty, and any URL that contains "None" anywhere. That match is
            // case-sensitive, so "none" passes.
            if (response.body().getData().getNextQuestion() != null
                    && response.body().getData().getNextQuestion().get(0).getSourceImageUrl() != null
                    && !response.body().getData().getNextQuestion().get(0).getSourceImageUrl().equalsIgnoreCase("")
                    && !response.body().getData().getNextQuestion().get(0).getSourceImageUrl().contains("None")) {
                return response.body().getData().getNextQuestion().get(0).getSourceImageUrl();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * The value is taken from the close flag; when that flag is missing, 0 is returned.
     */
    public Integer getIsLiveClassCompleted() {
        try {
            if (response.body().getData().getIsClose() != null) {
                return response.body().getData().getIsClose();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 0;
    }

    public String getKaraokeDetails() {
        try {
            if (response.body().getData().getNextQuestion() != null
                    && response.body().getData().getNextQuestion().get(0).getKaraokeDetails() != null) {
                return response.body().getData().getNextQuestion().get(0).getKaraokeDetails();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        // Unlike the other string getters, the fallback here is null, not "", so callers must
        // check for null.
        return null;
    }

    /**
     * No null checks are made; a missing node or an empty list ends in the catch, and null is
     * returned.
     */
    public QuestionModel.Data.NextQuestion getNextQuestionObject() {
        try {
            return response.body().getData().getNextQuestion().get(0);
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns null when the list node is missing, and 0 when the list is present but empty, so the
     * two cases can be told apart.
     */
    public Integer getNextQuestionSize() {
        try {
            if (response.body().getData().getNextQuestion() != null) {
                return response.body().getData().getNextQuestion().size();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns the list only when it has two or more entries. With exactly one entry this gives
     * null, and getPreviousAnswerObject should be used instead.
     */
    public List<QuestionModel.Data.Answers> getPreviousAnswerList() {
        try {
            if (response.body().getData().getAnswers() != null &&
                    response.body().getData().getAnswers().size() > 1) {
                return response.body().getData().getAnswers();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Returns the first answer entry; an empty list throws, the exception is caught, and null is
     * returned.
     */
    public QuestionModel.Data.Answers getPreviousAnswerObject() {
        try {
            if (response.body().getData().getAnswers() != null) {
                return response.body().getData().getAnswers().get(0);
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * null means the answers node is missing, while 0 means the list is present but empty.
     */
    public Integer getPreviousAnswerSize() {
        try {
            if (response.body().getData().getAnswers() != null) {
                return response.body().getData().getAnswers().size();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return null;
    }

    public QuestionModel.Data.PromoProduct getPromoData() {
        try {
            if (response.body().getData().getPromoProduct() != null) {
                return response.body().getData().getPromoProduct();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * 0 is the fallback when there is no question id or no first question.
     */
    public int getQuestionId() {
        try {
            if (response.body().getData().getNextQuestion() != null
                    && response.body().getData().getNextQuestion().get(0).getQuestionId() != null) {
                return response.body().getData().getNextQuestion().get(0).getQuestionId();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 0;
    }

    /**
     * Same two-or-more rule as getPreviousAnswerList: a single question gives null, and
     * getNextQuestionObject returns it.
     */
    public List<QuestionModel.Data.NextQuestion> getQuestionList() {
        try {
            if (response.body().getData().getNextQuestion() != null
                    && response.body().getData().getNextQuestion().size() > 1) {
                return response.body().getData().getNextQuestion();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * The current question number is the count of answers already given plus one; for example, 3
     * answered gives 4. If the response can't be read, 1 is returned, as for a first question.
     */
    public int getQuestionNumber() {
        try {
            return response.body().getData().getAnswerCount() + 1;
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 1;
    }

    public int getRecordLength() {
        try {
            // A record length of zero is handled like a missing one and gives the fallback 0.
            if (response.body().getData().getNextQuestion() != null
                    && response.body().getData().getNextQuestion().get(0).getRecordLength() != 0) {
                return response.body().getData().getNextQuestion().get(0).getRecordLength();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 0;
    }

    public int getRemainingTime() {
        try {
            // Only a positive remaining time is converted; zero or a negative value gives 0.
            if (response.body().getData().getTimeRemaining() > 0) {
                // The value is turned into text and cut at the first '.', so a value printed as
                // 125.75 gives "125" and then 125.
                String d = String.valueOf(response.body().getData().getTimeRemaining());
                return Integer.parseInt(d.substring(0, d.indexOf(".")));
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 0;
    }

    public Response<QuestionModel> getResponse() {
        return response;
    }

    /**
     * Replaces the shared response for every caller of getInstance.
     */
    public void setResponse(Response<QuestionModel> response) {
        this.response = response;
    }

    /**
     * "N" is returned when the feedback node or its flag is missing.
     */
    public String getShowFeedback() {
        try {
            if (response.body().getData().getShowFeedback() != null &&
                    response.body().getData().getShowFeedback().getShowFeedback() != null) {
                return response.body().getData().getShowFeedback().getShowFeedback();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "N";
    }

    public int getStartTime() {
        try {
            // Both tests are true for the same non-empty link, so this works like the single check
            // in getEndTime.
            if (!getYoutubeVideoLink().equalsIgnoreCase("") ||
                    !TextUtils.isEmpty(getYoutubeVideoLink())) {
                return response.body().getData().getNextQuestion().get(0).getYoutubeStart();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 0;
    }

    public String getTextQuestion() {
        try {
            if (response.body().getData().getNextQuestion() != null
                    && response.body().getData().getNextQuestion().get(0).getSourceTextOrHtml() != null) {
                return response.body().getData().getNextQuestion().get(0).getSourceTextOrHtml();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * The total comes straight from the question count, with 1 as the fallback when the response
     * can't be read.
     */
    public int getTotalQuestions() {
        try {
            return response.body().getData().getQuestion_count();
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return 1;
    }

    public QuestionModel.Data.Upnext getUpnextObject() {
        try {
            // Returns the upnext node as it is, which may be null, without checking it first.
            return response.body().getData().getUpnext();
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * getStartTime and getEndTime call this to decide whether the video offsets apply, so its ""
     * fallback turns both offsets into 0.
     */
    public String getYoutubeVideoLink() {
        try {
            if (response.body().getData().getNextQuestion() != null
                    && response.body().getData().getNextQuestion().get(0).getSourceYoutubeVideo() != null) {
                return response.body().getData().getNextQuestion().get(0).getSourceYoutubeVideo();
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return "";
    }

    public Boolean showPreviousAnswer() {
        try {
            // true only when the first answer entry has a nested answers object. A missing list or
            // an empty one throws, the exception is caught, and false is returned.
            if (response.body().getData().getAnswers().get(0).getAnswers() != null) {
                return true;
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e.toString());
        }
        return false;
    }
}
