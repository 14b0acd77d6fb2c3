/*
 * Maps a JSON response listing tasks into objects through Gson. It uses the code, status and
 * message envelope, plus an array under the data key. Each array element becomes a UserTaskData
 * with a schedule id, task name, assigned and submitted dates, file references and a re-upload
 * flag. Several Java field names differ from their JSON keys, so SerializedName is what links
 * them.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserTaskListModel implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The data key fills the field named list, read through getList; it is null, not empty, when
     * the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<UserTaskData> list;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<UserTaskData> getList() {
        return list;
    }

    public void setList(List<UserTaskData> list) {
        this.list = list;
    }


   public class UserTaskData implements Serializable {

       /**
        * Primitive int, unlike the boxed ids in the other models, so a missing schedule_id reads
        * as 0 rather than null and cannot be told apart from a real zero.
        */
       @SerializedName("schedule_id")
       @Expose
       private int scheduleId;
       @SerializedName("task_name")
       @Expose
       private String taskName;
       /**
        * task_assigned maps to assigndate and submitted_date to submitDate, so renaming these
        * fields leaves the JSON keys untouched; both dates stay unparsed strings.
        */
       @SerializedName("task_assigned")
       @Expose
       private String assigndate;
       @SerializedName("task_file")
       @Expose
       private String taskFile;
       @SerializedName("submitted_date")
       @Expose
       private String submitDate;
       @SerializedName("reviewed_file")
       @Expose
       private String reviewedFile;
       /**
        * The key isReUploadable is camel case, unlike the snake-case keys around it, and must
        * match exactly; as a primitive boolean the field reads false when the key is missing.
        */
       @SerializedName("isReUploadable")
       @Expose
       private boolean isReuploadable;

       public String getAssigndate() {
           return assigndate;
       }

       public String getReviewedFile() {
           return reviewedFile;
       }

       public int getScheduleId() {
           return scheduleId;
       }

       public String getSubmitDate() {
           return submitDate;
       }

       public String getTaskFile() {
           return taskFile;
       }

       public String getTaskName() {
           return taskName;
       }

       public boolean isReuploadable() {
           return isReuploadable;
       }

       public void setAssigndate(String assigndate) {
           this.assigndate = assigndate;
       }

       public void setReuploadable(boolean reuploadable) {
           isReuploadable = reuploadable;
       }

       public void setReviewedFile(String reviewedFile) {
           this.reviewedFile = reviewedFile;
       }

       public void setScheduleId(int scheduleId) {
           this.scheduleId = scheduleId;
       }

       public void setSubmitDate(String submitDate) {
           this.submitDate = submitDate;
       }

       public void setTaskFile(String taskFile) {
           this.taskFile = taskFile;
       }

       public void setTaskName(String taskName) {
           this.taskName = taskName;
       }
   }
}
