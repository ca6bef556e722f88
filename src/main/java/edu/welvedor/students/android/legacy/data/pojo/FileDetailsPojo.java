/*
 * A plain holder whose only logic is the two display formatters, which read the stored millisecond
 * date and the stored size.
 */
package edu.welvedor.students.android.legacy.data.pojo;

import edu.welvedor.students.android.legacy.util.WGUtils;

import org.joda.time.DateTime;

/**
 * A file the student saved from the app: where it is, its name and type, when it was last changed
 * and its size.
 */
public class FileDetailsPojo {

    private String filePath;
    private String fileName;
    private String fileType;
    /**
     * Public as well as behind its accessors, so it can be written without the setter.
     */
    public long dateInMilli;
    private long fileSize;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getDateInMilli() {
        return dateInMilli;
    }

    public void setDateInMilli(long dateInMilli) {
        this.dateInMilli = dateInMilli;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileDate() {
        // Joda formats in the default time zone and locale. A value of 0 gives "Jan 01, 1970" in
        // UTC but a Dec 31, 1969 date in zones behind it.
        return new DateTime(dateInMilli).toString("MMM dd, yyyy");
    }

    public String getFormattedFileSize() {
        return WGUtils.INSTANCE.readableFileSize(fileSize);
    }
}
