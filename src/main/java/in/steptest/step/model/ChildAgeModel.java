/*
 * Holds an age and a childIndex as plain ints, each 0 until set. It is Serializable, so instances
 * can travel inside serialized objects.
 */
package in.steptest.step.model;

import java.io.Serializable;

public class ChildAgeModel implements Serializable {

    private int age;
    private int childIndex;

    public int getAge() {
        return age;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }
}
