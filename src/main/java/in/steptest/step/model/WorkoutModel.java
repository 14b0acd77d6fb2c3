/*
 * Plain holder for a workout type label, a text and an int image value, set and read through
 * accessors. Unlike the response models beside it, it carries no Gson annotations.
 */
package in.steptest.step.model;

public class WorkoutModel {

   String workouttype;
   String workouttext;
    int image;

    public int getImage() {
        return image;
    }

    public String getWorkouttext() {
        return workouttext;
    }

    public String getWorkouttype() {
        return workouttype;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setWorkouttext(String workouttext) {
        this.workouttext = workouttext;
    }

    public void setWorkouttype(String workouttype) {
        this.workouttype = workouttype;
    }
}
