/*
 * Holds one process-wide pair of string lists, one for file paths and one for file names, reached
 * through the instance that getInstance creates on first use. Callers write through the add or set
 * methods and read the same list objects back through the getters, so every caller shares one
 * state.
 */
package in.steptest.step.utility;

import java.util.ArrayList;

public class ProfilePictureData {

    private static ProfilePictureData ourInstance;

    private ArrayList<String> filePathList = new ArrayList<>();
    private ArrayList<String> fileNameList = new ArrayList<>();

    /**
     * ourInstance is still null while the first instance is being built, so both lists start as
     * null and the getters return null until an add or set call.
     */
    private ProfilePictureData() {
        if (ourInstance == null) {
            this.filePathList = null;
            this.fileNameList = null;
        }
    }

    public static synchronized ProfilePictureData getInstance() {
        if (ourInstance == null) {
            ourInstance = new ProfilePictureData();
        }

        return ourInstance;
    }

    /**
     * Replaces the whole list with a new one-element list rather than appending, so only the
     * latest name is kept; addFilePath does the same for paths.
     */
    public void addFileName(String fileName) {
        ArrayList<String> fileName1 = new ArrayList<>();
        fileName1.add(fileName);
        this.fileNameList = fileName1;
    }

    public void addFilePath(String filePath) {
        ArrayList<String> filePath1 = new ArrayList<>();
        filePath1.add(filePath);
        this.filePathList = filePath1;
    }

    public ArrayList<String> getFileNameList() {
        return fileNameList;
    }

    public ArrayList<String> getFilePathList() {
        return filePathList;
    }

    public void setFileNameList(ArrayList<String> fileNameList) {
        this.fileNameList = fileNameList;
    }

    public void setFilePathList(ArrayList<String> filePathList) {
        this.filePathList = filePathList;
    }
}
