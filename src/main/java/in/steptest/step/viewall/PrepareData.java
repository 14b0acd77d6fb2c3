/*
 * Turns the questions from a QuestionModel response into the header list and child map that
 * LinkedAdapter displays. The constructor only stores the questions and the first number to show,
 * and prepareData must then be called to fill both structures, which the getters hand out as the
 * fields themselves. Headers are built in one pass and children in a second, and the passes are
 * paired by position, so the nth question's choices are keyed by the nth header.
 */
package in.steptest.step.viewall;

import android.text.TextUtils;

import in.steptest.step.model.QuestionModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PrepareData {
    private List<DataModel> headerList = new ArrayList<>();
    /**
     * Insertion-ordered, so iterating it follows the question order; its keys are the header
     * instances themselves.
     */
    private LinkedHashMap<DataModel, List<DataModel>> childList = new LinkedHashMap<>();
    List questions;
    private int index;
    /**
     * Number given to the next header; prepareData increases it once per question, so afterwards
     * it is one past the last number used.
     */
    private int questionNumber;


    public PrepareData(List<QuestionModel.Data.NextQuestion> questionList, int questionNumber) {
        List<DataModel> questionChild = new ArrayList<>();
        index = 0;
        questions = questionList;
        this.questionNumber = questionNumber;
    }

    //getter method for getting the Group data
    public List<DataModel> getGroupData() {
        return headerList;
    }

    //getter method for getting the child data
    public LinkedHashMap<DataModel, List<DataModel>> getChildData() {
        return childList;
    }

    public void prepareData() {
        for (QuestionModel.Data.NextQuestion cd : (List<QuestionModel.Data.NextQuestion>) questions) {
            // A question whose first image choice is non-empty gets "image" as its header imgUrl
            // and every other question gets ""; the adapter's group view does not read this field.
            if (TextUtils.isEmpty(cd.getImgchoices().get0())) {
                headerList.add(new DataModel(cd.getQuestion(), true, true,
                        false, "", String.valueOf(cd.getQuestionId()), questionNumber));
            } else {
                headerList.add(new DataModel(cd.getQuestion(), true, true,
                        false, "image", String.valueOf(cd.getQuestionId()), questionNumber));
            }
            // Numbers run on from the constructor's value: starting at 11, three questions are
            // numbered 11, 12 and 13.
            questionNumber++;

        }

        for (QuestionModel.Data.NextQuestion cd : (List<QuestionModel.Data.NextQuestion>) questions) {
            List<DataModel> questionChild = new ArrayList<>();
            // Counts how many of the five choice fields A to E hold text, and this count alone
            // decides how many child rows are made.
            int choicecnt = 0;

            if (!TextUtils.isEmpty(cd.getChoiceA())) {
                choicecnt = choicecnt + 1;
            }
            if (!TextUtils.isEmpty(cd.getChoiceB())) {
                choicecnt = choicecnt + 1;
            }
            if (!TextUtils.isEmpty(cd.getChoiceC())) {
                choicecnt = choicecnt + 1;
            }
            if (!TextUtils.isEmpty(cd.getChoiceD())) {
                choicecnt = choicecnt + 1;
            }
            if (!TextUtils.isEmpty(cd.getChoiceE())) {
                choicecnt = choicecnt + 1;
            }
            questionChild.clear();
            // Children are read from the leading slots of getChoices and getImgchoices, so a count
            // of n uses slots 0 to n-1: with A, B and D filled the count is 3 and slots 0, 1 and 2
            // become rows. Each choice text is trimmed, an empty image becomes "", and each row
            // carries the question id with qNumber 0. A count of 0 leaves the list empty, which
            // the adapter shows as a group with no children.
            if (choicecnt == 1) {
                DataModel dataModel = new DataModel(cd.getChoices().get0().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get0()) ? "" : cd.getImgchoices().get0()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel);

            }
            if (choicecnt == 2) {
                DataModel dataModel = new DataModel(cd.getChoices().get0().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get0()) ? "" : cd.getImgchoices().get0()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel);
                DataModel dataModel1 = new DataModel(cd.getChoices().get1().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get1()) ? "" : cd.getImgchoices().get1()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel1);
            }
            if (choicecnt == 3) {
                DataModel dataModel = new DataModel(cd.getChoices().get0().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get0()) ? "" : cd.getImgchoices().get0()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel);
                DataModel dataModel1 = new DataModel(cd.getChoices().get1().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get1()) ? "" : cd.getImgchoices().get1()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel1);
                DataModel dataModel2 = new DataModel(cd.getChoices().get2().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get2()) ? "" : cd.getImgchoices().get2()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel2);

            }
            if (choicecnt == 4) {
                DataModel dataModel = new DataModel(cd.getChoices().get0().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get0()) ? "" : cd.getImgchoices().get0()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel);
                DataModel dataModel1 = new DataModel(cd.getChoices().get1().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get1()) ? "" : cd.getImgchoices().get1()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel1);
                DataModel dataModel2 = new DataModel(cd.getChoices().get2().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get2()) ? "" : cd.getImgchoices().get2()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel2);
                DataModel dataModel3 = new DataModel(cd.getChoices().get3().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get3()) ? "" : cd.getImgchoices().get3()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel3);

            }
            if (choicecnt == 5) {
                DataModel dataModel = new DataModel(cd.getChoices().get0().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get0()) ? "" : cd.getImgchoices().get0()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel);
                DataModel dataModel1 = new DataModel(cd.getChoices().get1().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get1()) ? "" : cd.getImgchoices().get1()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel1);
                DataModel dataModel2 = new DataModel(cd.getChoices().get2().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get2()) ? "" : cd.getImgchoices().get2()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel2);
                DataModel dataModel3 = new DataModel(cd.getChoices().get3().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get3()) ? "" : cd.getImgchoices().get3()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel3);
                DataModel dataModel4 = new DataModel(cd.getChoices().get4().trim(), false, false, false, (TextUtils.isEmpty(cd.getImgchoices().get4()) ? "" : cd.getImgchoices().get4()), String.valueOf(cd.getQuestionId()), 0);
                questionChild.add(dataModel4);


            }
            // index matches this question's position in the first pass, so its choices are keyed
            // by the header built for the same question.
            childList.put(headerList.get(index), questionChild);
            index++;
        }
    }
}
