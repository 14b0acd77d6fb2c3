package in.steptest.step.model;

/**
 * Only LearnFragment's unused map names LearnUniverseModel.Data; it reads no fields.
 */
public class LearnUniverseModel {

    public static class Data {
    }
}
