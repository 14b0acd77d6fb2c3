/*
 * Gson target for one JSON object with a user's contact details, id, name, picture and token,
 * support contact strings, and flags such as new_user and onboarding. Each field is bound to its
 * JSON key by @SerializedName, so renaming a field is harmless but the key text must stay exact.
 * This top-level Data is separate from the nested Data classes inside DashboardModel and
 * FetchInstructionModel. An import or a qualified name decides which one code gets.
 */
package in.steptest.step.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Primitive boolean that reads false when "is_olympiad" is missing. Because of the is prefix,
     * its accessors are isOlympiad and setOlympiad.
     */
    @Expose
    @SerializedName("is_olympiad")
    private boolean isOlympiad;
    /**
     * Boxed, so null when absent. Its accessors drop the "is" and are named getRetail and
     * setRetail.
     */
    @Expose
    @SerializedName("is_retail")
    private Boolean isRetail;

    @Expose
    @SerializedName("new_user")
    private Boolean newUser;

    /**
     * Stored as an int rather than a flag, so values other than 0 and 1 pass through unchanged; an
     * absent key gives 0.
     */
    @Expose
    @SerializedName("onboarding")
    private int onBoarding;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Boxed Boolean, so it may be null and must not be unboxed without a check.
     */
    @Expose
    @SerializedName("show_levelchoice")
    private Boolean showLevelchoice;
    @Expose
    @SerializedName("support_email")
    private String supportEmail;
    @Expose
    @SerializedName("support_phone")
    private String supportPhone;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("user_pic")
    private String userPic;

    public String getEmail() {
        return email;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    public int getOnBoarding() {
        return onBoarding;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getRetail() {
        return isRetail;
    }

    public Boolean getShowLevelchoice() {
        return showLevelchoice;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public boolean isOlympiad() {
        return isOlympiad;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    public void setOlympiad(boolean olympiad) {
        isOlympiad = olympiad;
    }

    public void setOnBoarding(int onBoarding) {
        this.onBoarding = onBoarding;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRetail(Boolean retail) {
        isRetail = retail;
    }

    public void setShowLevelchoice(Boolean showLevelchoice) {
        this.showLevelchoice = showLevelchoice;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
