/*
 * Wraps an MCQ option in a new MCQModel that copies only its option text and url, and adds a
 * selected flag that the constructor seeds and callers can change.
 */
package in.steptest.step.adapter.mcqadapter;

import in.steptest.step.model.MCQModel;

/**
 * An MCQ option with its selection state.
 */
public class SelectableItem extends MCQModel {
    private boolean isSelected;

    public SelectableItem(MCQModel item, boolean isSelected) {
        super(item.getOptionText(), item.getOptionUrl());
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
