/*
 * Wraps one int image value, set only by the constructor.
 */
package in.steptest.step.model;

public class SliderItem {

    private int image;


    public SliderItem(int imageUrl) {

        this.image = imageUrl;

    }

    public int getImage() {
        return image;
    }
}
